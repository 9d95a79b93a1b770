package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.wastedata.entity.dto.DeviceDTO;
import com.valdanix.wastedata.entity.dto.TreeNodeDto;
import com.valdanix.wastedata.entity.model.Device;
import com.valdanix.wastedata.entity.model.DeviceAttribute;

import java.util.List;

/**
 * Service - 设备表类
 */
public interface IDeviceService extends PagingAndSortingService<Device, Long> {
    /**
     * 返回设备树
     */
    List<TreeNodeDto> deviceTreeMenu();
    /**
     * 手动添加设备
     */
    void addDevcie(List<Device> devices, List<DeviceAttribute> deviceAttributes);

    /**
     * 根据企业code获取设备信息
     */
    List<DeviceDTO> findAllDeviceByCompanyCode(final String companyCode);
}
