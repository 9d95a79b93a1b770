/*
 * Serves devices: it builds a company-to-device tree menu from IDeviceDao rows, saves devices
 * together with their attributes, and lists a company's devices.
 */
package com.valdanix.wastedata.service.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.wastedata.dao.api.IDeviceDao;
import com.valdanix.wastedata.dao.repository.DeviceAttributeRepository;
import com.valdanix.wastedata.entity.dto.DeviceDTO;
import com.valdanix.wastedata.entity.dto.DeviceTreeDto;
import com.valdanix.wastedata.entity.dto.TreeNodeDto;
import com.valdanix.wastedata.entity.model.Device;
import com.valdanix.wastedata.entity.model.DeviceAttribute;
import com.valdanix.wastedata.service.api.IDeviceService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DeviceServiceImpl extends PagingAndSortingServiceImpl<Device, Long> implements IDeviceService {

    @Autowired
    private IDeviceDao deviceDao;

    @Autowired
    private DeviceAttributeRepository deviceAttributeRepository;

    /**
     * 每个企业一个节点（企业编码、名称），其下为该企业的设备
     */
    @Override
    public List<TreeNodeDto> deviceTreeMenu() {
        // LinkedHashMap keeps companies in the order their first device row arrives. For example,
        // rows (C1,D1), (C2,D2), (C1,D3) give C1 with D1 and D3, then C2 with D2.
        Map<String, TreeNodeDto> companyNodes = Maps.newLinkedHashMap();
        for (DeviceTreeDto device : deviceDao.deviceInfoList()) {
            // The company name comes from the first row seen for that code; later rows with the
            // same code only add children.
            companyNodes.computeIfAbsent(device.getCompanyCode(), code -> node(code, device.getCompanyName()))
                    .getChildren().add(node(device.getDeviceCode(), device.getDeviceName()));
        }
        return Lists.newArrayList(companyNodes.values());
    }

    /**
     * This helper is static and package-private so that FactorServiceImpl builds its nodes the
     * same way.
     */
    static TreeNodeDto node(String id, String name) {
        TreeNodeDto node = new TreeNodeDto();
        node.setId(id);
        node.setName(name);
        return node;
    }

    @Override
    @Transactional
    public void addDevcie(List<Device> devices, List<DeviceAttribute> deviceAttributes) {
        // Devices are saved before attributes inside one transaction, so a runtime exception from
        // either save rolls both back.
        repository.saveAll(devices);
        deviceAttributeRepository.saveAll(deviceAttributes);
    }

    @Override
    public List<DeviceDTO> findAllDeviceByCompanyCode(String companyCode) {
        return deviceDao.findAllDeviceByCompanyCode(companyCode);
    }
}
