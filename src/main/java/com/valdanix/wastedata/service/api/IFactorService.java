/*
 * Service contract for factors that adds a factor tree menu and a company-scoped factor lookup to
 * the paging and sorting operations.
 */
package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.wastedata.entity.dto.TreeNodeDto;
import com.valdanix.wastedata.entity.model.Factor;

import java.util.List;

/**
 * Service - 参数表类
 */
public interface IFactorService extends PagingAndSortingService<Factor, Long> {
    /**
     * 返回参数树
     */
    List<TreeNodeDto> factorTreeMenu();

    /**
     * Looks up factors by company code rather than by id.
     */
    List<Factor> getAllAlarmFactor(String companyCode);
}
