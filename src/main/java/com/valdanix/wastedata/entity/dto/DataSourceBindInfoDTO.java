/*
 * Carries one binding between a data source and another object: the record id, the source's id,
 * code and type, and the bound object's id and type. It is filled from a DataSourceBindInfo
 * through transfer.
 */
package com.valdanix.wastedata.entity.dto;

import com.valdanix.wastedata.entity.model.DataSourceBindInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class DataSourceBindInfoDTO {
	private static final Logger logger= LoggerFactory.getLogger(DataSourceBindInfoDTO.class);
    private Long id;
    private Long dataSourceId;
    private String dataSourceCode;
    private String dataSourceType;
    private String bindObjId;
    private String bindType;
    
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getDataSourceId() {
		return dataSourceId;
	}
	public void setDataSourceId(Long dataSourceId) {
		this.dataSourceId = dataSourceId;
	}
	public String getDataSourceCode() {
		return dataSourceCode;
	}
	public void setDataSourceCode(String dataSourceCode) {
		this.dataSourceCode = dataSourceCode;
	}
	public String getDataSourceType() {
		return dataSourceType;
	}
	public void setDataSourceType(String dataSourceType) {
		this.dataSourceType = dataSourceType;
	}
	public String getBindObjId() {
		return bindObjId;
	}
	public void setBindObjId(String bindObjId) {
		this.bindObjId = bindObjId;
	}
	public String getBindType() {
		return bindType;
	}
	public void setBindType(String bindType) {
		this.bindType = bindType;
	}
	
	/**
	 * Only properties whose names match and whose types are assignable get copied. A type
	 * mismatch, such as a source bindObjId that is not a String, leaves the field unchanged and
	 * logs nothing. Real failures are logged, and this is returned either way.
	 */
	public DataSourceBindInfoDTO transfer(DataSourceBindInfo dataSourceBindInfo) {
        try {
            BeanUtils.copyProperties(dataSourceBindInfo, this);
        } catch (Exception e) {
            logger.error("转换错误", e);
        }
        return this;
    }

}
