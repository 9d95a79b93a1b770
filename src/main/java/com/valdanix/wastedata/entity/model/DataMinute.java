/*
 * Persistent record of one measured value for a device and company factor at a given time, with an
 * optional corrected value kept beside the raw one. It is stored in wastedata_data_minute with an
 * index on the time column. Column names and lengths are declared on the getters, and creation and
 * change times live in inherited base fields.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Index;
import javax.persistence.Table;

@Entity
@Table(name = "wastedata_data_minute", indexes = {@Index(name = "idx_time", columnList = "time")})
public class DataMinute extends BakDeleteModel {
    private String deviceCode;
    private String companyFactorCode;
    private Double value;
    // Backed by the idx_time index, so queries that filter or order by this value can use it.
    private Long time;
    private Double correctValue;

    public DataMinute() {
    }

    // createTime and modifyTime have no fields here and go to the inherited setCreateTime and
    // setLastChangeTime. createTime sits between value and time, and createTime, time and
    // modifyTime are all Long, so swapped arguments compile without error and call sites must keep
    // this order.
    public DataMinute(String deviceCode, String companyFactorCode, Double value, Long createTime, Long time, Double correctValue, Long modifyTime) {
        this.deviceCode = deviceCode;
        this.companyFactorCode = companyFactorCode;
        this.value = value;
        super.setCreateTime(createTime);
        this.time = time;
        this.correctValue = correctValue;
        super.setLastChangeTime(modifyTime);
    }

    @Column(name = "device_code", length = 32)
    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    @Column(name = "company_factor_code", length = 64)
    public String getCompanyFactorCode() {
        return companyFactorCode;
    }

    public void setCompanyFactorCode(String companyFactorCode) {
        this.companyFactorCode = companyFactorCode;
    }

    @Column(name = "value")
    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    @Column(name = "time")
    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Column(name = "correct_value")
    public Double getCorrectValue() {
        return correctValue;
    }

    public void setCorrectValue(Double correctValue) {
        this.correctValue = correctValue;
    }

    @Override
    public String toString() {
        // Prints only the five fields declared in this class; inherited fields such as the
        // creation time are left out.
        return "DataMinute{" +
                "deviceCode='" + deviceCode + '\'' +
                ", companyFactorCode='" + companyFactorCode + '\'' +
                ", value=" + value +
                ", time=" + time +
                ", correctValue=" + correctValue +
                '}';
    }
}
