package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.wastedata.entity.model.DataSourceBindInfo;

/**
 * Service - 数据源绑定信息类
 */
public interface IDataSourceBindInfoService extends PagingAndSortingService<DataSourceBindInfo, Long> {
}
