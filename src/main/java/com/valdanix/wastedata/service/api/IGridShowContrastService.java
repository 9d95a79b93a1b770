package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.wastedata.entity.dto.TreeNodeDto;
import com.valdanix.wastedata.entity.model.GridShowContrast;

import java.util.List;

/**
 * Service - 界面参数对应关系类
 */
public interface IGridShowContrastService extends PagingAndSortingService<GridShowContrast, Long> {

	/**
	 * 根据用户ID返回用户工况画面定义的参数列表
	 */
	List<String> getFactorCodes(String userId, String companyCode);

	/**
	 * 从树形参数菜单中获取用户工况画面定义的参数
	 */
	List<TreeNodeDto> getUserFactorViewConfig(String userId, Long companyId);
}
