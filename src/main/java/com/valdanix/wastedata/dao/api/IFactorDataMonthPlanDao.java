/*
 * Reads factor data for monthly plans. It returns plan values for given plans, factors and a time
 * range at a time-slice step, year-to-date totals up to an end time, and monthly summed minute
 * values for given companies.
 */
package com.valdanix.wastedata.dao.api;

import com.valdanix.wastedata.entity.dto.DataMinuteDTO;
import com.valdanix.wastedata.entity.dto.FactorDataMonthPlanDTO;

import java.util.List;

public interface IFactorDataMonthPlanDao {
	
	List<FactorDataMonthPlanDTO> getPlanFactorData(List<Long> planIds,Long startTime,Long endTime,Long timeSlice,List<String> factorCodes);
	
	/**
	 * 根据因子及结束日期取当年的累计值
	 * @param factorCodes 因子code
	 * @param endTime 结束日期
	 * @return
	 */
	public List<FactorDataMonthPlanDTO> getPlanFactorDate(List<String> factorCodes, Long endTime);

	/**
	 * 通过因子code和时间范围,企业id查询因子分钟值累计值
	 */
	public List<DataMinuteDTO> findSumValueByMonth(List<String> factorCodes, Long startTime, Long endTime, List<Long> companyIds);

}
