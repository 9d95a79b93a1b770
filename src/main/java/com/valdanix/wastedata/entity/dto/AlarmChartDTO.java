/*
 * Carries alarm statistics for charts: one company's alarm counts by level, month-on-month and
 * year-on-year totals, and an overall total, plus a single alarm's time and factor name. It is a
 * plain mutable bean with a getter and setter per field and no logic, so every value is whatever
 * the caller set. Unset Long counters hold null rather than zero.
 */
package com.valdanix.wastedata.entity.dto;

public class AlarmChartDTO{
    // 企业名称
    private String companyName;
    // 报警等级--1警告　2严重　3紧急
    private String alarmLevel;
    // 每月警告出现次数
    private Long alarmLevelTotal;
    // 报警等级-编码 CODE　0:警告 1:严重 2:紧急
    private Integer alarmLevelNumber;
    // 上个月报警总数
    private Long lastMonthNumber;
    // 这个月报警总数
    private Long thisMonthNumber;
    // 总报警数量
    private Long alarmTotalNumber;
    // 月份
    private String month;
    // 去年同期报警数量
    private Long lastYearNumber;
    // 今年同期报警数量
    private Long thisYearNumber;
    // 报警时间
    private Long alarmTime;
    // 报警因子名称
    private String factorName;

    public String getFactorName() {
        return factorName;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }

    /**
     * alarmTime and factorName describe one alarm, unlike the aggregate counts around them.
     */
    public Long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(Long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    /**
     * Counts are boxed Long values, so an unset count reads as null rather than 0, and summing or
     * unboxing it needs a null check.
     */
    public Long getAlarmLevelTotal() {
        return alarmLevelTotal;
    }

    public void setAlarmLevelTotal(Long alarmLevelTotal) {
        this.alarmLevelTotal = alarmLevelTotal;
    }

    /**
     * alarmLevelNumber uses 0 to 2, matching AlarmConstant's level codes, while alarmLevel holds a
     * label; setting one never updates the other.
     */
    public Integer getAlarmLevelNumber() {
        return alarmLevelNumber;
    }

    public void setAlarmLevelNumber(Integer alarmLevelNumber) {
        this.alarmLevelNumber = alarmLevelNumber;
    }

    public Long getLastMonthNumber() {
        return lastMonthNumber;
    }

    public void setLastMonthNumber(Long lastMonthNumber) {
        this.lastMonthNumber = lastMonthNumber;
    }

    public Long getThisMonthNumber() {
        return thisMonthNumber;
    }

    public void setThisMonthNumber(Long thisMonthNumber) {
        this.thisMonthNumber = thisMonthNumber;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public Long getLastYearNumber() {
        return lastYearNumber;
    }

    public void setLastYearNumber(Long lastYearNumber) {
        this.lastYearNumber = lastYearNumber;
    }

    public Long getThisYearNumber() {
        return thisYearNumber;
    }

    public void setThisYearNumber(Long thisYearNumber) {
        this.thisYearNumber = thisYearNumber;
    }

    public Long getAlarmTotalNumber() {
        return alarmTotalNumber;
    }

    public void setAlarmTotalNumber(Long alarmTotalNumber) {
        this.alarmTotalNumber = alarmTotalNumber;
    }
}
