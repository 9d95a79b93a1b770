package com.valdanix.wastedata.dao.api;

import com.valdanix.wastedata.entity.dto.AlarmChartDTO;

import java.util.List;

/**
 * 
 * 单位统计（下钻）视图报警统计Dao接口
 *
 */
public interface IAlarmCountviewDao {
	/**
	 * 同类设备各级别报警数量柱状图
	 * 
	 * 获取所有设备同类型下各级别报警总数</p>
	 * 日期下拉框：最近一周  最近一个月  自定义时间粒度
	 * 
	 * @param beginTime 开始时间
	 * @param endTime 结束时间
	 * @param companyCode 单位code
	 * @return 同类设备各级别报警数量柱状图
	 */
	public List<AlarmChartDTO> getEveryLevelTotalNumberChart(Long beginTime, Long endTime, String companyCode);
	/**
	 * 每天所有设备报警总数柱状图
	 * 
	 * 获取一周内每天所有设备报警总数</p>
	 * 日期下拉框：最近一周  最近一个月  自定义时间粒度
	 * 
	 * @param beginTime 开始时间
	 * @param endTime 结束时间
	 * @param companyCode 单位code
	 * @return
	 */
	public List<AlarmChartDTO> getEveryCompanyTotalNumberChart(Long beginTime, Long endTime, String companyCode);
	/**
	 * 报警分类每天各单位报警数量堆叠面积图
	 * 
	 * 
	 * @param beginTime 开始时间
	 * @param endTime 结束时间
	 * @param alarmType 报警类型
	 * @param companyCode 单位code
	 * @return
	 */
	public List<AlarmChartDTO> getAlarmTypeEveryCompanyNumberChart(Long beginTime, Long endTime, Integer alarmType, String companyCode);
	/**
	 * 报警统计数据列表
	 * 
	 * @param beginTime 开始时间
	 * @param endTime 结束时间
	 * @param companyCode 单位code
	 * @return
	 */
	public List<AlarmChartDTO> getAlarmTotalNumberChart(Long beginTime, Long endTime, String companyCode);
}
