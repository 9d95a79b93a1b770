package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.wastedata.entity.model.DataSourceInfo;

/**
 * Service - 数据源信息类
 */
public interface IDataSourceInfoService extends PagingAndSortingService<DataSourceInfo, Long> {

}
