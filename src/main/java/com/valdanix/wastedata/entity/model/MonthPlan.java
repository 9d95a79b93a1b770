/*
 * JPA entity for table wastedata_month_plan that records a company id and a month, both as Long
 * columns, on top of the inherited BakDeleteModel mapping.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 年度月规划
 */
@Entity
@Table(name = "wastedata_month_plan")
public class MonthPlan extends BakDeleteModel {

    /** 企业id */
    private Long companyId;

    /** 月份 */
    private Long month;

    /**
     * The company is kept as a plain Long id, not as a JPA relation.
     */
    @Column(name = "company_id")
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    @Column(name = "month")
    public Long getMonth() {
        return month;
    }

    public void setMonth(Long month) {
        this.month = month;
    }
}
