/*
 * Returns one page of alarm history records with display names filled in. A native query selects
 * every alarm in the time window that matches the optional company, device, factor and
 * level-number filters, sorted by at most one chosen column. Hibernate maps the rows onto
 * AlarmHistoryDTO by alias. Duration is summed over all matches, then the page is cut in memory.
 * Only the page's rows get names from full lookups through the three repositories, plus a readable
 * status label. The result map holds the page with the total match count, and the duration sum.
 */
package com.valdanix.wastedata.dao.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valdanix.dto.QueryResult;
import com.valdanix.wastedata.dao.api.IAlarmHistoryDao;
import com.valdanix.wastedata.dao.repository.CompanyRepository;
import com.valdanix.wastedata.dao.repository.DeviceRepository;
import com.valdanix.wastedata.dao.repository.FactorRepository;
import com.valdanix.wastedata.entity.dto.AlarmHistoryDTO;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.hibernate.SQLQuery;
import org.hibernate.transform.Transformers;
import org.hibernate.type.StandardBasicTypes;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class AlarmHistoryDaoImpl implements IAlarmHistoryDao {
    @Autowired
    private EntityManager em;
    @Autowired
    private CompanyRepository companyRepository;
    @Autowired
    private DeviceRepository deviceRepository;
    @Autowired
    private FactorRepository factorRepository;

    /**
     * pageIndex is 1-based, and both it and pageSize must be non-null because they are unboxed for
     * the page arithmetic. Each sort flag takes 1 for ascending and 0 for descending. When several
     * flags are set, durationTime wins over alarmTime, and alarmTime wins over alarmLevel.
     */
    @Override
    public Map<String, Object> getAlarmHistoryData(String companyCode, String deviceCode,
                                                   String factorCode, List<Integer> alarmLevelNumber,
                                                   Long startTime, Long endTime, Integer durationTime,
                                                   Integer alarmTime, Integer alarmLevel, Integer pageIndex, Integer pageSize) {

        // BETWEEN includes both startTime and endTime. The column aliases are the AlarmHistoryDTO
        // property names that the mapping below relies on.
        StringBuffer sql = new StringBuffer("SELECT " +
                "rec.id id, " +
                " rec.company_code companyCode, " +
                " rec.device_code deviceCode, " +
                "rec.factor_code factorCode, " +
                " rec.alarm_limit_type alarmLimitType, " +
                " rec.alarm_limit_type_number alarmLimitTypeNumber, " +
                " rec.duration_time durationTime, " +
                " rec.alarm_level alarmLevel, " +
                " rec.alarm_level_number alarmLevelNumber, " +
                " rec.alarm_time alarmTime, " +
                " rec.status status " +
                "FROM wastedata_alarm_record rec " +
                "where rec.alarm_time BETWEEN :startTime AND :endTime ");

        if (companyCode != null) {
            sql.append("AND rec.company_code = :companyCode ");
        }

        if (deviceCode != null) {
            sql.append("AND rec.device_code = :deviceCode ");
        }

        if (factorCode != null) {
            sql.append("AND rec.factor_code = :factorCode ");
        }

        // The whole list is bound as one collection parameter, which Hibernate expands into the IN
        // list.
        if (alarmLevelNumber != null) {
            sql.append("AND rec.alarm_level_number IN :alarmLevelNumber ");
        }

        // ORDER BY is written once, only when some flag is set, and the branches below add a
        // single column.
        if (durationTime != null || alarmTime != null || alarmLevel != null) {
            sql.append("ORDER BY ");
        }

        // Sorting uses the select aliases, which MySQL accepts in ORDER BY, so alarmLevel sorts on
        // its text rather than on alarmLevelNumber.
        if (durationTime != null) {
            if (durationTime == 1) {
                sql.append(" durationTime ASC ");
            } else if (durationTime == 0){
                sql.append(" durationTime DESC ");
            }
        } else if (alarmTime != null) {
            if (alarmTime == 1) {
                sql.append(" alarmTime ASC ");
            } else if (alarmTime == 0){
                sql.append(" alarmTime DESC ");
            }
        } else if (alarmLevel != null) {
            if (alarmLevel == 1) {
                sql.append(" alarmLevel ASC ");
            } else if (alarmLevel == 0){
                sql.append(" alarmLevel DESC ");
            }
        }

        Query query = em.createNativeQuery(sql.toString());

        query.setParameter("startTime", startTime);
        query.setParameter("endTime", endTime);
        // Each parameter is bound only when its clause was appended, since binding a name missing
        // from the SQL throws IllegalArgumentException.
        if (companyCode != null) {
            query.setParameter("companyCode", companyCode);
        }
        if (deviceCode != null) {
            query.setParameter("deviceCode", deviceCode);
        }
        if (factorCode != null) {
            query.setParameter("factorCode", factorCode);
        }
        if (alarmLevelNumber != null) {
            query.setParameter("alarmLevelNumber", alarmLevelNumber);
        }

        // The scalar types fix the Java types handed to the DTO setters: for example, durationTime
        // arrives as Long and alarmLevelNumber as Integer.
        query.unwrap(SQLQuery.class)
                .addScalar("id", StandardBasicTypes.LONG)
                .addScalar("companyCode", StandardBasicTypes.STRING)
                .addScalar("deviceCode", StandardBasicTypes.STRING)
                .addScalar("factorCode", StandardBasicTypes.STRING)
                .addScalar("alarmLimitType", StandardBasicTypes.STRING)
                .addScalar("alarmLimitTypeNumber", StandardBasicTypes.INTEGER)
                .addScalar("durationTime", StandardBasicTypes.LONG)
                .addScalar("alarmLevel", StandardBasicTypes.STRING)
                .addScalar("alarmLevelNumber", StandardBasicTypes.INTEGER)
                .addScalar("alarmTime", StandardBasicTypes.LONG)
                .addScalar("status", StandardBasicTypes.STRING)
                .setResultTransformer(Transformers.aliasToBean(AlarmHistoryDTO.class));

        // Every matching row is loaded here, because the duration sum and the total count both
        // need the full set before paging.
        List<AlarmHistoryDTO> alarmHistoryData = query.getResultList();

        // The sum covers all matches, not just the returned page, and a null duration counts as 0.
        Long totalTime = 0L;
        for (AlarmHistoryDTO data :
                alarmHistoryData) {
            totalTime += data.getDurationTime() == null ? 0 : data.getDurationTime();
        }

        long dataTotalNumber = alarmHistoryData.size();
        List<AlarmHistoryDTO> resultData = Lists.newArrayList();

        // Take 25 rows with pageSize 10. pageIndex 2 passes 25 > 10 but fails 25 < 20, so it
        // returns rows 10 to 19. pageIndex 3 passes 25 < 30, so it returns rows 20 to 24.
        // pageIndex 4 fails 25 > 30.
        if (dataTotalNumber > (pageIndex - 1) * pageSize) {
            if (dataTotalNumber < pageIndex * pageSize) {
                resultData = alarmHistoryData.subList((pageIndex - 1) * pageSize, alarmHistoryData.size());
            } else {
                resultData = alarmHistoryData.subList((pageIndex - 1) * pageSize,
                        pageIndex * pageSize);
            }
        } else {
            // A page past the end, including any page when nothing matched, returns a map with
            // neither key and skips the lookups below.
            return Maps.newHashMap();
        }

        // Whole tables are read into code-to-name maps. A code seen twice keeps the last name, and
        // a code with no entry leaves the name null.
        Map<String, String> companyDatas = Maps.newHashMap();
        companyRepository.findAll().forEach(company -> {
            companyDatas.put(company.getCompanyCode(), company.getCompanyName());
        });
        Map<String, String> deviceDatas = Maps.newHashMap();
        deviceRepository.findAll().forEach(device -> {
            deviceDatas.put(device.getDeviceCode(), device.getDeviceName());
        });
        Map<String, String> factorDatas = Maps.newHashMap();
        factorRepository.findAll().forEach(factor -> {
            factorDatas.put(factor.getFactorCode(), factor.getFactorName());
        });

        for (AlarmHistoryDTO histroyData :
                resultData) {
            histroyData.setCompanyName(companyDatas.get(histroyData.getCompanyCode()));
            histroyData.setDeviceName(deviceDatas.get(histroyData.getDeviceCode()));
            histroyData.setFactorName(factorDatas.get(histroyData.getFactorCode()));
            // Status must be non-null here, since switching on a null String throws
            // NullPointerException. Codes 0, 1 and 2 become display labels, and any other value is
            // kept as is.
            switch (histroyData.getStatus()) {
                case "0" : histroyData.setStatus("告警产生");break;
                case "1" : histroyData.setStatus("告警转交");break;
                case "2" : histroyData.setStatus("处理完成");break;
                default:break;
            }
        }

        // The count passed along is every match, not the page size, so callers can work out the
        // number of pages.
        QueryResult<AlarmHistoryDTO> alarmHistroyDataShow =
                new QueryResult<AlarmHistoryDTO>(resultData, dataTotalNumber);
        Map<String, Object> mapResult = Maps.newHashMap();
        mapResult.put("alarmHistoryDataShow", alarmHistroyDataShow);
        mapResult.put("totalTime", totalTime);

        return mapResult;
    }
}
