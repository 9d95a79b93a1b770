/*
 * Derives fixed millisecond and second durations by multiplying up from one base unit each.
 */
package com.valdanix.wastedata.entity.bean;

public class TimeConstant {
    // 毫秒
    public static final Long ONE_SECOND_MILLIS = 1000L;
    /**
     * Each value builds on the one above, so declaration order matters; e.g. ONE_DAY_MILLIS is 24
     * × 60 × 60 × 1000 = 86,400,000.
     */
    public static final Long ONE_MINUTE_MILLIS = 60 * ONE_SECOND_MILLIS;
    public static final Long HALF_HOUR_MILLIS = 30 * ONE_MINUTE_MILLIS;
    public static final Long ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;
    public static final Long ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;
    /**
     * Treats a month as 30 days, 2,592,000,000 ms, which is beyond int range and fits only because
     * the products are computed as long.
     */
    @Deprecated
    public static final Long ONE_MONTH_MILLIS = 30 * ONE_DAY_MILLIS;

    //秒
    public static final Long ONE_MINUTE_SECONDS = 60L;
    public static final Long HALF_HOUR_SECONDS = 30 * ONE_MINUTE_SECONDS;
    public static final Long ONE_HOUR_SECONDS = 60 * ONE_MINUTE_SECONDS;
    public static final Long ONE_DAY_SECONDS = 24 * ONE_HOUR_SECONDS;

    //小时
    public static final Integer HALF_DAY_HOURS =12;
}
