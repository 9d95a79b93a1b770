/*
 * Reads and deletes alarm rules, each binding a company, a device and a factor to a limit type,
 * level, limit time and limit value. List and single-rule lookups join the rule table with the
 * company, device and factor tables to return display names, so a rule whose codes have no
 * matching row there is left out of those results. Every query is native SQL with optional
 * filters, where a filter's clause and its parameter binding are guarded by the same condition.
 * Hibernate maps the aliased columns onto DTO properties by name.
 */
package com.valdanix.wastedata.dao.impl;

import com.valdanix.core.util.QueryUtil;
import com.valdanix.dto.QueryResult;
import com.valdanix.wastedata.dao.api.IAlarmRuleDao;
import com.valdanix.wastedata.entity.dto.AlarmRuleDTO;
import com.valdanix.wastedata.entity.dto.AlarmRuleDesignateDTO;
import com.valdanix.wastedata.entity.dto.DeviceDTO;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.hibernate.SQLQuery;
import org.hibernate.transform.Transformers;
import org.hibernate.type.StandardBasicTypes;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Repository;

@Repository("alarmRuleDao")
public class AlarmRuleDaoImpl implements IAlarmRuleDao {

	@Autowired
	private EntityManager em;

	@Override
	public boolean deleteAlarmRule(List<Long> idList) {
		// The collection bound to :idList expands into one placeholder per id.
		String sql = "DELETE FROM wastedata_alarm_rule WHERE id IN :idList";
		Query query = em.createNativeQuery(sql);
		query.setParameter("idList", idList);
		// JPA throws TransactionRequiredException here unless a transaction is active; the result
		// is true when at least one rule was deleted and false when no id matched.
		int ret = query.executeUpdate();
		return ret != 0;

	}

	@Override
	public QueryResult<AlarmRuleDesignateDTO> getAlarmRuleList(List<String> companyCodes, List<String> deviceCodes,
			List<String> factorCodes, PageRequest pageable) {
		StringBuffer sqlTotalNumber = new StringBuffer(
				"SELECT a.id id, b.company_name companyName, c.device_name deviceName, d.factor_name factorName, " +
						"d.unit FactorUnit, a.alarm_limit_type alarmLimitType, a.alarm_level alarmLevel, a.limit_time limitTime, " +
						"a.limit_value limitValue FROM wastedata_alarm_rule a, wastedata_company b, wastedata_device c, " +
						"wastedata_factor d WHERE a.company_code = b.company_code AND a.device_code = c.device_code AND a" +
						".factor_code = d.factor_code ");
		// All three lists must be non-null because size() is called on them; an empty list drops
		// that filter, so rules for every company, device or factor match.
		if (companyCodes.size() != 0) {
			sqlTotalNumber.append(" AND b.company_code IN :companyCodes ");
		}
		if (deviceCodes.size() != 0) {
			sqlTotalNumber.append(" AND c.device_code IN :deviceCodes ");
		}
		if (factorCodes.size() != 0) {
			sqlTotalNumber.append(" AND d.factor_code IN :factorCodes ");
		}
		Query query = em.createNativeQuery(sqlTotalNumber.toString());
		// The binding conditions must mirror the append conditions above, since binding a
		// parameter absent from the SQL, or leaving one present unbound, makes the query fail.
		if (companyCodes.size() != 0) {
			query.setParameter("companyCodes", companyCodes);
		}
		if (deviceCodes.size() != 0) {
			query.setParameter("deviceCodes", deviceCodes);
		}
		if (factorCodes.size() != 0) {
			query.setParameter("factorCodes", factorCodes);
		}
		query.unwrap(SQLQuery.class).addScalar("id", StandardBasicTypes.LONG)
				.addScalar("companyName", StandardBasicTypes.STRING)
				.addScalar("deviceName", StandardBasicTypes.STRING).addScalar("factorName", StandardBasicTypes.STRING)
				.addScalar("factorUnit", StandardBasicTypes.STRING)
				.addScalar("alarmLimitType", StandardBasicTypes.STRING)
				.addScalar("alarmLevel", StandardBasicTypes.STRING).addScalar("limitTime", StandardBasicTypes.LONG)
				.addScalar("limitValue", StandardBasicTypes.DOUBLE)
				.setResultTransformer(Transformers.aliasToBean(AlarmRuleDesignateDTO.class));

		List<AlarmRuleDesignateDTO> result = query.getResultList();
		// The total is the number of rows returned, not a separate COUNT query; the page is read after it.
		int totalNumber = result.size();
		// The offset from PageRequest is page times size, e.g. page 2 with size 10 skips 20 rows
		// and returns up to 10; the second getResultList reruns the query with these limits.
		query.setFirstResult((int) pageable.getOffset()).setMaxResults(pageable.getPageSize());

		// When the unpaged read found nothing, an empty list is returned without running the query
		// again.
		if (totalNumber > 0) {
			return new QueryResult<>(query.getResultList(), totalNumber);
		} else {
			return new QueryResult<>(new ArrayList<AlarmRuleDesignateDTO>(), totalNumber);
		}
	}

