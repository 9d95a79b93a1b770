/*
 * Repository for Formula, with only the inherited operations.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.Formula;

public interface FormulaRepository extends BaseRepository<Formula, Long> {
}
