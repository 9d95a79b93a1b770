/*
 * Reads a company's monthly plans through MonthPlanRepository: all of them, those in a month
 * range, or the single plan for one month. The list queries sort by month, and the base class
 * supplies generic persistence.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.wastedata.dao.repository.MonthPlanRepository;
import com.valdanix.wastedata.entity.model.MonthPlan;
import com.valdanix.wastedata.service.api.IMonthPlanService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MonthPlanServiceImpl extends PagingAndSortingServiceImpl<MonthPlan, Long> implements IMonthPlanService {

    @Autowired
    private MonthPlanRepository monthPlanRepository;

    @Override
    public List<MonthPlan> getMonthPlan(Long companyId) {
        return monthPlanRepository.findByCompanyIdOrderByMonth(companyId);
    }

    @Override
    public List<MonthPlan> getMonthPlanList(Long companyId, Long startMonth, Long endMonth) {
        // Between includes both ends, so a range whose start equals its end returns that one
        // month.
        return monthPlanRepository.findByCompanyIdAndMonthBetweenOrderByMonth(companyId, startMonth, endMonth);
    }

    @Override
    public MonthPlan getMonthPlanByMonth(Long companyId, Long date) {
        // findFirst returns a single plan when several share the month, and null when there is
        // none.
        return monthPlanRepository.findFirstByCompanyIdAndMonth(companyId, date);
    }
}
