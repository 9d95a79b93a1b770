/*
 * Returns the factor codes used in common for month-plan comparison.
 */
package com.valdanix.wastedata.dao.api;

import java.util.List;

public interface IMonthPlanContrastDao {

	List<String> getCommonFactorCodes();
}
