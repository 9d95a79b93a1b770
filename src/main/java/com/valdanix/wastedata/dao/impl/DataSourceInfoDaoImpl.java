/*
 * Spring repository bean for data source info; declares no members of its own.
 */
package com.valdanix.wastedata.dao.impl;

import com.valdanix.wastedata.dao.api.IDataSourceInfoDao;

import org.springframework.stereotype.Repository;

@Repository("dataSourceInfoDao")
public class DataSourceInfoDaoImpl implements IDataSourceInfoDao {
}
