/*
 * Checks the static time helpers in TimestampUtils and the code, pinyin and formula helpers in
 * CodeUtil and FormulaCalculator, with no Spring context and no TSDB. Every expected time is built
 * with the local at helper, so the times are in the system default zone.
 */
package com.valdanix.wastedata.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.common.collect.ImmutableMap;
import com.valdanix.core.util.TimestampUtils;
import com.valdanix.wastedata.entity.dto.RealTimeDataDTO;
import com.valdanix.wastedata.entity.model.Factor;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class UtilJobsTest {

    static long at(int year, int month, int day, int hour, int minute, int second) {
        return LocalDateTime.of(year, month, day, hour, minute, second).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    void monthLengthsAndWindows() {
        assertEquals(29, TimestampUtils.getCountByMonth(2020, 2));
        assertEquals(28, TimestampUtils.getCountByMonth(2019, 2));
        assertEquals(31, TimestampUtils.getCountByMonth(2021, 12));
        // getCount gives the length of the timestamp's month (April: 30), and getCountEndOfTheDay
        // gives its day of month (17).
        assertEquals(30, TimestampUtils.getCount(at(2021, 4, 30, 23, 0, 0)));
        assertEquals(17, TimestampUtils.getCountEndOfTheDay(at(2021, 4, 17, 1, 0, 0)));
        List<Long[]> months = TimestampUtils.getEveryMonthBeginAndEndTime(2020);
        assertEquals(12, months.size());
        assertArrayEquals(new Long[]{at(2020, 12, 1, 23, 59, 59), at(2021, 1, 2, 0, 0, 0)}, months.get(11));
        // 2020 is a leap year, so three days after February 28 is March 2, and the 05:00 time is
        // kept; adding zero days returns the input.
        assertEquals(at(2020, 3, 2, 5, 0, 0), TimestampUtils.addDays(at(2020, 2, 28, 5, 0, 0), 3));
        assertEquals(at(2020, 3, 1, 5, 0, 0), TimestampUtils.addOneDay(at(2020, 2, 29, 5, 0, 0)));
        assertEquals(at(2020, 2, 28, 5, 0, 0), TimestampUtils.addDays(at(2020, 2, 28, 5, 0, 0), 0));
    }

    @Test
    void lastMonthAndLastYearWindowsClampToTheMonthEnd() {
        // Last month's window ends on the same day of the month, cut to that month's end: March 31
        // maps to February 29, and March 15 maps to February 15.
        assertArrayEquals(new Long[]{at(2020, 2, 1, 0, 0, 0), at(2020, 2, 29, 23, 59, 59)},
                TimestampUtils.getTbLastMonthTime(at(2020, 3, 31, 12, 0, 0)));
        assertArrayEquals(new Long[]{at(2020, 2, 1, 0, 0, 0), at(2020, 2, 15, 23, 59, 59)},
                TimestampUtils.getTbLastMonthTime(at(2020, 3, 15, 12, 0, 0)));
        // The window is the same month one year back, so February 29, 2020 maps to February 2019,
        // which ends on the 28th.
        assertArrayEquals(new Long[]{at(2019, 2, 1, 0, 0, 0), at(2019, 2, 28, 23, 59, 59)},
                TimestampUtils.getTbMonthTime(at(2020, 2, 29, 12, 0, 0)));
    }

    @Test
    void pinyinCodesFactorNamesAndCodes() {
        // getUpperPinyin gives the full uppercase pinyin, and getFirstUpperPinyin gives initials
        // with letters and digits passed through; a blank string gives null.
        assertEquals("GUOLU", CodeUtil.getUpperPinyin("锅炉"));
        assertEquals("GLA1", CodeUtil.getFirstUpperPinyin("锅炉A1"));
        assertNull(CodeUtil.getUpperPinyin(" "));
        // The formula is split on its operators and brackets. The full-width opening bracket
        // leaves an empty first element, and the closing bracket leaves none.
        assertArrayEquals(new String[]{"", "温度", "2", "B_y"}, CodeUtil.getFactorNameArr("（温度+2）*B_y"));
        Factor factor = new Factor();
        factor.setFactorCode("WD");
        // Known names become deviceCode_factorCode, numbers stay as they are, and names missing
        // from the map become null.
        assertArrayEquals(new String[]{"D1_WD", "2", null},
                CodeUtil.getFactorCodeArr(new String[]{"温度", "2", "压力"}, ImmutableMap.of("温度", factor), "D1"));
    }

    @Test
    void companyFactorCodeSplitsIntoItsSixParts() {
        Map<String, String> codes = CodeUtil.getCodesByCompanyFactorCode("G_I_C_D1_D2_F");
        // There are six underscore-separated parts. groupCode, industryCode and companyCode each
        // keep all earlier parts, deviceCode runs through parts four and five, and factorCode is
        // the last part alone.
        assertEquals(ImmutableMap.builder().put("groupCode", "G").put("industryCode", "G_I").put("companyCode", "G_I_C")
                .put("deviceCode", "G_I_C_D1_D2").put("companyFactorCode", "G_I_C_D1_D2_F").put("factorCode", "F").build(), codes);
        // Five parts, an empty last part or an empty string each give null.
        assertNull(CodeUtil.getCodesByCompanyFactorCode("G_I_C_D_F"));
        assertNull(CodeUtil.getCodesByCompanyFactorCode("G_I_C_D1_D2_"));
        assertNull(CodeUtil.getCodesByCompanyFactorCode(""));
    }

    @Test
    void numericFormulaIsEvaluated() throws Exception {
        assertEquals(7, CodeUtil.getFormulaResult("1 + 2 * 3").intValue());
        assertEquals(2.5, CodeUtil.getFormulaResult("(1.5+3.5)/2").doubleValue());
        // A malformed formula gives null instead of throwing.
        assertNull(CodeUtil.getFormulaResult("1+"));
        // Placeholders are replaced by their numbers: (1.5 + -0.5) * 2 = 2.0.
        String task = CodeUtil.getNumberFormulaForTask("(#A_B+#A_C)*2", ImmutableMap.of("#A_B", 1.5, "#A_C", -0.5));
        assertEquals(2.0, CodeUtil.getFormulaResult(task).doubleValue());
        RealTimeDataDTO first = new RealTimeDataDTO();
        first.setValue(4);
        RealTimeDataDTO second = new RealTimeDataDTO();
        second.setValue(-1.5);
        // The realtime form uses each DTO's value: 4 - (-1.5) = 5.5.
        String realtime = CodeUtil.getNumberFormulaForRealtime("#A_B-#A_C", ImmutableMap.of("#A_B", first, "#A_C", second));
        assertEquals(5.5, CodeUtil.getFormulaResult(realtime).doubleValue());
        FormulaCalculator calculator = new FormulaCalculator();
        calculator.setFormula("a*b");
        // a and b are bound through the map: 2 * 4 = 8.
        calculator.setVarMap(new java.util.HashMap<>(ImmutableMap.of("a", 2, "b", 4)));
        assertEquals(8, calculator.calculateFormula().intValue());
    }
}
