package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.wastedata.entity.dto.ManufacturerDTO;
import com.valdanix.wastedata.entity.model.Manufacturer;

import java.util.List;

/**
 * Service - 厂家类
 */
public interface IManufacturerService extends PagingAndSortingService<Manufacturer, Long> {

    /**
     * 下拉厂家
     */
    List<ManufacturerDTO> getManufacturerSelect(String deviceType);
}
