/*
 * Counts alarm records inside a time window for the chart views, broken down by alarm level, by
 * company, by company for one level number, or by calendar month. Three methods build JPA Criteria
 * tuple queries over AlarmRecord and copy each tuple into an AlarmChartDTO. When a crafts value is
 * given, those queries join Device on company code, and the company breakdowns also join Company
 * to get names. The monthly count is a native MySQL query whose rows Hibernate maps onto
 * AlarmChartDTO by alias. The injected EntityManager is the only shared state, so the methods can
 * be called in any order.
 */
package com.valdanix.wastedata.dao.impl;

import com.google.common.collect.Lists;
import com.valdanix.wastedata.dao.api.IAlarmCountviewDao;
import com.valdanix.wastedata.entity.dto.AlarmChartDTO;
import com.valdanix.wastedata.entity.model.AlarmRecord;
import com.valdanix.wastedata.entity.model.Company;
import com.valdanix.wastedata.entity.model.Device;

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
public class AlarmCountviewDaoImpl implements IAlarmCountviewDao {
    /**
     * Each method builds and runs its own query through this manager, so no query state carries
     * over between calls.
     */
    @Autowired
    private EntityManager em;

    /**
     * 获取各警告类型总数统计图数据
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param crafts 工艺
     * @return 各警告类型总数
     */
    @Override
    public List<AlarmChartDTO> getEveryLevelTotalNumberChart(Long startTime, Long endTime, String crafts) {
        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<Tuple> criteriaQuery = cb.createTupleQuery();

        Root<AlarmRecord> alarmRecordRoot = criteriaQuery.from(AlarmRecord.class);

        // The crafts filters are optional, so every condition goes into this list and where() ANDs
        // them all together.
        List<Predicate> predicates = Lists.newArrayList();
        if (crafts != null) {
            // The second root is a cross join. The companyCode equality below turns it into an
            // inner join, so each alarm is counted once by its id below.
            Root<Device> deviceRoot = criteriaQuery.from(Device.class);

            predicates.add(cb.equal(deviceRoot.get("companyCode"),alarmRecordRoot.get("companyCode")));
            predicates.add(cb.equal(deviceRoot.get("crafts").as(String.class), crafts));
        }

        // The window is half-open, so consecutive windows such as [0, 1000) and [1000, 2000) never
        // count the same alarm twice. With crafts null there is no Device root, and every alarm in
        // the window counts.
        predicates.add(cb.greaterThanOrEqualTo(alarmRecordRoot.get("alarmTime").as(Long.class), startTime));
        predicates.add(cb.lessThan(alarmRecordRoot.get("alarmTime").as(Long.class), endTime));

        criteriaQuery = criteriaQuery.where(predicates.toArray(new Predicate[predicates.size()]));
        criteriaQuery = criteriaQuery.groupBy(alarmRecordRoot.get("alarmLevel"));

        // HAVING drops the null-level group.
        criteriaQuery = criteriaQuery.having(alarmRecordRoot.get("alarmLevel").isNotNull());

        // Each tuple is (level, count), sorted by alarmLevel descending.
        criteriaQuery.multiselect(alarmRecordRoot.get("alarmLevel").as(String.class),
                cb.countDistinct(alarmRecordRoot.get("id")).alias("alarmLevelTotal"))
                .orderBy(cb.desc(alarmRecordRoot.get("alarmLevel")));

        List<Tuple> result = em.createQuery(criteriaQuery).getResultList();

        List<AlarmChartDTO> alarmChartDTOS = Lists.newArrayList();
        for (Tuple tuple : result) {
            AlarmChartDTO alarmChartDTO = new AlarmChartDTO();
            alarmChartDTO.setAlarmLevel((String) tuple.get(0));
            Object object = tuple.get(1);
            // The count is read through its string form, so any numeric type the provider returns
            // converts: a count of 42 becomes "42" and then 42L.
            alarmChartDTO.setAlarmLevelTotal(Long.valueOf(String.valueOf(object)));
            alarmChartDTOS.add(alarmChartDTO);
        }

        return alarmChartDTOS;
    }

