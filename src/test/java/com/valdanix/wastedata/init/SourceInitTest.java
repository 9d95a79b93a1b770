/*
 * Checks that SourceInit.init fills its static lookup maps and lists from the database. The test
 * saves one group, industry, company, device, factor, company factor code, rate and formula, all
 * linked by the parts of CFC. It then runs init and reads the static maps back. The transaction
 * rolls back the rows afterwards, but the static maps keep what init loaded.
 */
package com.valdanix.wastedata.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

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

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class SourceInitTest {
    /**
     * Six parts separated by underscores: the first five form the device code the DTO reports, and
     * the last, TF, is the factor code saved below.
     */
    static final String CFC = "tg_ti_tc_td1_td2_TF";

    @Autowired SourceInit sourceInit;
    @Autowired GroupRepository groupRepository;
    @Autowired IndustryRepository industryRepository;
    @Autowired CompanyRepository companyRepository;
    @Autowired DeviceRepository deviceRepository;
    @Autowired FactorRepository factorRepository;
    @Autowired CompanyFactorCodeRepository companyFactorCodeRepository;
    @Autowired CompanyFactorCodeRateRepository companyFactorCodeRateRepository;
    @Autowired FormulaRepository formulaRepository;

    @Test
    void initLoadsTheBaseMapsAndTheRealTimeData() {
        Group group = new Group();
        group.setGroupCode("tg");
        group.setGroupName("集团");
        groupRepository.save(group);
        Industry industry = new Industry();
        industry.setIndustryCode("ti");
        industry.setIndustryName("产业");
        industryRepository.save(industry);
        Company company = new Company();
        company.setCompanyCode("tc");
        company.setCompanyName("企业");
        companyRepository.save(company);
        // The only device saved, with code td under company tc; its name is the device name the
        // DTO must report.
        deviceRepository.save(new Device("tc", "锅炉", null, "一号炉", "1", "td", null, null));
        Factor factor = new Factor();
        factor.setFactorCode("TF");
        factor.setFactorName("温度");
        factor.setUnit("℃");
        factor.setFactorType("实时数据");
        factorRepository.save(factor);
        // The last two arguments, 7 and 3, come back as point index 7 and table index 3; the final
        // assertion prints them in table/point order.
        companyFactorCodeRepository.save(new CompanyFactorCode("td1", "TF", CFC, "ds", "tg_ti_tc_td", 7, 3));
        companyFactorCodeRateRepository.save(new CompanyFactorCodeRate(CFC, 2.5, "℃"));
        formulaRepository.save(new Formula(CFC, "a+b"));

        // init runs inside the test's transaction, after every row above is saved.
        sourceInit.init();

        assertEquals("企业", SourceInit.companyMap.get("tc").getCompanyName());
        RealTimeDataDTO dto = SourceInit.realTimeDataDTOMap.get(CFC);
        // The names are looked up from the group, industry, company, device and factor rows, and
        // the unit is ℃.
        assertEquals("集团/产业/企业/一号炉/温度/℃", String.join("/", dto.getGroupName(), dto.getIndustryName(),
                dto.getCompanyName(), dto.getDeviceName(), dto.getFactorName(), dto.getUnit()));
        // The DTO's device code is CFC without its factor part.
        assertEquals("tg_ti_tc_td1_td2", dto.getDeviceCode());
        // rateMap holds the rate as a number keyed by CFC.
        assertEquals(2.5, SourceInit.rateMap.get(CFC));
        assertEquals("a+b", SourceInit.formulaMap.get(CFC).getFormula());
        // Only CFC's entry is kept, so other codes loaded by init do not matter; [3/7] means table
        // index 3 and point index 7.
        assertEquals("[3/7]", SourceInit.realTimeCompanyFactorCodeList.stream()
                .filter(code -> CFC.equals(code.getCompanyFactorCode()))
                .map(code -> code.getTableIndex() + "/" + code.getPointIndex()).collect(Collectors.toList()).toString());
    }
}
