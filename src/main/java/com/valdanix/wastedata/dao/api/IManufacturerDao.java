/*
 * Returns manufacturer entries for a selection list, limited to one company code.
 */
package com.valdanix.wastedata.dao.api;

import com.valdanix.wastedata.entity.dto.ManufacturerDTO;

import java.util.List;

public interface IManufacturerDao {

	List<ManufacturerDTO> getManufacturerSelect(String companyCode);
}
