package com.valdanix.wastedata.dao.api;

import java.util.List;
import java.util.Map;

/**
 * The result is an untyped map whose keys are fixed by the implementation. pageNum and pageSize
 * select one page of history alarms.
 */
public interface IAlarmHistoryDao {

	/**
	 * 历史报警弹框
	 * @param companyCode
	 * @param deviceCode
	 * @param factorCode
	 * @param alarmLevelNumber
	 * @param startTime
	 * @param endTime
	 * @param durationTime
	 * @param alarmTime
	 * @param alarmLevel
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	Map<String,Object> getAlarmHistoryData(String companyCode, String deviceCode,
			String factorCode, List<Integer> alarmLevelNumber, Long startTime,
			Long endTime, Integer durationTime, Integer alarmTime, Integer alarmLevel, Integer pageIndex, Integer pageSize);
	
	
}
