/*
 * Repository for FactorDataMonthPlan; its derived lookup returns the first row for a company and
 * month, or null when there is none.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.FactorDataMonthPlan;

public interface FactorDataMonthPlanRepository extends BaseRepository<FactorDataMonthPlan, Long> {

    FactorDataMonthPlan findFirstByCompanyIdAndMonth(Long companyId, Long month);
}
