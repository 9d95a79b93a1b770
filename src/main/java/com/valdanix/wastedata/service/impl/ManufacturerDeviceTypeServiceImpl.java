/*
 * Answers two lookups on the manufacturer-to-device-type rows. The first gives the distinct device
 * models a manufacturer offers for a type. The second gives the craft types of a device type, but
 * only when that manufacturer is linked to the type: it runs the same repository query as a guard
 * and then delegates to IDeviceCraftsTypeService.
 */
package com.valdanix.wastedata.service.impl;

import com.google.common.collect.Lists;
import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.wastedata.dao.repository.ManufacturerDeviceTypeRepository;
import com.valdanix.wastedata.entity.model.DeviceCraftsType;
import com.valdanix.wastedata.entity.model.ManufacturerDeviceType;
import com.valdanix.wastedata.service.api.IDeviceCraftsTypeService;
import com.valdanix.wastedata.service.api.IManufacturerDeviceTypeService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * manufacturerId 为厂家编码
 */
@Service
public class ManufacturerDeviceTypeServiceImpl extends PagingAndSortingServiceImpl<ManufacturerDeviceType, Long>
        implements IManufacturerDeviceTypeService {

    @Autowired
    private ManufacturerDeviceTypeRepository manufacturerDeviceTypeRepository;

    @Autowired
    private IDeviceCraftsTypeService deviceCraftsTypeService;

    @Override
    public List<String> getDeviceModelSelect(String manufacturerId, String deviceType) {
        // distinct keeps the first occurrence of each model, so two rows with the same model give
        // one entry, and the order of first appearance is kept.
        return manufacturerDeviceTypeRepository.findByManufacturerCodeAndDeviceType(manufacturerId, deviceType).stream()
                .map(ManufacturerDeviceType::getDeviceModel).distinct().collect(Collectors.toList());
    }

    /**
     * 该厂家生产该设备类型时返回该类型的工艺，否则为空
     */
    @Override
    public List<DeviceCraftsType> getDeviceCraftsTypeByDeviceType(String manufacturerId, String deviceType) {
        // The rows are only checked for presence. An unknown manufacturer or type returns a new
        // empty list, and the craft service is not called.
        if (manufacturerDeviceTypeRepository.findByManufacturerCodeAndDeviceType(manufacturerId, deviceType).isEmpty()) {
            return Lists.newArrayList();
        }
        return deviceCraftsTypeService.getDeviceCraftsTypeByDeviceType(deviceType);
    }
}
