/*
 * Reads summed time-series data for chart views. Each public method builds one query per metric
 * over the absolute range from startTime to endTime, sends all of them in a single queryDatapoints
 * call, and reshapes the results into DTO lists or maps keyed by metric name. One TsdbClient is
 * created lazily and shared by every method, so each query path calls tsdbClientInit before
 * touching it. outputCharts and efficiency group their sums by the city tag, and monthElectric
 * returns raw point values. The rest delegate to sumSeries, which sums each metric either over the
 * whole range or per sampling bucket; efficiencyOf then divides those sums by the RULULAJILIANG
 * series.
 */
package com.valdanix.wastedata.dao.impl;

import com.baidubce.BceClientConfiguration;
import com.baidubce.auth.DefaultBceCredentials;
import com.baidubce.services.tsdb.TsdbClient;
import com.baidubce.services.tsdb.model.Aggregator;
import com.baidubce.services.tsdb.model.Filters;
import com.baidubce.services.tsdb.model.Group;
import com.baidubce.services.tsdb.model.GroupBy;
import com.baidubce.services.tsdb.model.GroupInfo;
import com.baidubce.services.tsdb.model.Query;
import com.baidubce.services.tsdb.model.QueryDatapointsResponse;
import com.baidubce.services.tsdb.model.Result;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valdanix.wastedata.dao.api.IOutputBenchmarkDao;
import com.valdanix.wastedata.entity.bean.FactorCodeConstant;
import com.valdanix.wastedata.entity.dto.OutputChartsDTO;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

@Repository
public class OutputBenchmarkDao implements IOutputBenchmarkDao {


    /**
     * Shared client, null until tsdbClientInit builds it; the query methods read it without their
     * own null check, so they must call that initializer first.
     */
    TsdbClient tsdbClient;
    // bdc 链接
    @Value("${baidu.bcd.endPoint}")
    String URL ;
    // bdc 用户名
    @Value("${baidu.bcd.accessKeyId}")
    String ACCESS_KEY_ID;
    // bdc 用户密码
    @Value("${baidu.bcd.secretAccessKey}")
    String SECRET_ACCESS_KEY;


    /**
     * Builds the client from the injected endpoint and key pair on the first call. Every query
     * method calls this first and then reuses that client.
     */
    private synchronized void tsdbClientInit() {
        // Because the method is synchronized, the null check and the assignment act as one step,
        // so concurrent first calls through here build only one client.
        if (tsdbClient == null) {
            tsdbClient = new TsdbClient(new BceClientConfiguration().withCredentials(
                    new DefaultBceCredentials(ACCESS_KEY_ID, SECRET_ACCESS_KEY)).withEndpoint(URL));
        }
    }

