/*
 * Supported data source kinds, each with a lowercase string key.
 */
package com.valdanix.wastedata.enums;

public enum  DataSourceTypeEnum {
    SQLSERVER("sqlserver"),
    MYSQL("mysql"),
    TSDB("tsdb"),
    MONGODB("mongodb");

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    DataSourceTypeEnum(String key) {
        this.key = key;
    }

    /**
     * Compares keys case-sensitively with equals, so "mysql" yields MYSQL while "MySQL" or a null
     * key yields null.
     */
    public static DataSourceTypeEnum getDataSourceTypeEnum(String key){
        DataSourceTypeEnum[] dataSourceTypeEnums = DataSourceTypeEnum.values();
        for( DataSourceTypeEnum dataSourceTypeEnum :dataSourceTypeEnums){
            if(dataSourceTypeEnum.getKey().equals(key)){
                return dataSourceTypeEnum;
            }
        }
        return  null;
    }
}
