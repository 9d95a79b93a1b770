/*
 * JPA entity holding one factor's planned value for one company and month. The plan, the company
 * and the factor are referenced by plain ids and codes, not by JPA relations.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 因子月度计划值
 */
@Entity
@Table(name = "wastedata_factor_data_month_plan")
public class FactorDataMonthPlan extends BakDeleteModel {

    /** 月规划id */
    private Long planId;

    /** 企业id */
    private Long companyId;

    /** 因子编码 */
    private String factorCode;

    /** 计划值 */
    private Double planValue;

    /** 月份 */
    private Long month;

    /**
     * A plain Long column; because no relation is mapped, deleting the referenced plan does not
     * cascade here.
     */
    @Column(name = "plan_id")
    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    /**
     * companyId and month back the derived findFirstByCompanyIdAndMonth query, so renaming either
     * getter breaks it.
     */
    @Column(name = "company_id")
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    @Column(name = "factor_code", length = 64)
    public String getFactorCode() {
        return factorCode;
    }

    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }

    /**
     * A boxed Double, so a missing plan value maps to SQL NULL rather than zero.
     */
    @Column(name = "plan_value")
    public Double getPlanValue() {
        return planValue;
    }

    public void setPlanValue(Double planValue) {
        this.planValue = planValue;
    }

    @Column(name = "month")
    public Long getMonth() {
        return month;
    }

    public void setMonth(Long month) {
        this.month = month;
    }
}
