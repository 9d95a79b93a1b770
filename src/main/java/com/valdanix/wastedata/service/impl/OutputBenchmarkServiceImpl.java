/*
 * Turns a date given as a yyyyMMdd number, or today's date, into a millisecond window and asks
 * IOutputBenchmarkDao for output and efficiency figures in that window. Each window starts at
 * local midnight of its first day. It ends one millisecond before midnight of the day after its
 * last day, so both ends can be used inclusively. Both ends are taken in the JVM's default zone.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.wastedata.dao.api.IOutputBenchmarkDao;
import com.valdanix.wastedata.entity.dto.OutputChartsDTO;
import com.valdanix.wastedata.service.api.IOutputBenchmarkService;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 产量和能效指标：按日期算出时间窗口（开始含，结束为窗口末毫秒），交给 IOutputBenchmarkDao
 */
@Service
public class OutputBenchmarkServiceImpl implements IOutputBenchmarkService {

    @Autowired
    private IOutputBenchmarkDao outputBenchmarkDao;

    @Override
    public Map<String, Object> monthElectric(Long companyId, Long date) {
        // D所在月的上一个月
        LocalDate monthStart = toDate(date).withDayOfMonth(1);
        // The window is the whole previous month: for any day in March it runs from the first
        // midnight of February to one millisecond before the first midnight of March.
        return outputBenchmarkDao.monthElectric(startOf(monthStart.minusMonths(1)), startOf(monthStart) - 1);
    }

    @Override
    public List<OutputChartsDTO> outputCharts(Long companyId, Long date) {
        LocalDate day = toDate(date);
        // Month to date, including all of the given day: for the 15th the window runs from
        // midnight on the 1st through the last millisecond of the 15th.
        return outputBenchmarkDao.outputCharts(startOf(day.withDayOfMonth(1)), startOf(day.plusDays(1)) - 1);
    }

    @Override
    public Map<String, Object> efficiency(Long companyId, Long date) {
        LocalDate day = toDate(date);
        // Uses the same month-to-date window as outputCharts.
        return outputBenchmarkDao.efficiency(startOf(day.withDayOfMonth(1)), startOf(day.plusDays(1)) - 1);
    }

    @Override
    public Map<String, Object> currentMonthView() {
        LocalDate monthStart = LocalDate.now().withDayOfMonth(1);
        // Covers the whole current calendar month, including days not yet reached; plusMonths
        // copes with months of 28 to 31 days.
        return outputBenchmarkDao.currentMonthView(startOf(monthStart), startOf(monthStart.plusMonths(1)) - 1);
    }

    @Override
    public Map<String, Object> currentMonthEfficiency() {
        LocalDate monthStart = LocalDate.now().withDayOfMonth(1);
        return outputBenchmarkDao.currentMonthEfficiency(startOf(monthStart), startOf(monthStart.plusMonths(1)) - 1);
    }

    @Override
    public Map<String, Object> dayElectric() {
        // 近7天：含今天
        LocalDate today = LocalDate.now();
        // minusDays(6) plus today gives seven whole days, ending at the last millisecond of today.
        return outputBenchmarkDao.dayElectric(startOf(today.minusDays(6)), startOf(today.plusDays(1)) - 1);
    }

    @Override
    public Map<String, Object> efficiencyCharts() {
        LocalDate today = LocalDate.now();
        // Uses the same seven-day window as dayElectric.
        return outputBenchmarkDao.efficiencyCharts(startOf(today.minusDays(6)), startOf(today.plusDays(1)) - 1);
    }

    private static LocalDate toDate(Long date) {
        // BASIC_ISO_DATE reads the digits as yyyyMMdd with a four-digit year. A value of another
        // length, or a day that does not exist, throws DateTimeParseException, and a null argument
        // fails the same way because it becomes the text "null".
        return LocalDate.parse(String.valueOf(date), DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static long startOf(LocalDate day) {
        // Midnight is taken in the system default zone, so the same date gives different epoch
        // values on machines in different zones. On a daylight-saving change day, atStartOfDay
        // picks the earliest valid time.
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
