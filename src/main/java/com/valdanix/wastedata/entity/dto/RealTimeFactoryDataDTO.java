/*
 * Groups the real-time points of one factory under the factory's code and name. The point list
 * starts as an empty mutable list, so a default-built instance can be appended to at once through
 * getPoints.
 */
package com.valdanix.wastedata.entity.dto;

import com.google.common.collect.Lists;

import java.util.List;

/**
 *类描述：实时工厂数据
 */
public class RealTimeFactoryDataDTO {

    private String factoryCode;

    private String factoryName;

    /**
     * Created empty so that getPoints on a fresh object never returns null. The three-argument
     * constructor and setPoints replace it with the list passed in, which may be null, and store
     * that same reference rather than a copy.
     */
    private List<RealTimePointDTO> points = Lists.newArrayList();

    public RealTimeFactoryDataDTO() {
    }

    public RealTimeFactoryDataDTO(String factoryCode, String factoryName, List<RealTimePointDTO> points) {
        this.factoryCode = factoryCode;
        this.factoryName = factoryName;
        this.points = points;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    /**
     * Returns the live list, so adding to it or removing from it changes this object.
     */
    public List<RealTimePointDTO> getPoints() {
        return points;
    }

    public void setPoints(List<RealTimePointDTO> points) {
        this.points = points;
    }

    @Override
    public String toString() {
        return "RealTimeFactoryDataDTO{" +
                "factoryCode='" + factoryCode + '\'' +
                ", factoryName='" + factoryName + '\'' +
                ", points=" + points +
                '}';
    }
}
