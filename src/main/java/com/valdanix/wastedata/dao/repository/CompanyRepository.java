package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.Company;

public interface CompanyRepository extends BaseRepository<Company, Long> {
}
