/*
 * Integration tests for importing company factor codes from Excel sheets and deleting them by code
 * prefix. They run in a Spring Boot context, and Spring rolls back each test's transaction by
 * default. The workbook helper builds sheets in memory, and the service reads them either from a
 * written file or directly. The codes helper then reads back every stored code across the code,
 * rate and formula repositories. Assertions also check the static SourceInit maps after each
 * import or delete.
 */
package com.valdanix.wastedata.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdanix.dto.Result;
import com.valdanix.wastedata.dao.api.ScanExcelDAO;
import com.valdanix.wastedata.dao.repository.CompanyFactorCodeRateRepository;
import com.valdanix.wastedata.dao.repository.CompanyFactorCodeRepository;
import com.valdanix.wastedata.dao.repository.FactorRepository;
import com.valdanix.wastedata.dao.repository.FormulaRepository;
import com.valdanix.wastedata.entity.model.CompanyFactorCode;
import com.valdanix.wastedata.entity.model.CompanyFactorCodeRate;
import com.valdanix.wastedata.entity.model.Factor;
import com.valdanix.wastedata.entity.model.Formula;
import com.valdanix.wastedata.init.SourceInit;
import com.valdanix.wastedata.service.api.ScanExcelService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class CodeImportTest {
    @Autowired ScanExcelService scanExcelService;
    @Autowired ScanExcelDAO scanExcelDAO;
    @Autowired CompanyFactorCodeRepository companyFactorCodeRepository;
    @Autowired CompanyFactorCodeRateRepository companyFactorCodeRateRepository;
    @Autowired FormulaRepository formulaRepository;
    @Autowired FactorRepository factorRepository;
    @Autowired SourceInit sourceInit;

    /**
     * Row 0 gets one header cell, and the given rows fill rows 1..n by column index. Number values
     * become numeric cells through doubleValue, and a null value leaves its cell out. Any other
     * value is cast to String, so another type throws ClassCastException. For example, {"A", 3}
     * becomes a text cell A and a numeric cell 3.0 in row 1.
     */
    static Workbook workbook(Object[]... rows) {
        Workbook workbook = new XSSFWorkbook();
        Sheet sheet = workbook.createSheet();
        Row header = sheet.createRow(0);
        header.createCell(0).setCellValue("companyFactorCode");
        for (int i = 0; i < rows.length; i++) {
            Row row = sheet.createRow(i + 1);
            for (int j = 0; j < rows[i].length; j++) {
                if (rows[i][j] instanceof Number) {
                    row.createCell(j).setCellValue(((Number) rows[i][j]).doubleValue());
                } else if (rows[i][j] != null) {
                    row.createCell(j).setCellValue((String) rows[i][j]);
                }
            }
        }
        return workbook;
    }

    /**
     * A code stored in all three tables appears three times in the sorted result, so one seeded
     * code counts 3.
     */
    List<String> codes(String prefix) {
        return Stream.of(companyFactorCodeRepository.findAll().stream().map(CompanyFactorCode::getCompanyFactorCode),
                companyFactorCodeRateRepository.findAll().stream().map(CompanyFactorCodeRate::getCompanyFactorCode),
                formulaRepository.findAll().stream().map(Formula::getCompanyFactorCode))
                .flatMap(codes -> codes).filter(code -> code.startsWith(prefix)).sorted().collect(Collectors.toList());
    }

    @Test
    void importFromAFileAndAWorkbookRefreshesSourceInit(@TempDir File folder) throws Exception {
        Factor factor = new Factor();
        factor.setFactorCode("IMF");
        factor.setFactorType("实时数据");
        factorRepository.save(factor);
        File file = new File(folder, "codes.xlsx");
        // The columns are code, code key, data source, table index, point index, rate, unit and
        // formula, as the assertions read them back.
        try (Workbook workbook = workbook(new Object[]{"IG_II_IC_ID1_ID2_IMF", "IG_II_IC_ID1", "opc", 3, 4, 1.5, "kWh", "a+b"},
                new Object[]{"IG_II_IC_ID1_IMF", "bad", "opc", 1, 1, 2.0, "t", "c"}); FileOutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        }
        scanExcelService.scanExcelFromFile(file.getPath());
        // This in-memory row has only code, key and source columns, so it yields a code row but no
        // rate or formula row.
        scanExcelService.scanExcelFromFile(workbook(new Object[]{"IG_II_IC_ID1_ID2_IMG", "IG_II_IC_ID2", "opc"}));

        // The first code appears three times and IMG once, and the second file row leaves no entry
        // at all.
        assertEquals("[IG_II_IC_ID1_ID2_IMF, IG_II_IC_ID1_ID2_IMF, IG_II_IC_ID1_ID2_IMF, IG_II_IC_ID1_ID2_IMG]", codes("IG_").toString());
        // The map is keyed by the code-key column, and the stored device code is the full code
        // minus its trailing _IMF segment.
        CompanyFactorCode imported = SourceInit.codeKeyCompanyFactorCodeMap.get("IG_II_IC_ID1");
        assertEquals("IG_II_IC_ID1_ID2 IMF opc 3 4", imported.getDeviceCode() + " " + imported.getFactorCode() + " "
                + imported.getDataSource() + " " + imported.getTableIndex() + " " + imported.getPointIndex());
        assertEquals(1.5, SourceInit.rateMap.get("IG_II_IC_ID1_ID2_IMF"));
        assertEquals("a+b", SourceInit.formulaMap.get("IG_II_IC_ID1_ID2_IMF").getFormula());
        assertTrue(scanExcelDAO.getRealtimeCompanyFactorCode().stream().anyMatch(code -> "IG_II_IC_ID1".equals(code.getCode())));
    }

    /**
     * Saves one row per table for the same code, so codes(prefix) counts 3 for it.
     */
    void seed(String companyFactorCode) {
        companyFactorCodeRepository.save(new CompanyFactorCode("d", "f", companyFactorCode, "opc", companyFactorCode, 1, 1));
        companyFactorCodeRateRepository.save(new CompanyFactorCodeRate(companyFactorCode, 1.0, "t"));
        formulaRepository.save(new Formula(companyFactorCode, "x"));
    }

    @Test
    void deleteByCodePrefix() {
        // DA11_ differs from DA_1_ only where the underscore sits, so this checks that the
        // prefix's underscore matches only a literal underscore.
        seed("DA_1_c_d1_d2_f");
        seed("DA11_c_d1_d2_f");
        seed("DB_1_c_d1_d2_f");
        // init runs after seeding, so the SourceInit maps hold the seeded codes before the delete.
        sourceInit.init();

        Result<?> result = scanExcelService.deleteCode(null, null, Arrays.asList("DA_1"), null, null);
        assertTrue(result.isSuccess());
        assertEquals(3, codes("DA11_").size());
        assertEquals(0, codes("DA_1_").size());
        assertFalse(SourceInit.rateMap.containsKey("DA_1_c_d1_d2_f") || SourceInit.formulaMap.containsKey("DA_1_c_d1_d2_f"));
        assertTrue(SourceInit.rateMap.containsKey("DA11_c_d1_d2_f"));

        // The DB_1 prefix in the second argument removes its rows. The DA11 rows, named in the
        // third and fifth arguments, all stay.
        scanExcelService.deleteCode(Arrays.asList(), Arrays.asList("DB_1"), Arrays.asList("DA11"), null, Arrays.asList("DA11"));
        assertEquals(0, codes("DB_1_").size());
        assertEquals(3, codes("DA11_").size());

        // With every argument null or empty, the call fails with the fixed message.
        Result<?> refused = scanExcelService.deleteCode(null, Arrays.asList(), null, Arrays.asList(), null);
        assertFalse(refused.isSuccess());
        assertEquals("参数非法！", refused.getMessage());
    }
}
