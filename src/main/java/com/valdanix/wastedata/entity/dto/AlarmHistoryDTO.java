/*
 * Mutable carrier for one alarm row. It holds company, device and factor as code/name pairs, the
 * limit rule and the alarm level each as display text plus a numeric code, and the duration, alarm
 * time and handling status. It has no logic, and every setter accepts any value, null included.
 */
package com.valdanix.wastedata.entity.dto;

/**
 *类描述：历史报警数据
 */
public class AlarmHistoryDTO {

    // id
    private Long id;

    // 企业编码
    private String companyCode;

    // 企业名称
    private String companyName;

    // 设备编码
    private String deviceCode;

    // 设备名称
    private String deviceName;

    // 因子编码
    private String factorCode;

    // 因子名称
    private String factorName;

    // 报警规则--超过限制/越下限
    private String alarmLimitType;

    // 报警规则编码 0:越上限 1:越下限
    private Integer alarmLimitTypeNumber;

    // 持续时间
    private Long durationTime;

    // 报警等级
    private String alarmLevel;

    // 报警等级编码
    private Integer alarmLevelNumber;

    // 报警时间
    private Long alarmTime;

    // 处理状态
    private String status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * companyCode and companyName are set separately, and nothing ties a name to its code.
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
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

    public String getFactorCode() {
        return factorCode;
    }

    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }

    public String getFactorName() {
        return factorName;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }

    public String getAlarmLimitType() {
        return alarmLimitType;
    }

    /**
     * Setting the label leaves alarmLimitTypeNumber untouched, so callers must set both to keep
     * the text and the code in step.
     */
    public void setAlarmLimitType(String alarmLimitType) {
        this.alarmLimitType = alarmLimitType;
    }

    public Integer getAlarmLimitTypeNumber() {
        return alarmLimitTypeNumber;
    }

    /**
     * Accepts any Integer or null, not only the two codes noted on the field.
     */
    public void setAlarmLimitTypeNumber(Integer alarmLimitTypeNumber) {
        this.alarmLimitTypeNumber = alarmLimitTypeNumber;
    }

    public Long getDurationTime() {
        return durationTime;
    }

    /**
     * The unit of the duration is not fixed here; it is whatever the producer stored.
     */
    public void setDurationTime(Long durationTime) {
        this.durationTime = durationTime;
    }

    public String getAlarmLevel() {
        return alarmLevel;
    }

    /**
     * Independent of alarmLevelNumber, the same as the limit-type pair.
     */
    public void setAlarmLevel(String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public Integer getAlarmLevelNumber() {
        return alarmLevelNumber;
    }

    /**
     * Accepts any Integer or null; the level code has no range check.
     */
    public void setAlarmLevelNumber(Integer alarmLevelNumber) {
        this.alarmLevelNumber = alarmLevelNumber;
    }

    public Long getAlarmTime() {
        return alarmTime;
    }

    /**
     * Stored as a Long, and this class neither converts nor checks it.
     */
    public void setAlarmTime(Long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Free text; no set of allowed statuses is enforced here.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
