/*
 * JPA entity for table wastedata_manufacturer that stores one manufacturer as a code and a name,
 * with the rest of its mapping coming from BakDeleteModel.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 厂家
 */
@Entity
@Table(name = "wastedata_manufacturer")
public class Manufacturer extends BakDeleteModel {

    /** 厂家编码 */
    private String manufacturerCode;

    /** 厂家名称 */
    private String manufacturerName;

    /**
     * manufacturer_code is 32 characters wide, the same width ManufacturerDeviceType uses for its
     * manufacturer_code column, while manufacturer_name allows 64.
     */
    @Column(name = "manufacturer_code", length = 32)
    public String getManufacturerCode() {
        return manufacturerCode;
    }

    public void setManufacturerCode(String manufacturerCode) {
        this.manufacturerCode = manufacturerCode;
    }

    @Column(name = "manufacturer_name", length = 64)
    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }
}
