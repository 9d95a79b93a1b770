package com.valdanix.wastedata.tsdb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.valdanix.wastedata.TsdbTestSupport;
import com.valdanix.wastedata.dao.api.IFactorDataMonthPlanDao;
import com.valdanix.wastedata.dao.repository.CompanyRepository;
import com.valdanix.wastedata.entity.dto.DataMinuteDTO;
import com.valdanix.wastedata.entity.dto.OutputChartsDTO;
import com.valdanix.wastedata.entity.model.Company;
import com.valdanix.wastedata.entity.model.DataSourceBindInfo;
import com.valdanix.wastedata.entity.model.DataSourceInfo;
import com.valdanix.wastedata.enums.HistoryDataTypeEnum;
import com.valdanix.wastedata.service.api.IDataSourceBindInfoService;
import com.valdanix.wastedata.service.api.IDataSourceInfoService;
import com.valdanix.wastedata.service.api.IFactorDataMonthPlanService;
import com.valdanix.wastedata.service.api.IHistoryDataService;
import com.valdanix.wastedata.service.api.IOutputBenchmarkService;
import com.valdanix.wastedata.util.TsdbUtil;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The TSDB jobs against the stand-in; each test writes its own points in a window (or under
 * metrics) of its own.
 */
class TsdbJobsTest extends TsdbTestSupport {
    @Autowired IOutputBenchmarkService outputBenchmarkService;
    @Autowired IFactorDataMonthPlanDao factorDataMonthPlanDao;
    @Autowired IFactorDataMonthPlanService factorDataMonthPlanService;
    @Autowired CompanyRepository companyRepository;
    @Autowired IHistoryDataService historyDataService;
    @Autowired IDataSourceInfoService dataSourceInfoService;
    @Autowired IDataSourceBindInfoService dataSourceBindInfoService;
    @Autowired TsdbUtil tsdbUtil;

    /** Seeds a TSDB data source on the stand-in bound to objId with the given bind type, then runs TsdbUtil's start. */
    void bind(String objId, String bindType) {
        DataSourceInfo info = new DataSourceInfo();
        // The code ds_<objId> links this row to the bind row saved below through
        // setDataSourceCode, so both saves must use the same objId.
        info.setCode("ds_" + objId);
        info.setDataSourceType("tsdb");
        info.setUri(url());
        info.setUsername("ak");
        info.setPassword("sk");
        dataSourceInfoService.save(info);
        DataSourceBindInfo bindInfo = new DataSourceBindInfo();
        bindInfo.setDataSourceCode("ds_" + objId);
        bindInfo.setDataSourceType("tsdb");
        bindInfo.setBindObjId(objId);
        bindInfo.setBindType(bindType);
        dataSourceBindInfoService.save(bindInfo);
        // This runs after both saves so that client initialisation can read the new rows; it is
        // called by name through reflection, so renaming initTsdbClient breaks this helper only at
        // run time.
        ReflectionTestUtils.invokeMethod(tsdbUtil, "initTsdbClient");
    }

    @Test
    void tsdbUtilReadsTheStandInThroughTheBoundClientOnly() {
        bind("utilCompany", "company");
        bind("otherObject", "device");
        write("util_metric", at(2018, 1, 1, 0, 0, 0), 1, "companyCode", "u1");
        write("util_metric", at(2018, 1, 1, 0, 1, 0), 2, "companyCode", "u2");

        assertTrue(TsdbUtil.getAllMetrics("utilCompany").contains("util_metric"));
        assertEquals(ImmutableMap.of("companyCode", Lists.newArrayList("u1", "u2")), TsdbUtil.getTagsByMetric("utilCompany", "util_metric"));
        assertEquals(Lists.newArrayList("u1", "u2"), TsdbUtil.getMetricsAndTags("utilCompany").get("util_metric").get("companyCode"));
        // The device-bound object gets no metrics, even though its source reaches the same server.
        assertTrue(TsdbUtil.getAllMetrics("otherObject").isEmpty());
        // An object id with no binding gives an empty map, not an error.
        assertTrue(TsdbUtil.getTagsByMetric("unknown", "util_metric").isEmpty());
    }

