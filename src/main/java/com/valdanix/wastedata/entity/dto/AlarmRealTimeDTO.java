/*
 * Describes one alarm as it is raised: the company, device and factor it concerns, the rule that
 * fired as both a label and a numeric code, how long it lasted, and its level, start time and
 * measured value. The object is a mutable bean filled either through the thirteen-argument
 * constructor or through the setters, and toString renders every field for logging. Every field is
 * a String or a boxed number, so default Java serialization covers the whole object.
 */
package com.valdanix.wastedata.entity.dto;

import java.io.Serializable;

public class AlarmRealTimeDTO  implements Serializable {
    // 企业编码
    private String companyCode;
    // 企业名称
    private String companyName;
    // 设备编号
    private String deviceCode;
    // 设备名称
    private String deviceName;
    // 报警规则--超过限制/越下限　
    private String alarmLimitType;
    // 报警规则--超过限制/越下限-编码 CODE　0:越上限 1:越下限
    private Integer alarmLimitTypeNumber;
    // 持续时间
    private Long durationTime;
    // 报警等级--1警告　2严重　3紧急
    private String alarmLevel;
    // 报警等级-编码 CODE　0:警告 1:严重 2:紧急
    private Integer alarmLevelNumber;
    // 报警开始时间
    private Long alarmTime;
    // 报警值
    private Double alarmValue;
    // 因子编码
    private String factorCode;
    // 企业统一因子编码
    private String companyFactorCode;

    public AlarmRealTimeDTO() {
    }

    /**
     * Arguments follow field declaration order; the first four are all Strings, so swapping
     * companyCode and companyName still compiles and stores each value in the other's field.
     */
    public AlarmRealTimeDTO(String companyCode, String companyName, String deviceCode, String deviceName, String alarmLimitType, Integer alarmLimitTypeNumber, Long durationTime, String alarmLevel, Integer alarmLevelNumber, Long alarmTime, Double alarmValue, String factorCode, String companyFactorCode) {

        this.companyCode = companyCode;
        this.companyName = companyName;
        this.deviceCode = deviceCode;
        this.deviceName = deviceName;
        this.alarmLimitType = alarmLimitType;
        this.alarmLimitTypeNumber = alarmLimitTypeNumber;
        this.durationTime = durationTime;
        this.alarmLevel = alarmLevel;
        this.alarmLevelNumber = alarmLevelNumber;
        this.alarmTime = alarmTime;
        this.alarmValue = alarmValue;
        this.factorCode = factorCode;
        this.companyFactorCode = companyFactorCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getFactorCode() {
        return factorCode;
    }

    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAlarmLimitType() {
        return alarmLimitType;
    }

    public void setAlarmLimitType(String alarmLimitType) {
        this.alarmLimitType = alarmLimitType;
    }

    /**
     * 0 means above the upper limit and 1 below the lower one, the same values as
     * AlarmConstant.ALARM_LIMIT_UP and ALARM_LIMIT_DOWN; nothing keeps this number in step with
     * the alarmLimitType label.
     */
    public Integer getAlarmLimitTypeNumber() {
        return alarmLimitTypeNumber;
    }

    public void setAlarmLimitTypeNumber(Integer alarmLimitTypeNumber) {
        this.alarmLimitTypeNumber = alarmLimitTypeNumber;
    }

    public Long getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(Long durationTime) {
        this.durationTime = durationTime;
    }

    public String getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    /**
     * Uses the 0 to 2 values of AlarmConstant's level codes and is set independently of the
     * alarmLevel label.
     */
    public Integer getAlarmLevelNumber() {
        return alarmLevelNumber;
    }

    public void setAlarmLevelNumber(Integer alarmLevelNumber) {
        this.alarmLevelNumber = alarmLevelNumber;
    }

    public Long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(Long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public Double getAlarmValue() {
        return alarmValue;
    }

    public void setAlarmValue(Double alarmValue) {
        this.alarmValue = alarmValue;
    }

    /**
     * Held alongside factorCode, matching the companyFactorCode key carried by DataMinuteDTO and
     * named by the TsdbConstant tag.
     */
    public String getCompanyFactorCode() {
        return companyFactorCode;
    }

    public void setCompanyFactorCode(String companyFactorCode) {
        this.companyFactorCode = companyFactorCode;
    }

    /**
     * Strings are wrapped in quotes and numbers are not, and nulls print as null, e.g. an unset
     * name gives companyName='null' and an unset value gives alarmValue=null.
     */
    @Override
    public String toString() {
        return "AlarmRealTimeDTO{" +
                "companyCode='" + companyCode + '\'' +
                ", companyName='" + companyName + '\'' +
                ", deviceCode='" + deviceCode + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", alarmLimitType='" + alarmLimitType + '\'' +
                ", alarmLimitTypeNumber=" + alarmLimitTypeNumber +
                ", durationTime=" + durationTime +
                ", alarmLevel='" + alarmLevel + '\'' +
                ", alarmLevelNumber=" + alarmLevelNumber +
                ", alarmTime=" + alarmTime +
                ", alarmValue=" + alarmValue +
                ", factorCode='" + factorCode + '\'' +
                ", companyFactorCode='" + companyFactorCode + '\'' +
                '}';
    }
}
