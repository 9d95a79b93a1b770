package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 设备属性
 */
@Entity
@Table(name = "wastedata_device_attribute")
public class DeviceAttribute extends BakDeleteModel {
}
