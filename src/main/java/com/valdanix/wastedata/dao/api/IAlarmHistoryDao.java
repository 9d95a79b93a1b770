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
	 * @param waterFactoryCode
	 * @param siteCode
	 * @param deviceCode
	 * @param iotSensorCode
	 * @param alarmLevelNumber
	 * @param startDay
	 * @param endDay
	 * @param isPolutionoutput
	 * @param limitTypeNumber
	 * @param pageNum
	 * @param pageSize
	 * @return
	 */
	Map<String,Object> getAlarmHistoryData(String waterFactoryCode,String siteCode, String deviceCode,
			String iotSensorCode,List<Integer>  alarmLevelNumber,Long startDay,
			Long endDay,Integer isPolutionoutput,Integer limitTypeNumber,Integer pageNum,Integer pageSize);
	
	
}
