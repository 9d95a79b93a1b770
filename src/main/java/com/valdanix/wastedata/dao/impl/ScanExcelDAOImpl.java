/*
 * Runs JPA and native SQL against device and factor-code tables through an injected EntityManager.
 * In deleteCode, the first non-empty code list is chosen, one LIKE-prefix condition with a
 * numbered placeholder per code is built, and that condition with the same escaped bindings is
 * applied to three tables in one transaction. getDeleteCodeCondition and getDeleteCodes follow the
 * same priority order, so placeholders and bound values line up. getAllDeviceByType and
 * getRealtimeCompanyFactorCode are reads; the latter maps native columns onto CompanyFactorCode
 * beans.
 */
package com.valdanix.wastedata.dao.impl;

import com.valdanix.dto.Result;
import com.valdanix.wastedata.dao.api.ScanExcelDAO;
import com.valdanix.wastedata.entity.model.CompanyFactorCode;
import com.valdanix.wastedata.entity.model.Device;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.hibernate.SQLQuery;
import org.hibernate.transform.Transformers;
import org.hibernate.type.StandardBasicTypes;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class ScanExcelDAOImpl implements ScanExcelDAO {

    /**
     * Injected by Spring; every query in this class is created through it.
     */
    @Autowired
    EntityManager entityManager;

    /**
     * Matches both fields exactly through named parameters and returns an empty list when no
     * device matches.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<Device> getAllDeviceByType(String companyCode,
                                                  String deviceType) {
        String jpql = "select d from Device d where d.companyCode = :companyCode and d.deviceType = :deviceType";
        return entityManager.createQuery(jpql, Device.class).setParameter("companyCode", companyCode)
                .setParameter("deviceType", deviceType).getResultList();
    }

    /**
     * Deletes every row whose company_factor_code starts with one of the codes in the
     * highest-priority non-empty list; lists of lower priority are ignored. Any exception rolls
     * back all three deletes.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result<?> deleteCode(List<String> groupCodes,
                                            List<String> projectCodes, List<String> companyCodes,
                                            List<String> deviceCodes, List<String> codes) {

        // True only when every list is null or empty; in that case nothing is deleted and a
        // failure Result is returned.
        boolean conditionIsLegal = (groupCodes==null || groupCodes.size()==0) && (projectCodes==null || projectCodes.size()==0) && (companyCodes==null || companyCodes.size()==0)
                && (deviceCodes==null || deviceCodes.size()==0) && (codes==null || codes.size()==0);
        //先判断是否所有参数都没有
        if (conditionIsLegal) {
            return Result.newFaild("参数非法！");
        }

        // Both calls apply the same group, project, company, device, code priority, so placeholder
        // ?n in the condition matches element n of deleteCodes.
        String deleteCondition = getDeleteCodeCondition(groupCodes, projectCodes,
                companyCodes, deviceCodes, codes);
        List<String> deleteCodes = getDeleteCodes(groupCodes, projectCodes,
                companyCodes, deviceCodes, codes);

        // Only placeholder text is concatenated into the SQL; the codes themselves are bound by
        // bindDeleteCodes.
        String codesql = "DELETE FROM wastedata_company_factor_code WHERE " + deleteCondition;
        Query codeQuery = entityManager.createNativeQuery(codesql);
        bindDeleteCodes(codeQuery, deleteCodes);
        codeQuery.executeUpdate();

        // The deletes run in the order code table, formula table, rate table; a failure in a later
        // one also undoes the earlier ones through rollbackFor.
        String formulasql = "DELETE FROM wastedata_formula WHERE " + deleteCondition;
        Query formulaQuery = entityManager.createNativeQuery(formulasql);
        bindDeleteCodes(formulaQuery, deleteCodes);
        formulaQuery.executeUpdate();

        String ratesql = "DELETE FROM wastedata_company_factor_code_rate WHERE " + deleteCondition;
        Query rateQuery = entityManager.createNativeQuery(ratesql);
        bindDeleteCodes(rateQuery, deleteCodes);
        rateQuery.executeUpdate();

        return Result.newSuccess();

    }

    /**
     * 取第一个非空的编码列表，拼接按company_factor_code前缀匹配的删除条件
     *
     * @return 删除条件，所有列表都为空时返回null
     */
    private String getDeleteCodeCondition(List<String> groupIds,
                                          List<String> projectCodes, List<String> companyCodes,
                                          List<String> deviceCodes, List<String> codes) {
        StringBuffer deleteSB = new StringBuffer();
        if(groupIds != null && !groupIds.isEmpty()){
            deleteSB = constructCondition(deleteSB,groupIds);
            return deleteSB.toString();
        }else if(projectCodes != null && !projectCodes.isEmpty()){
            deleteSB = constructCondition(deleteSB,projectCodes);
            return deleteSB.toString();
        }else if(companyCodes != null && !companyCodes.isEmpty()){
            deleteSB = constructCondition(deleteSB,companyCodes);
            return deleteSB.toString();
        }else if(deviceCodes != null && !deviceCodes.isEmpty()){
            deleteSB = constructCondition(deleteSB,deviceCodes);
            return deleteSB.toString();
        }else if(codes != null && !codes.isEmpty()){
            deleteSB = constructCondition(deleteSB,codes);
            return deleteSB.toString();
        }
        return null;
    }
    /**
     * Returns the list whose codes get bound, chosen in the same order as getDeleteCodeCondition.
     * It returns null only when every list is empty, which deleteCode rules out beforehand.
     */
    private List<String> getDeleteCodes(List<String> groupIds,
                                        List<String> projectCodes, List<String> companyCodes,
                                        List<String> deviceCodes, List<String> codes) {
        if (groupIds != null && !groupIds.isEmpty()) {
            return groupIds;
        } else if (projectCodes != null && !projectCodes.isEmpty()) {
            return projectCodes;
        } else if (companyCodes != null && !companyCodes.isEmpty()) {
            return companyCodes;
        } else if (deviceCodes != null && !deviceCodes.isEmpty()) {
            return deviceCodes;
        } else if (codes != null && !codes.isEmpty()) {
            return codes;
        }
        return null;
    }

    /**
     * Binds positional parameter i+1 to the i-th code as a LIKE prefix pattern; with a null list
     * nothing is bound.
     */
    private void bindDeleteCodes(Query query, List<String> values) {
        if (values == null) {
            return;
        }
        for (int i = 0; i < values.size(); i++) {
            String value = String.valueOf(values.get(i));
            // The ! is escaped first so the escapes added for % and _ are not doubled. Code a_1%
            // becomes a!_1!% and is bound as a!_1!%%, matching only codes that literally start
            // with a_1%.
            String escaped = value.replace("!", "!!").replace("%", "!%").replace("_", "!_");
            query.setParameter(i + 1, escaped + "%");
        }
    }

    /**
     * Appends one LIKE clause per element, joined by OR, with placeholders numbered from 1. Two
     * codes give " company_factor_code LIKE ?1 ESCAPE '!' OR company_factor_code LIKE ?2 ESCAPE
     * '!' " once the trailing OR is cut.
     */
    private StringBuffer constructCondition(StringBuffer sb,List<String> list){
        for (int i = 0; i < list.size(); i++) {
            // 编码作为参数绑定，LIKE 通配符以 ! 转义
            sb.append(" company_factor_code LIKE ?" + (i + 1) + " ESCAPE '!' OR");
        }
        // Every clause ends with OR, so the last occurrence is the trailing one left by the loop.
        int lastORIndex = sb.lastIndexOf("OR");
        sb = sb.replace(lastORIndex,lastORIndex+2,"");
        return sb;
    }

    /**
     * Lists factor-code rows whose factor type in wastedata_factor starts with 实时, joining the two
     * tables on factor_code.
     */
    @SuppressWarnings({ "unchecked"})
    @Override
    public List<CompanyFactorCode> getRealtimeCompanyFactorCode() {
        // Column aliases equal CompanyFactorCode property names, so aliasToBean can fill each bean
        // through its setters.
        String sql = "SELECT "
                + " fc.id id, "
                + " fc.data_source dataSource, "
                + " fc.device_code deviceCode, "
                + " fc.factor_code factorCode, "
                + " fc.company_factor_code companyFactorCode, "
                + " fc.code code, "
                + " fc.table_index tableIndex, "
                + " fc.point_index pointIndex "
                + "FROM "
                + " wastedata_factor pf, "
                + " wastedata_company_factor_code fc "
                + "WHERE "
                + " pf.factor_code = fc.factor_code "
                + "AND pf.factor_type LIKE '实时%'";

        // addScalar fixes each column's Java type: id is read as Long, the two index columns as
        // Integer, and every other column as String.
        Query query = entityManager.createNativeQuery(sql);
        // addScalar and aliasToBean are Hibernate-specific, so the JPA query is unwrapped to reach
        // them.
        query.unwrap(SQLQuery.class)
                .addScalar("id", StandardBasicTypes.LONG)
                .addScalar("dataSource", StandardBasicTypes.STRING)
                .addScalar("deviceCode", StandardBasicTypes.STRING)
                .addScalar("factorCode", StandardBasicTypes.STRING)
                .addScalar("companyFactorCode", StandardBasicTypes.STRING)
                .addScalar("code", StandardBasicTypes.STRING)
                .addScalar("tableIndex", StandardBasicTypes.INTEGER)
                .addScalar("pointIndex", StandardBasicTypes.INTEGER)
                .setResultTransformer(Transformers.aliasToBean(CompanyFactorCode.class));
        // The transformer makes each row a CompanyFactorCode bean; the raw list type is why the
        // unchecked warning is suppressed.
        return query.getResultList();
    }

}
