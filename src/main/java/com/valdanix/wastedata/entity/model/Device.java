/*
 * Persistent description of a piece of equipment belonging to a company, stored in
 * wastedata_device with its type, crafts, name, number, model, rated value and manufacturer. One
 * constructor builds deviceCode from company code, device type and device number, while the other
 * accepts it as given. DataMinute rows carry a field of the same name and column length. Column
 * names and lengths are declared on the getters.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "wastedata_device")
public class Device extends BakDeleteModel {
    private String companyCode;
    private String deviceType;
    private String crafts;
    private String deviceName;
    private String deviceNumber;
    /**
     * Its column allows 32 characters, which also bounds the composed form built by the first
     * constructor.
     */
    private String deviceCode;
    private String deviceModel;
    private Double ratedValue;
    /**
     * No constructor sets this and toString does not print it; it is filled only through
     * setManufacturerCode.
     */
    private String manufacturerCode;

    public Device() {
    }

    /**
     * Composes deviceCode as companyCode_deviceType_deviceNumber, so "C01", "PUMP" and "7" give
     * "C01_PUMP_7". companyCode must not be null because toString() is called on it, while a null
     * deviceType or deviceNumber becomes the text "null" inside the code.
     */
    public Device(String companyCode, String deviceType, String crafts, String deviceName, String deviceNumber, String deviceModel, Double ratedValue) {
        this.companyCode = companyCode;
        this.deviceType = deviceType;
        this.crafts = crafts;
        this.deviceName = deviceName;
        this.deviceNumber = deviceNumber;
        this.deviceCode = companyCode.toString() + "_" + deviceType + "_" + deviceNumber;
        this.deviceModel = deviceModel;
        this.ratedValue = ratedValue;
    }


    /**
     * Takes deviceCode verbatim without checking it against the other parts. It sits between
     * deviceNumber and deviceModel, and all three are Strings, so swapped arguments compile
     * silently.
     */
    public Device(String companyCode, String deviceType, String crafts, String deviceName, String deviceNumber, String deviceCode, String deviceModel, Double ratedValue) {
        this.companyCode = companyCode;
        this.deviceType = deviceType;
        this.crafts = crafts;
        this.deviceName = deviceName;
        this.deviceNumber = deviceNumber;
        this.deviceCode = deviceCode;
        this.deviceModel = deviceModel;
        this.ratedValue = ratedValue;
    }

    @Column(name = "device_name", length = 32)
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Column(name = "device_number", length = 32)
    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    @Column(name = "device_model", length = 32)
    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    @Column(name = "device_code", length = 32)
    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    @Column(name = "device_type", length = 32)
    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * The crafts column holds only 16 characters, shorter than the other code columns of this
     * entity.
     */
    @Column(name = "crafts", length = 16)
    public String getCrafts() {
        return crafts;
    }

    public void setCrafts(String crafts) {
        this.crafts = crafts;
    }

    @Column(name = "company_code", length = 32)
    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    @Column(name = "rated_value")
    public Double getRatedValue() {
        return ratedValue;
    }

    public void setRatedValue(Double ratedValue) {
        this.ratedValue = ratedValue;
    }

    @Column(name = "manufacturer_code")
    public String getManufacturerCode() {
        return manufacturerCode;
    }

    public void setManufacturerCode(String manufacturerCode) {
        this.manufacturerCode = manufacturerCode;
    }

    @Override
    public String toString() {
        return "Device{" +
                "companyCode='" + companyCode + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", crafts='" + crafts + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceNumber='" + deviceNumber + '\'' +
                ", deviceCode='" + deviceCode + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", ratedValue=" + ratedValue +
                '}';
    }
}
