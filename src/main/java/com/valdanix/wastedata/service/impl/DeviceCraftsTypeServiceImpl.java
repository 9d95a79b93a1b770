/*
 * Paging and sorting service for DeviceCraftsType that adds one lookup by device type, answered by
 * DeviceCraftsTypeRepository rather than by the inherited generic repository.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.wastedata.dao.repository.DeviceCraftsTypeRepository;
import com.valdanix.wastedata.entity.model.DeviceCraftsType;
import com.valdanix.wastedata.service.api.IDeviceCraftsTypeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeviceCraftsTypeServiceImpl extends PagingAndSortingServiceImpl<DeviceCraftsType, Long> implements IDeviceCraftsTypeService {

    @Autowired
    private DeviceCraftsTypeRepository deviceCraftsTypeRepository;

    @Override
    public List<DeviceCraftsType> getDeviceCraftsTypeByDeviceType(String deviceType) {
        // Returns every crafts type row whose device type equals the argument, as a list that may
        // be empty.
        return deviceCraftsTypeRepository.findByDeviceType(deviceType);
    }
}
