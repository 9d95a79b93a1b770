/*
 * Pairs a factor code with a total value, optionally adding a display name and a unit. The class
 * is Serializable, and every field is a String or a Double, both of which are serializable.
 */
package com.valdanix.wastedata.entity.dto;

import java.io.Serializable;

/**
 *类描述：计划因子自定义
 */
public class PlanComletenessFactorDTO implements Serializable {

    private String factorCode;

    private Double allValue;

    private String name;

    private String unit;

    public PlanComletenessFactorDTO() {
    }

    /**
     * Leaves name and unit null; use the four-argument form when the result will be shown with a
     * label.
     */
    public PlanComletenessFactorDTO(String factorCode, Double allValue) {
        this.factorCode = factorCode;
        this.allValue = allValue;
    }

    public PlanComletenessFactorDTO(String factorCode, Double allValue, String name, String unit) {
        this.factorCode = factorCode;
        this.allValue = allValue;
        this.name = name;
        this.unit = unit;
    }

    public Double getAllValue() {
        return allValue;
    }

    public void setAllValue(Double allValue) {
        this.allValue = allValue;
    }

    public String getFactorCode() {
        return factorCode;
    }

    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Prints only factorCode and allValue, so log lines built from it do not show name or unit.
     */
    @Override
    public String toString() {
        return "PlanComletenessFactorDTO{" +
                "factorCode='" + factorCode + '\'' +
                ", allValue=" + allValue +
                '}';
    }
}
