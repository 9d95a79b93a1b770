/*
 * JPA entity for a company, stored in wastedata_company, with the id and time columns inherited
 * from BakDeleteModel.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 企业
 */
@Entity
@Table(name = "wastedata_company")
public class Company extends BakDeleteModel {

    /** 企业编码 */
    private String companyCode;

    /** 企业名称 */
    private String companyName;

    /**
     * The property name companyCode is referenced by the JPQL in CompanyRepository, so renaming
     * this getter breaks that query.
     */
    @Column(name = "company_code", length = 32)
    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    @Column(name = "company_name", length = 64)
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
