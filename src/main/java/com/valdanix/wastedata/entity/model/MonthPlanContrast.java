/*
 * Persistent row in wastedata_month_plan_contrast describing one factor entry for a company: its
 * code, an explanation, a sequence number and two Boolean flags. Unlike the other entities here,
 * column annotations sit on the fields rather than on the getters.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "wastedata_month_plan_contrast")
public class MonthPlanContrast extends BakDeleteModel {

    /** 公司id */
    @Column(name = "company_id")
    private Long companyId;

    /** 指标code */
    @Column(name = "factor_code")
    private String factorCode;

    /** 指标说明 */
    @Column(name = "factor_explain")
    private String factorExplain;

    /** 序号 */
    @Column(name = "order_id")
    private Integer orderId;

    /** 数据类型 */
    @Column(name = "data_type")
    private Boolean dataType;

    /** 通用类型 */
    @Column(name = "common_type")
    private Boolean commonType;

    public MonthPlanContrast() {
    }

    /**
     * The adjacent factorCode and factorExplain Strings, and the trailing dataType and commonType
     * Booleans, can be swapped without a compile error, so call sites must follow the declared
     * order.
     */
    public MonthPlanContrast(Long companyId, String factorCode ,String factorExplain,Integer orderId, Boolean dataType, Boolean commonType) {
        this.companyId = companyId;
        this.factorCode = factorCode;
        this.factorExplain = factorExplain;
        this.orderId = orderId;
        this.dataType = dataType;
        this.commonType = commonType;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getFactorCode() {
        return factorCode;
    }

    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }

    public String getFactorExplain() {
        return factorExplain;
    }

    public void setFactorExplain(String factorExplain) {
        this.factorExplain = factorExplain;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    /**
     * Boxed Boolean, so besides true and false it can be null when the column is empty; callers
     * that unbox it, as with commonType, need a null check first.
     */
    public Boolean getDataType() {
        return dataType;
    }

    public void setDataType(Boolean dataType) {
        this.dataType = dataType;
    }

    public Boolean getCommonType() {
        return commonType;
    }

    public void setCommonType(Boolean commonType) {
        this.commonType = commonType;
    }
}
