/*
 * Carrier for one real-time reading. It holds group, industry, company, device and factor each as
 * a code/name pair, plus the company-level factor code, a unit and the reading itself. All fields
 * are independent; nothing here derives one from another or validates them.
 */
package com.valdanix.wastedata.entity.dto;

/**
 *类描述：实时参数数据
 */
public class RealTimeDataDTO {

    // 集团编码
    private String groupCode;

    // 集团名称
    private String groupName;

    // 产业编码
    private String industryCode;

    // 产业名称
    private String industryName;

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

    // 企业统一因子编码
    private String companyFactorCode;

    // 单位
    private String unit;

    // 实时值
    private Object value;

    public String getGroupCode() {
        return groupCode;
    }

    /**
     * Group and industry codes sit beside company and device codes, and this class does not check
     * that they belong together.
     */
    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * The company fields are plain strings with no link to the Company entity.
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

    /**
     * Factor code and company factor code are separate values; setting one leaves the other
     * unchanged.
     */
    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }

    public String getFactorName() {
        return factorName;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }

    public String getCompanyFactorCode() {
        return companyFactorCode;
    }

    public void setCompanyFactorCode(String companyFactorCode) {
        this.companyFactorCode = companyFactorCode;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * The unit is text only, and value is not converted when the unit changes.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Typed as Object, so a reader must test the runtime type before using it as a number; null is
     * allowed.
     */
    public Object getValue() {
        return value;
    }

    /**
     * Stores the reference as given, without converting it.
     */
    public void setValue(Object value) {
        this.value = value;
    }
}
