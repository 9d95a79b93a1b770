/*
 * Loads reference data at startup from the repositories and from ScanExcelDAO, and keeps it in
 * public static maps and lists that other code reads by business code. init runs the loaders in a
 * fixed order. The group, industry, company, device and factor maps must be filled before
 * initRealTimeDataMap, which resolves names and units through them. Each loader clears its
 * collection before refilling it, so calling init again rebuilds the caches instead of merging
 * into them. Where keys repeat, the last row returned wins, because every loader fills its map
 * with HashMap put.
 */
package com.valdanix.wastedata.init;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valdanix.wastedata.dao.api.ScanExcelDAO;
import com.valdanix.wastedata.dao.repository.CompanyFactorCodeRateRepository;
import com.valdanix.wastedata.dao.repository.CompanyFactorCodeRepository;
import com.valdanix.wastedata.dao.repository.CompanyRepository;
import com.valdanix.wastedata.dao.repository.DeviceRepository;
import com.valdanix.wastedata.dao.repository.FactorRepository;
import com.valdanix.wastedata.dao.repository.FormulaRepository;
import com.valdanix.wastedata.dao.repository.GroupRepository;
import com.valdanix.wastedata.dao.repository.IndustryRepository;
import com.valdanix.wastedata.entity.dto.RealTimeDataDTO;
import com.valdanix.wastedata.entity.model.Company;
import com.valdanix.wastedata.entity.model.CompanyFactorCode;
import com.valdanix.wastedata.entity.model.CompanyFactorCodeRate;
import com.valdanix.wastedata.entity.model.Device;
import com.valdanix.wastedata.entity.model.Factor;
import com.valdanix.wastedata.entity.model.Formula;
import com.valdanix.wastedata.entity.model.Group;
import com.valdanix.wastedata.entity.model.Industry;
import com.valdanix.wastedata.util.CodeUtil;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SourceInit {

	@Autowired
	private ScanExcelDAO scanExcelDAO;

	@Autowired
	private GroupRepository groupRepository;
	@Autowired
	private IndustryRepository industryRepository;
	@Autowired
	private CompanyRepository companyRepository;
	@Autowired
	private DeviceRepository deviceRepository;
	@Autowired
	private FactorRepository factorRepository;
	@Autowired
	private CompanyFactorCodeRateRepository companyFactorCodeRateRepository;
	@Autowired
	private CompanyFactorCodeRepository companyFactorCodeRepository;
	@Autowired
	private FormulaRepository formulaRepository;

	//集团基本信息Map
	public static Map<String, Group> groupMap = Maps.newHashMap();
	//产品基本信息Map
	public static Map<String, Industry> industryMap = Maps.newHashMap();
	//公司基本信息Map
	public static Map<String, Company> companyMap = Maps.newHashMap();
	//设备基本信息Map
	public static Map<String, Device> deviceMap = Maps.newHashMap();
	//参数基本信息Map
	public static Map<String, Factor> factorMap = Maps.newHashMap();
	//实时数据参数Map
	public static Map<String, CompanyFactorCode> realTimeCompanyFactorCodeMap = Maps.newHashMap();
	/**
	 * Keyed by CompanyFactorCode.getCode(), whereas realTimeCompanyFactorCodeMap is keyed by
	 * factor code.
	 */
	public static Map<String, CompanyFactorCode> codeKeyCompanyFactorCodeMap = Maps.newHashMap();
	// 参数系数Map
	public static Map<String, Double> rateMap = Maps.newHashMap();
	// 参数公式Map
	public static Map<String, Formula> formulaMap = Maps.newHashMap();

	/**
	 * initRealTimeFactoryList replaces this list as a whole with the list the scan DAO returns.
	 */
	public static List<CompanyFactorCode> realTimeCompanyFactorCodeList = Lists.newArrayList();


	/**
	 * Keyed by companyFactorCode; each value joins names from the base maps with codes parsed from
	 * that companyFactorCode.
	 */
	public static Map<String,RealTimeDataDTO> realTimeDataDTOMap = Maps.newHashMap();

	//各种参数code字典
	public static List<Factor> factorList = Lists.newArrayList();

	@PostConstruct
	public void init(){
		initFactorCodeList();
		initBaseInformation();
		initRealTimeCompanyFactorCodeList();
		initRealTimeFactoryList();
		initRealTimeCompanyFactorCodeMap();
		initRateMap();
		initFormulaMap();
		// Runs last because it reads the group, industry, company, device and factor maps that
		// initBaseInformation fills; run earlier on first start, every lookup would find nothing
		// and the map would stay empty.
		initRealTimeDataMap();
	}


	/**
	 * 初始化实时参数MAP
	 */
	private void initRealTimeDataMap(){
		realTimeDataDTOMap.clear();
		List<CompanyFactorCode> companyFactorCodeList = companyFactorCodeRepository.findAll();
		for (CompanyFactorCode fc : companyFactorCodeList){
			// Returns null unless the code's four leading segments all match known group,
			// industry, company and device entries, so rows whose hierarchy is unknown are
			// skipped.
			String[] fcInfo = getCompanyFactorCodeBaseInfo(fc.getCode());
			if (fcInfo != null){
				String companyFactorCode = fc.getCompanyFactorCode();
				if (companyFactorCode == null){
					continue;
				}
				// The codes come from parsing companyFactorCode, while the names come from
				// fc.getCode(); a null result from CodeUtil skips the row.
				Map<String, String> codesMap = CodeUtil.getCodesByCompanyFactorCode(companyFactorCode);
				if (codesMap == null){
					continue;
				}
				RealTimeDataDTO newDTO = new RealTimeDataDTO();
				newDTO.setGroupName(fcInfo[0]);
				newDTO.setGroupCode(codesMap.get("groupCode"));
				newDTO.setIndustryName(fcInfo[1]);
				newDTO.setIndustryCode(codesMap.get("industryCode"));
				newDTO.setCompanyName(fcInfo[2]);
				newDTO.setCompanyCode(codesMap.get("companyCode"));
				newDTO.setDeviceName(fcInfo[3]);
				newDTO.setDeviceCode(codesMap.get("deviceCode"));

				newDTO.setFactorCode(fc.getFactorCode());
				// Assumes every factorCode that reaches here is in factorMap, since the lookup
				// result is dereferenced directly for both the name and the unit.
				newDTO.setFactorName(factorMap.get(newDTO.getFactorCode()).getFactorName());
				newDTO.setCompanyFactorCode(companyFactorCode);
				newDTO.setUnit(factorMap.get(newDTO.getFactorCode()).getUnit());
				realTimeDataDTOMap.put(newDTO.getCompanyFactorCode(),newDTO);
			}
		}
	}

	/**
	 * 初始化基础信息MAP
	 *
	 */

	private void initBaseInformation(){
		groupMap.clear();
		List<Group> groupList = groupRepository.findAll();
		groupList.forEach(gl -> {
			if (gl.getGroupCode() != null) {
				groupMap.put(gl.getGroupCode(), gl);
			}
		});
		industryMap.clear();
		List<Industry> industryList = industryRepository.findAll();
		industryList.forEach(il ->{
			if (il.getIndustryCode() != null) {
				industryMap.put(il.getIndustryCode(),il);
			}
		});
		companyMap.clear();
		List<Company> companyList = companyRepository.findAll();
		companyList.forEach(cl -> {
			if (cl.getCompanyCode() != null) {
				companyMap.put(cl.getCompanyCode(), cl);
			}
		});
		deviceMap.clear();
		List<Device> deviceList = deviceRepository.findAll();
		deviceList.forEach(dl -> {
			if (dl.getDeviceCode() != null) {
				deviceMap.put(dl.getDeviceCode(), dl);
			}
		});
		factorMap.clear();
		// This local list shadows the static factorList field, so the field filled by
		// initFactorCodeList is left untouched.
		List<Factor> factorList = factorRepository.findAll();
		factorList.forEach(fl -> {
			if (fl.getFactorCode() != null) {
				factorMap.put(fl.getFactorCode(), fl);
			}
		});
	}

	/**
	 *
	 *初始化各种参数List字典
	 */
	private void initFactorCodeList(){
		factorList.clear();
		// Any code holding the old list reference sees it emptied, because the field is then
		// pointed at a fresh repository result instead of being refilled.
		factorList = factorRepository.findAll();
	}

	/**
	 * 初始化实时参数List
	 */
	private void initRealTimeFactoryList(){
		realTimeCompanyFactorCodeList.clear();
		realTimeCompanyFactorCodeList = scanExcelDAO.getRealtimeCompanyFactorCode();
	}

	/**
	 * 初始化实时参数MAP
	 */
	private void initRealTimeCompanyFactorCodeMap(){
		realTimeCompanyFactorCodeMap.clear();
		// Fetches the DAO list again rather than reusing realTimeCompanyFactorCodeList.
		List<CompanyFactorCode> companyFactorCodeList = scanExcelDAO.getRealtimeCompanyFactorCode();
		// 初始化COMPANYFACTORCODE表
		companyFactorCodeList.forEach(fl ->{
			if (fl.getCode() != null) {
				// Rows are filtered on getCode() but keyed by getFactorCode(); when several rows
				// share a factor code, the last one in DAO order stays.
				realTimeCompanyFactorCodeMap.put(fl.getFactorCode(),fl);
			}
		});
	}

	/**
	 * 初始化以code为键的参数MAP
	 */
	private void initRealTimeCompanyFactorCodeList(){
		// Despite the method name, this fills codeKeyCompanyFactorCodeMap from all
		// CompanyFactorCode rows.
		codeKeyCompanyFactorCodeMap.clear();
		List<CompanyFactorCode> companyFactorCodeList = companyFactorCodeRepository.findAll();
		// 初始化COMPANYFACTORCODE表
		companyFactorCodeList.forEach(fcl ->{
			if (fcl.getCode() != null) {
				codeKeyCompanyFactorCodeMap.put(fcl.getCode(), fcl);
			}
		});
	}

	/**
	 * 初始化参数系数
	 */
	private void initRateMap(){
		rateMap.clear();
		List<CompanyFactorCodeRate> rateList = companyFactorCodeRateRepository.findAll();
		if (rateList != null) {
			rateList.forEach(rl -> {
				// Rates are later looked up by companyFactorCode, the same key that formulaMap
				// uses.
				rateMap.put(rl.getCompanyFactorCode(), rl.getRate());
			});
		}
	}

	/**
	 * 初始化参数公式
	 */
	private void initFormulaMap(){
		formulaMap.clear();
		List<Formula> formulaList = formulaRepository.findAll();
		formulaList.forEach(fl -> {
			// The key has no null check here; HashMap allows a single null key, so all formulas
			// without a companyFactorCode collapse into one entry.
			formulaMap.put(fl.getCompanyFactorCode(), fl);
		});
	}

	/**
	 * 获取参数基本信息
	 */
	private String[] getCompanyFactorCodeBaseInfo(String code){
		if (code == null){
			return null;
		}
		// Expects at least four underscore-separated parts in the form
		// group_industry_company_device; for "G1_I2_C3_D4", the parts G1, I2, C3 and D4 are looked
		// up in turn.
		String[] spiltString = code.split("_");
		// All four lookups must succeed; && stops at the first missing part, and any missing part
		// makes the method return null.
		boolean codeIsLegal = groupMap.get(spiltString[0]) != null &&
				industryMap.get(spiltString[1]) != null &&
				companyMap.get(spiltString[2]) != null &&
				deviceMap.get(spiltString[3]) != null;
		if (codeIsLegal){
			String groupName = groupMap.get(spiltString[0]).getGroupName().toString();
			String industryName = industryMap.get(spiltString[1]).getIndustryName().toString();
			String companyName = companyMap.get(spiltString[2]).getCompanyName().toString();
			String deviceName = deviceMap.get(spiltString[3]).getDeviceName().toString();
			// The array order (group, industry, company, device) is what initRealTimeDataMap reads
			// as fcInfo[0] through fcInfo[3].
			String[] baseInfo = new String[4];
			baseInfo[0] = groupName;
			baseInfo[1] = industryName;
			baseInfo[2] = companyName;
			baseInfo[3] = deviceName;
			return baseInfo;
		}else return null;
	}
}
