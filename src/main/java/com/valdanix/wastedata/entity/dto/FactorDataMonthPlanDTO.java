/*
 * View of one factor's planned value for a month. It carries the plan fields of
 * FactorDataMonthPlan without companyId, plus factorName and unit, which that entity does not hold
 * but Factor does, so whoever builds this DTO fills them from another lookup.
 */
package com.valdanix.wastedata.entity.dto;

/**
 *类描述：因子月度计划值
 */
public class FactorDataMonthPlanDTO {

    // 月规划id
    private Long planId;

    // 因子编码
    private String factorCode;

    // 因子名称
    private String factorName;

    // 计划值
    private Double planValue;

    // 月份
    private Long month;

    // 单位
    private String unit;

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public String getFactorCode() {
        return factorCode;
    }

    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }

    public String getFactorName() {
        return factorName;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }

    public Double getPlanValue() {
        return planValue;
    }

    public void setPlanValue(Double planValue) {
        // A boxed Double, so an unset plan stays null rather than zero.
        this.planValue = planValue;
    }

    public Long getMonth() {
        return month;
    }

    public void setMonth(Long month) {
        // Month is a Long in the same form as the entity's month column.
        this.month = month;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
