/*
 * Holds one month-plan factor comparison row: company, factor code and explanation, an order
 * number and two Boolean flags. It can be filled from a MonthPlanContrast entity through transfer,
 * which writes into this same instance and returns it.
 */
package com.valdanix.wastedata.entity.dto;

import com.valdanix.wastedata.entity.model.MonthPlanContrast;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 *类描述：月度计划因子对比表
 */
public class MonthPlanContrastDTO {

    private Long id;

    private Long companyId;

    private String factorCode;

    private String factorExplain;

    /**
     * A boxed Integer, so an unset order stays null rather than 0, and any sort on it has to deal
     * with null.
     */
    private Integer orderId;

    /**
     * Both flags are boxed Booleans with three states (null, true, false), and unboxing a null one
     * into a primitive boolean throws NullPointerException.
     */
    private Boolean dataType;

    private Boolean commonType;

    public MonthPlanContrastDTO() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    /**
     * Copies same-named, type-compatible properties from the entity through Spring BeanUtils. Any
     * exception is logged and swallowed, so the returned object may be only partly filled.
     */
    public MonthPlanContrastDTO transfer(MonthPlanContrast monthPlanContrast) {
        try {
            BeanUtils.copyProperties(monthPlanContrast, this);
        } catch (Exception e) {
            logger.error("转换错误", e);
        }
        return this;
    }

    private static final Logger logger = LoggerFactory.getLogger(MonthPlanContrastDTO.class);
}
