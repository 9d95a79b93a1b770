/*
 * JPA entity for table wastedata_manufacturer_devicetype, with one row for each link between a
 * manufacturer code, a device type and a device model. It refers to a manufacturer by its code
 * string rather than by a JPA association, so a link holds only as long as the stored values
 * match.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 厂家规格与设备类型关系
 */
@Entity
@Table(name = "wastedata_manufacturer_devicetype")
public class ManufacturerDeviceType extends BakDeleteModel {

    /** 厂家编码 */
    private String manufacturerCode;

    /** 设备类型 */
    private String deviceType;

    /** 设备型号 */
    private String deviceModel;

    @Column(name = "manufacturer_code", length = 32)
    public String getManufacturerCode() {
        return manufacturerCode;
    }

    public void setManufacturerCode(String manufacturerCode) {
        this.manufacturerCode = manufacturerCode;
    }

    /**
     * device_type and device_model are each limited to 32 characters.
     */
    @Column(name = "device_type", length = 32)
    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Column(name = "device_model", length = 32)
    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}
