package com.valdanix.core.tree;

/**
 * 用于生成Tree
 */
public interface ITreeService {
	/**
	 * @Title: generateJsonCheckboxTree
	 * @Description: 根据树生成复选框树的json
	 * @param tree 树
	 * @param isAuthentication 是否验证权限
	 * @return String 生成的json
	 */
	public String generateJsonCheckboxTree(CommonTree tree,  Boolean isAuthentication);
}
