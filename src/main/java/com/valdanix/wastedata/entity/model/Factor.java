/*
 * JPA entity for a measured factor: code, name and unit, plus device type, standard type and
 * factor type as plain string codes. None of these are JPA relations, so queries match a factor to
 * a device type by comparing strings.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 参数（因子）
 */
@Entity
@Table(name = "wastedata_factor")
public class Factor extends BakDeleteModel {

    /** 因子编码 */
    private String factorCode;

    /** 因子名称 */
    private String factorName;

    /** 单位 */
    private String unit;

    /** 设备类型 */
    private String deviceType;

    /** 标准类型 */
    private String standardType;

    /** 因子类型 */
    private String factorType;

    /**
     * This mapping declares no unique constraint on the factor code.
     */
    @Column(name = "factor_code", length = 64)
    public String getFactorCode() {
        return factorCode;
    }

    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }

    @Column(name = "factor_name", length = 64)
    public String getFactorName() {
        return factorName;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }

    /**
     * The unit is display text only, and this entity stores no conversion factor.
     */
    @Column(name = "unit", length = 32)
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * deviceType and standardType are the properties that the derived query in FactorRepository
     * filters on, so renaming either getter makes that repository fail at startup.
     */
    @Column(name = "device_type", length = 32)
    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Column(name = "standard_type", length = 32)
    public String getStandardType() {
        return standardType;
    }

    public void setStandardType(String standardType) {
        this.standardType = standardType;
    }

    @Column(name = "factor_type", length = 32)
    public String getFactorType() {
        return factorType;
    }

    public void setFactorType(String factorType) {
        this.factorType = factorType;
    }
}
