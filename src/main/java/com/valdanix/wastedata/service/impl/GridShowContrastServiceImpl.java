/*
 * Looks up which factor codes a user has chosen for a company and cuts the shared factor tree down
 * to those codes. getUserFactorViewConfig turns the company id into its code through
 * CompanyRepository and reuses getFactorCodes for the user's rows. It then filters the tree from
 * IFactorService in two passes: factor leaves first, then the type nodes left with no children.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.wastedata.dao.repository.CompanyRepository;
import com.valdanix.wastedata.dao.repository.GridShowContrastRepository;
import com.valdanix.wastedata.entity.dto.TreeNodeDto;
import com.valdanix.wastedata.entity.model.GridShowContrast;
import com.valdanix.wastedata.service.api.IFactorService;
import com.valdanix.wastedata.service.api.IGridShowContrastService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GridShowContrastServiceImpl extends PagingAndSortingServiceImpl<GridShowContrast, Long> implements IGridShowContrastService {

    @Autowired
    private GridShowContrastRepository gridShowContrastRepository;

    @Autowired
    private CompanyRepository companyRepository;

    @Autowired
    private IFactorService factorService;

    @Override
    public List<String> getFactorCodes(String userId, String companyCode) {
        // Gives one code per stored row, in repository order, so duplicate rows give duplicate
        // codes and no rows give an empty list.
        return gridShowContrastRepository.findByUserIdAndCompanyCode(userId, companyCode).stream()
                .map(GridShowContrast::getFactorCode).collect(Collectors.toList());
    }

    /**
     * 参数树只留用户为该企业定义的参数，去掉空的设备类型节点
     */
    @Override
    public List<TreeNodeDto> getUserFactorViewConfig(String userId, Long companyId) {
        List<String> factorCodes = getFactorCodes(userId, companyRepository.findCompanyCodeById(companyId));
        List<TreeNodeDto> tree = factorService.factorTreeMenu();
        // Leaves are matched on their node id, so a factor node's id must equal its factor code.
        // The tree from factorTreeMenu is changed in place, so its lists must be mutable.
        tree.forEach(typeNode -> typeNode.getChildren().removeIf(factorNode -> !factorCodes.contains(factorNode.getId())));
        // Must run after the leaf pass, because a type node is dropped only once all its factors
        // are gone. A user with no codes therefore gets an empty list.
        tree.removeIf(typeNode -> typeNode.getChildren().isEmpty());
        return tree;
    }
}
