/*
 * Reads time-averaged values of one factor on one device from the TSDB client bound to the
 * company, and flattens them into time and value rows. TsdbUtil supplies the client by company
 * code. The query uses the factor code as the metric and limits it to the absolute start and end
 * times and to the company and device tags. It averages one sample per unit named by the history
 * type.
 */
package com.valdanix.wastedata.service.impl;

import com.baidubce.services.tsdb.TsdbClient;
import com.baidubce.services.tsdb.model.Aggregator;
import com.baidubce.services.tsdb.model.Filters;
import com.baidubce.services.tsdb.model.Group;
import com.baidubce.services.tsdb.model.Query;
import com.baidubce.services.tsdb.model.Result;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valdanix.core.support.exception.VortexException;
import com.valdanix.wastedata.entity.bean.TsdbConstant;
import com.valdanix.wastedata.enums.HistoryDataTypeEnum;
import com.valdanix.wastedata.service.api.IHistoryDataService;
import com.valdanix.wastedata.util.TsdbUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 实时参数历史数据：从企业绑定的TSDB按分钟/小时/天取平均值
 */
@Service
public class HistoryDataServiceImpl implements IHistoryDataService {

    @Override
    public List<Map<String, Object>> historyView(String companyCode, String deviceCode, String factorCode,
                                                 Long startTime, Long endTime, HistoryDataTypeEnum type) {
        List<Map<String, Object>> rows = Lists.newArrayList();
        // A company without a client gives an empty list rather than an error.
        TsdbClient tsdbClient = TsdbUtil.getTsdbClient(companyCode);
        if (tsdbClient == null) {
            return rows;
        }
        // Each tag holds a one-element list, so only points tagged with exactly this company code
        // and this device code match.
        Map<String, List<String>> tags = Maps.newHashMap();
        tags.put(TsdbConstant.TAG_COMPANYCODE, Lists.newArrayList(companyCode));
        tags.put(TsdbConstant.TAG_DEVICECODE, Lists.newArrayList(deviceCode));
        // The sampling text is built from the enum constant's name, so a constant named MINUTE
        // gives "1 minute". Every constant name must therefore be a unit the TSDB accepts.
        Query query = new Query().withMetric(factorCode)
                .withFilters(new Filters().withAbsoluteStart(startTime).withAbsoluteEnd(endTime).withTags(tags))
                .addAggregator(new Aggregator().withName("Avg").withSampling("1 " + type.name().toLowerCase()));
        try {
            // All results and groups are merged into one flat list, in the order the client
            // returns them. Each point becomes a new map with the keys time and value.
            for (Result result : tsdbClient.queryDatapoints(Lists.newArrayList(query)).getResults()) {
                for (Group group : result.getGroups()) {
                    for (Group.TimeAndValue timeAndValue : group.getTimeAndValueList()) {
                        Map<String, Object> row = Maps.newHashMap();
                        row.put("time", timeAndValue.getTime());
                        row.put("value", timeAndValue.getDoubleValue());
                        rows.add(row);
                    }
                }
            }
        } catch (IOException e) {
            // An I/O failure becomes an unchecked VortexException, so the caller gets no partial
            // list.
            throw new VortexException(e);
        }
        return rows;
    }
}
