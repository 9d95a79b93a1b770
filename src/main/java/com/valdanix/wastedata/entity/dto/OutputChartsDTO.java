/*
 * Plain holder for one row of a waste output and capacity chart: a project name plus three Double
 * figures, written and read only through setters and getters.
 */
package com.valdanix.wastedata.entity.dto;

/**
 *类描述：垃圾产量产能报表
 */
public class OutputChartsDTO {

    private String projectName;

    /**
     * The three figures are boxed Doubles that start as null, because the class declares no
     * constructor. Arithmetic on one that was never set throws NullPointerException when it is
     * unboxed.
     */
    private Double generatingCapacity;

    private Double delivery;

    private Double powerCapacity;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Double getGeneratingCapacity() {
        return generatingCapacity;
    }

    public void setGeneratingCapacity(Double generatingCapacity) {
        this.generatingCapacity = generatingCapacity;
    }

    public Double getDelivery() {
        return delivery;
    }

    public void setDelivery(Double delivery) {
        this.delivery = delivery;
    }

    public Double getPowerCapacity() {
        return powerCapacity;
    }

    public void setPowerCapacity(Double powerCapacity) {
        this.powerCapacity = powerCapacity;
    }
}