    /**
     * Returns one OutputChartsDTO per city, sorted by generating capacity descending. Entry i
     * pairs the i-th FADIANLIANG, GONGDIANLIANG and ZONGFADIANLIANG group by position only, so the
     * three results must list cities in the same order; nothing here matches them by tag.
     */
    @Override
    public List<OutputChartsDTO> outputCharts(Long startTime, Long endTime) {
        tsdbClientInit();

        String fMetric = FactorCodeConstant.FADIANLIANG;
        String gMetric = FactorCodeConstant.GONGDIANLIANG;
        String zMetric = FactorCodeConstant.ZONGFADIANLIANG;
        // The same tag is used both to group each query and to read each group's city name back.
        String tagName = "city";

        List<String> projectNames = Lists.newArrayList();
        List<Double> fCapacitys = Lists.newArrayList();
        List<Double> gCapacitys = Lists.newArrayList();
        List<Double> zCapacitys = Lists.newArrayList();

        // The three queries differ only in metric. Each has the same range, a Sum aggregator and
        // grouping by the city tag, so each result holds one group per city carrying its summed
        // value.
        List<Query> queries = Lists.newArrayList();
        List<String> tag = Lists.newArrayList();
        tag.add(tagName);
        queries.add(new Query().withMetric(fMetric)
                .withFilters(new Filters().withAbsoluteStart(startTime).withAbsoluteEnd(endTime))
                .addAggregator(new Aggregator().withName("Sum"))
                .addGroupBy(new GroupBy().withName("Tag").withTags(tag)));

        queries.add(new Query().withMetric(gMetric)
                .withFilters(new Filters().withAbsoluteStart(startTime).withAbsoluteEnd(endTime))
                .addAggregator(new Aggregator().withName("Sum"))
                .addGroupBy(new GroupBy().withName("Tag").withTags(tag)));

        queries.add(new Query().withMetric(zMetric)
                .withFilters(new Filters().withAbsoluteStart(startTime).withAbsoluteEnd(endTime))
                .addAggregator(new Aggregator().withName("Sum"))
                .addGroupBy(new GroupBy().withName("Tag").withTags(tag)));

        // One round trip covers all metrics; results are told apart below by metric name, not by
        // their position in the response.
        QueryDatapointsResponse response = tsdbClient.queryDatapoints(queries);
        for (Result result : response.getResults()) {
            if (result.getMetric().equals(fMetric)) {
                for (Group group : result.getGroups()) {
                    try {
                        // Only the first GroupInfo supplies the city, giving one name per group,
                        // so projectNames stays aligned with fCapacitys as long as every group has
                        // at least one value.
                        for (GroupInfo groupInfo : group.getGroupInfos()) {
                            projectNames.add(groupInfo.getTags().get(tagName));
                            break;
                        }
                        for (Group.TimeAndValue timeAndValue : group.getTimeAndValueList()) {
                            // Only the first value of each group is kept, rounded half up to
                            // two places, so "12.345" becomes 12.35.
                            fCapacitys.add(new BigDecimal(timeAndValue.getStringValue()).setScale(2, RoundingMode.HALF_UP).doubleValue());
                            break;
                        }
                    } catch (IOException e) {
                        // Reading a group's values can throw IOException; the error is printed and
                        // the loop moves on to the next group.
                        e.printStackTrace();
                    }
                }
            } else if (result.getMetric().equals(gMetric)) {
                // GONGDIANLIANG and ZONGFADIANLIANG contribute values only; city order comes
                // solely from the FADIANLIANG result.
                for (Group group : result.getGroups()) {
                    try {
                        for (Group.TimeAndValue timeAndValue : group.getTimeAndValueList()) {
                            gCapacitys.add(new BigDecimal(timeAndValue.getStringValue()).setScale(2, RoundingMode.HALF_UP).doubleValue());
                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (result.getMetric().equals(zMetric)) {
                for (Group group : result.getGroups()) {
                    try {
                        for (Group.TimeAndValue timeAndValue : group.getTimeAndValueList()) {
                            zCapacitys.add(new BigDecimal(timeAndValue.getStringValue()).setScale(2, RoundingMode.HALF_UP).doubleValue());
                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        List<OutputChartsDTO> result = Lists.newArrayList();
        // The loop runs over the name count. If the delivery or power capacity list holds fewer
        // entries, get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < projectNames.size(); i++) {
            OutputChartsDTO outputChartsDto = new OutputChartsDTO();
            outputChartsDto.setProjectName(projectNames.get(i));
            outputChartsDto.setGeneratingCapacity(fCapacitys.get(i));
            outputChartsDto.setDelivery(gCapacitys.get(i));
            outputChartsDto.setPowerCapacity(zCapacitys.get(i));
            result.add(outputChartsDto);
        }
        // o2 is compared against o1, so the sort is descending: generating capacities 5.0, 9.1 and
        // 7.2 come out as 9.1, 7.2, 5.0.
        result.sort((o1, o2) -> Double.compare(o2.getGeneratingCapacity(), o1.getGeneratingCapacity()));
        return result;
    }


    /**
     * Produces the same grouped sums as outputCharts, but only for FADIANLIANG and GONGDIANLIANG.
     * It returns three parallel lists under the keys projectName, dfCapacity and dgCapacity,
     * unsorted and in the order the server returned the groups.
     */
    @Override
    public Map<String, Object> efficiency(Long startTime, Long endTime) {
        tsdbClientInit();

        String dfMetric = FactorCodeConstant.FADIANLIANG;
        String dgMetric = FactorCodeConstant.GONGDIANLIANG;
        String tagName = "city";

        Map<String, Object> resultMap = Maps.newHashMap();
        List<String> projectName = Lists.newArrayList();
        List<Double> dfCapacity = Lists.newArrayList();
        List<Double> dgCapacity = Lists.newArrayList();

        List<Query> queries = Lists.newArrayList();
        List<String> tag = Lists.newArrayList();
        tag.add(tagName);
        queries.add(new Query().withMetric(dfMetric)
                .withFilters(new Filters().withAbsoluteStart(startTime).withAbsoluteEnd(endTime))
                .addAggregator(new Aggregator().withName("Sum"))
                .addGroupBy(new GroupBy().withName("Tag").withTags(tag)));

        queries.add(new Query().withMetric(dgMetric)
                .withFilters(new Filters().withAbsoluteStart(startTime).withAbsoluteEnd(endTime))
                .addAggregator(new Aggregator().withName("Sum"))
                .addGroupBy(new GroupBy().withName("Tag").withTags(tag)));

        QueryDatapointsResponse response = tsdbClient.queryDatapoints(queries);
        for (Result result : response.getResults()) {
            if (result.getMetric().equals(dfMetric)) {
                for (Group group : result.getGroups()) {
                    try {
                        // Each GroupInfo of a group adds its city tag; with one GroupInfo per
                        // group, this gives one name per value in dfCapacity.
                        for (GroupInfo groupInfo : group.getGroupInfos()) {
                            projectName.add(groupInfo.getTags().get(tagName));
                        }
                        for (Group.TimeAndValue timeAndValue : group.getTimeAndValueList()) {
                            dfCapacity.add(new BigDecimal(timeAndValue.getStringValue()).setScale(2, RoundingMode.HALF_UP).doubleValue());
                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (result.getMetric().equals(dgMetric)) {
                for (Group group : result.getGroups()) {
                    try {
                        for (Group.TimeAndValue timeAndValue : group.getTimeAndValueList()) {
                            dgCapacity.add(new BigDecimal(timeAndValue.getStringValue()).setScale(2, RoundingMode.HALF_UP).doubleValue());
                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        // Entry i of each list describes the same city, so callers must read these lists by index
        // together.
        resultMap.put("projectName", projectName);
        resultMap.put("dfCapacity", dfCapacity);
        resultMap.put("dgCapacity", dgCapacity);

        return resultMap;
    }

    /**
     * Queries FADIANLIANG and GONGDIANLIANG with no aggregator and no grouping, so every stored
     * point in the range comes back. Each metric maps to a Double[] of all its point values in
     * group order.
     */
    @Override
    public Map<String, Object> monthElectric(Long startTime, Long endTime) {
        tsdbClientInit();

        Map<String, Object> resultMap = Maps.newHashMap();
        String fMetric = FactorCodeConstant.FADIANLIANG;
        String gMetric = FactorCodeConstant.GONGDIANLIANG;
        List<Query> queries = Lists.newArrayList();
        Query fQuery = new Query().withMetric(fMetric)
                .withFilters(new Filters().withAbsoluteStart(startTime).withAbsoluteEnd(endTime));
        queries.add(fQuery);
        Query gQuery = new Query().withMetric(gMetric)
                .withFilters(new Filters().withAbsoluteStart(startTime).withAbsoluteEnd(endTime));
        queries.add(gQuery);
        QueryDatapointsResponse response = tsdbClient.queryDatapoints(queries);
        for (Result result : response.getResults()) {
            // A fresh list per result keeps the two metrics apart; a metric whose result has no
            // groups maps to an empty array.
            List<Double> list = Lists.newArrayList();
            for (Group group : result.getGroups()) {
                try {
                    for (Group.TimeAndValue timeAndValue : group.getTimeAndValueList()) {
                        list.add(timeAndValue.getDoubleValue());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The map keys are the metric names the server returns, which are the
            // FactorCodeConstant values that were queried.
            resultMap.put(result.getMetric(),list.toArray(new Double[list.size()]));
        }
        return resultMap;
    }

    /**
     * Returns the same data as monthElectric; only the range passed in decides which month is
     * covered.
     */
    @Override
    public Map<String, Object> currentMonthView(Long startTime, Long endTime) {

        return monthElectric(startTime, endTime);
    }

    /**
     * Efficiency over the whole range: with null sampling, sumSeries collapses each metric to one
     * sum keyed by startTime, so each returned array holds at most one ratio.
     */
    @Override
    public Map<String, Object> currentMonthEfficiency(Long startTime, Long endTime) {

        return efficiencyOf(startTime, endTime, null);
    }

    /**
     * Daily sums per metric. sumSeries buckets by "1 day" into a TreeMap, so the arrays are in
     * ascending time order but carry no timestamps; a day missing from one metric shifts that
     * array against the other.
     */
    @Override
    public Map<String, Object> dayElectric(Long startTime, Long endTime) {

        Map<String, Object> resultMap = Maps.newHashMap();
        sumSeries(startTime, endTime, "1 day", FactorCodeConstant.FADIANLIANG, FactorCodeConstant.GONGDIANLIANG)
                .forEach((metric, values) -> resultMap.put(metric, values.values().toArray(new Double[values.size()])));
        return resultMap;
    }

    /**
     * Daily ratios of FADIANLIANG and GONGDIANLIANG to RULULAJILIANG, stored in the map under each
     * metric's name.
     */
    @Override
    public Map<String, Object> efficiencyCharts(Long startTime, Long endTime) {

        return efficiencyOf(startTime, endTime, "1 day");
    }

    /**
     * 发电量、供电量除以入炉垃圾量，按metric各一组效率（sampling为空时整段一个值，否则按采样时间对齐）
     */
    private Map<String, Object> efficiencyOf(Long startTime, Long endTime, String sampling) {
        Map<String, Map<Long, Double>> series = sumSeries(startTime, endTime, sampling, FactorCodeConstant.FADIANLIANG,
                FactorCodeConstant.GONGDIANLIANG, FactorCodeConstant.RULULAJILIANG);
        Map<Long, Double> rubbish = series.get(FactorCodeConstant.RULULAJILIANG);
        Map<String, Object> resultMap = Maps.newHashMap();
        for (String metric : new String[]{FactorCodeConstant.FADIANLIANG, FactorCodeConstant.GONGDIANLIANG}) {
            List<Double> list = Lists.newArrayList();
            // Ratios pair values by time key. For example, FADIANLIANG {t1: 300.0, t2: 280.0} over
            // rubbish {t1: 100.0} yields [3.0], because t2 has no divisor.
            series.get(metric).forEach((time, value) -> {
                Double rubbishValue = rubbish.get(time);
                // 没有入炉垃圾量的时段不计效率
                if (rubbishValue != null && rubbishValue != 0) {
                    list.add(value / rubbishValue);
                }
            });
            // Only the ratios are kept, so the arrays lose their time keys and can differ in
            // length between the two metrics.
            resultMap.put(metric, list.toArray(new Double[list.size()]));
        }
        return resultMap;
    }

    /**
     * 各metric求和（sampling为空时整段求和），返回 metric -> (时间 -> 和)，没有数据的metric为空Map
     */
    private Map<String, Map<Long, Double>> sumSeries(Long startTime, Long endTime, String sampling, String... metrics) {
        tsdbClientInit();
        List<Query> queries = Lists.newArrayList();
        for (String metric : metrics) {
            Aggregator aggregator = new Aggregator().withName("Sum");
            // Without sampling, the Sum aggregator covers the whole range; with a value such as "1
            // day", the server returns one sum per bucket.
            if (sampling != null) {
                aggregator.withSampling(sampling);
            }
            queries.add(new Query().withMetric(metric)
                    .withFilters(new Filters().withAbsoluteStart(startTime).withAbsoluteEnd(endTime))
                    .addAggregator(aggregator));
        }
        Map<String, Map<Long, Double>> series = Maps.newHashMap();
        for (Result result : tsdbClient.queryDatapoints(queries).getResults()) {
            // A TreeMap keeps the time keys ascending, which fixes the output order seen by
            // dayElectric and efficiencyOf.
            Map<Long, Double> values = Maps.newTreeMap();
            for (Group group : result.getGroups()) {
                try {
                    for (Group.TimeAndValue timeAndValue : group.getTimeAndValueList()) {
                        // With null sampling, every point is folded onto startTime, so all groups
                        // add into a single entry. With sampling, values sharing a bucket time are
                        // added, so 2.5 and 1.5 at one time give 4.0.
                        values.merge(sampling == null ? startTime : timeAndValue.getTime(), timeAndValue.getDoubleValue(), Double::sum);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            series.put(result.getMetric(), values);
        }
        return series;
    }
}
