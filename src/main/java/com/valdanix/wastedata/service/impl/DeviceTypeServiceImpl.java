/*
 * Provides the DeviceType service for entities keyed by Long, taking all its behaviour from the
 * generic paging and sorting base.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.wastedata.entity.model.DeviceType;
import com.valdanix.wastedata.service.api.IDeviceTypeService;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean, so callers can inject it through IDeviceTypeService.
 */
@Service
public class DeviceTypeServiceImpl extends PagingAndSortingServiceImpl<DeviceType, Long> implements IDeviceTypeService {
}
