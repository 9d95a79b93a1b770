package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.wastedata.entity.model.DeviceCraftsType;

import java.util.List;

/**
 * Service - 设备工艺类
 */
public interface IDeviceCraftsTypeService extends PagingAndSortingService<DeviceCraftsType, Long> {
    /**
     * 根据设备类型获取设备工艺
     */
    List<DeviceCraftsType> getDeviceCraftsTypeByDeviceType(String deviceType);
}
