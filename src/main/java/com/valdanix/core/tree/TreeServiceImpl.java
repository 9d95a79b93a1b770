/*
 * Turns a CommonTree into a nested JSON string by building Jackson nodes recursively, one object
 * per node, with children in list order.
 */
package com.valdanix.core.tree;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.springframework.stereotype.Service;

/**
 * 复选框树生成json：每个节点 {id, text, checked, children}
 */
@Service
public class TreeServiceImpl implements ITreeService {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * isAuthentication 为 TRUE 时保留节点自身的勾选状态，否则全部不勾选
	 */
	@Override
	public String generateJsonCheckboxTree(CommonTree tree, Boolean isAuthentication) {
		// A null or FALSE flag writes false for every node; for example, a checked child under a
		// null flag comes out as false.
		return toNode(tree, Boolean.TRUE.equals(isAuthentication)).toString();
	}

	private ObjectNode toNode(CommonTree tree, boolean keepChecked) {
		ObjectNode node = MAPPER.createObjectNode();
		node.put("id", tree.getId());
		node.put("text", tree.getText());
		// A node whose checked value is null also counts as unchecked.
		node.put("checked", keepChecked && Boolean.TRUE.equals(tree.getChecked()));
		ArrayNode children = node.putArray("children");
		tree.getChildren().forEach(child -> children.add(toNode(child, keepChecked)));
		return node;
	}
}
