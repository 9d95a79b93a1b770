package com.valdanix.wastedata.service.api;

import com.valdanix.wastedata.entity.model.AlarmRecord;

import java.util.List;
import java.util.Map;

/**
 * Service - 预警清单信息类
 */
public interface IAlarmRecordService {
	
	/**
	 * 预警清单添加：添加超标数据
	 *
	 * @param alarmRecord model
	 * @return 返回添加成功的结果
	 */
	AlarmRecord saveAlarmRecord(AlarmRecord alarmRecord);
	
	
	/**
	 * 预警清单删除：删除所选的一行数据
	 *
	 * @param id 主键id编号
	 */
	boolean deleteAlarmRecord(Long id);


	/**
	 * 预警清单更新：更新所选的一行数据（病身）
	 *
	 * @param alarmRecord 预警数据
	 * @return 返回更新成功的结果
	 */
	AlarmRecord updateAlarmRecord(AlarmRecord alarmRecord);


	/**
	 * 获取预警数据，根据预警id获取
	 *
	 * @param id 该行预警数据的id
	 */
	AlarmRecord getAlarmRecord(Long id);


	/**
	 * 获取某参数超标天数
	 *
	 * @param factorCode 参数编号
	 */
	long getAlarmRecordTimes(String factorCode);


	/**
	 * 获取某参数清单总和
	 *
	 * @param factorCode 参数编号
	 */
	long getAlarmRecordTotalTime(String factorCode);


    /**
     * @Description 历史预警列表查询
     * @Param [companyCode, deviceCode, factorCode, levels, startTime, endTime, pageNo, pageSize, status, type, handleStatus]
     * @Return java.util.Map<java.lang.String,java.lang.Object>
     */
    Map<String, Object> getAlarmHistoryData(String companyCode, String deviceCode, String factorCode, List<Integer> levels,
											Long startTime, Long endTime, Integer pageNo, Integer pageSize, Integer status, Integer type, Integer handleStatus);
}
