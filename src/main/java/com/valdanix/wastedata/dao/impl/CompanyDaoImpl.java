/*
 * Registers the companyDao repository bean, which declares no members of its own.
 */
package com.valdanix.wastedata.dao.impl;

import com.valdanix.wastedata.dao.api.ICompanyDao;

import org.springframework.stereotype.Repository;

@Repository("companyDao")
public class CompanyDaoImpl implements ICompanyDao {
}
