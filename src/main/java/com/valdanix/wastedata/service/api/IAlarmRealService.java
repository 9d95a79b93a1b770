package com.valdanix.wastedata.service.api;

import java.util.List;
import java.util.Map;

/**
 * In getAlarmRealData, pageSize comes before pageNo, the reverse of the other paged queries.
 */
public interface IAlarmRealService {
    /**
     * 每分钟的实时预警列表
     * @param pageSize 每页大小
     * @return 实时预警
     */
    Map<String, Object> getAlarmRealData(Integer pageSize, Integer pageNo);

    /**
     *
     * @param companyCode 企业code
     * @param deviceCode 设备code
     * @param factorCode 参数code
     * @param alarmType 预警类型type
     * @return 该企业、设备、参数各级的限制值
     */
    List<Double> getAlarmLimitValue(String companyCode, String deviceCode, String factorCode, Integer alarmType);
}