	@Override
	public QueryResult<AlarmRuleDesignateDTO> getAlarmRuleList(String companyCode, String deviceCode,
			String factorCode, Integer pageIndex, Integer pageSize) {
		StringBuffer sqlTotalNumber = new StringBuffer(
				"SELECT a.id id, b.company_name companyName, c.device_name deviceName, d.factor_name factorName, "
						+ "d.unit FactorUnit, a.alarm_limit_type alarmLimitType, a.alarm_level alarmLevel, a.limit_time limitTime, "
						+ "a.limit_value limitValue FROM wastedata_alarm_rule a, wastedata_company b, wastedata_device c, "
						+ "wastedata_factor d WHERE a.company_code = b.company_code AND a.device_code = c.device_code AND a"
						+ ".factor_code = d.factor_code ");
		// Single-value variant of the list query: a null argument drops that filter instead of an
		// empty list.
		if (companyCode != null) {
			sqlTotalNumber.append(" AND b.company_code = :companyCode ");
		}
		if (deviceCode != null) {
			sqlTotalNumber.append(" AND c.device_code = :deviceCode ");
		}
		if (factorCode != null) {
			sqlTotalNumber.append(" AND d.factor_code = :factorCode ");
		}
		Query query = em.createNativeQuery(sqlTotalNumber.toString());
		if (companyCode != null) {
			query.setParameter("companyCode", companyCode);
		}
		if (deviceCode != null) {
			query.setParameter("deviceCode", deviceCode);
		}
		if (factorCode != null) {
			query.setParameter("factorCode", factorCode);
		}
		query.unwrap(SQLQuery.class).addScalar("id", StandardBasicTypes.LONG)
				.addScalar("companyName", StandardBasicTypes.STRING)
				.addScalar("deviceName", StandardBasicTypes.STRING).addScalar("factorName", StandardBasicTypes.STRING)
				.addScalar("factorUnit", StandardBasicTypes.STRING)
				.addScalar("alarmLimitType", StandardBasicTypes.STRING)
				.addScalar("alarmLevel", StandardBasicTypes.STRING).addScalar("limitTime", StandardBasicTypes.LONG)
				.addScalar("limitValue", StandardBasicTypes.DOUBLE)
				.setResultTransformer(Transformers.aliasToBean(AlarmRuleDesignateDTO.class));

		List<AlarmRuleDesignateDTO> result = query.getResultList();
		int totalNumber = result.size();
		// QueryUtil.setPage receives the page index, page size and the full row count before the
		// query is read again for the page.
		QueryUtil.setPage(query, pageIndex, pageSize, totalNumber);
		if (totalNumber > 0) {
			return new QueryResult<>(query.getResultList(), totalNumber);
		} else {
			return new QueryResult<>(new ArrayList<AlarmRuleDesignateDTO>(), totalNumber);
		}
	}