    /**
     * 获取各企业告警总数报表数据
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param crafts 工艺类型
     * @return 企业告警总数
     */
    @Override
    public List<AlarmChartDTO> getEveryCompanyTotalNumberChart(Long startTime, Long endTime, String crafts) {
        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<Tuple> criteriaQuery = cb.createTupleQuery();

        Root<AlarmRecord> alarmRecordRoot = criteriaQuery.from(AlarmRecord.class);

        List<Predicate> predicates = Lists.newArrayList();
        // This is the same optional Device join as the level chart. countDistinct below keeps an
        // alarm counted once even when its company has several devices with this crafts value.
        if (crafts != null) {
            Root<Device> deviceRoot = criteriaQuery.from(Device.class);

            predicates.add(cb.equal(deviceRoot.get("companyCode"),alarmRecordRoot.get("companyCode")));
            predicates.add(cb.equal(deviceRoot.get("crafts").as(String.class), crafts));
        }

        predicates.add(cb.greaterThanOrEqualTo(alarmRecordRoot.get("alarmTime").as(Long.class), startTime));
        predicates.add(cb.lessThan(alarmRecordRoot.get("alarmTime").as(Long.class), endTime));

        // Company is a further root matched on companyCode, so an alarm whose company code has no
        // Company row falls out of every group.
        Root<Company> companyRoot = criteriaQuery.from(Company.class);
        predicates.add(cb.equal(companyRoot.get("companyCode"),alarmRecordRoot.get("companyCode")));

        criteriaQuery = criteriaQuery.where(predicates.toArray(new Predicate[predicates.size()]));
        // Groups by companyName, so companies that share a name form one row. No orderBy is set,
        // so the database decides row order.
        criteriaQuery = criteriaQuery.groupBy(companyRoot.get("companyName"));

        criteriaQuery.multiselect(companyRoot.get("companyName").as(String.class),
                cb.countDistinct(alarmRecordRoot.get("id")).alias("alarmTotalNumber"));

        List<Tuple> result = em.createQuery(criteriaQuery).getResultList();

        List<AlarmChartDTO> alarmChartDTOS = Lists.newArrayList();
        for (Tuple tuple : result) {
            AlarmChartDTO alarmChartDTO = new AlarmChartDTO();
            alarmChartDTO.setCompanyName((String) tuple.get(0));
            Object object = tuple.get(1);
            alarmChartDTO.setAlarmTotalNumber(Long.valueOf(String.valueOf(object)));
            alarmChartDTOS.add(alarmChartDTO);
        }

        return alarmChartDTOS;
    }

