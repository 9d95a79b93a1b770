/*
 * Paging and sorting service for DataSourceBindInfo keyed by Long. It adds nothing to
 * PagingAndSortingServiceImpl and exposes it as IDataSourceBindInfoService.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.wastedata.entity.model.DataSourceBindInfo;
import com.valdanix.wastedata.service.api.IDataSourceBindInfoService;

import org.springframework.stereotype.Service;

@Service
public class DataSourceBindInfoServiceImpl extends PagingAndSortingServiceImpl<DataSourceBindInfo, Long> implements IDataSourceBindInfoService {
}
