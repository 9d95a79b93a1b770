package com.valdanix.wastedata.service.api;

import com.valdanix.wastedata.entity.dto.OutputChartsDTO;

import java.util.List;
import java.util.Map;

/**
 * Service - 产量和能效指标类
 */
public interface IOutputBenchmarkService {
    /**
     * 产量能耗指标-企业能耗对标/预值管理-主页面 - 月度电力数据
     * @param companyId 企业ID
     * @param date  20180718
     */
    Map<String, Object> monthElectric(Long companyId, Long date);

    /**
     * 产量能耗指标-企业能耗对标/预值管理-主页面 - 图表
     * @param companyId 企业ID
     * @param date  20180718
     */
    List<OutputChartsDTO> outputCharts(Long companyId, Long date);

    /**
     * 产量能耗指标-企业能耗对标/预值管理-主页面 - 能效指标
     * @param companyId 企业ID
     * @param date  20180718
     */
    Map<String, Object> efficiency(Long companyId, Long date);

    /**
     * 产量能耗指标-能耗预值提示当前月产量能耗 - 产量能耗
     */
    Map<String, Object> currentMonthView();

    /**
     * 产量能耗指标-能效指标提示当前月产量能耗
     */
    Map<String, Object> currentMonthEfficiency();

    /**
     * 产量能耗指标 - 日电力数据
     */
    Map<String, Object>  dayElectric();

    /**
     * 产量能耗指标 - 能效指标图表
     */
    Map<String, Object> efficiencyCharts();
}
