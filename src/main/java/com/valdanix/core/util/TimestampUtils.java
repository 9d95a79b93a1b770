/*
 * Calendar helpers over epoch-millisecond timestamps, all read in the JVM's default time zone:
 * last day of a month, day of the month, per-month windows for a year, adding whole days, and
 * ranges for the same month last year and for the previous month. The range methods call
 * getCountByMonth to clamp a day to a shorter month's length, and each no-argument overload passes
 * null so the current instant is used.
 */
package com.valdanix.core.util;

import com.google.common.collect.Lists;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.List;

/**
 * 时间戳工具类，处理时间戳相关的问题
 */
public class TimestampUtils {
    /**
     * 返回某月的最后一天
     * @param year
     *   year非空
     * @param month
     *   month非空
     * @return
     *   某月的最后一天
     */
    public static Integer getCountByMonth(Integer year, Integer month) {
        // Calendar months are zero-based, hence month-1; setting day 1 and rolling the date back
        // by one wraps within the month to its last day without changing the month, e.g. year
        // 2023, month 2 goes from Feb 1 to Feb 28 and returns 28.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month-1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    /**
     * 将时间戳转换为日期，然后返回其所在月份的最后一天
     * @param time
     *   时间戳，为空时取当前时间
     * @return
     *   所在月份的最后一天
     */
    public static Integer getCount(Long time) {
        // A null time means now; otherwise the value is read as milliseconds since the epoch.
        Instant instant = Instant.now();
        if (time != null) {
            instant = Instant.ofEpochMilli(time);
        }
        LocalDateTime localDateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
        return getCountByMonth(localDateTime.getYear(), localDateTime.getMonthValue());
    }

    /**
     * 获取当前时间戳所在月份的最后一天
     * @return
     *   所在月份的最后一天
     */
    public static Integer getCount() {
        return getCount(null);
    }

    /**
     * 将时间戳转换为日期，然后返回其所在天
     * @param time
     *   时间戳，为空时取当前时间
     * @return
     *   所在月份中的第几天
     */
    public static Integer getCountEndOfTheDay(Long time) {
        Instant instant = Instant.now();
        if (time != null) {
            instant = Instant.ofEpochMilli(time);
        }
        LocalDateTime localDateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
        // Returns the day of the month in local time, e.g. 15 for any moment on the 15th.
        return localDateTime.getDayOfMonth();
    }

    /**
     * 获取当前时间戳所在日
     * @return
     *   所在月份中的第几天
     */
    public static Integer getCountEndOfTheDay() {
        return getCountEndOfTheDay(null);
    }

    /**
     * 获取每月开始时间和结束时间
     * @param year
     *   年份
     * @return
     *   每月1日 23:59:59开始，次月2日 00:00:00结束
     */
    public static List<Long[]> getEveryMonthBeginAndEndTime(Integer year) {
        List<Long[]> result = Lists.newArrayList();
        if (year==null) {
            year = Calendar.getInstance().get(Calendar.YEAR); //默认今年
        }
        final int maxMonth = 12;
        for (int month = 1; month <= maxMonth; month++) {
            // Each window opens at 23:59:59 on the 1st and closes at 00:00:00 on the 2nd of the
            // next month, e.g. March runs from Mar 1 23:59:59 to Apr 2 00:00:00.
            LocalDateTime startTime = LocalDateTime.of(year, month, 1, 23, 59, 59);
            LocalDateTime endTime;
            if (month < 12) {
                endTime= LocalDateTime.of(year, month+1, 2, 0, 0, 0);
            } else {
                // December's window ends in January of the next year, since month 13 would be
                // rejected by LocalDateTime.of.
                endTime= LocalDateTime.of(year+1, 1, 2, 0, 0, 0);
            }
            // Element 0 is the start and element 1 the end, both in epoch milliseconds; the list
            // holds 12 pairs in month order.
            Long[] monthTime = new Long[2];
            monthTime[0] = startTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            monthTime[1] = endTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            result.add(monthTime);
        }
        return result;
    }

    /**
     * 获取这一年每月开始时间和结束时间
     * @return
     *   每月1日 23:59:59开始，次月2日 00:00:00结束
     */
    public static List<Long[]> getEveryMonthBeginAndEndTime() {
        return getEveryMonthBeginAndEndTime(null);
    }

    /**
     * 时间戳加上某天数
     * @param time
     *   时间戳
     * @param days
     *   天数
     * @return
     *   哪天
     */
    public static Long addDays(Long time, Integer days) {
        // Null inputs and day counts below 1 return the time unchanged, so a negative count never
        // moves it backward.
        if (time == null || days == null || days < 1) {
            return time;
        }
        // The 24L makes the product long, so large counts don't overflow int: 30 days is
        // 2,592,000,000 ms, above Integer.MAX_VALUE. Days are fixed 24-hour spans, not calendar
        // days.
        return time + days * 24L * 60 * 60 * 1000;
    }

    /**
     * 时间戳加上1天
     * @param time
     *   时间戳
     * @return
     *   次日
     */
    public static Long addOneDay(Long time) {
        return addDays(time, 1);
    }

    /**
     * 获取同比月份开始时间和结束时间
     * @param time
     *   时间戳
     * @return
     *   去年同月1日 00:00:00 至去年同月同日 23:59:59
     */
    public static Long[] getTbMonthTime(Long time) {
        Long[] ret = new Long[2];
        Instant instant = Instant.now();
        if (time != null) {
            instant = Instant.ofEpochMilli(time);
        }
        LocalDateTime dateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
        LocalDateTime startTime = LocalDateTime.of(dateTime.getYear()-1, dateTime.getMonthValue(), 1, 0, 0, 0);
        // 去年同月天数不足时取该月最后一天
        int dayCount = getCountByMonth(dateTime.getYear()-1, dateTime.getMonthValue());
        // Clamps the day to last year's month length, e.g. Feb 29 2024 maps to Feb 28 2023, so
        // LocalDateTime.of does not reject the date.
        int dayOfMonth = Math.min(dateTime.getDayOfMonth(), dayCount);
        LocalDateTime endTime = LocalDateTime.of(dateTime.getYear()-1, dateTime.getMonthValue(), dayOfMonth, 23, 59, 59);
        ret[0] = startTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        ret[1] = endTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return ret;
    }

    /**
     * 获取同比月份开始时间和结束时间
     * @return
     *   去年同月1日 00:00:00 至去年同月同日 23:59:59
     */
    public static Long[] getTbMonthTime() {
        return getTbMonthTime(null);
    }

    /**
     * 获取上一个月份开始时间和结束时间
     * @param time
     *   时间戳
     * @return
     *   上月1日 00:00:00 至上月同日 23:59:59
     */
    public static Long[] getTbLastMonthTime(Long time) {
        Long[] ret = new Long[2];
        Instant instant = Instant.now();
        if (time != null) {
            instant = Instant.ofEpochMilli(time);
        }
        LocalDateTime dateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
        // minusMonths steps back one calendar month across a year boundary, e.g. January 2024
        // gives December 2023.
        LocalDateTime lastMonth = dateTime.minusMonths(1);
        LocalDateTime startTime = LocalDateTime.of(lastMonth.getYear(), lastMonth.getMonthValue(), 1, 0, 0, 0);
        int day = dateTime.getDayOfMonth();
        int dayCount = getCountByMonth(lastMonth.getYear(), lastMonth.getMonthValue());
        int dayOfMonth;
        // The original day is clamped, e.g. from March 31 the previous month's range ends on Feb
        // 28 or 29 at 23:59:59.
        if (day > dayCount) {
            dayOfMonth = dayCount;
        } else {
            dayOfMonth = day;
        }
        LocalDateTime endTime = LocalDateTime.of(lastMonth.getYear(), lastMonth.getMonthValue(), dayOfMonth, 23, 59, 59);
        ret[0] = startTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        ret[1] = endTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return ret;
    }

    /**
     * 获取上一个月份开始时间和结束时间
     * @return
     *   上月1日 00:00:00 至上月同日 23:59:59
     */
    public static Long[] getTbLastMonthTime() {
        return getTbLastMonthTime(null);
    }

    /**
     * Prints the previous-month start and end for a fixed sample timestamp to standard error.
     */
    public static void main(String[] args) {
        Long[] time = getTbLastMonthTime(1206921600000L);
        System.err.println(time[0]);
        System.err.println(time[1]);
    }
}
