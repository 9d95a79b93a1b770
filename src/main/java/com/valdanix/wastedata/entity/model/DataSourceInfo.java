/*
 * JPA entity describing one external data source: a code, a type label, a connection URI and login
 * fields, all plain string columns. Values are stored exactly as set, and the class does no
 * parsing of the URI and no processing of the login fields.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 数据源信息
 */
@Entity
@Table(name = "wastedata_data_source_info")
public class DataSourceInfo extends BakDeleteModel {

    /** 数据源编码 */
    private String code;

    /** 数据源类型 */
    private String dataSourceType;

    /** 连接地址 */
    private String uri;

    /** 用户名 */
    private String username;

    /** 密码 */
    private String password;

    /**
     * The declared lengths feed schema generation; whether longer values are rejected or cut off
     * depends on the database.
     */
    @Column(name = "code", length = 32)
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The type is free text, and no enum restricts it.
     */
    @Column(name = "data_source_type", length = 32)
    public String getDataSourceType() {
        return dataSourceType;
    }

    public void setDataSourceType(String dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    @Column(name = "uri", length = 255)
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Column(name = "username", length = 64)
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Column(name = "password", length = 128)
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
