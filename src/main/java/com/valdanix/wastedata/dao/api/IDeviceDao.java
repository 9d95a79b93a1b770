/*
 * Device data access for the real-time page and the device tree. It counts devices and returns
 * pages of rows filtered by company code and device name, returns tree data for the devices, and
 * lists the devices of one company.
 */
package com.valdanix.wastedata.dao.api;

import com.valdanix.wastedata.entity.dto.DeviceDTO;
import com.valdanix.wastedata.entity.dto.DeviceTreeDto;
import com.valdanix.wastedata.entity.dto.RealTimePageDto;

import java.util.List;

public interface IDeviceDao {
	
	/**
	 * 实时总量
	 * @param companyCode
	 * @param deviceName
	 * @return
	 */
	public Integer totalNumber(String companyCode, String deviceName);
	
	public List<RealTimePageDto> pageList(String companyCode, String deviceName, Integer currentPage, Integer pageSize, Integer isAlarm);
	
	/**
	 * 树形结构数据
	 * @return
	 */
	public List<DeviceTreeDto> deviceInfoList();

	public List<DeviceDTO> findAllDeviceByCompanyCode(String companyCode);
}
