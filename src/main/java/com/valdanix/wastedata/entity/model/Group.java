/*
 * JPA entity for table wastedata_group that holds one group as a code and a name, on top of the
 * inherited BakDeleteModel mapping.
 */
package com.valdanix.wastedata.entity.model;

import com.valdanix.core.support.model.BakDeleteModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 集团
 */
@Entity
@Table(name = "wastedata_group")
public class Group extends BakDeleteModel {

    /** 集团编码 */
    private String groupCode;

    /** 集团名称 */
    private String groupName;

    /**
     * group_code is limited to 32 characters and group_name to 64, and both are mapped on the
     * getters.
     */
    @Column(name = "group_code", length = 32)
    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    @Column(name = "group_name", length = 64)
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
