/*
 * Paging and sorting service for Company with Long ids; every operation is inherited from
 * PagingAndSortingServiceImpl.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.wastedata.entity.model.Company;
import com.valdanix.wastedata.service.api.ICompanyService;

import org.springframework.stereotype.Service;

@Service
public class CompanyServiceImpl extends PagingAndSortingServiceImpl<Company, Long> implements ICompanyService {
}
