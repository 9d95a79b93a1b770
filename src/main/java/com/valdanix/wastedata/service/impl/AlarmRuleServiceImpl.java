/*
 * Maintains alarm rules. Creation, lookup and level updates use the repository and the findOne
 * method inherited from PagingAndSortingServiceImpl. Deletion, listing, limit lookups, single-rule
 * detail and the alarm device list are delegated to IAlarmRuleDao. updateAlarmRule keeps a rule's
 * numeric level and its AlarmLevelEnum-derived level in step.
 */
package com.valdanix.wastedata.service.impl;

import com.google.common.collect.Lists;
import com.valdanix.core.data.service.impl.PagingAndSortingServiceImpl;
import com.valdanix.dto.QueryResult;
import com.valdanix.wastedata.dao.api.IAlarmRuleDao;
import com.valdanix.wastedata.entity.dto.AlarmRuleDTO;
import com.valdanix.wastedata.entity.dto.AlarmRuleDesignateDTO;
import com.valdanix.wastedata.entity.dto.DeviceDTO;
import com.valdanix.wastedata.entity.model.AlarmRule;
import com.valdanix.wastedata.enums.AlarmLevelEnum;
import com.valdanix.wastedata.service.api.IAlarmRuleService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 预警规则：增删改查经 IAlarmRuleShowDao，列表、限值、设备和删除经 IAlarmRuleDao
 */
@Service
public class AlarmRuleServiceImpl extends PagingAndSortingServiceImpl<AlarmRule, Long> implements IAlarmRuleService {

    @Autowired
    private IAlarmRuleDao alarmRuleDao;

    @Override
    @Transactional
    public boolean deleteAlarmRule(List<Long> ids) {
        return alarmRuleDao.deleteAlarmRule(ids);
    }

    @Override
    public List<AlarmRule> addAlarmRule(ArrayList<AlarmRuleDTO> alarmRules) {
        List<AlarmRule> rules = Lists.newArrayList();
        for (AlarmRuleDTO dto : alarmRules) {
            // Constructor arguments are positional, so they must stay in AlarmRule's parameter
            // order; nine values are copied from each DTO.
            rules.add(new AlarmRule(dto.getCompanyCode(), dto.getDeviceCode(), dto.getAlarmLimitType(), dto.getAlarmLimitTypeNumber(),
                    dto.getAlarmLevel(), dto.getAlarmLevelNumber(), dto.getLimitTime(), dto.getFactorCode(), dto.getLimitValue()));
        }
        // All rules go into a single saveAll call, and an empty input list yields an empty result.
        return repository.saveAll(rules);
    }

    @Override
    @Transactional
    public QueryResult<AlarmRuleDesignateDTO> getAlarmRuleList(List<String> factorCodes, List<String> companyCodes,
                                                               List<String> deviceCodes, Integer pageNo, Integer pageSize) {
        // pageNo is 1-based and becomes a 0-based PageRequest, so page 1 is index 0. A pageNo or
        // pageSize below 1 makes PageRequest.of throw IllegalArgumentException. The DAO takes
        // companies, devices and factors, which is a different order from this method's
        // parameters.
        return alarmRuleDao.getAlarmRuleList(companyCodes, deviceCodes, factorCodes, PageRequest.of(pageNo - 1, pageSize));
    }

    @Override
    @Transactional
    public QueryResult<AlarmRuleDesignateDTO> getAlarmRuleList(String companyCode, String deviceCode, String factorCode,
                                                               Integer pageNo, Integer pageSize) {
        // Unlike the list variant, this method passes pageNo to the DAO unchanged.
        return alarmRuleDao.getAlarmRuleList(companyCode, deviceCode, factorCode, pageNo, pageSize);
    }

    /**
     * 更新限值与等级（编号和名称），id不存在时返回null
     */
    @Override
    public AlarmRule updateAlarmRule(Long id, Double limitValue, Long levelId) {
        // Nothing is modified unless the rule exists.
        AlarmRule alarmRule = findOne(id);
        if (alarmRule == null) {
            return null;
        }
        alarmRule.setLimitValue(limitValue);
        // Both level fields come from the same levelId. A null levelId throws NullPointerException
        // after the limit value has been set on the loaded entity but before anything is saved.
        alarmRule.setAlarmLevelNumber(levelId.intValue());
        alarmRule.setAlarmLevel(AlarmLevelEnum.getAlarmLevelEnum(levelId.intValue()));
        return repository.save(alarmRule);
    }

    @Override
    public Double getAlarmLimitValue(String companyCode, String deviceCode, String factorCode, Integer type, Integer level) {
        return alarmRuleDao.getAlarmLimitValue(companyCode, deviceCode, factorCode, type, level);
    }

    @Override
    public AlarmRuleDesignateDTO getAlarmRuleById(Long id) {
        return alarmRuleDao.getDesignatedAlarmRule(id);
    }

    @Override
    public List<DeviceDTO> getAllAlarmDeviceByCompanyCode(String companyCode) {
        return alarmRuleDao.getAllAlarmDeviceByCompayCode(companyCode);
    }
}
