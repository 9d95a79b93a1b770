/*
 * One row of a real-time data page: company and device as code/name pairs, the same fields as
 * DeviceTreeDto minus deviceType. It holds neither readings nor paging information.
 */
package com.valdanix.wastedata.entity.dto;

/**
 *类描述：实时数据分页行
 */
public class RealTimePageDto {

    // 企业编码
    private String companyCode;

    // 企业名称
    private String companyName;

    // 设备编码
    private String deviceCode;

    // 设备名称
    private String deviceName;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        // Nothing links the code to the name; both are set independently.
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
}
