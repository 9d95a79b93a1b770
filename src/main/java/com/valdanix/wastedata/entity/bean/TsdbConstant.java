/*
 * Names the tag keys put on time-series points, from group code down to company-wide factor code;
 * changing a value changes the tag key everywhere these constants are used.
 */
package com.valdanix.wastedata.entity.bean;

public class TsdbConstant {
    // tags
    /** 厂家编码 */
    public static final String TAG_GROUPCODE = "groupCode";
    /** 产业编码 */
    public static final String TAG_INDUSTRYCODE = "industryCode";
    /** 企业编码 */
    public static final String TAG_COMPANYCODE = "companyCode";
    /** 设备编码 */
    public static final String TAG_DEVICECODE = "deviceCode";
    /** 因子编码 */
    public static final String TAG_FACTORCODE = "factorCode";
    /** 企业统一因子编码 */
    public static final String TAG_COMPANYFACTORCODE = "companyFactorCode";
}