    /**
     * 获取各类型告警各企业数量统计数据
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param alarmLevel 警告等级
     * @param crafts 工艺
     * @return 告警各企业数量
     */
    @Override
    public List<AlarmChartDTO> getAlarmTypeEveryCompanyNumberChart(Long startTime, Long endTime, Integer alarmLevel, String crafts) {
        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<Tuple> criteriaQuery = cb.createTupleQuery();

        Root<AlarmRecord> alarmRecordRoot = criteriaQuery.from(AlarmRecord.class);

        List<Predicate> predicates = Lists.newArrayList();
        if (crafts != null) {
            Root<Device> deviceRoot = criteriaQuery.from(Device.class);

            predicates.add(cb.equal(deviceRoot.get("companyCode"),alarmRecordRoot.get("companyCode")));
            predicates.add(cb.equal(deviceRoot.get("crafts").as(String.class), crafts));
        }

        predicates.add(cb.greaterThanOrEqualTo(alarmRecordRoot.get("alarmTime").as(Long.class), startTime));
        predicates.add(cb.lessThan(alarmRecordRoot.get("alarmTime").as(Long.class), endTime));

        Root<Company> companyRoot = criteriaQuery.from(Company.class);
        // Only alarms whose alarmLevelNumber equals the given alarmLevel are counted.
        predicates.add(cb.equal(alarmRecordRoot.get("alarmLevelNumber").as(Integer.class), alarmLevel));
        predicates.add(cb.equal(companyRoot.get("companyCode"), alarmRecordRoot.get("companyCode")));

        criteriaQuery = criteriaQuery.where(predicates.toArray(new Predicate[predicates.size()]));
        // Grouping by company id keeps same-named companies apart, and rows come out by id
        // descending.
        criteriaQuery = criteriaQuery.groupBy(companyRoot.get("id"));

        criteriaQuery.multiselect(companyRoot.get("companyName").as(String.class), alarmRecordRoot.get("alarmLevel"),
                cb.countDistinct(alarmRecordRoot.get("id")).alias("alarmLevelTotal"))
                .orderBy(cb.desc(companyRoot.get("id")));

        List<Tuple> result = em.createQuery(criteriaQuery).getResultList();

        List<AlarmChartDTO> alarmChartDTOS = Lists.newArrayList();
        for (Tuple tuple : result) {
            AlarmChartDTO alarmChartDTO = new AlarmChartDTO();
            // Tuple positions follow the multiselect order: name, level, count.
            alarmChartDTO.setCompanyName((String) tuple.get(0));
            alarmChartDTO.setAlarmLevel((String) tuple.get(1));
            Object object = tuple.get(2);
            alarmChartDTO.setAlarmLevelTotal(Long.valueOf(String.valueOf(object)));
            alarmChartDTOS.add(alarmChartDTO);
        }

        return alarmChartDTOS;
    }

    /**
     * 获取每月告警总数统计图数据
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param crafts 工艺
     * @return 每月告警总数
     */
    @Override
    public List<AlarmChartDTO> getAlarmTotalNumberChart(Long startTime, Long endTime, String crafts) {
        // WHERE 1 = 1 lets the optional crafts clause and the fixed time clause both begin with
        // AND.
        StringBuffer sql = new StringBuffer("SELECT  reco.alarm_time AS alarmTime,  count(reco.id) AS alarmTotalNumber " +
                "FROM  wastedata_alarm_record reco WHERE 1 = 1 ");
        if (crafts != null) {
            // An IN subquery cannot duplicate an alarm row the way the Device join in the criteria
            // methods can, so a plain count(id) is exact here.
            sql.append(" AND reco.company_code IN (SELECT dev.company_code FROM wastedata_device dev WHERE dev.crafts = :crafts) ");
        }
        // alarm_time is divided by 1000 before from_unixtime, so it holds milliseconds. The
        // '%Y-%m' string, computed in the session time zone, gives one group per calendar month,
        // so three alarms in one month yield one row with alarmTotalNumber 3. alarmTime is one
        // alarm_time from that month, not the month's start, and with no ORDER BY the row order is
        // not fixed.
        sql.append("AND reco.alarm_time >= :startTime AND reco.alarm_time < :endTime GROUP BY  " +
                "from_unixtime(reco.alarm_time/1000, '%Y-%m')");

        Query query = em.createNativeQuery(sql.toString());

        query.setParameter("startTime", startTime);
        query.setParameter("endTime", endTime);
        // crafts is bound only when its clause was appended, because setParameter throws
        // IllegalArgumentException for a name the SQL does not contain.
        if (crafts != null) {
            query.setParameter("crafts", crafts);
        }
        // The SELECT aliases must match AlarmChartDTO property names, and both scalars are typed
        // LONG, so the setters receive Long values. Unwrap configures this same query, so
        // getResultList returns DTOs.
        query.unwrap(SQLQuery.class)
                .addScalar("alarmTime", StandardBasicTypes.LONG)
                .addScalar("alarmTotalNumber", StandardBasicTypes.LONG)
                .setResultTransformer(Transformers.aliasToBean(AlarmChartDTO.class));

        return query.getResultList();
    }
}
