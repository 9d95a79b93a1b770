package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.wastedata.entity.model.DeviceAttribute;

/**
 * Service - 设备属性类
 */
public interface IDeviceAttributeService extends PagingAndSortingService<DeviceAttribute, Long> {

}
