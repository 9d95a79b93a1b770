/*
 * Builds the alarm statistics behind the project-view charts from alarm records: counts per alarm
 * level, the six factors with the most alarms, monthly totals, and month-over-month and
 * year-over-year counts for the top six factors. Each method takes a half-open time window [start,
 * end) in the units of the stored alarm_time, plus an optional company code where null means all
 * companies. The level count is a JPA criteria tuple query mapped by hand. The others run native
 * SQL through the injected EntityManager and let Hibernate map the aliased columns onto
 * AlarmChartDTO properties.
 */
package com.valdanix.wastedata.dao.impl;

import com.google.common.collect.Lists;
import com.valdanix.wastedata.dao.api.IAlarmProjectviewDao;
import com.valdanix.wastedata.entity.dto.AlarmChartDTO;
import com.valdanix.wastedata.entity.model.AlarmRecord;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Tuple;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.hibernate.SQLQuery;
import org.hibernate.transform.Transformers;
import org.hibernate.type.StandardBasicTypes;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class AlarmProjectviewDaoImpl implements IAlarmProjectviewDao {

	/**
	 * Shared by every method; no other state is kept between calls, so the queries are independent
	 * of each other.
	 */
	@Autowired
	private EntityManager em;

	// 查询每种告警级别的总数
	@Override
	public List<AlarmChartDTO> getAlarmEveryLevelTotalNumberChart(Long startTime, Long endTime, String companyCode) {
		CriteriaBuilder cb = em.getCriteriaBuilder();
		CriteriaQuery<Tuple> criteriaQuery = cb.createTupleQuery();
		Root<AlarmRecord> alarmRecordRoot = criteriaQuery.from(AlarmRecord.class);
		List<Predicate> predicates = Lists.newArrayList();
		// A null companyCode leaves the company predicate out, so records of all companies are
		// counted.
		if (companyCode != null) {
			predicates.add(cb.equal(alarmRecordRoot.get("companyCode"), companyCode));
		}
		// The lower bound is inclusive and the upper exclusive, so back-to-back windows never
		// count a record on their shared boundary twice.
		predicates.add(cb.greaterThanOrEqualTo(alarmRecordRoot.get("alarmTime").as(Long.class), startTime));
		predicates.add(cb.lessThan(alarmRecordRoot.get("alarmTime").as(Long.class), endTime));

		criteriaQuery = criteriaQuery.where(predicates.toArray(new Predicate[predicates.size()]));

		// Grouping by level gives one row per level, and the having clause below drops the group
		// of records whose level is null.
		criteriaQuery = criteriaQuery.groupBy(alarmRecordRoot.get("alarmLevel"));
		// 过滤掉null值
		criteriaQuery = criteriaQuery.having(alarmRecordRoot.get("alarmLevel").isNotNull());
		// Tuple positions are read back by index below, so the order here is level (0), level
		// number (1) and count (2); rows come out by level number, highest first.
		criteriaQuery.multiselect(alarmRecordRoot.get("alarmLevel").as(String.class),
				alarmRecordRoot.get("alarmLevelNumber").as(Integer.class),
				cb.count(alarmRecordRoot.get("alarmLevelNumber")).alias("alarmLevelTotal"))
				.orderBy(cb.desc(alarmRecordRoot.get("alarmLevelNumber")));

		List<Tuple> result = em.createQuery(criteriaQuery).getResultList();
		List<AlarmChartDTO> alarmChartDTOS = Lists.newArrayList();
		for (Tuple tuple : result) {
			AlarmChartDTO alarmChartDTO = new AlarmChartDTO();
			alarmChartDTO.setAlarmLevel((String) tuple.get(0));
			Object alarmLevelNumber = tuple.get(1);
			// Going through String.valueOf accepts whatever numeric type the provider returns for
			// the selected column.
			alarmChartDTO.setAlarmLevelNumber(Integer.valueOf(String.valueOf(alarmLevelNumber)));
			Object object = tuple.get(2);
			// The count is the number of records in that level's group within the window, e.g.
			// five matching records give alarmLevelTotal 5.
			alarmChartDTO.setAlarmLevelTotal(Long.valueOf(object + ""));
			alarmChartDTOS.add(alarmChartDTO);
		}

		return alarmChartDTOS;
	}

	// 查询排名前六的因子关联的告警总数
	@Override
	public List<AlarmChartDTO> getAlarmFactorRankChart(Long startTime, Long endTime, String companyCode) {
		// Joins each alarm record to its factor by factor_code and counts records per factor
		// inside the time window.
		StringBuffer sql = new StringBuffer(
				"select fac.factor_name factorName ,"
				+ "COUNT(rea.id) alarmTotalNumber FROM wastedata_alarm_record rea , wastedata_factor fac where "
				+ "rea.factor_code = fac.factor_code and rea.alarm_time >= :startTime and rea.alarm_time < :endTime ");
		if (companyCode != null) {
			sql.append(" and rea.company_code = :companyCode ");
		}
		// Factors are ranked by their count, highest first, and only the top six rows are kept.
		sql.append("GROUP BY rea.factor_code ORDER BY alarmTotalNumber DESC LIMIT 6");
		Query query = em.createNativeQuery(sql.toString());
		query.setParameter("startTime", startTime);
		query.setParameter("endTime", endTime);
		if (companyCode != null) {
			query.setParameter("companyCode", companyCode);
		}
		// aliasToBean sets DTO properties by alias name, so each SQL alias must match both the
		// addScalar name and an AlarmChartDTO property.
		query.unwrap(SQLQuery.class).addScalar("factorName", StandardBasicTypes.STRING)
				.addScalar("alarmTotalNumber", StandardBasicTypes.LONG)
				.setResultTransformer(Transformers.aliasToBean(AlarmChartDTO.class));
		return query.getResultList();
	}

	// 按月查询告警总数
	@Override
	public List<AlarmChartDTO> getAlarmTotalNumberChart(Long startTime, Long endTime, String companyCode) {
		StringBuffer sql = new StringBuffer("SELECT  count(1) alarmTotalNumber, "
				+ " alarm_time alarmTime "
				+ " FROM "
				+ " wastedata_alarm_record  "
				+ " WHERE "
				+ " alarm_time >= :startTime "
				+ " AND alarm_time < :endTime ");
		if (companyCode != null) {
			sql.append("AND company_code = :companyCode ");
		}
		// Dividing by 1000 turns millisecond alarm_time into the seconds FROM_UNIXTIME expects, so
		// records are grouped per calendar month; records in two different months give two rows.
		sql.append("GROUP BY FROM_UNIXTIME(alarm_time / 1000, '%Y-%m')");
		Query query = em.createNativeQuery(sql.toString());
		query.setParameter("startTime", startTime);
		query.setParameter("endTime", endTime);
		if (companyCode != null) {
			query.setParameter("companyCode", companyCode);
		}
		query.unwrap(SQLQuery.class).addScalar("alarmTime", StandardBasicTypes.LONG)
				.addScalar("alarmTotalNumber", StandardBasicTypes.LONG)
				.setResultTransformer(Transformers.aliasToBean(AlarmChartDTO.class));
		return query.getResultList();
	}

	// 预警因子环比图，取本月告警数前六的因子
	@Override
	public List<AlarmChartDTO> getAlarmMonth2MonthChart(Long thisStartTime, Long thisEndTime, Long lastStartTime,
			Long lastEndTime, String companyCode) {
		// COUNT skips NULL, so each COUNT(IF(...,TRUE,NULL)) counts only records inside its own
		// window; a factor with 3 alarms this month and 1 last month yields 3 and 1 from a single
		// pass.
		StringBuffer sql = new StringBuffer(
						"SELECT p.thisMonthNumber thisMonthNumber,p.lastMonthNumber lastMonthNumber ,fac.factor_name factorName "
						+ "  FROM ("
						+ "   SELECT COUNT(IF(rea.alarm_time >= :thisStartTime and rea.alarm_time < :thisEndTime,TRUE,NULL)) thisMonthNumber, "
						+ " COUNT(IF(rea.alarm_time >= :lastStartTime and rea.alarm_time < :lastEndTime,TRUE,NULL)) lastMonthNumber, "
						+ "  rea.factor_code factorCode "
						+ " FROM wastedata_alarm_record rea ");
		if (companyCode != null) {
			// The company filter sits inside the subquery; the time windows are not in a WHERE, so
			// a factor with records only outside both windows still appears with both counts 0.
			sql.append(" where  rea.company_code = :companyCode ");
		}
		sql.append(" GROUP BY rea.factor_code ) p,"
				+ "wastedata_factor fac where p.factorCode = fac.factor_code ORDER BY p.thisMonthNumber DESC LIMIT 6");
		Query query = em.createNativeQuery(sql.toString());
		query.setParameter("thisStartTime", thisStartTime);
		query.setParameter("thisEndTime", thisEndTime);
		query.setParameter("lastStartTime", lastStartTime);
		query.setParameter("lastEndTime", lastEndTime);
		if (companyCode != null) {
			query.setParameter("companyCode", companyCode);
		}
		query.unwrap(SQLQuery.class).addScalar("factorName", StandardBasicTypes.STRING)
				.addScalar("thisMonthNumber", StandardBasicTypes.LONG)
				.addScalar("lastMonthNumber", StandardBasicTypes.LONG)
				.setResultTransformer(Transformers.aliasToBean(AlarmChartDTO.class));
		return query.getResultList();
	}

	// 预警因子同比图，取本年告警数前六的因子
	@Override
	public List<AlarmChartDTO> getAlarmYear2YearChart(Long thisStartTime, Long thisEndTime, Long lastStartTime,
			Long lastEndTime, String companyCode) {
		// Same shape as the month-over-month query with year windows: COUNT over IF picks out
		// records of this year and of last year per factor, and ranking uses this year's count.
		StringBuffer sql = new StringBuffer(
						"SELECT p.thisYearNumber thisYearNumber,p.lastYearNumber lastYearNumber ,fac.factor_name factorName "
						+ "  FROM ("
						+ "   SELECT COUNT(IF(rea.alarm_time >= :thisStartTime and rea.alarm_time < :thisEndTime,TRUE,NULL)) thisYearNumber, "
						+ " COUNT(IF(rea.alarm_time >= :lastStartTime and rea.alarm_time < :lastEndTime,TRUE,NULL)) lastYearNumber, "
						+ "  rea.factor_code factorCode "
						+ " FROM wastedata_alarm_record rea ");
		if (companyCode != null) {
			sql.append(" where  rea.company_code = :companyCode ");
		}
		sql.append(" GROUP BY rea.factor_code ) p,"
				+ "wastedata_factor fac where p.factorCode = fac.factor_code ORDER BY p.thisYearNumber DESC LIMIT 6");
		Query query = em.createNativeQuery(sql.toString());
		query.setParameter("thisStartTime", thisStartTime);
		query.setParameter("thisEndTime", thisEndTime);
		query.setParameter("lastStartTime", lastStartTime);
		query.setParameter("lastEndTime", lastEndTime);
		if (companyCode != null) {
			query.setParameter("companyCode", companyCode);
		}
		query.unwrap(SQLQuery.class).addScalar("factorName", StandardBasicTypes.STRING)
				.addScalar("thisYearNumber", StandardBasicTypes.LONG)
				.addScalar("lastYearNumber", StandardBasicTypes.LONG)
				.setResultTransformer(Transformers.aliasToBean(AlarmChartDTO.class));
		return query.getResultList();
	}

}
