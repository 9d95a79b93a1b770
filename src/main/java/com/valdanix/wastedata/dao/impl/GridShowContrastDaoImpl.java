package com.valdanix.wastedata.dao.impl;

import com.valdanix.wastedata.dao.api.IGridShowContrastDao;

import org.springframework.stereotype.Repository;

/**
 * 主页网格显示数据接口实现
 */
@Repository("gridShowContrastDao")
public class GridShowContrastDaoImpl implements IGridShowContrastDao {



}
