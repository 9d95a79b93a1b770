package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.Factor;

public interface FactorRepository extends BaseRepository<Factor, Long> {
}
