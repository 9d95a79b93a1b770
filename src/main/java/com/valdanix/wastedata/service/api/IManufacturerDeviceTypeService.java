package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.wastedata.entity.model.DeviceCraftsType;
import com.valdanix.wastedata.entity.model.ManufacturerDeviceType;

import java.util.List;

/**
 * Service - 厂家规格和设备管理关系类
 */
public interface IManufacturerDeviceTypeService extends PagingAndSortingService<ManufacturerDeviceType, Long> {

    /**
     * 下拉设备型号
     */
    List<String> getDeviceModelSelect(String manufacturerId, String deviceType);

    /**
     * 下拉设备工艺
     */
    List<DeviceCraftsType> getDeviceCraftsTypeByDeviceType(String manufacturerId, String deviceType);
}
