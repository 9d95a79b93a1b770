/*
 * Returns the factor codes flagged with common_type 1 in the month-plan contrast table, each once,
 * ordered by order_id.
 */
package com.valdanix.wastedata.dao.impl;

import com.valdanix.wastedata.dao.api.IMonthPlanContrastDao;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("monthPlanContrastDao")
public class MonthPlanContrastDaoImpl implements IMonthPlanContrastDao {

    @Autowired
    private EntityManager entityManager;
	
	@Override
	public List<String> getCommonFactorCodes() {
		// Grouping returns each code once; a single-column native query yields the column values
		// themselves rather than arrays, which is what lets them form a string list.
		String jql = "select factor_code from wastedata_month_plan_contrast where common_type = 1 group by factor_code order by order_id";
        Query query = entityManager.createNativeQuery(jql);
        return query.getResultList();
	}

}
