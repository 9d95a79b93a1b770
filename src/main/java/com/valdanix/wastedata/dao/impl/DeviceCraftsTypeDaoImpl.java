/*
 * Spring repository bean for device craft types; declares no members of its own.
 */
package com.valdanix.wastedata.dao.impl;

import com.valdanix.wastedata.dao.api.IDeviceCraftsTypeDao;

import org.springframework.stereotype.Repository;

@Repository("deviceCraftsTypeDao")
public class DeviceCraftsTypeDaoImpl implements IDeviceCraftsTypeDao {
}
