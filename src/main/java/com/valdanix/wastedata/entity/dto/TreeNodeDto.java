/*
 * Generic tree node with a string id, a display name and a child list; unlike CommonTree it has no
 * checked state.
 */
package com.valdanix.wastedata.entity.dto;

import com.google.common.collect.Lists;

import java.util.List;

/**
 *类描述：树节点
 */
public class TreeNodeDto {

    // 节点id
    private String id;

    // 节点名称
    private String name;

    // 子节点
    private List<TreeNodeDto> children = Lists.newArrayList();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the live list, so adding to it changes this node's children; the list starts empty.
     */
    public List<TreeNodeDto> getChildren() {
        return children;
    }

    public void setChildren(List<TreeNodeDto> children) {
        this.children = children;
    }
}
