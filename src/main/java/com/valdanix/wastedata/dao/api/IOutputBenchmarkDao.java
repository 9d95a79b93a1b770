package com.valdanix.wastedata.dao.api;

import com.valdanix.wastedata.entity.dto.OutputChartsDTO;

import java.util.List;
import java.util.Map;

/**
 * Every method takes its startTime and endTime window from the caller; the DAO does not compute
 * month or seven-day ranges. The keys of the returned maps are set by the implementation.
 */
public interface IOutputBenchmarkDao {

	/**
	 * 上月总发电量，总厂用电量，总上网电量
	 * @return
	 */
	public Map<String,Object> monthElectric(Long startTime,Long endTime);
	
	/**
	 * 当前月各发电机组发电量，厂用电耗电量，上网电量
	 * @return
	 */
	public List<OutputChartsDTO> outputCharts(Long startTime,Long endTime);
	
	/**
	 * 各台发电机组的发电量和发电效率
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public Map<String,Object> efficiency(Long startTime,Long endTime);
	
	/**
	 * 当前月总发电量，总厂用电量，总上网电量
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public Map<String,Object> currentMonthView(Long startTime,Long endTime);
	
	/**
	 * 当前月总发电效率和总供电效率
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public Map<String,Object> currentMonthEfficiency(Long startTime,Long endTime);
	
	/**
	 * 近7天的日发电量，日厂用电耗电量，日上网电量
	 * @return
	 */
	public Map<String,Object> dayElectric(Long startTime,Long endTime);
	
	/**
	 * 近7天日发电效率和日供电效率
	 * @return
	 */
	public Map<String,Object> efficiencyCharts(Long startTime,Long endTime);
	
}
