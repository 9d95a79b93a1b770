/*
 * JPA entity mapped to wastedata_company_factor_code_rate, holding a rate and a unit for one
 * company factor code. It has a no-argument constructor for JPA and a three-argument one that sets
 * every declared field.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 *类描述：单位code因子的比率及单位
 */
@Entity
@Table(name = "wastedata_company_factor_code_rate")
public class CompanyFactorCodeRate extends BakDeleteModel {

    private String companyFactorCode;

    /**
     * rate is a boxed Double and may be null. Nothing here says how it is applied to a value, so
     * any calculation that uses it has to check for null first.
     */
    private Double rate;

    private String unit;

    public CompanyFactorCodeRate() {
    }

    public CompanyFactorCodeRate(String companyFactorCode, Double rate, String unit) {
        this.companyFactorCode = companyFactorCode;
        this.rate = rate;
        this.unit = unit;
    }

    /**
     * Has the same name and the same 64-character length as the company_factor_code column of
     * CompanyFactorCode, so any code stored there also fits here.
     */
    @Column(name = "company_factor_code", length = 64)
    public String getCompanyFactorCode() {
        return companyFactorCode;
    }

    public void setCompanyFactorCode(String companyFactorCode) {
        this.companyFactorCode = companyFactorCode;
    }

    @Column(name = "rate")
    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    @Column(name = "unit", length = 32)
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        return "CompanyFactorCodeRate{" +
                "companyFactorCode='" + companyFactorCode + '\'' +
                ", rate=" + rate +
                ", unit='" + unit + '\'' +
                '}';
    }
}
