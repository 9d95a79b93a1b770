/*
 * Describes one planned factor for a completeness view: factor code and explanation, a title and
 * unit, a planned size and a deviation. Instances are either built empty and set field by field,
 * or built in one step with the six-argument constructor. The class is Serializable and holds only
 * String and Double fields.
 */
package com.valdanix.wastedata.entity.dto;

import java.io.Serializable;

/**
 *类描述：计划因子表
 */
public class PlanCompletenessDto implements Serializable {

    private String factorCode;

    private String factorExplain;

    private String title;

    private String unit;

    /**
     * plannedSize and deviation are boxed and may be null; nothing here relates the two values or
     * checks their sign.
     */
    private Double plannedSize;

    private Double deviation;

    public PlanCompletenessDto() {
    }

    /**
     * Arguments follow the field order, and the first four are adjacent Strings, so a swapped pair
     * compiles but produces wrong labels.
     */
    public PlanCompletenessDto(String factorCode, String factorExplain, String title, String unit, Double plannedSize, Double deviation) {
        this.factorCode = factorCode;
        this.factorExplain = factorExplain;
        this.title = title;
        this.unit = unit;
        this.plannedSize = plannedSize;
        this.deviation = deviation;
    }

    public String getFactorCode() {
        return factorCode;
    }

    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }

    public Double getPlannedSize() {
        return plannedSize;
    }

    public void setPlannedSize(Double plannedSize) {
        this.plannedSize = plannedSize;
    }

    public Double getDeviation() {
        return deviation;
    }

    public void setDeviation(Double deviation) {
        this.deviation = deviation;
    }

    public String getFactorExplain() {
        return factorExplain;
    }

    public void setFactorExplain(String factorExplain) {
        this.factorExplain = factorExplain;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lists all six fields, quoting the Strings, e.g. factorCode='F1', unit='t', plannedSize=10.0,
     * deviation=0.5.
     */
    @Override
    public String toString() {
        return "PlanCompletenessDto{" +
                "factorCode='" + factorCode + '\'' +
                ", factorExplain='" + factorExplain + '\'' +
                ", title='" + title + '\'' +
                ", unit='" + unit + '\'' +
                ", plannedSize=" + plannedSize +
                ", deviation=" + deviation +
                '}';
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
