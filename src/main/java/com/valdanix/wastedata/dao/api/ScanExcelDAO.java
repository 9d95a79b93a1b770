/*
 * Lists a company's devices of one type. Deletes data matching lists of company, device, factor,
 * minute-data and hour-data keys and returns a Result. Reads the company factor codes used for
 * real-time data.
 */
package com.valdanix.wastedata.dao.api;

import com.valdanix.dto.Result;
import com.valdanix.wastedata.entity.model.CompanyFactorCode;
import com.valdanix.wastedata.entity.model.Device;

import java.util.List;

public interface ScanExcelDAO {

	List<Device> getAllDeviceByType(String companyCode, String deviceType);

	Result<?> deleteCode(List<String> companyCodes, List<String> deviceCodes, List<String> factorCodes,
                         List<String> dataMinutes, List<String> dataHours);
	
    List<CompanyFactorCode> getRealtimeCompanyFactorCode();
	
}
