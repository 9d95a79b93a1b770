/*
 * Repository for Device, with only the inherited operations.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.Device;

public interface DeviceRepository extends BaseRepository<Device, Long> {
}
