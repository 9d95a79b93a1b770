/*
 * Repository for Factor; its derived query matches one standard type together with any of several
 * device types.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.Factor;

import java.util.Collection;
import java.util.List;

public interface FactorRepository extends BaseRepository<Factor, Long> {

    List<Factor> findByStandardTypeAndDeviceTypeIn(String standardType, Collection<String> deviceTypes);
}
