/*
 * Spring repository bean linking manufacturers and device types; declares no members of its own.
 */
package com.valdanix.wastedata.dao.impl;

import com.valdanix.wastedata.dao.api.IManufacturerDeviceTypeDao;

import org.springframework.stereotype.Repository;

@Repository("manufacturerDeviceTypeDao")
public class ManufacturerDeviceTypeDaoImpl implements IManufacturerDeviceTypeDao {
}
