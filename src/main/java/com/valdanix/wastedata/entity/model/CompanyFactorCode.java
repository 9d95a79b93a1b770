/*
 * JPA entity mapped to wastedata_company_factor_code, linking a device and a factor code to the
 * company's own factor code. It also records where that factor's data comes from (dataSource and
 * code) and two integer positions, pointIndex and tableIndex. The getters carry the column
 * mappings. Instances are either created empty for JPA or built with the seven-argument
 * constructor.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 *类描述：单位的code因子对照表
 */
@Entity
@Table(name = "wastedata_company_factor_code")
public class CompanyFactorCode extends BakDeleteModel {

    private String deviceCode;

    private String factorCode;

    private String companyFactorCode;

    private String dataSource;

    private String code;

    private Integer pointIndex;

    private Integer tableIndex;

    public CompanyFactorCode() {
    }

    /**
     * Arguments follow the field order, and the first five are all Strings, so a swapped pair
     * compiles and is stored without complaint.
     */
    public CompanyFactorCode(String deviceCode, String factorCode, String companyFactorCode, String dataSource, String code, Integer pointIndex, Integer tableIndex) {
        this.deviceCode = deviceCode;
        this.factorCode = factorCode;
        this.companyFactorCode = companyFactorCode;
        this.dataSource = dataSource;
        this.code = code;
        this.pointIndex = pointIndex;
        this.tableIndex = tableIndex;
    }

    @Column(name = "device_code", length = 32)
    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    /**
     * company_factor_code is 64 characters long here, as it is in AlarmRule and
     * CompanyFactorCodeRate, so a value that fits one of these columns fits the others.
     */
    @Column(name = "company_factor_code", length = 64)
    public String getCompanyFactorCode() {
        return companyFactorCode;
    }

    public void setCompanyFactorCode(String companyFactorCode) {
        this.companyFactorCode = companyFactorCode;
    }

    /**
     * pointIndex and tableIndex are boxed Integers that stay null until set. The class fixes no
     * base or range for them, so nothing here says whether they start at zero or one.
     */
    @Column(name = "point_index")
    public Integer getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(Integer pointIndex) {
        this.pointIndex = pointIndex;
    }

    @Column(name = "data_source", length = 32)
    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    @Column(name = "code", length = 32)
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Column(name = "table_index")
    public Integer getTableIndex() {
        return tableIndex;
    }

    public void setTableIndex(Integer tableIndex) {
        this.tableIndex = tableIndex;
    }

    @Column(name = "factor_code", length = 64)
    public String getFactorCode() {
        return factorCode;
    }

    public void setFactorCode(String factorCode) {
        this.factorCode = factorCode;
    }

    /**
     * Shows all seven declared fields, with the Strings in quotes; inherited fields are not
     * included.
     */
    @Override
    public String toString() {
        return "CompanyFactorCode{" +
                "deviceCode='" + deviceCode + '\'' +
                ", factorCode='" + factorCode + '\'' +
                ", companyFactorCode='" + companyFactorCode + '\'' +
                ", dataSource='" + dataSource + '\'' +
                ", code='" + code + '\'' +
                ", pointIndex=" + pointIndex +
                ", tableIndex=" + tableIndex +
                '}';
    }
}
