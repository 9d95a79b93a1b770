/*
 * Exercises the alarm services and DAOs against seeded rows: two companies with one boiler each,
 * two factors, and five alarm records spread over two years. The checks cover count-view charts
 * for a month or a year, project-view charts up to a day, paged history, storing records,
 * real-time alarms, and rule create, list, update and delete. Each test runs in a rolled-back
 * transaction except the last, which commits its rows and then deletes them by code prefix.
 */
package com.valdanix.wastedata.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Lists;
import com.valdanix.dto.QueryResult;
import com.valdanix.wastedata.dao.api.IAlarmCountviewDao;
import com.valdanix.wastedata.dao.api.IAlarmRuleDao;
import com.valdanix.wastedata.dao.api.IAlarmRuleShowDao;
import com.valdanix.wastedata.dao.repository.CompanyRepository;
import com.valdanix.wastedata.dao.repository.DeviceRepository;
import com.valdanix.wastedata.dao.repository.FactorRepository;
import com.valdanix.wastedata.entity.dto.AlarmChartDTO;
import com.valdanix.wastedata.entity.dto.AlarmHistoryDTO;
import com.valdanix.wastedata.entity.dto.AlarmRuleDTO;
import com.valdanix.wastedata.entity.model.AlarmRecord;
import com.valdanix.wastedata.entity.model.AlarmRule;
import com.valdanix.wastedata.entity.model.Company;
import com.valdanix.wastedata.entity.model.Device;
import com.valdanix.wastedata.entity.model.Factor;
import com.valdanix.wastedata.enums.AlarmLevelEnum;
import com.valdanix.wastedata.service.api.IAlarmCountviewService;
import com.valdanix.wastedata.service.api.IAlarmHistoryService;
import com.valdanix.wastedata.service.api.IAlarmProjectviewService;
import com.valdanix.wastedata.service.api.IAlarmRealService;
import com.valdanix.wastedata.service.api.IAlarmRecordService;
import com.valdanix.wastedata.service.api.IAlarmRuleService;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.PageRequest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Alarm services on seeded companies, devices, factors, records (in 2011 and 2012) and rules.
 */
@SpringBootTest
@Transactional
class AlarmJobsTest {
    @Autowired IAlarmCountviewService countviewService;
    @Autowired IAlarmProjectviewService projectviewService;
    @Autowired IAlarmHistoryService historyService;
    @Autowired IAlarmRecordService recordService;
    @Autowired IAlarmRealService realService;
    @Autowired IAlarmRuleService ruleService;
    @Autowired IAlarmCountviewDao countviewDao;
    @Autowired IAlarmRuleDao ruleDao;
    @Autowired IAlarmRuleShowDao ruleShowDao;
    @Autowired CompanyRepository companyRepository;
    @Autowired DeviceRepository deviceRepository;
    @Autowired FactorRepository factorRepository;
    @Autowired JdbcTemplate jdbcTemplate;

    /**
     * Ids of the two seeded companies, set in seed, for the calls that filter by company id.
     */
    Long companyOne;
    Long companyTwo;

