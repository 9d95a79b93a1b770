package com.valdanix.wastedata.dao.api;

import com.valdanix.wastedata.entity.dto.AlarmChartDTO;

import java.util.List;

/**
 * 
 * 项目统计（概览）视图报警统计Dao接口
 *
 */
public interface IAlarmProjectviewDao {
	
	/**
	 * 根据时间段获取各级别报警次数统计
	 * 
	 * @return
	 */
	public List<AlarmChartDTO> getAlarmEveryLevelTotalNumberChart(Long beginTime, Long endTime, String companyCode);
	
	/**
	 * 报警因子排名
	 * 
	 * @return
	 */
	public List<AlarmChartDTO> getAlarmFactorRankChart(Long beginTime, Long endTime, String companyCode);
	
	/**
	 * 报警统计数据列表
	 * 
	 * @return
	 */
	public List<AlarmChartDTO> getAlarmTotalNumberChart(Long beginTime, Long endTime, String companyCode);
	
	/**
	 * 近三月环比统计
	 * 
	 * @return
	 */
	public List<AlarmChartDTO> getAlarmMonth2MonthChart(Long beginTime, Long endTime, Long compareBeginTime, Long compareEndTime, String companyCode);
	
	/**
	 * 全年同比统计
	 * 
	 * @return
	 */
	public List<AlarmChartDTO> getAlarmYear2YearChart(Long beginTime, Long endTime, Long compareBeginTime, Long compareEndTime, String companyCode);
}
