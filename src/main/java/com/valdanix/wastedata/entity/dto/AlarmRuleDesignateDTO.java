/*
 * Carries an alarm rule in readable form, with names in place of codes: company, device and factor
 * names, the factor's unit, the limit direction, the limit value, a duration, and the level as
 * text. It is a Serializable bean with two constructors that differ only by deviceCode. Its
 * setters offer two entry points for the company name.
 */
package com.valdanix.wastedata.entity.dto;

import java.io.Serializable;

public class AlarmRuleDesignateDTO implements Serializable {

    private Long id;
    //企业名称
    private String companyName;
    //设备编码
    private String deviceCode;
    //设备名称
    private String deviceName;
    //因子名称
    private String factorName;
    //因子单位
    private String factorUnit;
    //报警规则--超过限制/越下限
    private String alarmLimitType;
    //报警限值
    private Double limitValue;
    //持续时间
    private Long limitTime;
    //报警等级--1警告　2严重　3紧急
    private String alarmLevel;

    public AlarmRuleDesignateDTO() {
    }

    /**
     * This nine-argument form omits deviceCode, which stays null; the ten-argument form below
     * inserts it after companyName, so switching between them shifts every later String position.
     */
    public AlarmRuleDesignateDTO(Long id, String companyName, String deviceName, String factorName, String factorUnit, String alarmLimitType, Double limitValue, Long limitTime, String alarmLevel) {
        this.id = id;
        this.companyName = companyName;
        this.deviceName = deviceName;
        this.factorName = factorName;
        this.factorUnit = factorUnit;
        this.alarmLimitType = alarmLimitType;
        this.limitValue = limitValue;
        this.limitTime = limitTime;
        this.alarmLevel = alarmLevel;
    }

    public AlarmRuleDesignateDTO(Long id, String companyName, String deviceCode, String deviceName, String factorName, String factorUnit, String alarmLimitType, Double limitValue, Long limitTime, String alarmLevel) {
        this.id = id;
        this.companyName = companyName;
        this.deviceCode = deviceCode;
        this.deviceName = deviceName;
        this.factorName = factorName;
        this.factorUnit = factorUnit;
        this.alarmLimitType = alarmLimitType;
        this.limitValue = limitValue;
        this.limitTime = limitTime;
        this.alarmLevel = alarmLevel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Writes companyName just as setCompanyName does; JavaBeans introspection sees it as a
     * write-only property named baseName, so a bean copy or binder supplying baseName also fills
     * companyName.
     */
    public void setBaseName(String companyName) {
        this.companyName = companyName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getFactorName() {
        return factorName;
    }

    public void setFactorName(String codeName) {
        this.factorName = codeName;
    }

    public String getFactorUnit() {
        return factorUnit;
    }

    public void setFactorUnit(String codeUnit) {
        this.factorUnit = codeUnit;
    }

    /**
     * A second way to set companyName, and the one introspection pairs with getCompanyName as the
     * companyName property; whichever of this and setBaseName runs last wins.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAlarmLimitType() {
        return alarmLimitType;
    }

    public void setAlarmLimitType(String alarmLimitType) {
        this.alarmLimitType = alarmLimitType;
    }

    /**
     * limitValue, limitTime and alarmLevel mirror AlarmRuleDTO, but the level here is only the
     * label, with no numeric code.
     */
    public Double getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(Double limitValue) {
        this.limitValue = limitValue;
    }

    public Long getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(Long limitTime) {
        this.limitTime = limitTime;
    }

    public String getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }
}
