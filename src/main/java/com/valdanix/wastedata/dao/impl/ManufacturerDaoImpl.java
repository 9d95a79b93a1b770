/*
 * Lists distinct manufacturer code and name pairs linked to device types, optionally limited to
 * one device type, using native SQL mapped to ManufacturerDTO.
 */
package com.valdanix.wastedata.dao.impl;

import com.google.common.base.Strings;
import com.valdanix.wastedata.dao.api.IManufacturerDao;
import com.valdanix.wastedata.entity.dto.ManufacturerDTO;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.hibernate.SQLQuery;
import org.hibernate.transform.Transformers;
import org.hibernate.type.StandardBasicTypes;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("manufacturerDao")
public class ManufacturerDaoImpl implements IManufacturerDao {

	@Autowired
	private EntityManager entityManager;

	@Override
	public List<ManufacturerDTO> getManufacturerSelect(String deviceType) {

		// DISTINCT keeps a manufacturer linked to several device types from repeating; the LEFT
		// JOIN keeps a code with no manufacturer row, giving it a null name.
		String sql = "SELECT DISTINCT t1.manufacturer_code as manufacturerCode, t2.manufacturer_name as manufacturerName FROM wastedata_manufacturer_devicetype t1 LEFT JOIN wastedata_manufacturer t2  ON t1.manufacturer_code = t2.manufacturer_code ";
		if(!Strings.isNullOrEmpty(deviceType)){
			sql = sql + "WHERE t1.device_type =:deviceType";
		}
		System.out.print(sql);    
	    Query query = entityManager.createNativeQuery(sql);
	    // This test matches Strings.isNullOrEmpty above, so the WHERE clause and its binding are
	    // added together or not at all.
	    if(deviceType!=null&&!deviceType.isEmpty()){
	        query.setParameter("deviceType",deviceType);
        }
	    SQLQuery sqlQuery = query.unwrap(SQLQuery.class);
	    sqlQuery.addScalar("manufacturerCode",StandardBasicTypes.STRING).
	    		addScalar("manufacturerName",StandardBasicTypes.STRING).
                 setResultTransformer(Transformers.aliasToBean(ManufacturerDTO.class));
    
	    return query.getResultList();
}
}
