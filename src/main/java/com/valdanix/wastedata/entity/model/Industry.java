/*
 * JPA entity for table wastedata_industry that holds one industry as a code and a name, on top of
 * the inherited BakDeleteModel mapping.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 产业
 */
@Entity
@Table(name = "wastedata_industry")
public class Industry extends BakDeleteModel {

    /** 产业编码 */
    private String industryCode;

    /** 产业名称 */
    private String industryName;

    /**
     * The mapping is declared on the getters; industry_code allows 32 characters and industry_name
     * allows 64, so longer values do not fit the columns.
     */
    @Column(name = "industry_code", length = 32)
    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    @Column(name = "industry_name", length = 64)
    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }
}
