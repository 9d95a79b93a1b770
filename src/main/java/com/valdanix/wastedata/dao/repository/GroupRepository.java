/*
 * Repository for Group, with only the inherited operations.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.Group;

public interface GroupRepository extends BaseRepository<Group, Long> {
}
