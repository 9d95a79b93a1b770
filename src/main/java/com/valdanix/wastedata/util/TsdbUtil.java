/*
 * Builds TSDB clients and serves metric and tag lookups for bound objects. When Spring initialises
 * the bean, initTsdbClient loads the TSDB data source records and creates one client per record,
 * keyed by the record's code. It then loads TSDB bind records of the configured bind type and
 * stores each bound object id in the static tsdbClientMap, against the client for the data source
 * code that the record names. The static methods look up a client by that id and list its metrics,
 * or the tag map of a metric, returning empty results when no client is found. They rely on
 * initialisation having run first, and after that nothing in the class changes the map.
 */
package com.valdanix.wastedata.util;

import com.baidubce.BceClientConfiguration;
import com.baidubce.auth.DefaultBceCredentials;
import com.baidubce.services.tsdb.TsdbClient;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valdanix.wastedata.entity.bean.BaiduBceYmlConfig;
import com.valdanix.wastedata.entity.model.DataSourceBindInfo;
import com.valdanix.wastedata.entity.model.DataSourceInfo;
import com.valdanix.wastedata.enums.DataSourceTypeEnum;
import com.valdanix.wastedata.service.api.IDataSourceBindInfoService;
import com.valdanix.wastedata.service.api.IDataSourceInfoService;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class TsdbUtil {

    static Logger logger = LoggerFactory.getLogger(TsdbUtil.class);

    private static BaiduBceYmlConfig baiduBceYmlConfig;

    @Autowired
    private IDataSourceInfoService dataSourceInfoService;

    @Autowired
    private IDataSourceBindInfoService dataSourceBindInfoService;

    /**
     * Only bind records whose bindType equals this configured value are mapped, so the running
     * instance serves objects of that one binding kind.
     */
    @Value("${spring.datasource.bindType}")
    private String dataSourceBindType;

    /**
     * Written only by initTsdbClient and read by the static getters; keys are bound object ids,
     * and a value is null when a bind record names a data source code that has no TSDB record.
     */
    private static Map<String, TsdbClient> tsdbClientMap = Maps.newHashMap();

    @PostConstruct
    private void initTsdbClient() {
        Specification<DataSourceInfo> specification = new Specification<DataSourceInfo>() {
            @Override
            public Predicate toPredicate(Root<DataSourceInfo> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                List<Predicate> predicateList = Lists.newArrayList();
                predicateList.add(cb.equal(root.get("dataSourceType"), DataSourceTypeEnum.TSDB.getKey()));
                return cb.and(predicateList.toArray(new Predicate[predicateList.size()]));
            }
        };

        List<DataSourceInfo> dataSourceInfoList = dataSourceInfoService.findAll(specification);

        Map<String, TsdbClient> allTsdbClientMap = Maps.newHashMap();
        for (DataSourceInfo dataSourceInfo : dataSourceInfoList) {
            TsdbClient tsdbClient = new TsdbClient(new BceClientConfiguration().
                    withCredentials(new DefaultBceCredentials(dataSourceInfo.getUsername(), dataSourceInfo.getPassword())).
                    withEndpoint(dataSourceInfo.getUri()));
            // Keyed by data source code; if two records share a code, the later one's client
            // replaces the earlier.
            allTsdbClientMap.put(dataSourceInfo.getCode(), tsdbClient);
        }

        // 按绑定对象ID映射对应的TSDB客户端
        Specification<DataSourceBindInfo> bindInfoSpecification = new Specification<DataSourceBindInfo>() {
            @Override
            public Predicate toPredicate(Root<DataSourceBindInfo> root, CriteriaQuery<?> query, CriteriaBuilder cb) {
                List<Predicate> predicateList = Lists.newArrayList();
                predicateList.add(cb.equal(root.get("dataSourceType"), DataSourceTypeEnum.TSDB.getKey()));
                predicateList.add(cb.equal(root.get("bindType"), dataSourceBindType));
                return cb.and(predicateList.toArray(new Predicate[predicateList.size()]));
            }
        };
        List<DataSourceBindInfo> dataSourceBindInfoList = dataSourceBindInfoService.findAll(bindInfoSpecification);

        if (!CollectionUtils.isEmpty(dataSourceBindInfoList)) {
            for (DataSourceBindInfo dataSourceBindInfo : dataSourceBindInfoList) {
                // A bound object id listed twice keeps the mapping from the last record read.
                tsdbClientMap.put(dataSourceBindInfo.getBindObjId(), allTsdbClientMap.get(dataSourceBindInfo.getDataSourceCode())
                );
            }
        }
    }


    /**
     * Returns null for an unknown id, and for every id before initTsdbClient has filled the map.
     */
    public static TsdbClient getTsdbClient(String key) {
        return tsdbClientMap.get(key);
    }

    public static List<String> getAllMetrics(String dataSourceKey) {
        List<String> allMetrics = Lists.newArrayList();

        TsdbClient tsdbClient = getTsdbClient(dataSourceKey);

        // An unknown key gives an empty list rather than null.
        if (tsdbClient != null) {
            allMetrics.addAll(tsdbClient.getMetrics().getMetrics());
        }
        return allMetrics;
    }

    /**
     * 获取metric对应的tag键值对
     *
     * @param dataSourceKey
     * @return
     */
    public static Map<String, Map<String, List<String>>> getMetricsAndTags(String dataSourceKey) {
        Map<String, Map<String, List<String>>> mapResult = Maps.newHashMap();

        TsdbClient tsdbClient = getTsdbClient(dataSourceKey);

        if (tsdbClient != null) {
            List<String> metrics = tsdbClient.getMetrics().getMetrics();
            for (String metric : metrics) {
                // One getTags request is sent per metric, so the number of calls grows with the
                // metric count.
                mapResult.put(metric, tsdbClient.getTags(metric).getTags());
            }
        }

        return mapResult;
    }

    public static Map<String, List<String>> getTagsByMetric(String dataSourceKey, String metric) {
        Map<String, List<String>> tagMap = Maps.newHashMap();

        TsdbClient tsdbClient = getTsdbClient(dataSourceKey);

        // An unknown key gives an empty map; for a known one, the metric's tags are copied into a
        // new map.
        if (tsdbClient != null) {

            Map<String, List<String>> tags = tsdbClient.getTags(metric).getTags();
            tagMap.putAll(tags);
        }

        return tagMap;
    }
}
