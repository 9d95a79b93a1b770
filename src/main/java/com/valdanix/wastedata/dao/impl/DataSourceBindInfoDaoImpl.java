/*
 * Registers the dataSourceBindInfoDao repository bean; the class body declares no members of its
 * own.
 */
package com.valdanix.wastedata.dao.impl;

import com.valdanix.wastedata.dao.api.IDataSourceBindInfoDao;

import org.springframework.stereotype.Repository;

@Repository("dataSourceBindInfoDao")
public class DataSourceBindInfoDaoImpl implements IDataSourceBindInfoDao {

}
