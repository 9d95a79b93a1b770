/*
 * Spring repository bean for device types; declares no members of its own.
 */
package com.valdanix.wastedata.dao.impl;

import com.valdanix.wastedata.dao.api.IDeviceTypeDao;

import org.springframework.stereotype.Repository;

@Repository("deviceTypeDao")
public class DeviceTypeDaoImpl implements IDeviceTypeDao {
}
