/*
 * Repository for Manufacturer, adding nothing to the inherited BaseRepository operations.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.Manufacturer;

public interface ManufacturerRepository extends BaseRepository<Manufacturer, Long> {
}
