/*
 * Runs native SQL over the company and device tables through an injected JPA EntityManager and
 * maps rows into DTOs with Hibernate's scalar mapping and alias-to-bean transformer. totalNumber
 * and pageList build the same optional filters on company name and craft type, so a count and a
 * page select the same rows. pageList also takes a total, which it hands to QueryUtil.setPage with
 * the page and size. The other two methods list every device with its company, or the devices of
 * one company code.
 */
package com.valdanix.wastedata.dao.impl;

import com.google.common.base.Strings;
import com.valdanix.core.util.QueryUtil;
import com.valdanix.wastedata.dao.api.IDeviceDao;
import com.valdanix.wastedata.entity.dto.DeviceDTO;
import com.valdanix.wastedata.entity.dto.DeviceTreeDto;
import com.valdanix.wastedata.entity.dto.RealTimePageDto;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.hibernate.SQLQuery;
import org.hibernate.transform.Transformers;
import org.hibernate.type.StandardBasicTypes;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class DeviceDaoImpl implements IDeviceDao {
    @Autowired
    EntityManager entityManager;

    @Override
    public Integer totalNumber(String companyName,String craftType) {
        // The comma join with the company_code condition is an inner join, so a device whose
        // company_code has no company row is not counted.
        StringBuffer sql = new StringBuffer("select ifnull(count(*),0) from wastedata_company wc,wastedata_device wd ");
        sql.append(" where wc.company_code=wd.company_code ");
        //通过企业名称查询
        if(!Strings.isNullOrEmpty(companyName)){
            // The clause is added only for a non-empty name, so null and "" both mean no filter;
            // the binding below must test the same condition, or the query has a placeholder
            // without a value or a value without a placeholder.
            sql.append(" and wc.company_name=:companyName ");
        }
        //通过工艺类型查询
        if(!Strings.isNullOrEmpty(craftType)){
            sql.append(" and wd.crafts=:craftType ");
        }

        // Parameters are bound after the SQL string is complete, since the placeholders exist only
        // once the clauses above are appended.
        Query query = entityManager.createNativeQuery(sql.toString());
        //通过企业名称查询
        if(!Strings.isNullOrEmpty(companyName)){
            query.setParameter("companyName",companyName);
        }
        if(!Strings.isNullOrEmpty(craftType)){
            query.setParameter("craftType",craftType);
        }
        // The count comes back in whatever numeric class the driver uses for a native query, so
        // the first cell goes through toString and parseInt instead of a cast.
        List list = query.getResultList();
        if(list!=null && list.size()>=1){
        return Integer.parseInt(list.get(0).toString());
        }
      // Reached only when the result list is empty.
      return null;
    }

    @Override
    public List<RealTimePageDto> pageList(String companyName,String craftType,Integer page,Integer size,Integer total) {
        StringBuffer sql = new StringBuffer("select wc.company_code companyCode," +
                "wc.company_name companyName, wd.device_code deviceCode,");
        sql.append("wd.device_name deviceName from wastedata_company wc,wastedata_device wd where wc.company_code=wd.company_code ");
        //通过企业名称查询
        if(!Strings.isNullOrEmpty(companyName)){
            // Same filter rules as totalNumber: each clause is appended only for a non-empty
            // argument and is matched by a binding under the same test.
            sql.append(" and wc.company_name=:companyName ");
        }
        //通过工艺类型查询
        if(!Strings.isNullOrEmpty(craftType)){
            sql.append(" and wd.crafts=:craftType ");
        }
        Query query = entityManager.createNativeQuery(sql.toString());
        QueryUtil.setPage(query, page, size, total);
        //通过企业名称查询
        if(!Strings.isNullOrEmpty(companyName)){
            query.setParameter("companyName",companyName);
        }
        if(!Strings.isNullOrEmpty(craftType)){
            query.setParameter("craftType",craftType);
        }
        // unwrap gives the Hibernate query behind the JPA one, so scalars and the transformer set
        // here apply to the getResultList call below.
        SQLQuery sqlQuery = query.unwrap(SQLQuery.class);
        // Each addScalar name must equal a SELECT alias and a DTO property, since aliasToBean
        // fills the bean by alias; once scalars are declared, only the declared columns are
        // returned.
        sqlQuery.addScalar("companyCode", StandardBasicTypes.STRING).addScalar("companyName", StandardBasicTypes.STRING).
                addScalar("deviceName", StandardBasicTypes.STRING).
                addScalar("deviceCode",StandardBasicTypes.STRING).
                setResultTransformer(Transformers.aliasToBean(RealTimePageDto.class));
        return query.getResultList();
    }

    @Override
    public List<DeviceTreeDto> deviceInfoList() {
        // No filter: every device that joins to a company row, with its device type added for the
        // tree DTO.
        StringBuffer sql = new StringBuffer("select wc.company_code companyCode,wc.company_name companyName,  wd.device_code deviceCode,wd.device_name deviceName,wd.device_type deviceType from wastedata_company wc, wastedata_device wd where wc.company_code=wd.company_code ");
        Query query = entityManager.createNativeQuery(sql.toString());
        SQLQuery sqlQuery = query.unwrap(SQLQuery.class);
        sqlQuery.addScalar("companyCode", StandardBasicTypes.STRING).addScalar("companyName", StandardBasicTypes.STRING).
                addScalar("deviceName", StandardBasicTypes.STRING).
                addScalar("deviceCode",StandardBasicTypes.STRING).
                addScalar("deviceType",StandardBasicTypes.STRING).
                setResultTransformer(Transformers.aliasToBean(DeviceTreeDto.class));
        return query.getResultList();

    }

    @Override
     public List<DeviceDTO> findAllDeviceByCompanyCode(String companyCode) {

        // Reads only the device table, with no join; a null companyCode matches no row, because "=
        // NULL" is never true in SQL.
        String sql = "select dev.id id,dev.company_code companyCode,dev.device_type deviceType,dev.device_name deviceName,"
                + "dev.device_number deviceNumber,dev.device_code deviceCode,dev.device_model deviceModel,dev.rated_value ratedValue "
                + "from wastedata_device dev where  dev.company_code = :companyCode";

        Query query =entityManager.createNativeQuery(sql);
        query.setParameter("companyCode",companyCode);
        SQLQuery sqlQuery = query.unwrap(SQLQuery.class);

        // id is read as LONG and ratedValue as DOUBLE, so the DTO properties must accept those
        // types for aliasToBean to set them.
        sqlQuery.addScalar("id",StandardBasicTypes.LONG)
                .addScalar("companyCode", StandardBasicTypes.STRING)
                .addScalar("deviceType",StandardBasicTypes.STRING)
                .addScalar("deviceName",StandardBasicTypes.STRING)
                .addScalar("deviceNumber",StandardBasicTypes.STRING)
                .addScalar("deviceCode",StandardBasicTypes.STRING)
                .addScalar("deviceModel",StandardBasicTypes.STRING)
                .addScalar("ratedValue",StandardBasicTypes.DOUBLE)
                .setResultTransformer(Transformers.aliasToBean(DeviceDTO.class));

        return query.getResultList();

    }


}
