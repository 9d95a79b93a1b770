/*
 * Repository for MonthPlanContrast; its derived lookup filters on the Boolean commonType flag.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.MonthPlanContrast;

import java.util.List;

public interface MonthPlanContrastRepository extends BaseRepository<MonthPlanContrast, Long> {

    List<MonthPlanContrast> findByCommonType(Boolean commonType);
}
