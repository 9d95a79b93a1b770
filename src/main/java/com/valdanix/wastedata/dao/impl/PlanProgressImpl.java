/*
 * Registers a repository bean named planProgressDao that declares no members.
 */
package com.valdanix.wastedata.dao.impl;

import com.valdanix.wastedata.dao.api.IPlanProgressDao;

import org.springframework.stereotype.Repository;

@Repository(value="planProgressDao")
public class PlanProgressImpl implements IPlanProgressDao {


}
