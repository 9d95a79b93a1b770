package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.wastedata.entity.model.Company;

/**
 * Service - 公司表类
 *
 */
public interface ICompanyService extends PagingAndSortingService<Company, Long> {
}
