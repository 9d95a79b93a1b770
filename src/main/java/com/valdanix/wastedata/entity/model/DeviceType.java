package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 设备型号
 */
@Entity
@Table(name = "wastedata_device_type")
public class DeviceType extends BakDeleteModel {
}
