package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.wastedata.entity.model.MonthPlanContrast;

/**
 * Service 月度规划综合信息
 */
public interface IMonthPlanContrastService extends PagingAndSortingService<MonthPlanContrast, Long> {

}
