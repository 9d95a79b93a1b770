package com.valdanix.wastedata.service.api;

import com.valdanix.core.data.service.PagingAndSortingService;
import com.valdanix.dto.QueryResult;
import com.valdanix.wastedata.entity.dto.AlarmRuleDTO;
import com.valdanix.wastedata.entity.dto.AlarmRuleDesignateDTO;
import com.valdanix.wastedata.entity.dto.DeviceDTO;
import com.valdanix.wastedata.entity.model.AlarmRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Service - 预警规则类
 *
 */
public interface IAlarmRuleService extends PagingAndSortingService<AlarmRule, Long> {
	
	/**
	 * 删除预警规则
	 */
	boolean deleteAlarmRule(List<Long> ids);
	

	/**
	 * 组织工作人员根据参数调整值
	 *
	 * @param alarmRules 参数类集合
	 * @return 添加的预警规则
	 */
	List<AlarmRule> addAlarmRule(ArrayList<AlarmRuleDTO> alarmRules);


	/**
	 * 获取参数代码参数，限制值列表，根据参数id列表：分页显示数据
	 *
	 * @param factorCodes 参与报警的参数编号
	 * @param pageNo 被set
	 * @param pageSize 被set
	 */
	QueryResult<AlarmRuleDesignateDTO> getAlarmRuleList(List<String> factorCodes, List<String> companyCodes, List<String> deviceCodes, Integer pageNo, Integer pageSize);


	/**
	 * 获取参数列表，根据设备code：分页显示数据
	 *
	 * @param companyCode 公司代码
	 * @param pageNo 被set
	 * @param pageSize 被set
	 */
	QueryResult<AlarmRuleDesignateDTO> getAlarmRuleList(String companyCode, String deviceCode, String factorCode,Integer pageNo, Integer pageSize);


	/**
	 * 获取更新人员调整后的参数设置
	 *
	 * @param id 该行id
	 * @param limitValue 限制值
	 */
	AlarmRule updateAlarmRule(Long id, Double limitValue, Long levelId);


	/**
	 * 获取参数值，根据参数编号、类型和等级
	 *
	 * @param factorCode 参数代码
	 * @param level 等级（例如：一级预警、二级预警）
	 */
	Double getAlarmLimitValue(String companyCode, String deviceCode, String factorCode, Integer type, Integer level);


	/**
	 * 获取参数代码参数，限制值列表，根据参数id：显示参数设置（该行）
	 *
	 * @param id 该行参数id
	 */
	AlarmRuleDesignateDTO getAlarmRuleById(Long id);

    /**
     * 根据企业code获取所有设备信息
     */
    List<DeviceDTO> getAllAlarmDeviceByCompanyCode(String companyCode);
}
