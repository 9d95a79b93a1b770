/*
 * Carries one minute-level reading for a device and a company-wide factor code: the measured
 * value, its time, and a manually entered correction kept beside the raw value. A DataMinute
 * record is copied in through transfer, and toString lists all five fields for logging.
 */
package com.valdanix.wastedata.entity.dto;

import com.valdanix.wastedata.entity.model.DataMinute;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class DataMinuteDTO implements Serializable {
    /**
     * Static, so it is not part of the serialized form and needs no handling for Serializable.
     */
    private static final Logger logger= LoggerFactory.getLogger(DataMinuteDTO.class);
    // 设备编码
    private String deviceCode;
    // 企业统一因子编码
    private String companyFactorCode;
    // 值
    private Double value;
    // 时间
    private Long time;
    // 校正值 手动填写的
    private Double correctValue;

    public DataMinuteDTO() {
    }

    public DataMinuteDTO(String deviceCode, String companyFactorCode, Double value, Long time, Double correctValue) {
        this.deviceCode = deviceCode;
        this.companyFactorCode = companyFactorCode;
        this.value = value;
        this.time = time;
        this.correctValue = correctValue;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getCompanyFactorCode() {
        return companyFactorCode;
    }

    public void setCompanyFactorCode(String companyFactorCode) {
        this.companyFactorCode = companyFactorCode;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * correctValue is stored separately and never replaces value here, so both stay available and
     * either may be null.
     */
    public Double getCorrectValue() {
        return correctValue;
    }

    public void setCorrectValue(Double correctValue) {
        this.correctValue = correctValue;
    }

    @Override
    public String toString() {
        return "DataMinuteDTO{" +
                "deviceCode='" + deviceCode + '\'' +
                ", companyFactorCode='" + companyFactorCode + '\'' +
                ", value=" + value +
                ", time=" + time +
                ", correctValue=" + correctValue +
                '}';
    }

    /**
     * Copies same-named, type-assignable properties from the DataMinute onto this object, nulls
     * included. On any exception it logs the error and still returns this, possibly only half
     * filled.
     */
    public DataMinuteDTO transfer(DataMinute dataMinuteDTO) {
        try{
            BeanUtils.copyProperties(dataMinuteDTO,this);
        }catch (Exception e){
            logger.error("DataMinute转换为DataMinuteDTO错误！信息为：",e);
        }
        return this;
    }
}
