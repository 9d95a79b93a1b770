/*
 * Repository for CompanyFactorCode, adding nothing to the inherited BaseRepository operations.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.CompanyFactorCode;

public interface CompanyFactorCodeRepository extends BaseRepository<CompanyFactorCode, Long> {
}