    @Test
    void outputBenchmarkOfAGivenDay() {
        // For day 20210310 the window runs from March 1 through the last second of March 10. City
        // A counts 10.004 + 5 = 15.004, the 1000 on March 11 falls outside, and city B has 40.
        write("FADIANLIANG", at(2021, 3, 1, 0, 0, 0), 10.004, "city", "A");
        write("FADIANLIANG", at(2021, 3, 10, 23, 59, 59), 5, "city", "A");
        write("FADIANLIANG", at(2021, 3, 11, 0, 0, 0), 1000, "city", "A");
        write("FADIANLIANG", at(2021, 3, 5, 0, 0, 0), 40, "city", "B");
        write("GONGDIANLIANG", at(2021, 3, 2, 0, 0, 0), 7, "city", "A");
        write("GONGDIANLIANG", at(2021, 3, 2, 0, 0, 0), 8, "city", "B");
        write("ZONGFADIANLIANG", at(2021, 3, 2, 0, 0, 0), 1, "city", "A");
        write("ZONGFADIANLIANG", at(2021, 3, 2, 0, 0, 0), 2, "city", "B");
        // These untagged February points matter only to monthElectric, which reads the month
        // before the given day; they add no city row.
        write("FADIANLIANG", at(2021, 2, 3, 0, 0, 0), 300);
        write("GONGDIANLIANG", at(2021, 2, 4, 0, 0, 0), 200);

        // The rows are expected as B (40) before A (15), and A's 15.004 sum is expected as 15.0,
        // so the service shortens its decimals.
        List<OutputChartsDTO> rows = outputBenchmarkService.outputCharts(1L, 20210310L);
        assertEquals("[B 40.0 8.0 2.0, A 15.0 7.0 1.0]", rows.stream().map(row -> row.getProjectName() + " " + row.getGeneratingCapacity()
                + " " + row.getDelivery() + " " + row.getPowerCapacity()).collect(Collectors.toList()).toString());
        // Unlike outputCharts, efficiency is expected to list A before B.
        Map<String, Object> efficiency = outputBenchmarkService.efficiency(1L, 20210310L);
        assertEquals(Lists.newArrayList("A", "B"), efficiency.get("projectName"));
        assertEquals(Lists.newArrayList(15.0, 40.0), efficiency.get("dfCapacity"));
        assertEquals(Lists.newArrayList(7.0, 8.0), efficiency.get("dgCapacity"));
        Map<String, Object> month = outputBenchmarkService.monthElectric(1L, 20210310L);
        assertArrayEquals(new Double[]{300.0}, (Double[]) month.get("FADIANLIANG"));
        assertArrayEquals(new Double[]{200.0}, (Double[]) month.get("GONGDIANLIANG"));
    }

    @Test
    void monthElectricTakesTheWholeMonthBeforeAndNothingAround() {
        write("FADIANLIANG", at(2020, 2, 1, 0, 0, 0), 5);
        write("FADIANLIANG", at(2020, 2, 1, 0, 0, 0), 1);
        // One millisecond before March 1 is still February. The two 100 points, one millisecond
        // before February and at March 1, fall outside the window.
        write("FADIANLIANG", at(2020, 3, 1, 0, 0, 0) - 1, 2);
        write("FADIANLIANG", at(2020, 2, 1, 0, 0, 0) - 1, 100);
        write("FADIANLIANG", at(2020, 3, 1, 0, 0, 0), 100);

        // For 20200331 the window is all of February 2020, and the two kept points come back as
        // two values in time order; a metric with no points gives an empty array.
        Map<String, Object> month = outputBenchmarkService.monthElectric(1L, 20200331L);
        assertArrayEquals(new Double[]{1.0, 2.0}, (Double[]) month.get("FADIANLIANG"));
        assertArrayEquals(new Double[0], (Double[]) month.get("GONGDIANLIANG"));
    }

    @Test
    void outputBenchmarkOfTheCurrentMonthAndTheLastSevenDays() {
        LocalDate today = LocalDate.now();
        // The points sit one and two hours after today's local midnight, so they fall inside
        // today, this month and the last seven days.
        long todayStart = today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        write("FADIANLIANG", todayStart + 3600_000, 100);
        write("FADIANLIANG", todayStart + 7200_000, 50);
        write("GONGDIANLIANG", todayStart + 3600_000, 80);
        write("RULULAJILIANG", todayStart + 3600_000, 50);

        assertArrayEquals(new Double[]{100.0, 50.0}, (Double[]) outputBenchmarkService.currentMonthView().get("FADIANLIANG"));
        Map<String, Object> efficiency = outputBenchmarkService.currentMonthEfficiency();
        // The expected values equal the electricity totals divided by the RULULAJILIANG total: 150
        // / 50 = 3.0 and 80 / 50 = 1.6.
        assertArrayEquals(new Double[]{3.0}, (Double[]) efficiency.get("FADIANLIANG"));
        assertArrayEquals(new Double[]{1.6}, (Double[]) efficiency.get("GONGDIANLIANG"));
        Map<String, Object> days = outputBenchmarkService.dayElectric();
        // dayElectric adds today's two points: 100 + 50 = 150.
        assertArrayEquals(new Double[]{150.0}, (Double[]) days.get("FADIANLIANG"));
        assertArrayEquals(new Double[]{80.0}, (Double[]) days.get("GONGDIANLIANG"));
        assertArrayEquals(new Double[]{3.0}, (Double[]) outputBenchmarkService.efficiencyCharts().get("FADIANLIANG"));
    }