    /**
     * Local time in the JVM default zone, as epoch milliseconds, the form AlarmRecord stores.
     */
    static long at(int year, int month, int day, int hour, int minute, int second) {
        return LocalDateTime.of(year, month, day, hour, minute, second).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    Long company(String code, String name) {
        Company company = new Company();
        company.setCompanyCode(code);
        company.setCompanyName(name);
        return companyRepository.save(company).getId();
    }

    void factor(String code, String name) {
        Factor factor = new Factor();
        factor.setFactorCode(code);
        factor.setFactorName(name);
        factor.setUnit("℃");
        // Every seeded factor has unit ℃, device type 锅炉 and standard type alarm.
        factor.setDeviceType("锅炉");
        factor.setStandardType("alarm");
        factorRepository.save(factor);
    }

    AlarmRecord record(String company, String device, String factor, int level, long time, Long duration, String status) {
        AlarmRecord record = new AlarmRecord();
        record.setCompanyCode(company);
        record.setDeviceCode(device);
        record.setFactorCode(factor);
        record.setAlarmLevelNumber(level);
        // Level number and level enum are set from the same int, so they always agree. Levels 0, 1
        // and 2 show in the charts as 一般告警, 重要告警 and 严重告警.
        record.setAlarmLevel(AlarmLevelEnum.getAlarmLevelEnum(level));
        record.setAlarmTime(time);
        record.setDurationTime(duration);
        record.setStatus(status);
        // The record is saved through the record service rather than a repository, so whatever
        // that service does on save also applies here.
        return recordService.saveAlarmRecord(record);
    }

    @BeforeEach
    void seed() {
        companyOne = company("alc1", "企业一");
        companyTwo = company("alc2", "企业二");
        deviceRepository.save(new Device("alc1", "锅炉", null, "一号炉", "1", "ald1", "M1", 5.0));
        deviceRepository.save(new Device("alc2", "锅炉", null, "二号炉", "1", "ald2", "M1", 5.0));
        factor("alf1", "温度");
        factor("alf2", "压力");
        // The first two records lie at the first and the last second of one month, so a month
        // window must include both ends. The third lies at the next month's first instant and the
        // fourth in the previous month, both just outside. The fifth is a year earlier and feeds
        // the last-year counts.
        record("alc1", "ald1", "alf1", 0, at(2012, 3, 1, 0, 0, 0), 30L, "0");
        record("alc1", "ald1", "alf2", 1, at(2012, 3, 31, 23, 59, 59), 10L, "1");
        record("alc2", "ald2", "alf1", 2, at(2012, 4, 1, 0, 0, 0), 20L, "2");
        record("alc2", "ald2", "alf1", 0, at(2012, 2, 15, 0, 0, 0), 40L, "0");
        record("alc1", "ald1", "alf1", 2, at(2011, 3, 10, 0, 0, 0), 50L, "3");
    }

    static String levels(List<AlarmChartDTO> rows) {
        // Sorting the level=count strings makes the check independent of the row order the service
        // returns.
        return rows.stream().map(row -> row.getAlarmLevel() + "=" + row.getAlarmLevelTotal()).sorted().collect(Collectors.toList()).toString();
    }

    /**
     * current and before choose which pair of counts, month or year, is shown; each row becomes
     * name=current/before, and the rows are sorted.
     */
    static String compare(List<AlarmChartDTO> rows, Function<AlarmChartDTO, Long> current, Function<AlarmChartDTO, Long> before) {
        return rows.stream().map(row -> row.getFactorName() + "=" + current.apply(row) + "/" + before.apply(row)).sorted()
                .collect(Collectors.toList()).toString();
    }

    @Test
    void countViewChartsOfAMonthAndAYear() {
        // A date inside a month selects the whole month, which holds only alc1's two records: one
        // at level 0 and one at level 1.
        assertEquals("[一般告警=1, 重要告警=1]", levels(countviewService.getEveryLevelTotalNumberChart(null, "20120301")));
        // A date whose month and day are 00 selects the whole year: all four records of that year
        // count, and the year-earlier one does not.
        assertEquals("[一般告警=2, 严重告警=1, 重要告警=1]", levels(countviewService.getEveryLevelTotalNumberChart(null, "20120000")));
        assertEquals("[企业一=2]", countviewService.getAlarmEveryCompanyTotalNumberChart(null, "20120301").stream()
                .map(row -> row.getCompanyName() + "=" + row.getAlarmTotalNumber()).collect(Collectors.toList()).toString());
        // There is one inner list per level, with one row for each company that has alarms at that
        // level.
        List<List<AlarmChartDTO>> types = countviewService.getAlarmTypeEveryCompanyNumberChart(null, "20120000");
        assertEquals("[[企业一 一般告警 1, 企业二 一般告警 1], [企业一 重要告警 1], [企业二 严重告警 1]]", types.stream()
                .map(list -> list.stream().map(row -> row.getCompanyName() + " " + row.getAlarmLevel() + " " + row.getAlarmLevelTotal())
                        .sorted().collect(Collectors.toList())).collect(Collectors.toList()).toString());
        assertEquals(Lists.newArrayList(2L), countviewService.getAlarmTotalNumberChart(null, "20120301").stream()
                .map(AlarmChartDTO::getAlarmTotalNumber).collect(Collectors.toList()));
        // Month-on-month: temperature has one alarm this month and alc2's one last month, while
        // pressure has none last month.
        assertEquals("[压力=1/0, 温度=1/1]", compare(countviewService.getAlarmMonth2MonthChart(null, "20120301"),
                AlarmChartDTO::getThisMonthNumber, AlarmChartDTO::getLastMonthNumber));
        // For company one with a month date, the same month a year earlier supplies temperature's
        // last-year 1.
        assertEquals("[压力=1/0, 温度=1/1]", compare(countviewService.getAlarmYear2YearChart(companyOne, "20120301"),
                AlarmChartDTO::getThisYearNumber, AlarmChartDTO::getLastYearNumber));
        // For company two with a whole-year date, both temperature alarms fall this year and none
        // last year.
        assertEquals("[温度=2/0]", compare(countviewService.getAlarmYear2YearChart(companyTwo, "20120000"),
                AlarmChartDTO::getThisYearNumber, AlarmChartDTO::getLastYearNumber));
    }

    @Test
    void countViewCountsEachAlarmOnceWhateverDevicesItsCompanyHas() {
        // Two more devices for company one, both carrying LPL, must not change how many times each
        // alarm counts.
        deviceRepository.save(new Device("alc1", "锅炉", "LPL", "三号炉", "3", "ald3", "M1", 5.0));
        deviceRepository.save(new Device("alc1", "锅炉", "LPL", "四号炉", "4", "ald4", "M1", 5.0));
        // The record for alc3, a company never saved, still counts in the month total, giving 3.
        record("alc3", "ald9", "alf1", 0, at(2012, 3, 2, 0, 0, 0), 1L, "0");
        long start = at(2012, 1, 1, 0, 0, 0);
        long end = at(2013, 1, 1, 0, 0, 0);
        assertEquals(Lists.newArrayList(3L), countviewService.getAlarmTotalNumberChart(null, "20120301").stream()
                .map(AlarmChartDTO::getAlarmTotalNumber).collect(Collectors.toList()));
        // Passing LPL to the DAO keeps only alc1's two records of the year. Each counts once, even
        // though alc1 now has three devices.
        assertEquals(Lists.newArrayList(2L), countviewDao.getAlarmTotalNumberChart(start, end, "LPL").stream()
                .map(AlarmChartDTO::getAlarmTotalNumber).collect(Collectors.toList()));
        assertEquals("[一般告警=1, 重要告警=1]", levels(countviewDao.getEveryLevelTotalNumberChart(start, end, "LPL")));
        assertEquals("[企业一=2]", countviewDao.getEveryCompanyTotalNumberChart(start, end, "LPL").stream()
                .map(row -> row.getCompanyName() + "=" + row.getAlarmTotalNumber()).collect(Collectors.toList()).toString());
        // The int argument 0 limits the result to level-0 alarms, of which there is one.
        assertEquals("[一般告警=1]", levels(countviewDao.getAlarmTypeEveryCompanyNumberChart(start, end, 0, "LPL")));
    }

    @Test
    void projectViewChartsOfADay() {
        // The project view counts from the first of the month through the end of the given day.
        // The last day picks up the record in its final second, the day before does not, and
        // company two has nothing in the window.
        assertEquals("[一般告警=1, 重要告警=1]", levels(projectviewService.getAlarmEveryLevelTotalNumberChart(null, "20120331")));
        assertEquals("[一般告警=1]", levels(projectviewService.getAlarmEveryLevelTotalNumberChart(companyOne, "20120330")));
        assertEquals("[]", levels(projectviewService.getAlarmEveryLevelTotalNumberChart(companyTwo, "20120331")));
        assertEquals("[压力=1, 温度=1]", projectviewService.getAlarmFactorRankChart(null, "20120331").stream()
                .map(row -> row.getFactorName() + "=" + row.getAlarmTotalNumber()).sorted().collect(Collectors.toList()).toString());
        // Two rows with totals 1 and 2 come back; they are sorted before comparing so that row
        // order does not matter.
        assertEquals("[1, 2]", projectviewService.getAlarmTotalNumberChart(null, "20120331").stream()
                .map(row -> String.valueOf(row.getAlarmTotalNumber())).sorted().collect(Collectors.toList()).toString());
        assertEquals("[压力=1/0, 温度=1/1]", compare(projectviewService.getAlarmMonth2MonthChart(null, "20120331"),
                AlarmChartDTO::getThisMonthNumber, AlarmChartDTO::getLastMonthNumber));
        // Year-on-year spans from the start of the year to the end of the day. Temperature has the
        // previous month's record and the start-of-month record this year, and the year-earlier
        // record last year.
        assertEquals("[压力=1/0, 温度=2/1]", compare(projectviewService.getAlarmYear2YearChart(null, "20120331"),
                AlarmChartDTO::getThisYearNumber, AlarmChartDTO::getLastYearNumber));
        // A record in the last second of the previous month raises pressure's last-month count to
        // 1, so the earlier window reaches that month's final second.
        record("alc1", "ald1", "alf2", 1, at(2012, 2, 29, 23, 59, 59), 10L, "1");
        assertEquals("[压力=1/1, 温度=1/1]", compare(projectviewService.getAlarmMonth2MonthChart(null, "20120331"),
                AlarmChartDTO::getThisMonthNumber, AlarmChartDTO::getLastMonthNumber));
    }

    @Test
    @SuppressWarnings("unchecked")
    void historyIsFilteredSortedPagedAndNamed() {
        long start = at(2011, 1, 1, 0, 0, 0);
        long end = at(2013, 1, 1, 0, 0, 0);
        // Page 1 of size 2 shows two of alc1's three records, and the total is 3. totalTime, 90,
        // is the sum 30+10+50 over all matching records, not just the page. Statuses 0 and 1 come
        // back as 告警产生 and 告警转交.
        Map<String, Object> page = historyService.getAlarmHistoryData("alc1", null, null, null, start, end, 1, 2, 1, null, null);
        QueryResult<AlarmHistoryDTO> rows = (QueryResult<AlarmHistoryDTO>) page.get("alarmHistoryDataShow");
        assertEquals(3, rows.getTotal());
        assertEquals(90L, page.get("totalTime"));
        assertEquals("[10 企业一 一号炉 压力 告警转交, 30 企业一 一号炉 温度 告警产生]", rows.getItems().stream()
                .map(row -> row.getDurationTime() + " " + row.getCompanyName() + " " + row.getDeviceName() + " " + row.getFactorName()
                        + " " + row.getStatus()).collect(Collectors.toList()).toString());
        // The record service gives the same history. With the other order flag, page 2 holds only
        // the remaining record with duration 10.
        Map<String, Object> second = recordService.getAlarmHistoryData("alc1", null, null, null, start, end, 2, 2, 0, null, null);
        assertEquals("[10 告警转交]", ((QueryResult<AlarmHistoryDTO>) second.get("alarmHistoryDataShow")).getItems().stream()
                .map(row -> row.getDurationTime() + " " + row.getStatus()).collect(Collectors.toList()).toString());
        // Filtering by factor alf1 and the level list [2] leaves the two level-2 records, with
        // durations 20 and 50.
        Map<String, Object> levels = historyService.getAlarmHistoryData(null, null, "alf1", Lists.newArrayList(2), start, end, 1, 10, null, 0, null);
        assertEquals("[20, 50]", ((QueryResult<AlarmHistoryDTO>) levels.get("alarmHistoryDataShow")).getItems().stream()
                .map(row -> String.valueOf(row.getDurationTime())).collect(Collectors.toList()).toString());
        // A page past the end gives an empty map, not a map holding an empty page.
        assertTrue(historyService.getAlarmHistoryData("alc1", null, null, null, start, end, 3, 2, 1, null, null).isEmpty());
    }

    @Test
    void recordsAreStoredAndCounted() {
        AlarmRecord record = record("alc1", "ald1", "alf9", 0, at(2012, 5, 1, 8, 0, 0), 5L, "0");
        record("alc1", "ald1", "alf9", 0, at(2012, 5, 1, 20, 0, 0), 7L, "0");
        record("alc1", "ald1", "alf9", 1, at(2012, 5, 3, 8, 0, 0), null, "0");
        record.setStatus("2");
        recordService.updateAlarmRecord(record);
        assertEquals("2", recordService.getAlarmRecord(record.getId()).getStatus());
        // Three alf9 records exist, but the count 2 and the total 5+7=12 both leave out the one
        // with level 1 and no duration.
        assertEquals(2, recordService.getAlarmRecordTimes("alf9"));
        assertEquals(12, recordService.getAlarmRecordTotalTime("alf9"));
        // An unknown factor gives 0, not null.
        assertEquals(0, recordService.getAlarmRecordTotalTime("nothing"));
        // Deleting returns true once and false for an id already gone, and getting a deleted id
        // returns null.
        assertTrue(recordService.deleteAlarmRecord(record.getId()));
        assertNull(recordService.getAlarmRecord(record.getId()));
        assertFalse(recordService.deleteAlarmRecord(record.getId()));
    }

    AlarmRuleDTO ruleDto(String device, String factor, int level, double limit) {
        // Each rule belongs to company alc1, with its level number and level enum taken from the
        // same int; the other fixed values are the same for every rule.
        return new AlarmRuleDTO(null, "alc1", device, "越上限", 0, AlarmLevelEnum.getAlarmLevelEnum(level), level, 60L, factor, limit);
    }

    @Test
    @SuppressWarnings("unchecked")
    void realTimeAlarmsOfTheLastMinuteAndTheLimitsPerLevel() {
        long now = System.currentTimeMillis();
        record("alc1", "ald1", "alf1", 0, now - 50_000, 1L, "0");
        record("alc1", "ald1", "alf1", 0, now - 10_000, 2L, "0");
        record("alc1", "ald1", "alf1", 0, now - 70_000, 3L, "0");
        // Only records from the last 60 seconds come back, newest first: the one 10 seconds old
        // (duration 2) before the one 50 seconds old (duration 1). The record 70 seconds old is
        // left out.
        assertEquals("[2, 1]", ((QueryResult<AlarmHistoryDTO>) realService.getAlarmRealData(10, 1).get("alarmHistoryDataShow"))
                .getItems().stream().map(row -> String.valueOf(row.getDurationTime())).collect(Collectors.toList()).toString());

        ruleService.addAlarmRule(Lists.newArrayList(ruleDto("ald1", "alf1", 2, 90), ruleDto("ald1", "alf1", 0, 70)));
        // One entry per level 0, 1 and 2: 70.0 and 90.0 from the two rules, and 0.0 for level 1,
        // which has no rule.
        assertEquals(Lists.newArrayList(70.0, 0.0, 90.0), realService.getAlarmLimitValue("alc1", "ald1", "alf1", 0));
    }

    @Test
    void alarmRulesAreAddedListedUpdatedAndDeleted() {
        List<AlarmRule> added = ruleService.addAlarmRule(Lists.newArrayList(ruleDto("ald1", "alf1", 0, 70), ruleDto("ald1", "alf2", 1, 3)));
        Long id = added.get(0).getId();
        // Rules are filtered by factor, company and device lists, and an empty device list does
        // not restrict the result.
        assertEquals(2, ruleService.getAlarmRuleList(Lists.newArrayList("alf1", "alf2"), Lists.newArrayList("alc1"), Lists.newArrayList(), 1, 10).getTotal());
        // These service pages are numbered from 1: page 2 of size 1 reports a total of 2 and holds
        // one rule.
        QueryResult<?> page = ruleService.getAlarmRuleList(Lists.newArrayList("alf1", "alf2"), Lists.newArrayList("alc1"), Lists.newArrayList(), 2, 1);
        assertEquals("2 1", page.getTotal() + " " + page.getItems().size());
        page = ruleService.getAlarmRuleList("alc1", null, null, 2, 1);
        assertEquals("2 1", page.getTotal() + " " + page.getItems().size());
        assertEquals("[压力 3.0]", ruleService.getAlarmRuleList("alc1", null, "alf2", 1, 10).getItems().stream()
                .map(rule -> rule.getFactorName() + " " + rule.getLimitValue()).collect(Collectors.toList()).toString());
        // The update sets the limit and the level number, and the level enum follows: 2 becomes
        // 严重告警.
        AlarmRule updated = ruleService.updateAlarmRule(id, 75.0, 2L);
        assertEquals("75.0 2 严重告警", updated.getLimitValue() + " " + updated.getAlarmLevelNumber() + " " + updated.getAlarmLevel());
        // An unknown id gives null instead of throwing.
        assertNull(ruleService.updateAlarmRule(-1L, 1.0, 0L));
        assertEquals(75.0, ruleService.getAlarmLimitValue("alc1", "ald1", "alf1", 0, 2));
        assertEquals("企业一 一号炉 温度 ℃", describe(ruleService.getAlarmRuleById(id)));
        assertNull(ruleService.getAlarmRuleById(-1L));
        // Devices are listed once per rule, so the two rules on ald1 give ald1 twice.
        assertEquals("[ald1, ald1]", ruleService.getAllAlarmDeviceByCompanyCode("alc1").stream().map(device -> device.getDeviceCode())
                .collect(Collectors.toList()).toString());

        assertEquals("[alf1 75.0, alf2 3.0]", ruleDao.findAllAlarmRuleDto().stream().filter(rule -> "alc1".equals(rule.getCompanyCode()))
                .map(rule -> rule.getFactorCode() + " " + rule.getLimitValue()).sorted().collect(Collectors.toList()).toString());
        assertEquals("[ald1 温度]", ruleDao.getAlarmRuleByFactorCode("alf1").stream().map(rule -> rule.getDeviceCode() + " " + rule.getFactorName())
                .collect(Collectors.toList()).toString());
        // PageRequest counts pages from 0, so of(1, 1) is the second page of size 1. It holds alf2
        // out of a total of 2.
        assertEquals("2 [alf2]", describe(ruleShowDao.getAlarmRuleList(Lists.newArrayList("alc1"), Lists.newArrayList("ald1"),
                Lists.newArrayList("alf1", "alf2"), PageRequest.of(1, 1))));

        // After one of the two rules is deleted, count is 1; deleting the same id again returns
        // false.
        assertTrue(ruleService.deleteAlarmRule(Lists.newArrayList(id)));
        assertEquals(1, ruleService.count());
        assertFalse(ruleService.deleteAlarmRule(Lists.newArrayList(id)));
    }

    /** As a web caller (open-in-view off) calls them: the seed commits, so it is removed after. */
    @Test
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void alarmRuleListsRunWithoutAnEnclosingTransaction() {
        try {
            ruleService.addAlarmRule(Lists.newArrayList(ruleDto("ald1", "alf1", 0, 70), ruleDto("ald1", "alf2", 1, 3)));
            assertEquals(2, ruleService.getAlarmRuleList(Lists.newArrayList("alf1", "alf2"), Lists.newArrayList("alc1"), Lists.newArrayList(), 1, 3).getTotal());
            assertEquals(2, ruleService.getAlarmRuleList("alc1", null, null, 1, 2).getItems().size());
        } finally {
            // Cleanup runs in finally because nothing is rolled back here. Rows with alc codes go
            // first from the rule and record tables, then from the device and company tables, and
            // factors with alf codes go last.
            for (String table : new String[]{"wastedata_alarm_rule", "wastedata_alarm_record", "wastedata_device", "wastedata_company"}) {
                jdbcTemplate.update("DELETE FROM " + table + " WHERE company_code LIKE ?", "alc%");
            }
            jdbcTemplate.update("DELETE FROM wastedata_factor WHERE factor_code LIKE ?", "alf%");
        }
    }

    static String describe(com.valdanix.wastedata.entity.dto.AlarmRuleDesignateDTO rule) {
        // Joins the names and unit that a rule looked up by id resolves to.
        return rule.getCompanyName() + " " + rule.getDeviceName() + " " + rule.getFactorName() + " " + rule.getFactorUnit();
    }

    static String describe(org.springframework.data.domain.Page<AlarmRuleDTO> page) {
        // Gives the total element count followed by the factor codes of the page's content.
        return page.getTotalElements() + " " + page.getContent().stream().map(AlarmRuleDTO::getFactorCode).collect(Collectors.toList());
    }
}
