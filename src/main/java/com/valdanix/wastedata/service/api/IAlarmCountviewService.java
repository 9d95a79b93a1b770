package com.valdanix.wastedata.service.api;

import com.valdanix.wastedata.entity.dto.AlarmChartDTO;

import java.util.List;

/**
 * queryDate is an eight-digit string: yyyyMM01 selects one month, and yyyy0000 selects a whole
 * year.
 */
public interface IAlarmCountviewService {
    /**
     * 预警统计概要 - 分级预警总数饼状图
     * @param companyId 企业ID
     * @param queryDate 查询时间20180101(月) 或 20180000(年)
     */
    List<AlarmChartDTO> getEveryLevelTotalNumberChart(Long companyId, String queryDate);

    /**
     * 预警统计概要 - 预警总数企业分布柱状图
     * @param companyId 企业ID
     * @param queryDate 查询时间20180101(月) 或 20180000(年)
     */
    List<AlarmChartDTO> getAlarmEveryCompanyTotalNumberChart(Long companyId, String queryDate);

    /**
     * 预警统计概要 - 各预警类型的企业分布柱状图
     * @param companyId 企业ID
     * @param queryDate 查询时间20180101(月) 或 20180000(年)
     */
    List<List<AlarmChartDTO>> getAlarmTypeEveryCompanyNumberChart(Long companyId, String queryDate);

    /**
     * 预警统计概要 - 预警总数环比曲线图
     * @param companyId 企业ID
     * @param queryDate 查询时间20180101(月) 或 20180000(年)
     */
    List<AlarmChartDTO> getAlarmTotalNumberChart(Long companyId, String queryDate);

    /**
     * 预警统计概要 - 预警总数月环比曲线图
     * @param companyId 企业ID
     * @param queryDate 查询时间20180101(月) 或 20180000(年)
     */
    List<AlarmChartDTO> getAlarmMonth2MonthChart(Long companyId, String queryDate);
    
    /**
     * 预警统计概要 - 预警总数月同比曲线图
     * @param companyId 企业ID
     * @param queryDate 查询时间20180101(月) 或 20180000(年)
     */
    List<AlarmChartDTO> getAlarmYear2YearChart(Long companyId, String queryDate);
}
