/*
 * Builds alarm project charts anchored on a single day parsed from a yyyyMMdd queryDate and hands
 * epoch-millisecond windows plus an optional company code to IAlarmProjectviewDao. Every current
 * window ends at the midnight after that day, so the day itself is counted. Month charts start on
 * the first of the day's month, and year charts start on 1 January.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.core.util.TimestampUtils;
import com.valdanix.wastedata.dao.api.IAlarmProjectviewDao;
import com.valdanix.wastedata.dao.repository.CompanyRepository;
import com.valdanix.wastedata.entity.bean.TimeConstant;
import com.valdanix.wastedata.entity.dto.AlarmChartDTO;
import com.valdanix.wastedata.service.api.IAlarmProjectviewService;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 预警项目概要：queryDate yyyyMMdd 为日D，月窗口为D所在月1日至D日末
 */
@Service
public class AlarmProjectviewServiceImpl implements IAlarmProjectviewService {

    @Autowired
    private IAlarmProjectviewDao alarmProjectviewDao;

    @Autowired
    private CompanyRepository companyRepository;

    @Override
    public List<AlarmChartDTO> getAlarmEveryLevelTotalNumberChart(Long companyId, String queryDate) {
        LocalDate day = day(queryDate);
        // For 20240315 this window is [2024-03-01, 2024-03-16) in the system time zone.
        return alarmProjectviewDao.getAlarmEveryLevelTotalNumberChart(millis(day.withDayOfMonth(1)), millis(day.plusDays(1)), companyCode(companyId));
    }

    @Override
    public List<AlarmChartDTO> getAlarmFactorRankChart(Long companyId, String queryDate) {
        LocalDate day = day(queryDate);
        return alarmProjectviewDao.getAlarmFactorRankChart(millis(day.withDayOfMonth(1)), millis(day.plusDays(1)), companyCode(companyId));
    }

    @Override
    public List<AlarmChartDTO> getAlarmTotalNumberChart(Long companyId, String queryDate) {
        LocalDate day = day(queryDate);
        // This is a year-to-date window; for 20240315 it is [2024-01-01, 2024-03-16).
        return alarmProjectviewDao.getAlarmTotalNumberChart(millis(day.withDayOfYear(1)), millis(day.plusDays(1)), companyCode(companyId));
    }

    @Override
    public List<AlarmChartDTO> getAlarmMonth2MonthChart(Long companyId, String queryDate) {
        LocalDate day = day(queryDate);
        // Only the first two array elements are read, as the start and the end of the
        // previous-month window.
        Long[] lastMonth = TimestampUtils.getTbLastMonthTime(millis(day));
        // 上月窗口止于 23:59:59 且含该秒，DAO 的结束时间不含
        return alarmProjectviewDao.getAlarmMonth2MonthChart(millis(day.withDayOfMonth(1)), millis(day.plusDays(1)),
                lastMonth[0], lastMonth[1] + TimeConstant.ONE_SECOND_MILLIS, companyCode(companyId));
    }

    @Override
    public List<AlarmChartDTO> getAlarmYear2YearChart(Long companyId, String queryDate) {
        LocalDate day = day(queryDate);
        LocalDate lastYear = day.minusYears(1);
        // Last year's window is cut at the same calendar day. From 20240229, minusYears gives
        // 2023-02-28, so the earlier window is [2023-01-01, 2023-03-01).
        return alarmProjectviewDao.getAlarmYear2YearChart(millis(day.withDayOfYear(1)), millis(day.plusDays(1)),
                millis(lastYear.withDayOfYear(1)), millis(lastYear.plusDays(1)), companyCode(companyId));
    }

    private String companyCode(Long companyId) {
        return companyId == null ? null : companyRepository.findCompanyCodeById(companyId);
    }

    private static LocalDate day(String queryDate) {
        // A string not in BASIC_ISO_DATE form, or an impossible date such as 20230229, throws
        // DateTimeParseException.
        return LocalDate.parse(queryDate, DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static long millis(LocalDate day) {
        // This returns midnight in the JVM default zone, so every window bound follows the
        // server's zone.
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
