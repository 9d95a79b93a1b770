package com.valdanix.wastedata.dao.api;

import com.valdanix.dto.QueryResult;
import com.valdanix.wastedata.entity.dto.AlarmRuleDTO;
import com.valdanix.wastedata.entity.dto.AlarmRuleDesignateDTO;
import com.valdanix.wastedata.entity.dto.DeviceDTO;

import java.util.List;

import org.springframework.data.domain.PageRequest;

/**
 * Rule lookups are joined across company, device and factor. The list and single-code variants
 * both return a paged QueryResult.
 */
public interface IAlarmRuleDao {
	
	/**
	 * 根据单位、设备、因子查询报警阈值规则
	 * 
	 * 含分页
	 * @param companyCodes 单位编码集合
	 * @param deviceCodes 设备编码集合
	 * @param factorCodes 因子编码集合
	 * @param pageRequest 分页
	 * @return
	 */
	public QueryResult<AlarmRuleDesignateDTO> getAlarmRuleList(List<String> companyCodes, List<String> deviceCodes, List<String> factorCodes, PageRequest pageRequest);
	
	/**
	 * 根据单位、设备、因子查询报警阈值规则
	 * 
	 * 含分页
	 * @param companyCode 单位编码
	 * @param deviceCode 设备编码
	 * @param factorCode 因子编码
	 * @param pageNum 页码
	 * @param pageSize 页大小
	 * @return
	 */
	public QueryResult<AlarmRuleDesignateDTO> getAlarmRuleList(String companyCode, String deviceCode , String factorCode , Integer pageNum , Integer pageSize);
	
	/**
	 * 根据单位因子段的数值大小范围
	 * 
	 * @param companyCode 单位编码
	 * @param deviceCode 设备编码
	 * @param factorCode 因子编码
	 * @param alarmLimitType 报警限制类型
	 * @param alarmLevelNumber 报警级别
	 * @return
	 */
	public Double getAlarmLimitValue(String companyCode, String deviceCode ,
			String factorCode , Integer alarmLimitType , Integer alarmLevelNumber);
	
	/**
	 * 获取一条指定的报警阈值规则
	 * @param id
	 * @return
	 */
	public AlarmRuleDesignateDTO getDesignatedAlarmRule(Long id);
	
	
	/**
	 * 根据因子code查相应规则
	 * 单位，设备，因子关联查询
	 * @param factorCode
	 * @return
	 */
	public List<AlarmRuleDesignateDTO> getAlarmRuleByFactorCode(String factorCode);
	
	/**
	 * Every rule is returned as a DTO, without paging or filtering.
	 */
	List<AlarmRuleDTO> findAllAlarmRuleDto();
	
	/**
	 * Returns the devices tied to one company code as DeviceDTO.
	 */
	List<DeviceDTO> getAllAlarmDeviceByCompayCode(String companyCode);
	
	/**
	 * Deletes the rules with the given ids. The meaning of the returned flag is set by the
	 * implementation.
	 */
	boolean deleteAlarmRule(List<Long> ids);
}
