/*
 * Passes alarm history queries straight to IAlarmHistoryDao and adds no filtering or paging logic
 * of its own.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.wastedata.dao.api.IAlarmHistoryDao;
import com.valdanix.wastedata.service.api.IAlarmHistoryService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 预警历史：status、type、handleStatus 依次作为持续时间、报警时间、报警等级的排序标志
 */
@Service
public class AlarmHistoryServiceImpl implements IAlarmHistoryService {

    @Autowired
    private IAlarmHistoryDao alarmHistoryDao;

    @Override
    public Map<String, Object> getAlarmHistoryData(String companyCode, String deviceCode, String factorCode, List<Integer> levels,
                                                   Long startTime, Long endTime, Integer pageNo, Integer pageSize,
                                                   Integer status, Integer type, Integer handleStatus) {
        // The argument order changes here: callers give the paging values before the three sort
        // flags, but the DAO takes the sort flags first. Swapping these groups would mix page
        // numbers up with sort flags.
        return alarmHistoryDao.getAlarmHistoryData(companyCode, deviceCode, factorCode, levels, startTime, endTime,
                status, type, handleStatus, pageNo, pageSize);
    }
}
