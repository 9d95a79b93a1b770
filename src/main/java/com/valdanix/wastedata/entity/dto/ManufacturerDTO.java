/*
 * Code/name pair for one manufacturer, shaped for a dropdown list; it carries no other
 * manufacturer data and has no behavior.
 */
package com.valdanix.wastedata.entity.dto;

/**
 *类描述：厂家下拉
 */
public class ManufacturerDTO {

    // 厂家编码
    private String manufacturerCode;

    // 厂家名称
    private String manufacturerName;

    public String getManufacturerCode() {
        return manufacturerCode;
    }

    public void setManufacturerCode(String manufacturerCode) {
        // Any string or null is kept as given.
        this.manufacturerCode = manufacturerCode;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }
}
