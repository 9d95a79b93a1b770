/*
 * Persistent link between a data source, recorded by id, code and type, and an object it is bound
 * to, with a bind type describing the link; rows live in wastedata_data_source_bind_info. No
 * column annotations are given, so the persistence provider's default naming maps each property.
 * Only the implicit no-arg constructor exists, so instances are filled through the setters.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * @Description: 数据源与绑定对象关联表
 */
@Entity
@Table(name = "wastedata_data_source_bind_info")
public class DataSourceBindInfo extends BakDeleteModel {
    /*数据源id*/
    private Long dataSourceId;

    /*数据源编码*/
    private String dataSourceCode;

    /*数据源类型*/
    private String dataSourceType;

    /*绑定对象id*/
    private String bindObjId;

    /*绑定类型*/
    private String bindType;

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

    /**
     * Held as a String, unlike the Long dataSourceId, so bound object ids are not limited to
     * numbers.
     */
    public void setBindObjId(String bindObjId) {
        this.bindObjId = bindObjId;
    }

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }
}
