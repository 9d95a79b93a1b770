/*
 * Repository for ManufacturerDeviceType, with a derived lookup of all rows that match both a
 * manufacturer code and a device type.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.ManufacturerDeviceType;

import java.util.List;

public interface ManufacturerDeviceTypeRepository extends BaseRepository<ManufacturerDeviceType, Long> {

    List<ManufacturerDeviceType> findByManufacturerCodeAndDeviceType(String manufacturerCode, String deviceType);
}
