/*
 * Builds alarm statistics charts for one month or one whole year by turning a queryDate string
 * into epoch-millisecond bounds for the count and project DAOs. begin, period, start and end
 * derive a half-open window. The comparison charts also derive an earlier window and map an
 * optional company id to a company code through CompanyRepository.
 */
package com.valdanix.wastedata.service.impl;

import com.google.common.collect.Lists;
import com.valdanix.wastedata.dao.api.IAlarmCountviewDao;
import com.valdanix.wastedata.dao.api.IAlarmProjectviewDao;
import com.valdanix.wastedata.dao.repository.CompanyRepository;
import com.valdanix.wastedata.entity.dto.AlarmChartDTO;
import com.valdanix.wastedata.enums.AlarmLevelEnum;
import com.valdanix.wastedata.service.api.IAlarmCountviewService;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 预警统计概要：queryDate yyyyMM01 为该月，yyyy0000 为该年，窗口 [开始, 下一期开始)
 */
@Service
public class AlarmCountviewServiceImpl implements IAlarmCountviewService {

    @Autowired
    private IAlarmCountviewDao alarmCountviewDao;

    @Autowired
    private IAlarmProjectviewDao alarmProjectviewDao;

    @Autowired
    private CompanyRepository companyRepository;

    @Override
    public List<AlarmChartDTO> getEveryLevelTotalNumberChart(Long companyId, String queryDate) {
        return alarmCountviewDao.getEveryLevelTotalNumberChart(start(queryDate), end(queryDate), null);
    }

    @Override
    public List<AlarmChartDTO> getAlarmEveryCompanyTotalNumberChart(Long companyId, String queryDate) {
        return alarmCountviewDao.getEveryCompanyTotalNumberChart(start(queryDate), end(queryDate), null);
    }

    @Override
    public List<List<AlarmChartDTO>> getAlarmTypeEveryCompanyNumberChart(Long companyId, String queryDate) {
        List<List<AlarmChartDTO>> charts = Lists.newArrayList();
        // The code builds one chart per alarm level in AlarmLevelEnum declaration order, so the
        // index in the outer list matches the level's position in values().
        for (AlarmLevelEnum level : AlarmLevelEnum.values()) {
            charts.add(alarmCountviewDao.getAlarmTypeEveryCompanyNumberChart(start(queryDate), end(queryDate), level.getCode(), null));
        }
        return charts;
    }

    @Override
    public List<AlarmChartDTO> getAlarmTotalNumberChart(Long companyId, String queryDate) {
        return alarmCountviewDao.getAlarmTotalNumberChart(start(queryDate), end(queryDate), null);
    }

    @Override
    public List<AlarmChartDTO> getAlarmMonth2MonthChart(Long companyId, String queryDate) {
        // 本期与上一期
        LocalDate begin = begin(queryDate);
        // The earlier window ends where the current one starts. For 20230301 that compares
        // [2023-02-01, 2023-03-01) with [2023-03-01, 2023-04-01), and for 20230000 it compares all
        // of 2022 with all of 2023.
        return alarmProjectviewDao.getAlarmMonth2MonthChart(start(queryDate), end(queryDate),
                millis(begin.minus(period(queryDate))), start(queryDate), companyCode(companyId));
    }

    @Override
    public List<AlarmChartDTO> getAlarmYear2YearChart(Long companyId, String queryDate) {
        // 本期与去年同期
        LocalDate begin = begin(queryDate);
        // Last year's window has the same length as this one; for 20230301 it is [2022-03-01,
        // 2022-04-01).
        return alarmProjectviewDao.getAlarmYear2YearChart(start(queryDate), end(queryDate),
                millis(begin.minusYears(1)), millis(begin.minusYears(1).plus(period(queryDate))), companyCode(companyId));
    }

    private String companyCode(Long companyId) {
        // A null id skips the repository and yields a null code.
        return companyId == null ? null : companyRepository.findCompanyCodeById(companyId);
    }

    /** yyyy0000 为一年，否则为一个月 */
    private static Period period(String queryDate) {
        return queryDate.endsWith("0000") ? Period.ofYears(1) : Period.ofMonths(1);
    }

    private static LocalDate begin(String queryDate) {
        // Month digits 00 are raised to 1, so 20230000 starts on 2023-01-01. A string shorter than
        // six characters, non-digit characters, or a month above 12 all cause an exception.
        return LocalDate.of(Integer.parseInt(queryDate.substring(0, 4)), Math.max(Integer.parseInt(queryDate.substring(4, 6)), 1), 1);
    }

    private static long start(String queryDate) {
        return millis(begin(queryDate));
    }

    private static long end(String queryDate) {
        return millis(begin(queryDate).plus(period(queryDate)));
    }

    private static long millis(LocalDate day) {
        // Bounds are midnights in the JVM's default time zone, so the same queryDate gives
        // different instants on servers set to different zones.
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
