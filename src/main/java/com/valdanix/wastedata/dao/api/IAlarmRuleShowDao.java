/*
 * Spring Data repository that pages alarm rules for given sets of company, device and factor codes
 * and returns each row as an AlarmRuleDTO projection.
 */
package com.valdanix.wastedata.dao.api;

import com.valdanix.util.jpa.BaseRepository;
import com.valdanix.wastedata.entity.dto.AlarmRuleDTO;
import com.valdanix.wastedata.entity.model.AlarmRule;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

/**
 * The query joins AlarmRule to Company, Device and Factor through their codes, so a rule with no
 * matching row in any of the three tables is left out. Each list parameter feeds an IN clause.
 */
public interface IAlarmRuleShowDao extends BaseRepository<AlarmRule, Long>{
	
	/**
	 * 获取报警阈值显示
	 * 
	 * 含分页
	 * @param companyCodes 单位编码
	 * @param deviceCodes 设备编码
	 * @param factorCodes 因子编码
	 * @param pageable 页码、页大小、排序
	 * @return
	 */
	@Query("SELECT new com.valdanix.wastedata.entity.dto.AlarmRuleDTO(a.id, a.companyCode , a.deviceCode , a.alarmLimitType , a.alarmLimitTypeNumber "
			+ ", a.alarmLevel , a.alarmLevelNumber , a.limitTime "
			+ ", a.factorCode , a.limitValue)  "
			+ "from AlarmRule a,Company b, Device c,Factor d  "
			+ "WHERE a.companyCode = b.companyCode AND a.deviceCode = c.deviceCode  AND a.factorCode = d.factorCode "
			+ "AND b.companyCode in :companyCodes AND c.deviceCode in :deviceCodes AND d.factorCode in :factorCodes")
    public Page<AlarmRuleDTO> getAlarmRuleList(@Param("companyCodes") List<String> companyCodes,
    		@Param("deviceCodes") List<String> deviceCodes, @Param("factorCodes") List<String> factorCodes, Pageable pageable);

}
