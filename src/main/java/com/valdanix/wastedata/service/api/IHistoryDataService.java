package com.valdanix.wastedata.service.api;

import com.valdanix.wastedata.enums.HistoryDataTypeEnum;

import java.util.List;
import java.util.Map;

/**
 * Service - 实时参数历史数据类
 *
 */
public interface IHistoryDataService {
    /**
     * 获取在时间段内的的历史数据
     * @param type 1老数据 2新数据 3老数据加新数据
     */
    List<Map<String,Object>> historyView(String companyCode,String deviceCode,String factorCode, Long startTime,Long endTime, HistoryDataTypeEnum type);
}
