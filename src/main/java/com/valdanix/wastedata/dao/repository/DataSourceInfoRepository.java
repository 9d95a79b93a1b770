/*
 * Repository for DataSourceInfo, adding nothing to the inherited operations.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.DataSourceInfo;

public interface DataSourceInfoRepository extends BaseRepository<DataSourceInfo, Long> {
}
