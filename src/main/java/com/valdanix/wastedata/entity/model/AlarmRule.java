/*
 * JPA entity mapped to wastedata_alarm_rule, describing one threshold for a company, device and
 * factor. It holds a limit value, a limit time, the limit type and alarm level (each as text and
 * as a number), and optionally the company's own factor code. Several field and column names match
 * AlarmRecord's (company_code, device_code, alarm_limit_type, alarm_level, factor_code). The
 * annotations are on the getters, and the two constructors differ only in whether
 * companyFactorCode is set.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 报警规则
 */
@Entity
@Table(name = "wastedata_alarm_rule")
public class AlarmRule extends BakDeleteModel {

    private String companyCode;

    private String deviceCode;

    private String alarmLimitType;

    private Integer alarmLimitTypeNumber;

    private String alarmLevel;

    private Integer alarmLevelNumber;

    /**
     * limitTime is a boxed Long, and no unit is fixed for it here.
     */
    private Long limitTime;

    private String factorCode;

    private String companyFactorCode;

    /**
     * limitValue is a boxed Double and may be null; nothing here checks it against the limit type.
     */
    private Double limitValue;

    public AlarmRule() {
    }

    /**
     * The nine-argument form leaves companyFactorCode null, so a rule built this way saves an
     * empty company_factor_code column unless the setter is called first.
     */
    public AlarmRule(String companyCode, String deviceCode, String alarmLimitType, Integer alarmLimitTypeNumber, String alarmLevel, Integer alarmLevelNumber, Long limitTime, String factorCode, Double limitValue) {
        this.companyCode = companyCode;
        this.deviceCode = deviceCode;
        this.alarmLimitType = alarmLimitType;
        this.alarmLimitTypeNumber = alarmLimitTypeNumber;
        this.alarmLevel = alarmLevel;
        this.alarmLevelNumber = alarmLevelNumber;
        this.limitTime = limitTime;
        this.factorCode = factorCode;
        this.limitValue = limitValue;
    }

    /**
     * The ten-argument form is the same as the one above, except that companyFactorCode sits
     * between factorCode and limitValue. factorCode and companyFactorCode are adjacent Strings, so
     * passing them in the wrong order still compiles.
     */
    public AlarmRule(String companyCode, String deviceCode, String alarmLimitType, Integer alarmLimitTypeNumber, String alarmLevel, Integer alarmLevelNumber, Long limitTime, String factorCode, String companyFactorCode, Double limitValue) {
        this.companyCode = companyCode;
        this.deviceCode = deviceCode;
        this.alarmLimitType = alarmLimitType;
        this.alarmLimitTypeNumber = alarmLimitTypeNumber;
        this.alarmLevel = alarmLevel;
        this.alarmLevelNumber = alarmLevelNumber;
        this.limitTime = limitTime;
        this.factorCode = factorCode;
        this.companyFactorCode = companyFactorCode;
        this.limitValue = limitValue;
    }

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

    /**
     * The numeric companion of alarmLimitType; the two are stored separately and are kept in step
     * only by whatever code sets them.
     */
    @Column(name = "alarm_limit_type_number")
    public Integer getAlarmLimitTypeNumber() {
        return alarmLimitTypeNumber;
    }

    public void setAlarmLimitTypeNumber(Integer alarmLimitTypeNumber) {
        this.alarmLimitTypeNumber = alarmLimitTypeNumber;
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

    @Column(name = "limit_time")
    public Long getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(Long limitTime) {
        this.limitTime = limitTime;
    }

    @Column(name = "factor_code", length = 32)
    public String getFactorCode() {
        return factorCode;
    }

    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }

    @Column(name = "limit_value")
    public Double getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(Double limitValue) {
        this.limitValue = limitValue;
    }

    /**
     * Every other String column in this entity is 32 characters long, but company_factor_code is
     * 64, the same length that CompanyFactorCode and CompanyFactorCodeRate give that column.
     */
    @Column(name = "company_factor_code", length = 64)
    public String getCompanyFactorCode() {
        return companyFactorCode;
    }

    public void setCompanyFactorCode(String companyFactorCode) {
        this.companyFactorCode = companyFactorCode;
    }

    /**
     * Lists all ten declared fields; fields inherited from BakDeleteModel do not appear.
     */
    @Override
    public String toString() {
        return "AlarmRule{" +
                "companyCode='" + companyCode + '\'' +
                ", deviceCode='" + deviceCode + '\'' +
                ", alarmLimitType='" + alarmLimitType + '\'' +
                ", alarmLimitTypeNumber=" + alarmLimitTypeNumber +
                ", alarmLevel='" + alarmLevel + '\'' +
                ", alarmLevelNumber=" + alarmLevelNumber +
                ", limitTime=" + limitTime +
                ", factorCode='" + factorCode + '\'' +
                ", companyFactorCode='" + companyFactorCode + '\'' +
                ", limitValue=" + limitValue +
                '}';
    }
}
