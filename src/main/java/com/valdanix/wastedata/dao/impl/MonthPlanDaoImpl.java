/*
 * Spring repository bean for month plans; declares no members of its own.
 */
package com.valdanix.wastedata.dao.impl;

import com.valdanix.wastedata.dao.api.IMonthPlanDao;

import org.springframework.stereotype.Repository;

@Repository("monthPlanDao")
public class MonthPlanDaoImpl implements IMonthPlanDao {
}