	@Override
	public Double getAlarmLimitValue(String companyCode, String deviceCode, String factorCode, Integer alarmLimitNumber,
			Integer alarmLevelNubmer) {
		// WHERE 1 = 1 lets every optional filter below start with AND, whichever of them are
		// present.
		StringBuffer sql = new StringBuffer(
				"SELECT a.limit_value FROM wastedata_alarm_rule a WHERE 1 = 1 ");
		if (companyCode != null) {
			sql.append("AND  a.company_code = :companyCode ");
		}
		if (deviceCode != null) {
			sql.append("AND a.device_code = :deviceCode ");
		}
		if (factorCode != null) {
			sql.append("AND a.factor_code = :factorCode ");
		}
		if (alarmLimitNumber != null) {
			sql.append("AND a.alarm_limit_type_number = :alarmLimitNumber ");
		}
		if (alarmLevelNubmer != null) {
			sql.append("AND a.alarm_level_number = :alarmLevelNubmer ");
		}

		Query query = em.createNativeQuery(sql.toString());
		if (companyCode != null) {
			query.setParameter("companyCode", companyCode);
		}
		if (deviceCode != null) {
			query.setParameter("deviceCode", deviceCode);
		}
		if (factorCode != null) {
			query.setParameter("factorCode", factorCode);
		}
		if (alarmLimitNumber != null) {
			query.setParameter("alarmLimitNumber", alarmLimitNumber);
		}
		if (alarmLevelNubmer != null) {
			query.setParameter("alarmLevelNubmer", alarmLevelNubmer);
		}
		// With no ORDER BY, several matching rules return whichever row the database yields first;
		// no match returns 0, the same value as a rule stored with limit 0.
		List<Double> result = query.getResultList();
		if (result.size() > 0) {
			return result.get(0);
		} else {
			return 0d;
		}
	}

	@Override
	public AlarmRuleDesignateDTO getDesignatedAlarmRule(Long id) {
		StringBuffer sql = new StringBuffer(
				"SELECT a.id id, b.company_name companyName, c.device_code deviceCode, c.device_name deviceName, "
						+ "d.factor_name factorName, d.unit factorUnit, a.alarm_limit_type alarmLimitType, a.alarm_level alarmLevel, "
						+ "a.limit_time limitTime, a.limit_value limitValue FROM wastedata_alarm_rule a, wastedata_company b, "
						+ "wastedata_device c, wastedata_factor d WHERE a.company_code = b.company_code AND a.device_code = "
						+ "c.device_code AND a.factor_code = d.factor_code ");
		// A null id drops the id filter, so the method then returns the first of all joined rules.
		if (id != null) {
			sql.append(" AND a.id = :id");
		}
		Query query = em.createNativeQuery(sql.toString());
		if (id != null) {
			query.setParameter("id", id);
		}
		query.unwrap(SQLQuery.class).addScalar("id", StandardBasicTypes.LONG)
				.addScalar("companyName", StandardBasicTypes.STRING)
				.addScalar("deviceName", StandardBasicTypes.STRING)
				.addScalar("deviceCode", StandardBasicTypes.STRING).addScalar("factorName", StandardBasicTypes.STRING)
				.addScalar("factorUnit", StandardBasicTypes.STRING)
				.addScalar("alarmLimitType", StandardBasicTypes.STRING)
				.addScalar("alarmLevel", StandardBasicTypes.STRING).addScalar("limitTime", StandardBasicTypes.LONG)
				.addScalar("limitValue", StandardBasicTypes.DOUBLE)
				.setResultTransformer(Transformers.aliasToBean(AlarmRuleDesignateDTO.class));
		// Null is returned when no joined rule matches the id.
		List<AlarmRuleDesignateDTO> result = query.getResultList();
		if (result == null || result.size() == 0) {
			return null;
		} else {
			return result.get(0);
		}
	}

