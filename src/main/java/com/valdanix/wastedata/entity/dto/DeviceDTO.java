/*
 * Carries device fields (id, codes, names, model and a rated value) as a plain holder. It is
 * filled through the all-fields constructor, through setters, or through transfer, which copies
 * matching properties from a Device entity onto this instance. transfer changes and returns the
 * same object, so a caller can write new DeviceDTO().transfer(device) in one expression. Nothing
 * is validated, and every field may stay null.
 */
package com.valdanix.wastedata.entity.dto;

import com.valdanix.wastedata.entity.model.Device;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class DeviceDTO {
    private Long id;

    private String companyCode;

    private String deviceType;

    private String deviceName;

    private String deviceNumber;

    private String deviceCode;

    private String deviceModel;

    private Double ratedValue;

    public DeviceDTO() {
    }

    /**
     * Assigns all eight fields in declaration order and stores the arguments as given, nulls
     * included. Six of the arguments are adjacent Strings, so swapping two of them still compiles
     * and silently stores wrong values.
     */
    public DeviceDTO(Long id, String companyCode, String deviceType, String deviceName, String deviceNumber, String deviceCode, String deviceModel, Double ratedValue) {
        this.id = id;
        this.companyCode = companyCode;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.deviceNumber = deviceNumber;
        this.deviceCode = deviceCode;
        this.deviceModel = deviceModel;
        this.ratedValue = ratedValue;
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

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public Double getRatedValue() {
        return ratedValue;
    }

    public void setRatedValue(Double ratedValue) {
        this.ratedValue = ratedValue;
    }

    /**
     * Prints every declared field, with the String fields in single quotes and id and ratedValue
     * bare, e.g. id=5, deviceName='A1', ratedValue=2.5.
     */
    @Override
    public String toString() {
        return "DeviceDTO{" +
                "id=" + id +
                ", companyCode='" + companyCode + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceNumber='" + deviceNumber + '\'' +
                ", deviceCode='" + deviceCode + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", ratedValue=" + ratedValue +
                '}';
    }

    /**
     * Spring BeanUtils copies each property that Device exposes through a getter and this class
     * accepts through a setter of the same name and a compatible type. Properties without such a
     * match keep their current value here, and the method returns this instance rather than a new
     * one.
     */
    public DeviceDTO transfer(Device device) {
        try {
            BeanUtils.copyProperties(device, this);
        } catch (Exception e) {
            // A failed copy is only logged and never rethrown, so the caller still gets this
            // instance back, holding whatever was set before the failure, and cannot tell from the
            // return value that the copy went wrong.
            logger.error("转换错误", e);
        }
        return this;
    }

    /**
     * Static, so one logger serves all instances and is set up when the class loads, which is why
     * its place after the methods does not matter.
     */
    private static final Logger logger = LoggerFactory.getLogger(DeviceDTO.class);
}
