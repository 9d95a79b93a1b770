/*
 * Computes monthly plan figures for the common plan factors. getPlanFactorDate loads plan values
 * and explanations, findSumValueByMonth totals the month's actual values, and getPlanSchedule
 * joins the two into a deviation per factor. Months are given as epoch milliseconds, and the end
 * of each month is found in the JVM default time zone.
 */
package com.valdanix.wastedata.service.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.wastedata.dao.api.IFactorDataMonthPlanDao;
import com.valdanix.wastedata.dao.api.IMonthPlanContrastDao;
import com.valdanix.wastedata.dao.repository.FactorDataMonthPlanRepository;
import com.valdanix.wastedata.dao.repository.MonthPlanContrastRepository;
import com.valdanix.wastedata.entity.dto.DataMinuteDTO;
import com.valdanix.wastedata.entity.dto.FactorDataMonthPlanDTO;
import com.valdanix.wastedata.entity.dto.PlanCompletenessDto;
import com.valdanix.wastedata.entity.model.FactorDataMonthPlan;
import com.valdanix.wastedata.entity.model.MonthPlanContrast;
import com.valdanix.wastedata.service.api.IFactorDataMonthPlanService;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 月度计划：month 为该月1日零点的时间戳
 */
@Service
public class FactorDataMonthPlanServiceImpl extends PagingAndSortingServiceImpl<FactorDataMonthPlan, Long>
        implements IFactorDataMonthPlanService {

    @Autowired
    private FactorDataMonthPlanRepository factorDataMonthPlanRepository;

    @Autowired
    private IFactorDataMonthPlanDao factorDataMonthPlanDao;

    @Autowired
    private IMonthPlanContrastDao monthPlanContrastDao;

    @Autowired
    private MonthPlanContrastRepository monthPlanContrastRepository;

    @Override
    public FactorDataMonthPlan getFirstByCompanyIdAndMonth(Long companyId, Long month) {
        return factorDataMonthPlanRepository.findFirstByCompanyIdAndMonth(companyId, month);
    }

    /**
     * 重点能耗的计划值，偏差为该月TSDB累计值减计划值（没有数据时累计值为0）
     */
    @Override
    public List<PlanCompletenessDto> getPlanSchedule(Long[] companyIds, Long date) {
        // Plans are loaded without a company filter.
        List<PlanCompletenessDto> plans = getPlanFactorDate(null, date);
        Map<String, Double> sums = Maps.newHashMap();
        List<String> factorCodes = Lists.newArrayList();
        plans.forEach(plan -> factorCodes.add(plan.getFactorCode()));
        for (DataMinuteDTO sum : findSumValueByMonth(factorCodes, null, date, null)) {
            // Rows that share a code are added together; two rows of 30 and 50 give 80.
            sums.merge(sum.getCompanyFactorCode(), sum.getValue(), Double::sum);
        }
        // A plan of 100 against a sum of 80 gives a deviation of -20. A factor with no sum row
        // gets the negative of its plan.
        plans.forEach(plan -> plan.setDeviation(sums.getOrDefault(plan.getFactorCode(), 0d) - plan.getPlannedSize()));
        return plans;
    }

    /**
     * 通用因子的计划值：标题为因子名称，说明取自月度计划因子对比表
     */
    @Override
    public List<PlanCompletenessDto> getPlanFactorDate(Long comPanyId, Long date) {
        List<String> commonFactorCodes = monthPlanContrastDao.getCommonFactorCodes();
        // 没有通用因子时没有计划（空列表在DAO中表示不过滤）
        if (commonFactorCodes.isEmpty()) {
            return Lists.newArrayList();
        }
        Map<String, String> explains = Maps.newHashMap();
        // putIfAbsent keeps the first explanation seen for each factor code when several contrast
        // rows share that code.
        for (MonthPlanContrast contrast : monthPlanContrastRepository.findByCommonType(true)) {
            explains.putIfAbsent(contrast.getFactorCode(), contrast.getFactorExplain());
        }
        List<PlanCompletenessDto> plans = Lists.newArrayList();
        for (FactorDataMonthPlanDTO plan : factorDataMonthPlanDao.getPlanFactorDate(commonFactorCodes, date)) {
            // The deviation is left null here, and only getPlanSchedule fills it in. A factor with
            // no contrast row gets a null explanation.
            plans.add(new PlanCompletenessDto(plan.getFactorCode(), explains.get(plan.getFactorCode()), plan.getFactorName(),
                    plan.getUnit(), plan.getPlanValue(), null));
        }
        return plans;
    }

    @Override
    public List<DataMinuteDTO> findSumValueByMonth(List<String> factorCodes, Long companyId, Long month, List<Long> deviceIds) {
        // Adding one month in the system zone gives the first instant of the next month, and
        // subtracting 1 ms makes the end inclusive. For example, March 1 00:00 yields an end of
        // March 31 23:59:59.999.
        long nextMonth = Instant.ofEpochMilli(month).atZone(ZoneId.systemDefault()).plusMonths(1).toInstant().toEpochMilli();
        // A null companyId means no company list is passed; otherwise the id is wrapped in a
        // one-element list.
        return factorDataMonthPlanDao.findSumValueByMonth(factorCodes, month, nextMonth - 1, companyId == null ? null : Lists.newArrayList(companyId));
    }
}
