package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.wastedata.entity.dto.DataMinuteDTO;
import com.valdanix.wastedata.entity.dto.PlanCompletenessDto;
import com.valdanix.wastedata.entity.model.FactorDataMonthPlan;

import java.util.List;

/**
 * Service 月度电力数据
 */
public interface IFactorDataMonthPlanService extends PagingAndSortingService<FactorDataMonthPlan, Long> {
    /**
     * 查询一个企业月度日期
     *
     * @param companyId 企业id
     * @param month     月度日期
     */
    FactorDataMonthPlan getFirstByCompanyIdAndMonth(Long companyId, Long month);

    /**
     * 规划进度
     *
     * @param companyIds 公司id
     * @param date       月度日期
     */
    List<PlanCompletenessDto> getPlanSchedule(Long[] companyIds, Long date);

    /**
     * 重点能耗
     *
     * @param comPanyId 公司id
     * @param date      月度日期
     */
    List<PlanCompletenessDto> getPlanFactorDate(Long comPanyId, Long date);

    /**
     * Sums monthly values for one company, limited to the given factor codes and device ids.
     */
    List<DataMinuteDTO> findSumValueByMonth(List<String> factorCodes, Long companyId, Long month, List<Long> deviceIds);
}
