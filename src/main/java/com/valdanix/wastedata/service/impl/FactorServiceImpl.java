/*
 * Serves factors. It builds a device-type-to-factor tree menu from every factor, and it finds a
 * company's alarm factors by matching its devices' types against the factor table.
 */
package com.valdanix.wastedata.service.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.wastedata.dao.api.IDeviceDao;
import com.valdanix.wastedata.dao.repository.FactorRepository;
import com.valdanix.wastedata.entity.dto.DeviceDTO;
import com.valdanix.wastedata.entity.dto.TreeNodeDto;
import com.valdanix.wastedata.entity.model.Factor;
import com.valdanix.wastedata.service.api.IFactorService;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FactorServiceImpl extends PagingAndSortingServiceImpl<Factor, Long> implements IFactorService {

    @Autowired
    private FactorRepository factorRepository;

    @Autowired
    private IDeviceDao deviceDao;

    /**
     * 每个设备类型一个节点，其下为该类型的参数
     */
    @Override
    public List<TreeNodeDto> factorTreeMenu() {
        // Types appear in first-seen order. Each type node uses the type string as both its id and
        // its name, and each factor becomes a child node with its code and name.
        Map<String, TreeNodeDto> typeNodes = Maps.newLinkedHashMap();
        for (Factor factor : findAll()) {
            typeNodes.computeIfAbsent(factor.getDeviceType(), type -> DeviceServiceImpl.node(type, type))
                    .getChildren().add(DeviceServiceImpl.node(factor.getFactorCode(), factor.getFactorName()));
        }
        return Lists.newArrayList(typeNodes.values());
    }

    /**
     * 企业设备所属设备类型下 standard_type 为 alarm 的参数
     */
    @Override
    public List<Factor> getAllAlarmFactor(String companyCode) {
        // Collecting into a set removes repeated device types before the IN query.
        Set<String> deviceTypes = deviceDao.findAllDeviceByCompanyCode(companyCode).stream().map(DeviceDTO::getDeviceType)
                .collect(Collectors.toSet());
        // A company without devices returns at once, so the repository never receives an empty
        // collection.
        if (deviceTypes.isEmpty()) {
            return Lists.newArrayList();
        }
        return factorRepository.findByStandardTypeAndDeviceTypeIn("alarm", deviceTypes);
    }
}