    @Test
    void findSumValueByMonthSumsTheCallersCodesOverTheCallersWindowAboveTheFloor() {
        // The window is January 2019. 4 + 6 = 10 is expected: the -10,000,000 point is meant to
        // drop below the value floor, and the February 1000 lies after the end.
        write("sum_a", at(2019, 1, 5, 0, 0, 0), 4);
        write("sum_a", at(2019, 1, 6, 0, 0, 0), 6);
        write("sum_a", at(2019, 1, 7, 0, 0, 0), -10_000_000);
        write("sum_a", at(2019, 2, 5, 0, 0, 0), 1000);
        // sum_none has no points and is expected to give no row at all.
        List<String> codes = Lists.newArrayList("sum_a", "sum_none");

        List<DataMinuteDTO> sums = factorDataMonthPlanDao.findSumValueByMonth(codes, at(2019, 1, 1, 0, 0, 0), at(2019, 2, 1, 0, 0, 0) - 1, null);
        assertEquals("[sum_a=10.0]", sums.stream().map(sum -> sum.getCompanyFactorCode() + "=" + sum.getValue()).collect(Collectors.toList()).toString());
        // The caller's code list must come back unchanged.
        assertEquals(Lists.newArrayList("sum_a", "sum_none"), codes);
        // The DAO's client is captured here and compared after the service call, which must reuse
        // the same client object.
        Object client = ReflectionTestUtils.getField(factorDataMonthPlanDao, "tsdbClient");

        Company company = new Company();
        company.setCompanyCode("sumc1");
        // The service gets a company id, and that company's saved code sumc1 selects the 3 and
        // leaves out the 5 tagged sumc2.
        Long companyId = companyRepository.save(company).getId();
        write("sum_b", at(2019, 1, 5, 0, 0, 0), 3, "companyCode", "sumc1");
        write("sum_b", at(2019, 1, 5, 0, 0, 0), 5, "companyCode", "sumc2");
        assertEquals("[sum_b=3.0]", factorDataMonthPlanService.findSumValueByMonth(Lists.newArrayList("sum_b"), companyId, at(2019, 1, 1, 0, 0, 0), null)
                .stream().map(sum -> sum.getCompanyFactorCode() + "=" + sum.getValue()).collect(Collectors.toList()).toString());
        assertSame(client, ReflectionTestUtils.getField(factorDataMonthPlanDao, "tsdbClient"));
    }

    @Test
    void historyViewAveragesOneDeviceFactorOfTheBoundCompany() {
        bind("hc", "company");
        // Device hd has 1 and 3 in the 10:00 minute and 5 in the 10:01 minute; the 100 belongs to
        // another device and must not count.
        write("hist_f", at(2017, 5, 1, 10, 0, 10), 1, "companyCode", "hc", "deviceCode", "hd");
        write("hist_f", at(2017, 5, 1, 10, 0, 50), 3, "companyCode", "hc", "deviceCode", "hd");
        write("hist_f", at(2017, 5, 1, 10, 1, 10), 5, "companyCode", "hc", "deviceCode", "hd");
        write("hist_f", at(2017, 5, 1, 10, 0, 30), 100, "companyCode", "hc", "deviceCode", "other");
        long start = at(2017, 5, 1, 0, 0, 0);
        long end = at(2017, 5, 2, 0, 0, 0) - 1;

        // MINUTE averages per minute: (1 + 3) / 2 = 2 at 10:00 and 5 at 10:01. HOUR gives (1 + 3 +
        // 5) / 3 = 3 at 10:00, and DAY gives the same 3 stamped at the day's start.
        assertEquals("[{time=" + at(2017, 5, 1, 10, 0, 0) + ", value=2.0}, {time=" + at(2017, 5, 1, 10, 1, 0) + ", value=5.0}]",
                historyDataService.historyView("hc", "hd", "hist_f", start, end, HistoryDataTypeEnum.MINUTE).toString());
        assertEquals("[{time=" + at(2017, 5, 1, 10, 0, 0) + ", value=3.0}]",
                historyDataService.historyView("hc", "hd", "hist_f", start, end, HistoryDataTypeEnum.HOUR).toString());
        assertEquals("[{time=" + start + ", value=3.0}]",
                historyDataService.historyView("hc", "hd", "hist_f", start, end, HistoryDataTypeEnum.DAY).toString());
        // A company with no binding gets an empty list.
        assertTrue(historyDataService.historyView("unbound", "hd", "hist_f", start, end, HistoryDataTypeEnum.DAY).isEmpty());
    }
}
