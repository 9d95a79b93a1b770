/*
 * Spring repository bean for device attributes; declares no members of its own.
 */
package com.valdanix.wastedata.dao.impl;

import com.valdanix.wastedata.dao.api.IDeviceAttributeDao;

import org.springframework.stereotype.Repository;

@Repository("deviceAttributeDao")
public class DeviceAttributeDaoImpl implements IDeviceAttributeDao {
}
