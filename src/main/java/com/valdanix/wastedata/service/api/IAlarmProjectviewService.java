package com.valdanix.wastedata.service.api;

import com.valdanix.wastedata.entity.dto.AlarmChartDTO;

import java.util.List;

/**
 * Unlike the count view, queryDate here always names a single day as yyyyMMdd, for example
 * 20180101.
 */
public interface IAlarmProjectviewService {
    /**
     * 预警项目概要 - 分级预警数分析 - 某一项目各级预警数饼状图
     * @param companyId 企业ID
     * @param queryDate 查询时间20180101(日)
     */
    List<AlarmChartDTO> getAlarmEveryLevelTotalNumberChart(Long companyId, String queryDate);

    /**
     * 预警项目概要 - 分级预警数分析 - 特殊指标超标次数
     * @param companyId 企业ID
     * @param queryDate 查询时间20180101(日)
     */
    List<AlarmChartDTO> getAlarmFactorRankChart(Long companyId, String queryDate);

    /**
     * 预警项目概要 - 预警总数月柱状图
     * @param companyId 企业ID
     * @param queryDate 查询时间20180101(日)
     */
    List<AlarmChartDTO> getAlarmTotalNumberChart(Long companyId, String queryDate);

    /**
     * 预警项目概要 - 预警总数环比曲线图
     * @param companyId 企业ID
     * @param queryDate 查询时间20180101(日)
     */
    List<AlarmChartDTO> getAlarmMonth2MonthChart(Long companyId, String queryDate);

    /**
     * 预警项目概要 - 预警总数月同比曲线图
     * @param companyId 企业ID
     * @param queryDate 查询时间20180101(日)
     */
    List<AlarmChartDTO> getAlarmYear2YearChart(Long companyId, String queryDate);
}
