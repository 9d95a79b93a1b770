/*
 * Repository for GridShowContrast, with a derived lookup by user id and company code, both passed
 * as strings.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.GridShowContrast;

import java.util.List;

public interface GridShowContrastRepository extends BaseRepository<GridShowContrast, Long> {

    List<GridShowContrast> findByUserIdAndCompanyCode(String userId, String companyCode);
}
