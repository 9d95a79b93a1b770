/*
 * Company repository; its JPQL query returns only the code column for one id, or null when no
 * company has that id.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.Company;

import org.springframework.data.jpa.repository.Query;

public interface CompanyRepository extends BaseRepository<Company, Long> {

    /**
     * 企业id对应的企业编码
     */
    @Query("select c.companyCode from Company c where c.id = ?1")
    String findCompanyCodeById(Long id);
}