	@Override
	public List<AlarmRuleDesignateDTO> getAlarmRuleByFactorCode(String factorCode) {

		// Ordering by company, then device, then factor keeps the rules of one company and device
		// next to each other in the returned list.
		String sql = "SELECT a.id id, b.company_name companyName, c.device_code deviceCode, c.device_name deviceName, "
				+ "d.factor_name factorName, d.unit FactorUnit, a.alarm_limit_type alarmLimitType, a.alarm_level alarmLevel, a.limit_time limitTime, "
				+ "a.limit_value limitValue FROM wastedata_alarm_rule a, wastedata_company b, wastedata_device c, "
				+ "wastedata_factor d WHERE a.company_code = b.company_code AND a.device_code = c.device_code AND a"
				+ ".factor_code = d.factor_code AND d.factor_code = :factorCode ORDER BY  a.company_code, "
				+ "a.device_code, a.factor_code ";
		Query query = em.createNativeQuery(sql);
		query.setParameter("factorCode", factorCode);
		query.unwrap(SQLQuery.class).addScalar("id", StandardBasicTypes.LONG)
				.addScalar("companyName", StandardBasicTypes.STRING)
				.addScalar("deviceCode", StandardBasicTypes.STRING).addScalar("deviceName", StandardBasicTypes.STRING)
				.addScalar("factorName", StandardBasicTypes.STRING).addScalar("factorUnit", StandardBasicTypes.STRING)
				.addScalar("alarmLimitType", StandardBasicTypes.STRING)
				.addScalar("alarmLevel", StandardBasicTypes.STRING).addScalar("limitTime", StandardBasicTypes.LONG)
				.addScalar("limitValue", StandardBasicTypes.DOUBLE)
				.setResultTransformer(Transformers.aliasToBean(AlarmRuleDesignateDTO.class));
		return query.getResultList();
	}

	@Override public List<AlarmRuleDTO> findAllAlarmRuleDto() {

		// Joins only the factor table, so company and device come back as raw codes, and rules
		// whose factor code has no factor row are dropped; the numeric limit-type and level
		// numbers are included alongside their text forms.
		String sql =
				"SELECT a.id id, a.company_code companyCode, a.device_code deviceCode, a.alarm_limit_type alarmLimitType,"
				+ " a.alarm_limit_type_number alarmLimitTypeNumber, a.alarm_level alarmLevel, a.alarm_level_number alarmLevelNumber, " + "a.limit_time limitTime, a.factor_code factorCode, "
				+ "a.limit_value limitValue FROM wastedata_alarm_rule a, wastedata_factor b "
				+ "WHERE a.factor_code = b.factor_code ";
		Query query = em.createNativeQuery(sql);
		query.unwrap(SQLQuery.class).addScalar("id", StandardBasicTypes.LONG)
				.addScalar("companyCode", StandardBasicTypes.STRING)
				.addScalar("deviceCode", StandardBasicTypes.STRING).addScalar("alarmLimitType", StandardBasicTypes.STRING)
				.addScalar("alarmLimitTypeNumber", StandardBasicTypes.INTEGER)
				.addScalar("alarmLevel", StandardBasicTypes.STRING).addScalar("alarmLevelNumber", StandardBasicTypes.INTEGER)
				.addScalar("limitTime", StandardBasicTypes.LONG).addScalar("factorCode", StandardBasicTypes.STRING)
				.addScalar("limitValue", StandardBasicTypes.DOUBLE)
				.setResultTransformer(Transformers.aliasToBean(AlarmRuleDTO.class));
		return query.getResultList();
	}

	@Override public List<DeviceDTO> getAllAlarmDeviceByCompayCode(String companyCode) {
		// Devices are joined to factors by device_type and restricted to factors of standard type
		// 'alarm', giving one row per device per matching factor, so a device type with two such
		// factors lists each device twice.
		String sql = "select dev.id id,dev.company_code companyCode,dev.device_type deviceType,dev.device_name "
				+ "deviceName,dev.device_number deviceNumber,dev.device_code deviceCode,dev.device_model "
				+ "deviceModel,dev.rated_value ratedValue from wastedata_device dev ,wastedata_factor fac "
				+ "where dev.device_type = fac.device_type and fac.standard_type = 'alarm' and dev.company_code = :companyCode ";
		Query query = em.createNativeQuery(sql);
		query.setParameter("companyCode", companyCode);

		query.unwrap(SQLQuery.class).addScalar("id", StandardBasicTypes.LONG)
				.addScalar("companyCode", StandardBasicTypes.STRING)
				.addScalar("deviceType", StandardBasicTypes.STRING)
				.addScalar("deviceName", StandardBasicTypes.STRING)
				.addScalar("deviceNumber", StandardBasicTypes.STRING)
				.addScalar("deviceCode", StandardBasicTypes.STRING).addScalar("deviceModel", StandardBasicTypes.STRING)
				.addScalar("ratedValue", StandardBasicTypes.DOUBLE)
				.setResultTransformer(Transformers.aliasToBean(DeviceDTO.class));
		return query.getResultList();

	}
}
