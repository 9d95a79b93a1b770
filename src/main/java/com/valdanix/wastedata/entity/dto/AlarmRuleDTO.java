/*
 * Represents one alarm rule: the company, device and factor it watches, the limit value and its
 * direction, a duration, and an alarm level. An AlarmRule model record becomes this object when an
 * empty instance is created and transfer is called on it. transfer copies matching properties in
 * place and hands back the same instance.
 */
package com.valdanix.wastedata.entity.dto;

import com.valdanix.wastedata.entity.model.AlarmRule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class AlarmRuleDTO {
    /**
     * Static, so all instances share it; its only use is logging copy failures in transfer.
     */
    private static final Logger logger = LoggerFactory.getLogger(AlarmRuleDTO.class);
    private Long id;
    //企业编码
    private String companyCode;
    //设备编码
    private String deviceCode;
    //报警规则--超过限制/越下限
    private String alarmLimitType;
    //报警规则--超过限制/越下限-编码 CODE 0:越上限 1:越下限
    private Integer alarmLimitTypeNumber;
    //报警等级--1警告　2严重　3紧急
    private String alarmLevel;
    //报警等级-编码 CODE 0:警告 1:严重 2:紧急
    private Integer alarmLevelNumber;
    //持续时间
    private Long limitTime;
    //因子编码
    private String factorCode;
    //报警限值
    private Double limitValue;

    public AlarmRuleDTO() {

    }

    /**
     * Parameters follow field order; the limit-direction and level arguments each come as a label
     * plus a number, and the constructor stores both without cross-checking them.
     */
    public AlarmRuleDTO(Long id, String companyCode, String deviceCode, String alarmLimitType, Integer alarmLimitTypeNumber, String alarmLevel, Integer alarmLevelNumber, Long limitTime, String factorCode, Double limitValue) {
        this.id = id;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getAlarmLimitType() {
        return alarmLimitType;
    }

    public void setAlarmLimitType(String alarmLimitType) {
        this.alarmLimitType = alarmLimitType;
    }

    public Integer getAlarmLimitTypeNumber() {
        return alarmLimitTypeNumber;
    }

    public void setAlarmLimitTypeNumber(Integer alarmLimitTypeNumber) {
        this.alarmLimitTypeNumber = alarmLimitTypeNumber;
    }

    public String getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public Integer getAlarmLevelNumber() {
        return alarmLevelNumber;
    }

    public void setAlarmLevelNumber(Integer alarmLevelNumber) {
        this.alarmLevelNumber = alarmLevelNumber;
    }

    public Long getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(Long limitTime) {
        this.limitTime = limitTime;
    }

    public String getFactorCode() {
        return factorCode;
    }

    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }

    public Double getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(Double limitValue) {
        this.limitValue = limitValue;
    }

    /**
     * Spring's BeanUtils copies each property whose name matches and whose source type is
     * assignable to this one. It overwrites current values, nulls included, and leaves untouched
     * any properties the source lacks. Any exception, such as a null source, is caught and logged,
     * and the same object is still returned with whatever was copied before the failure. For
     * example, new AlarmRuleDTO().transfer(rule) yields either a filled DTO or a partly filled
     * one.
     */
    public AlarmRuleDTO transfer(AlarmRule alarmRule){
        try{
            BeanUtils.copyProperties(alarmRule,this);
        }catch (Exception e){
            logger.error("转换错误",e);
        }
        return this;
    }
}
