/*
 * Reads monthly factor plan values from SQL tables and summed measured values from the Baidu
 * time-series database (TSDB). getPlanFactorData returns per-plan rows in a month range, and
 * getPlanFactorDate sums plan values per factor, optionally for a single month.
 * findSumValueByMonth builds one shared TsdbClient from the injected endpoint and keys on first
 * use. It resolves company ids to company codes through SQL for a tag filter, sends one Sum query
 * per factor metric in batches of eight, and flattens every returned point into a DataMinuteDTO.
 */
package com.valdanix.wastedata.dao.impl;

import com.baidubce.BceClientConfiguration;
import com.baidubce.auth.DefaultBceCredentials;
import com.baidubce.services.tsdb.TsdbClient;
import com.baidubce.services.tsdb.model.Aggregator;
import com.baidubce.services.tsdb.model.Filters;
import com.baidubce.services.tsdb.model.Group;
import com.baidubce.services.tsdb.model.QueryDatapointsResponse;
import com.baidubce.services.tsdb.model.Result;
import com.baidubce.services.tsdb.model.ValueFilter;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valdanix.wastedata.dao.api.IFactorDataMonthPlanDao;
import com.valdanix.wastedata.entity.bean.TsdbConstant;
import com.valdanix.wastedata.entity.dto.DataMinuteDTO;
import com.valdanix.wastedata.entity.dto.FactorDataMonthPlanDTO;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.hibernate.SQLQuery;
import org.hibernate.transform.Transformers;
import org.hibernate.type.StandardBasicTypes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;
import org.springframework.util.CollectionUtils;

@Repository("factorDataMonthPlanDao")
public class FactorDataMonthPlanDaoImpl implements IFactorDataMonthPlanDao {
    /**
     * The logger is keyed to the DTO class, so this DAO's messages appear under that category.
     */
    private static final Logger logger = LoggerFactory.getLogger(FactorDataMonthPlanDTO.class);
    /**
     * Null until tsdbClientInit first runs, then shared by every later call; it is only assigned
     * inside that synchronized method.
     */
    TsdbClient tsdbClient;
    /**
     * The endpoint and keys are read only when the client is built, so the first call to
     * findSumValueByMonth fixes which values the client uses.
     */
    @Value("${baidu.bcd.endPoint}")
    String URL;
    @Value("${baidu.bcd.accessKeyId}")
    String ACCESS_KEY_ID;
    @Value("${baidu.bcd.secretAccessKey}")
    String SECRET_ACCESS_KEY;
    @Autowired
    private EntityManager entityManager;

    /**
     * Builds the client from the configured endpoint and keys on the first call; findSumValueByMonth
     * calls it once per query and then reuses that client.
     */
    private synchronized void tsdbClientInit(){
        if (tsdbClient == null) {
            tsdbClient = new TsdbClient(new BceClientConfiguration().withCredentials(
                    new DefaultBceCredentials(
                            ACCESS_KEY_ID,
                            SECRET_ACCESS_KEY)).withEndpoint(URL));
        }

    }
    @Override
    public List<FactorDataMonthPlanDTO> getPlanFactorData(List<Long> planIds, Long startTime, Long endTime, Long timeSlice, List<String> factorCodes) {
        // An empty IN is invalid SQL, and no plan or no factor selects no row.
        if (CollectionUtils.isEmpty(planIds) || CollectionUtils.isEmpty(factorCodes)) {
            return Lists.newArrayList();
        }
        // BETWEEN includes both ends, and month is compared as a plain number, so startTime and
        // endTime must use the same encoding as the month column. Rows come back ordered by month,
        // then by factor code.
        String sql = "SELECT t1.plan_id planId, t1.factor_code factorCode, t2.factor_name factorName, t1.plan_value planValue, t1.month month, t2.unit unit "
                + "FROM wastedata_factor_data_month_plan t1 LEFT JOIN wastedata_factor t2 ON t1.factor_code = t2.factor_code "
                + "WHERE t1.plan_id IN :planIds AND t1.factor_code IN :factorCodes AND t1.month BETWEEN :startTime AND :endTime ORDER BY t1.month, t1.factor_code";
        Query query = entityManager.createNativeQuery(sql);
        // A collection bound to an IN placeholder is expanded into one value per element.
        query.setParameter("planIds", planIds);
        query.setParameter("factorCodes", factorCodes);
        query.setParameter("startTime", startTime);
        query.setParameter("endTime", endTime);
        // planId and month are mapped as LONG and planValue as DOUBLE; these names must match the
        // SELECT aliases and the DTO properties for aliasToBean.
        query.unwrap(SQLQuery.class).addScalar("planId", StandardBasicTypes.LONG).
                addScalar("factorCode", StandardBasicTypes.STRING).
                addScalar("factorName", StandardBasicTypes.STRING).
                addScalar("planValue", StandardBasicTypes.DOUBLE).
                addScalar("month", StandardBasicTypes.LONG).
                addScalar("unit", StandardBasicTypes.STRING).
                setResultTransformer(Transformers.aliasToBean(FactorDataMonthPlanDTO.class));
        return query.getResultList();
    }

