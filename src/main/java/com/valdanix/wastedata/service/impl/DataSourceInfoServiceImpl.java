/*
 * Paging and sorting service for DataSourceInfo keyed by Long, exposing the inherited
 * PagingAndSortingServiceImpl operations as IDataSourceInfoService with nothing added.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.wastedata.entity.model.DataSourceInfo;
import com.valdanix.wastedata.service.api.IDataSourceInfoService;

import org.springframework.stereotype.Service;

@Service
public class DataSourceInfoServiceImpl extends PagingAndSortingServiceImpl<DataSourceInfo, Long> implements IDataSourceInfoService {
}
