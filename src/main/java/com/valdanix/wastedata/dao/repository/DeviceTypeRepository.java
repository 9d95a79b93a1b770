/*
 * Repository for DeviceType, with only the inherited operations.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.DeviceType;

public interface DeviceTypeRepository extends BaseRepository<DeviceType, Long> {
}
