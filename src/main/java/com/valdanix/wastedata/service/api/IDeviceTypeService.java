package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.wastedata.entity.model.DeviceType;

/**
 * Service - 设备型号类
 */
public interface IDeviceTypeService extends PagingAndSortingService<DeviceType, Long> {

}
