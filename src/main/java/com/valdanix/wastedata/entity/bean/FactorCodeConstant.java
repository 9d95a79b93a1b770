/*
 * Names four factor codes for generation, total generation, waste fed to the furnace and power
 * supplied; each value equals its field name.
 */
package com.valdanix.wastedata.entity.bean;

public class FactorCodeConstant {
    // 发电量
    public static String FADIANLIANG = "FADIANLIANG";
    // 总发电量
    public static String ZONGFADIANLIANG = "ZONGFADIANLIANG";
    // 入炉垃圾量
    public static String RULULAJILIANG = "RULULAJILIANG";
    // 供电量
    public static String GONGDIANLIANG = "GONGDIANLIANG";
}
