/*
 * Service contract for monthly plans that adds company-scoped lookups to the paging and sorting
 * operations.
 */
package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.wastedata.entity.model.MonthPlan;

import java.util.List;

/**
 * Service 年度月规划
 */
public interface IMonthPlanService extends PagingAndSortingService<MonthPlan, Long> {
    /**
     * 查询公司下月规划
     *
     * @param companyId 企业id
     */
    List<MonthPlan> getMonthPlan(Long companyId);


    /**
     * Takes start and end months as Long values alongside the company id.
     */
    List<MonthPlan> getMonthPlanList(Long companyId, Long startMonth, Long endMonth);

    /**
     * Returns a single plan, not a list, for one company and one date.
     */
    MonthPlan getMonthPlanByMonth(Long companyId,Long date);
}
