/*
 * Mapped superclass that gives each entity extending it a database-generated Long id and two Long
 * time columns, with no table of its own. The mapping sits on the getters, so JPA uses property
 * access and subclasses must annotate their getters too. Nothing here fills the time fields.
 */
package com.valdanix.core.support.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * 实体基类：主键、创建时间、最后修改时间（映射在getter上）
 */
@MappedSuperclass
public class BakDeleteModel implements Serializable {

    private Long id;

    private Long createTime;

    private Long lastChangeTime;

    /**
     * With IDENTITY the database assigns the id on insert, so the id stays null until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Column(name = "last_change_time")
    public Long getLastChangeTime() {
        return lastChangeTime;
    }

    public void setLastChangeTime(Long lastChangeTime) {
        this.lastChangeTime = lastChangeTime;
    }
}
