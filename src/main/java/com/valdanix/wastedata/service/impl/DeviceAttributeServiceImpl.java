/*
 * Paging and sorting service for DeviceAttribute keyed by Long, exposing the inherited
 * PagingAndSortingServiceImpl operations as IDeviceAttributeService with nothing added.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.wastedata.entity.model.DeviceAttribute;
import com.valdanix.wastedata.service.api.IDeviceAttributeService;

import org.springframework.stereotype.Service;

@Service
public class DeviceAttributeServiceImpl extends PagingAndSortingServiceImpl<DeviceAttribute, Long> implements IDeviceAttributeService {
}
