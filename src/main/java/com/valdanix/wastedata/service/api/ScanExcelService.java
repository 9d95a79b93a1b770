/*
 * Contract for importing scanned spreadsheet data, either from an Apache POI Workbook or from a
 * file path, and for deleting codes.
 */
package com.valdanix.wastedata.service.api;

import com.valdanix.dto.Result;

import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;

public interface ScanExcelService {

    /**
     * 扫描文件数据存入Excel
     */
    void scanExcelFromFile(Workbook workbook);

    /**
     * 扫描文件数据存入Excel
     */
    void scanExcelFromFile(String filePath);

    /**
     * Takes code lists at the group, industry, company, device and factor levels, and reports the
     * outcome as a Result.
     */
    Result<?> deleteCode(List<String> groupCodeList,
                         List<String> industryCodeList,
                         List<String> companyCodeList,
                         List<String> deviceCodeList,
                         List<String> factorCodeList);

}