    @Override
    public List<FactorDataMonthPlanDTO> getPlanFactorDate(List<String> factorCodes,Long month){
        // Rows are grouped by factor code only, so planValue sums every plan's value and, when
        // month is null, every month's value for that factor.
        String sql = "SELECT t1.factor_code factorCode, t2.factor_name factorName, MONTH, SUM(t1.plan_value) AS planValue,t1.month,t2.unit FROM `wastedata_factor_data_month_plan` t1 LEFT JOIN wastedata_factor t2 ON t1.factor_code = t2.factor_code ";
        // A null or empty factorCodes list leaves out the IN clause rather than producing an empty
        // IN.
        if(factorCodes!=null&&!factorCodes.isEmpty()){
            sql = sql + "where t1.factor_code in :factorCodes  ";
        }
        if(month!=null){
            // The keyword depends on whether the factor clause was added. For example, codes [a]
            // with month 5 give "where t1.factor_code in :factorCodes and month =:month group by
            // factorCode", while month alone gives "where month =:month group by factorCode".
            sql = sql + (factorCodes!=null&&!factorCodes.isEmpty() ? "and " : "where ") + "month =:month ";
        }
        sql = sql + "group by factorCode";
        Query query = entityManager.createNativeQuery(sql);
        // The bindings repeat the tests used to build the SQL, so each placeholder gets exactly
        // one value.
        if(factorCodes!=null&&!factorCodes.isEmpty()){
            query.setParameter("factorCodes",factorCodes);
        }
        if(month!=null){
            query.setParameter("month",month);
        }
        SQLQuery sqlQuery = query.unwrap(SQLQuery.class);

        sqlQuery.addScalar("factorCode",StandardBasicTypes.STRING).
                addScalar("factorName",StandardBasicTypes.STRING).
                addScalar("planValue",StandardBasicTypes.DOUBLE).
                addScalar("month",StandardBasicTypes.LONG).
                addScalar("unit",StandardBasicTypes.STRING).
                setResultTransformer(Transformers.aliasToBean(FactorDataMonthPlanDTO.class));

        return query.getResultList();
    }

    @Override
    public List<DataMinuteDTO> findSumValueByMonth(List<String> factorCodes, Long startDate, Long endDate, List<Long> companyIds) {
        // The client is built before the empty check, so even a call with no factor codes creates
        // it.
        tsdbClientInit();
        // An empty factor list returns an empty list without contacting TSDB.
        if(CollectionUtils.isEmpty(factorCodes)){
            return Lists.newArrayList();
        }
        // The list holds only the shared client, so the loop below runs once.
        List<TsdbClient> tsdbClientList = Lists.newArrayList();
        tsdbClientList.add(tsdbClient);
        Map<String, List<String>> tags = Maps.newHashMap();
        // 只取这些企业（按企业编码标签）的数据
        if(!CollectionUtils.isEmpty(companyIds)){
            // The company ids are turned into company codes through SQL; an empty or null
            // companyIds leaves the tag map empty, so no company tag is sent.
            tags.put(TsdbConstant.TAG_COMPANYCODE, entityManager.createNativeQuery(
                    "SELECT company_code FROM wastedata_company WHERE id IN :companyIds").setParameter("companyIds", companyIds).getResultList());
        }
        Filters filters = new Filters();
        // Each time bound is set only when it is given.
        if(startDate != null){
            filters.withAbsoluteStart(startDate);
        }
        if(endDate != null){
            filters.withAbsoluteEnd(endDate);
        }
        filters.withTags(tags);
        // Only points whose value is greater than -999999 are kept.
        filters.withValue(ValueFilter.createValueFilter(">", (double) -999999));
        // One Sum aggregator instance is shared by every per-factor query.
        Aggregator aggregator = new Aggregator();
        aggregator.withName("Sum");
        List<com.baidubce.services.tsdb.model.Query> queries = Lists.newArrayList();

        for (String factorCode : factorCodes) {
            com.baidubce.services.tsdb.model.Query query = new com.baidubce.services.tsdb.model.Query();
            query.withMetric(factorCode);
            // Every query shares this Filters object, so all factors use the same time range, tags
            // and value filter.
            query.withFilters(filters);
            query.withAggregators(Lists.newArrayList(aggregator));
            queries.add(query);
        }
        List<DataMinuteDTO> listResult = Lists.newArrayList();
        if(!CollectionUtils.isEmpty(tsdbClientList)){
            for (TsdbClient tsdbClient : tsdbClientList) {
                try {
                    //一次查询8个查询条件
                    int size = queries.size();
                    List<com.baidubce.services.tsdb.model.Query> tempQueries = Lists.newArrayList();
                    // Queries are sent when eight have gathered or the last one is reached. For
                    // example, 19 queries are sent after i = 7, 15 and 18, in batches of 8, 8 and
                    // 3.
                    for (int i=0;i<size;i++){
                        tempQueries.add(queries.get(i));
                        if((i+1)%8==0 || i==size-1){
                            QueryDatapointsResponse queryDatapointsResponse = tsdbClient.queryDatapoints(tempQueries);
                            for (Result result : queryDatapointsResponse.getResults()) {

                                // The metric name is the factor code, and it is stored as
                                // companyFactorCode.
                                String factorCode = result.getMetric();

                                for (Group group : result.getGroups()) {
                                    // Groups are flattened, so each time/value point becomes one
                                    // DTO and the group a point came from is not kept.
                                    for(Group.TimeAndValue timeAndValue:group.getTimeAndValueList()){
                                        DataMinuteDTO dataMinuteDTO = new DataMinuteDTO();
                                        dataMinuteDTO.setCompanyFactorCode(factorCode);
                                        dataMinuteDTO.setTime(timeAndValue.getTime());
                                        dataMinuteDTO.setValue(timeAndValue.getDoubleValue());
                                        listResult.add(dataMinuteDTO);
                                    }

                                }
                            }
                            // The batch list is cleared and reused for the next eight queries.
                            tempQueries.clear();
                        }

                    }
                }catch (Exception e){
                    // Any failure ends the remaining batches; it is only logged, and the points
                    // already collected are still returned.
                    logger.error("TSDB查询出错：",e);
                }

            }
        }

        return listResult;
    }
}
