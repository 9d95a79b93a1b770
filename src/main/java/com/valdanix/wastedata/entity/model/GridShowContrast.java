/*
 * JPA entity for table wastedata_grid_show_contrast. Each row pairs a user id with a company code
 * and a factor code, and these three string columns are added to the inherited BakDeleteModel
 * mapping.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 用户工况画面参数
 */
@Entity
@Table(name = "wastedata_grid_show_contrast")
public class GridShowContrast extends BakDeleteModel {

    /** 用户id */
    private String userId;

    /** 企业编码 */
    private String companyCode;

    /** 因子编码 */
    private String factorCode;

    /**
     * Column mappings are declared on the getters, not on the fields. user_id and factor_code hold
     * up to 64 characters, and company_code holds up to 32.
     */
    @Column(name = "user_id", length = 64)
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Column(name = "company_code", length = 32)
    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    @Column(name = "factor_code", length = 64)
    public String getFactorCode() {
        return factorCode;
    }

    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }
}
