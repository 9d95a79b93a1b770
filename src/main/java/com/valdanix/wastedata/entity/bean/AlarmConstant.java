/*
 * Defines the integer codes shared by alarm records: levels 0, 1 and 2 from normal to critical,
 * and limit directions 0 (above) and 1 (below).
 */
package com.valdanix.wastedata.entity.bean;

public class AlarmConstant {
    // 报警等级,普通
    public static final Integer ALARM_LEVEL_NORMAL = 0;
    // 报警等级,重要
    public static final Integer ALARM_LEVEL_IMPORTANT = 1;
    // 报警等级,紧急
    public static final Integer ALARM_LEVEL_CRITICAL = 2;

    // 报警规则，数值过高
    public static final Integer ALARM_LIMIT_UP = 0;
    // 报警规则，数值过低
    public static final Integer ALARM_LIMIT_DOWN = 1;
}
