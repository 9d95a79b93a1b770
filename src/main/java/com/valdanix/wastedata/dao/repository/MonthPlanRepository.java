/*
 * Month plans for one company. The two list lookups sort by ascending month, the range lookup
 * includes both startMonth and endMonth, and the single lookup returns null when nothing matches.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.MonthPlan;

import java.util.List;

public interface MonthPlanRepository extends BaseRepository<MonthPlan, Long> {

    List<MonthPlan> findByCompanyIdOrderByMonth(Long companyId);

    List<MonthPlan> findByCompanyIdAndMonthBetweenOrderByMonth(Long companyId, Long startMonth, Long endMonth);

    MonthPlan findFirstByCompanyIdAndMonth(Long companyId, Long month);
}
