package com.valdanix.wastedata.service.api;

import java.util.List;
import java.util.Map;

/**
 * Service - 预警历史数据类
 *
 */
public interface IAlarmHistoryService {
    /**
     * @Description 预警历史页面查询
     * @Param [companyCode, deviceCode, factorCode, levels, startTime, endTime, pageNo, pageSize, status, type, handleStatus]
     * @Return java.util.Map<java.lang.String,java.lang.Object>
     */
    Map<String, Object> getAlarmHistoryData(String companyCode, String deviceCode, String factorCode, List<Integer> levels,
                                            Long startTime, Long endTime, Integer pageNo, Integer pageSize, Integer status, Integer type, Integer handleStatus);
}
