/*
 * Persistent mapping in wastedata_formula from a company factor code to a formula expression kept
 * as plain text. The factor code column has the same length of 64 as the one in DataMinute.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "wastedata_formula")
public class Formula extends BakDeleteModel {
    private String companyFactorCode;
    private String formula;

    public Formula() {
    }

    public Formula(String companyFactorCode, String formula) {
        this.companyFactorCode = companyFactorCode;
        this.formula = formula;
    }

    @Column(name = "company_factor_code", length = 64)
    public String getCompanyFactorCode() {
        return companyFactorCode;
    }

    public void setCompanyFactorCode(String companyFactorCode) {
        this.companyFactorCode = companyFactorCode;
    }

    /**
     * The expression is stored as text of up to 255 characters, and nothing in this class parses
     * or checks it.
     */
    @Column(name = "formula", length = 255)
    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    @Override
    public String toString() {
        return "Formula{" +
                "companyFactorCode='" + companyFactorCode + '\'' +
                ", formula='" + formula + '\'' +
                '}';
    }
}
