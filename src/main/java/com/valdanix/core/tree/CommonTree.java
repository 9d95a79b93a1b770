/*
 * Mutable node of a checkbox tree, rendered to JSON by TreeServiceImpl; each node owns its list of
 * child nodes.
 */
package com.valdanix.core.tree;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * 复选框树节点
 */
public class CommonTree {

    private String id;

    private String text;

    private Boolean checked;

    /**
     * Starts as an empty list so a leaf needs no setup; setChildren must not be given null,
     * because the renderer iterates this list.
     */
    private List<CommonTree> children = Lists.newArrayList();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public List<CommonTree> getChildren() {
        return children;
    }

    public void setChildren(List<CommonTree> children) {
        this.children = children;
    }
}
