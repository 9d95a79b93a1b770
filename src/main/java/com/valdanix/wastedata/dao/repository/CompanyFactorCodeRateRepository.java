/*
 * Repository for CompanyFactorCodeRate, with only the inherited BaseRepository operations.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.CompanyFactorCodeRate;

public interface CompanyFactorCodeRateRepository extends BaseRepository<CompanyFactorCodeRate, Long> {
}
