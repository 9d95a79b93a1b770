/*
 * Imports factor code mappings from a spreadsheet and deletes codes, then reloads SourceInit after
 * either so its data match the database. The file-path variant opens a workbook with Apache POI
 * and passes it to the workbook variant. That variant saves a CompanyFactorCode for each data row,
 * plus a rate and a formula when their cells are filled. Both import methods run in a transaction
 * that rolls back on any exception, so one bad row undoes the rows saved before it.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.core.support.exception.VortexException;
import com.valdanix.dto.Result;
import com.valdanix.wastedata.dao.api.ScanExcelDAO;
import com.valdanix.wastedata.dao.repository.CompanyFactorCodeRateRepository;
import com.valdanix.wastedata.dao.repository.CompanyFactorCodeRepository;
import com.valdanix.wastedata.dao.repository.FormulaRepository;
import com.valdanix.wastedata.entity.model.CompanyFactorCode;
import com.valdanix.wastedata.entity.model.CompanyFactorCodeRate;
import com.valdanix.wastedata.entity.model.Formula;
import com.valdanix.wastedata.init.SourceInit;
import com.valdanix.wastedata.service.api.ScanExcelService;
import com.valdanix.wastedata.util.CodeUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 编码导入：第一个工作表，首行为表头，其后每行 A企业统一因子编码 B编码 C数据源 D表序号 E点序号 F系数 G单位 H公式
 */
@Service
public class ScanExcelServiceImpl implements ScanExcelService {

    @Autowired
    private ScanExcelDAO scanExcelDAO;

    @Autowired
    private CompanyFactorCodeRepository companyFactorCodeRepository;

    @Autowired
    private CompanyFactorCodeRateRepository companyFactorCodeRateRepository;

    @Autowired
    private FormulaRepository formulaRepository;

    @Autowired
    private SourceInit sourceInit;

    /**
     * 企业统一因子编码不是六段的行跳过；导入后刷新 SourceInit
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void scanExcelFromFile(Workbook workbook) {
        DataFormatter formatter = new DataFormatter();
        Sheet sheet = workbook.getSheetAt(0);
        for (Row row : sheet) {
            // Row 0 is treated as the header whatever it holds. The sheet iterator visits only
            // rows that exist in the file, so row numbers may skip.
            if (row.getRowNum() == 0) {
                continue;
            }
            // DataFormatter gives the text a cell shows, or an empty string for a missing cell.
            // trimToNull then turns blank or whitespace-only text into null, so the null checks
            // below mean an empty cell.
            String[] cells = new String[8];
            for (int i = 0; i < cells.length; i++) {
                cells[i] = StringUtils.trimToNull(formatter.formatCellValue(row.getCell(i)));
            }
            // CodeUtil splits the company factor code, and a null result skips the row without any
            // message. Its deviceCode and factorCode entries fill the new entity.
            Map<String, String> codes = CodeUtil.getCodesByCompanyFactorCode(cells[0]);
            if (codes == null) {
                continue;
            }
            // The arguments follow the constructor's order, not the column order: column C comes
            // before B, and E before D. Non-numeric text in D or E throws NumberFormatException
            // and rolls back the whole import.
            companyFactorCodeRepository.save(new CompanyFactorCode(codes.get("deviceCode"), codes.get("factorCode"), cells[0],
                    cells[2], cells[1], cells[4] == null ? null : Integer.valueOf(cells[4]), cells[3] == null ? null : Integer.valueOf(cells[3])));
            // A rate is saved only when column F has a value; the unit in G may still be null.
            // Non-numeric text in F throws and aborts the import.
            if (cells[5] != null) {
                companyFactorCodeRateRepository.save(new CompanyFactorCodeRate(cells[0], Double.valueOf(cells[5]), cells[6]));
            }
            // The formula text from column H is stored as written, keyed by the company factor
            // code.
            if (cells[7] != null) {
                formulaRepository.save(new Formula(cells[0], cells[7]));
            }
        }
        // Runs once, after every row is saved and inside the same transaction; it is skipped when
        // any row throws.
        sourceInit.init();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void scanExcelFromFile(String filePath) {
        // try-with-resources closes the workbook even when the import fails. WorkbookFactory
        // chooses the format from the file's contents.
        try (Workbook workbook = WorkbookFactory.create(new File(filePath))) {
            // This call goes to this object directly, not through the Spring proxy, so it runs in
            // the transaction opened for this method.
            scanExcelFromFile(workbook);
        } catch (IOException e) {
            // Only IOException is wrapped here; exceptions from parsing the rows pass through
            // unchanged.
            throw new VortexException(e);
        }
    }

    @Override
    public Result<?> deleteCode(List<String> groupCodeList, List<String> industryCodeList, List<String> companyCodeList,
                                List<String> deviceCodeList, List<String> factorCodeList) {
        // The DAO decides what the code lists match and builds the Result. SourceInit is then
        // reloaded so that deleted codes leave its data.
        Result<?> result = scanExcelDAO.deleteCode(groupCodeList, industryCodeList, companyCodeList, deviceCodeList, factorCodeList);
        sourceInit.init();
        return result;
    }
}
