/*
 * Repository for Industry, with only the inherited operations.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.Industry;

public interface IndustryRepository extends BaseRepository<Industry, Long> {
}
