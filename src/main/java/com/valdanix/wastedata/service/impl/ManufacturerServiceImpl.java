/*
 * Supplies manufacturer options for a device type by passing the type straight to
 * IManufacturerDao; the paging and sorting base class provides generic Manufacturer persistence.
 */
package com.valdanix.wastedata.service.impl;

import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.wastedata.dao.api.IManufacturerDao;
import com.valdanix.wastedata.entity.dto.ManufacturerDTO;
import com.valdanix.wastedata.entity.model.Manufacturer;
import com.valdanix.wastedata.service.api.IManufacturerService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ManufacturerServiceImpl extends PagingAndSortingServiceImpl<Manufacturer, Long> implements IManufacturerService {

    @Autowired
    private IManufacturerDao manufacturerDao;

    @Override
    public List<ManufacturerDTO> getManufacturerSelect(String deviceType) {
        // Both the filtering and the shaping into ManufacturerDTO rows happen in the DAO; this
        // method adds nothing.
        return manufacturerDao.getManufacturerSelect(deviceType);
    }
}
