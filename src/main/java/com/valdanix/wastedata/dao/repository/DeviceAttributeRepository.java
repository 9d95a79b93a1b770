/*
 * Repository for DeviceAttribute, adding nothing to the inherited operations.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.DeviceAttribute;

public interface DeviceAttributeRepository extends BaseRepository<DeviceAttribute, Long> {
}
