/*
 * Repository for DeviceCraftsType, with a derived lookup that returns every row whose deviceType
 * equals the argument.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.DeviceCraftsType;

import java.util.List;

public interface DeviceCraftsTypeRepository extends BaseRepository<DeviceCraftsType, Long> {

    List<DeviceCraftsType> findByDeviceType(String deviceType);
}
