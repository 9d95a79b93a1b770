/*
 * Persistent lookup row in wastedata_device_crafts_type that ties a crafts code to its display
 * name and to a device type, each stored as a String of up to 32 characters. Only the implicit
 * no-arg constructor exists, so values are set through the setters.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "wastedata_device_crafts_type")
public class DeviceCraftsType extends BakDeleteModel {
    private String craftsName;
    private String crafts;
    private String deviceType;

    @Column(name = "crafts_name", length = 32)
    public String getCraftsName() {
        return craftsName;
    }

    public void setCraftsName(String craftsName) {
        this.craftsName = craftsName;
    }

    @Column(name = "crafts", length = 32)
    public String getCrafts() {
        return crafts;
    }

    public void setCrafts(String crafts) {
        this.crafts = crafts;
    }

    @Column(name = "device_type", length = 32)
    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
