/*
 * Repository for DataSourceBindInfo, with only the inherited BaseRepository operations.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.DataSourceBindInfo;

public interface DataSourceBindInfoRepository extends BaseRepository<DataSourceBindInfo, Long> {
}
