/*
 * Pairs a process type with a device type under a record id, and fills itself from a
 * DeviceCraftsType record through transfer.
 */
package com.valdanix.wastedata.entity.dto;

import com.valdanix.wastedata.entity.model.DeviceCraftsType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class DeviceCraftsTypeDTO {
	private static final Logger logger= LoggerFactory.getLogger(DeviceCraftsTypeDTO.class);
    private Long id;
    //工艺类型
    private String crafts;
    //设备类型
    private String deviceType;
    
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getCrafts() {
		return crafts;
	}
	public void setCrafts(String crafts) {
		this.crafts = crafts;
	}
	public String getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	/**
	 * Copies same-named, assignable properties, overwriting crafts and deviceType even with nulls;
	 * failures are logged and the instance is returned regardless.
	 */
	public DeviceCraftsTypeDTO transfer(DeviceCraftsType deviceCraftsType) {
        try {
            BeanUtils.copyProperties(deviceCraftsType, this);
        } catch (Exception e) {
            logger.error("转换错误", e);
        }
        return this;
    }

}
