/*
 * Serves the real-time alarm view. Recent alarms come from the history DAO over a sliding
 * one-minute window, and limit values come from the rule DAO, one for each alarm level.
 */
package com.valdanix.wastedata.service.impl;

import com.google.common.collect.Lists;
import com.valdanix.wastedata.dao.api.IAlarmHistoryDao;
import com.valdanix.wastedata.dao.api.IAlarmRuleDao;
import com.valdanix.wastedata.entity.bean.TimeConstant;
import com.valdanix.wastedata.enums.AlarmLevelEnum;
import com.valdanix.wastedata.service.api.IAlarmRealService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 实时预警
 */
@Service
public class AlarmRealServiceImpl implements IAlarmRealService {

    @Autowired
    private IAlarmHistoryDao alarmHistoryDao;

    @Autowired
    private IAlarmRuleDao alarmRuleDao;

    /**
     * 最近一分钟的预警，按报警时间倒序分页
     */
    @Override
    public Map<String, Object> getAlarmRealData(Integer pageSize, Integer pageNo) {
        // now is read only once, so both window bounds come from the same instant.
        long now = System.currentTimeMillis();
        // The 0 fills the DAO's type slot, which is one of its three sort flags; every filter
        // argument is null.
        return alarmHistoryDao.getAlarmHistoryData(null, null, null, null, now - TimeConstant.ONE_MINUTE_MILLIS, now,
                null, 0, null, pageNo, pageSize);
    }

    @Override
    public List<Double> getAlarmLimitValue(String companyCode, String deviceCode, String factorCode, Integer alarmType) {
        List<Double> limitValues = Lists.newArrayList();
        // The result holds one entry per AlarmLevelEnum constant in declaration order, so index i
        // is the limit for values()[i].
        for (AlarmLevelEnum level : AlarmLevelEnum.values()) {
            limitValues.add(alarmRuleDao.getAlarmLimitValue(companyCode, deviceCode, factorCode, alarmType, level.getCode()));
        }
        return limitValues;
    }
}
