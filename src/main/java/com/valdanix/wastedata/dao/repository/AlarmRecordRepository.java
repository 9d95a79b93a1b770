/*
 * Repository for AlarmRecord; adds a derived lookup of all records with a given factor code.
 */
package com.valdanix.wastedata.dao.repository;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.model.AlarmRecord;

import java.util.List;

public interface AlarmRecordRepository extends BaseRepository<AlarmRecord, Long> {

    List<AlarmRecord> findByFactorCode(String factorCode);
}
