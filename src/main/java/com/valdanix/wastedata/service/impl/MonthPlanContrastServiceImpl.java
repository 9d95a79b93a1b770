/*
 * Exposes MonthPlanContrast entities, keyed by Long, only through the inherited paging and sorting
 * operations; it adds no methods of its own.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.wastedata.entity.model.MonthPlanContrast;
import com.valdanix.wastedata.service.api.IMonthPlanContrastService;

import org.springframework.stereotype.Service;

@Service
public class MonthPlanContrastServiceImpl extends PagingAndSortingServiceImpl<MonthPlanContrast, Long> implements IMonthPlanContrastService {
}
