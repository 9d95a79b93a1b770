/*
 * Reads a page of alarm records filtered by company, site, device, alarm levels and a time range.
 */
package com.valdanix.wastedata.dao.api;

import com.valdanix.wastedata.entity.model.AlarmRecord;

import java.util.List;

public interface IAlarmRecordDao {

	List<AlarmRecord> getAlarmRecordData(String companyCode, String siteCode, String deviceCode, List<Integer> levels,
			Long startTime, Long endTime, Integer flag_z, Integer flag_y,Integer flag_x, Integer pageNum, Integer pageSize);
}
