/*
 * JPA entity mapped to the wastedata_alarm_record table, one row per alarm. Each row holds the
 * company, device and factor involved, the limit type and level (each as text and as a number),
 * the alarm time, the duration and a status. The mapping annotations sit on the getters and name
 * every column explicitly; the rest of the row comes from BakDeleteModel.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 报警记录
 */
@Entity
@Table(name = "wastedata_alarm_record")
public class AlarmRecord extends BakDeleteModel {

    private String companyCode;

    private String deviceCode;

    private String alarmLimitType;

    /**
     * Each text label has a numeric companion (alarmLimitTypeNumber, alarmLevelNumber). Nothing
     * here keeps a pair consistent, so code that sets one must also set the other.
     */
    private Integer alarmLimitTypeNumber;

    /**
     * durationTime and alarmTime are boxed Longs stored as plain numbers, and the class fixes no
     * unit for them.
     */
    private Long durationTime;

    private String alarmLevel;

    private Integer alarmLevelNumber;

    private Long alarmTime;

    private String factorCode;

    private String status;

    public AlarmRecord() {
    }

    /**
     * length = 32 bounds the column only when the schema is generated from these annotations;
     * values are not checked in Java before saving.
     */
    @Column(name = "company_code", length = 32)
    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    @Column(name = "device_code", length = 32)
    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    @Column(name = "alarm_limit_type", length = 32)
    public String getAlarmLimitType() {
        return alarmLimitType;
    }

    public void setAlarmLimitType(String alarmLimitType) {
        this.alarmLimitType = alarmLimitType;
    }

    @Column(name = "alarm_limit_type_number")
    public Integer getAlarmLimitTypeNumber() {
        return alarmLimitTypeNumber;
    }

    public void setAlarmLimitTypeNumber(Integer alarmLimitTypeNumber) {
        this.alarmLimitTypeNumber = alarmLimitTypeNumber;
    }

    @Column(name = "duration_time")
    public Long getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(Long durationTime) {
        this.durationTime = durationTime;
    }

    @Column(name = "alarm_level", length = 32)
    public String getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    @Column(name = "alarm_level_number")
    public Integer getAlarmLevelNumber() {
        return alarmLevelNumber;
    }

    public void setAlarmLevelNumber(Integer alarmLevelNumber) {
        this.alarmLevelNumber = alarmLevelNumber;
    }

    @Column(name = "alarm_time")
    public Long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(Long alarmTime) {
        this.alarmTime = alarmTime;
    }

    @Column(name = "factor_code", length = 32)
    public String getFactorCode() {
        return factorCode;
    }

    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }

    /**
     * status is free text of up to 32 characters, and no set of allowed values is enforced here.
     */
    @Column(name = "status", length = 32)
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
