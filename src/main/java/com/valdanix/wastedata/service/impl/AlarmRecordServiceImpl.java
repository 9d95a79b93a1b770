/*
 * Manages alarm records through AlarmRecordRepository and derives, per factor, the number of days
 * with alarms and the total alarm duration. History queries are forwarded to IAlarmHistoryService.
 * Create and update share the repository's save.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.wastedata.dao.repository.AlarmRecordRepository;
import com.valdanix.wastedata.entity.model.AlarmRecord;
import com.valdanix.wastedata.service.api.IAlarmHistoryService;
import com.valdanix.wastedata.service.api.IAlarmRecordService;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 预警清单
 */
@Service
public class AlarmRecordServiceImpl implements IAlarmRecordService {

    @Autowired
    private AlarmRecordRepository alarmRecordRepository;

    @Autowired
    private IAlarmHistoryService alarmHistoryService;

    @Override
    public AlarmRecord saveAlarmRecord(AlarmRecord alarmRecord) {
        // This serves both create and update; Spring Data's save inserts an entity it sees as new
        // and merges one it sees as existing.
        return alarmRecordRepository.save(alarmRecord);
    }

    @Override
    public boolean deleteAlarmRecord(Long id) {
        // The existence check lets a missing id return false instead of reaching deleteById.
        if (!alarmRecordRepository.existsById(id)) {
            return false;
        }
        alarmRecordRepository.deleteById(id);
        return true;
    }

    @Override
    public AlarmRecord updateAlarmRecord(AlarmRecord alarmRecord) {
        return alarmRecordRepository.save(alarmRecord);
    }

    @Override
    public AlarmRecord getAlarmRecord(Long id) {
        // Returns null when no record has this id.
        return alarmRecordRepository.findById(id).orElse(null);
    }

    /**
     * 有该参数报警的天数（按系统时区）
     */
    @Override
    public long getAlarmRecordTimes(String factorCode) {
        // Timestamps become system-zone dates and duplicate dates collapse. For example, alarms at
        // 09:00 and 17:00 on one day plus one alarm the next day give 2. Records without an alarm
        // time are ignored.
        return alarmRecordRepository.findByFactorCode(factorCode).stream().map(AlarmRecord::getAlarmTime).filter(Objects::nonNull)
                .map(time -> Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()).distinct().count();
    }

    @Override
    public long getAlarmRecordTotalTime(String factorCode) {
        // Null durations are skipped, and a factor with no records sums to 0.
        return alarmRecordRepository.findByFactorCode(factorCode).stream().map(AlarmRecord::getDurationTime)
                .filter(Objects::nonNull).mapToLong(Long::longValue).sum();
    }

    @Override
    public Map<String, Object> getAlarmHistoryData(String companyCode, String deviceCode, String factorCode, List<Integer> levels,
                                                   Long startTime, Long endTime, Integer pageNo, Integer pageSize,
                                                   Integer status, Integer type, Integer handleStatus) {
        // Paging stays ahead of the sort flags here to match IAlarmHistoryService, which reorders
        // them for the DAO.
        return alarmHistoryService.getAlarmHistoryData(companyCode, deviceCode, factorCode, levels, startTime, endTime,
                pageNo, pageSize, status, type, handleStatus);
    }
}
