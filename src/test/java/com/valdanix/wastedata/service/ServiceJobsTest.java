/*
 * Integration tests of the company, device, crafts, manufacturer, factor, grid and month-plan
 * services, each on rows the test seeds itself. Results are mostly flattened to bracketed strings
 * by the list helper and compared as text. Small builders save one row each through a service or
 * repository and return what later steps need. The month-plan test uses the inherited at and write
 * helpers for month timestamps and time-series values.
 */
package com.valdanix.wastedata.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Lists;
import com.valdanix.wastedata.TsdbTestSupport;
import com.valdanix.wastedata.dao.api.IDeviceDao;
import com.valdanix.wastedata.dao.api.IFactorDataMonthPlanDao;
import com.valdanix.wastedata.dao.api.IMonthPlanContrastDao;
import com.valdanix.wastedata.dao.api.ScanExcelDAO;
import com.valdanix.wastedata.dao.repository.DeviceAttributeRepository;
import com.valdanix.wastedata.dao.repository.DeviceCraftsTypeRepository;
import com.valdanix.wastedata.dao.repository.ManufacturerDeviceTypeRepository;
import com.valdanix.wastedata.dao.repository.ManufacturerRepository;
import com.valdanix.wastedata.entity.dto.TreeNodeDto;
import com.valdanix.wastedata.entity.model.Company;
import com.valdanix.wastedata.entity.model.Device;
import com.valdanix.wastedata.entity.model.DeviceAttribute;
import com.valdanix.wastedata.entity.model.DeviceCraftsType;
import com.valdanix.wastedata.entity.model.Factor;
import com.valdanix.wastedata.entity.model.FactorDataMonthPlan;
import com.valdanix.wastedata.entity.model.GridShowContrast;
import com.valdanix.wastedata.entity.model.Manufacturer;
import com.valdanix.wastedata.entity.model.ManufacturerDeviceType;
import com.valdanix.wastedata.entity.model.MonthPlan;
import com.valdanix.wastedata.entity.model.MonthPlanContrast;
import com.valdanix.wastedata.service.api.ICompanyService;
import com.valdanix.wastedata.service.api.IDeviceCraftsTypeService;
import com.valdanix.wastedata.service.api.IDeviceService;
import com.valdanix.wastedata.service.api.IFactorDataMonthPlanService;
import com.valdanix.wastedata.service.api.IFactorService;
import com.valdanix.wastedata.service.api.IGridShowContrastService;
import com.valdanix.wastedata.service.api.IManufacturerDeviceTypeService;
import com.valdanix.wastedata.service.api.IManufacturerService;
import com.valdanix.wastedata.service.api.IMonthPlanContrastService;
import com.valdanix.wastedata.service.api.IMonthPlanService;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;

/**
 * Devices, factors, manufacturers, grid settings and plans on seeded rows; the plan schedule's sums
 * come from the TSDB stand-in.
 */
class ServiceJobsTest extends TsdbTestSupport {
    @Autowired ICompanyService companyService;
    @Autowired IDeviceService deviceService;
    @Autowired IDeviceCraftsTypeService deviceCraftsTypeService;
    @Autowired IManufacturerService manufacturerService;
    @Autowired IManufacturerDeviceTypeService manufacturerDeviceTypeService;
    @Autowired IFactorService factorService;
    @Autowired IGridShowContrastService gridShowContrastService;
    @Autowired IMonthPlanService monthPlanService;
    @Autowired IMonthPlanContrastService monthPlanContrastService;
    @Autowired IFactorDataMonthPlanService factorDataMonthPlanService;
    @Autowired IDeviceDao deviceDao;
    @Autowired ScanExcelDAO scanExcelDAO;
    @Autowired IMonthPlanContrastDao monthPlanContrastDao;
    @Autowired IFactorDataMonthPlanDao factorDataMonthPlanDao;
    @Autowired DeviceAttributeRepository deviceAttributeRepository;
    @Autowired DeviceCraftsTypeRepository deviceCraftsTypeRepository;
    @Autowired ManufacturerRepository manufacturerRepository;
    @Autowired ManufacturerDeviceTypeRepository manufacturerDeviceTypeRepository;

    /**
     * Maps each item to text and renders the list with List.toString, for example "[gb2, gb1]";
     * nesting a call inside the mapper gives forms like name[fa1, fa2].
     */
    static <T> String list(List<T> items, Function<T, String> text) {
        return items.stream().map(text).collect(Collectors.toList()).toString();
    }

    /**
     * Returns the saved entity, since later steps need its generated id.
     */
    Company company(String code, String name) {
        Company company = new Company();
        company.setCompanyCode(code);
        company.setCompanyName(name);
        return companyService.save(company);
    }

    /**
     * Every factor gets unit u, which shows up in the plan rows asserted in the month-plan test.
     */
    void factor(String code, String name, String deviceType, String standardType) {
        Factor factor = new Factor();
        factor.setFactorCode(code);
        factor.setFactorName(name);
        factor.setDeviceType(deviceType);
        factor.setStandardType(standardType);
        factor.setUnit("u");
        factorService.save(factor);
    }

    @Test
    void recordsAreManagedThroughTheGenericBase() {
        Company first = company("gb1", "乙");
        Company second = company("gb2", "甲");
        first.setCompanyName("丙");
        companyService.update(first);
        assertEquals("丙", companyService.findOne(first.getId()).getCompanyName());
        assertTrue(companyService.exists(first.getId()));
        assertEquals(2, companyService.findAll(Lists.newArrayList(first.getId(), second.getId())).size());
        // Matches only the two codes seeded here, so the counts and pages do not depend on other
        // company rows.
        Specification<Company> codes = (root, query, cb) -> cb.like(root.get("companyCode"), "gb%");
        assertEquals(2, companyService.count(codes));
        assertEquals("[gb2, gb1]", list(companyService.findAll(codes, Sort.by(Sort.Direction.DESC, "companyCode")), Company::getCompanyCode));
        // Page index 1 with size 1, sorted ascending, is the second of gb1 and gb2, so it holds
        // gb2 while the total stays 2.
        Page<Company> page = companyService.findPage(codes, PageRequest.of(1, 1, Sort.by("companyCode")));
        assertEquals("2 [gb2]", page.getTotalElements() + " " + list(page.getContent(), Company::getCompanyCode));
        assertEquals("甲", companyService.findOne((Specification<Company>) (root, query, cb) -> cb.equal(root.get("companyCode"), "gb2")).getCompanyName());
        // Taking the count before the deletes makes the final check hold whatever rows already
        // exist.
        long count = companyService.count();
        companyService.delete(first.getId());
        companyService.delete(second);
        assertFalse(companyService.exists(first.getId()));
        assertEquals(count - 2, companyService.count());

        // The device code joins the company code, the device type and the fifth argument with
        // underscores: gb, 锅炉 and 9 give gb_锅炉_9.
        Device device = deviceService.save(new Device("gb", "锅炉", null, "炉", "9", "M", 1.0));
        assertEquals("gb_锅炉_9", deviceService.findOne(device.getId()).getDeviceCode());
        deviceService.delete(Lists.newArrayList(device));
        // After the list delete, findOne by id returns null rather than throwing.
        assertNull(deviceService.findOne(device.getId()));
    }

    @Test
    void devicesOfCompaniesTreesAndPages() {
        company("dv1", "设备企业");
        company("dv2", "另一企业");
        // The attribute count is taken first so the check is relative. addDevcie saves all three
        // devices and both attributes.
        long attributes = deviceAttributeRepository.count();
        deviceService.addDevcie(Lists.newArrayList(new Device("dv1", "锅炉", "LPL", "一号炉", "1", "M1", 5.0),
                new Device("dv1", "汽机", null, "一号机", "1", "M2", 6.0), new Device("dv2", "锅炉", null, "二号炉", "1", "M1", 5.0)),
                Lists.newArrayList(new DeviceAttribute(), new DeviceAttribute()));
        assertEquals(attributes + 2, deviceAttributeRepository.count());

        // The tree has one node per company, with the company code as id. Its children carry the
        // device code as id and the device name as name, and dv2's device sits under its own node.
        TreeNodeDto node = deviceService.deviceTreeMenu().stream().filter(company -> "dv1".equals(company.getId())).findFirst().get();
        assertEquals("设备企业 [dv1_锅炉_1 一号炉, dv1_汽机_1 一号机]", node.getName() + " "
                + list(node.getChildren(), device -> device.getId() + " " + device.getName()));
        assertEquals("[一号炉, 一号机]", list(deviceService.findAllDeviceByCompanyCode("dv1"), device -> device.getDeviceName()));
        assertEquals("[dv1_锅炉_1]", list(scanExcelDAO.getAllDeviceByType("dv1", "锅炉"), Device::getDeviceCode));
        // totalNumber and pageList filter by company name, not code. A second argument such as LPL
        // matches the third Device constructor value, which only dv1_锅炉_1 has.
        assertEquals(2, deviceDao.totalNumber("设备企业", null));
        // Pages 1 and 2 of size 1 hold one device each, and the two results are sorted before
        // comparing because the test fixes no order between the pages.
        List<String> pages = Lists.newArrayList(list(deviceDao.pageList("设备企业", null, 1, 1, null), row -> row.getDeviceCode()),
                list(deviceDao.pageList("设备企业", null, 2, 1, null), row -> row.getDeviceCode()));
        assertEquals("[[dv1_汽机_1], [dv1_锅炉_1]]", pages.stream().sorted().collect(Collectors.toList()).toString());
        assertEquals(1, deviceDao.totalNumber("设备企业", "LPL"));
        assertEquals("[dv1_锅炉_1]", list(deviceDao.pageList("设备企业", "LPL", 1, 10, null), row -> row.getDeviceCode()));
    }

    DeviceCraftsType crafts(String code, String name, String deviceType) {
        DeviceCraftsType crafts = new DeviceCraftsType();
        crafts.setCrafts(code);
        crafts.setCraftsName(name);
        crafts.setDeviceType(deviceType);
        return deviceCraftsTypeRepository.save(crafts);
    }

    void makes(String manufacturer, String deviceType, String model) {
        ManufacturerDeviceType row = new ManufacturerDeviceType();
        row.setManufacturerCode(manufacturer);
        row.setDeviceType(deviceType);
        row.setDeviceModel(model);
        manufacturerDeviceTypeRepository.save(row);
    }

    @Test
    void craftsAndManufacturersOfADeviceType() {
        // LPL and LHC share one device type and QJ has another. The expected [LPL, LHC] follows
        // saving order, not code order.
        crafts("LPL", "炉排炉", "测试锅炉");
        crafts("LHC", "流化床", "测试锅炉");
        crafts("QJ", "汽机工艺", "测试汽机");
        Manufacturer manufacturer = new Manufacturer();
        manufacturer.setManufacturerCode("mf1");
        manufacturer.setManufacturerName("厂家一");
        manufacturerRepository.save(manufacturer);
        // MA is saved twice, so the model select must drop duplicates. mf2 has a model row for the
        // other type but no Manufacturer row.
        makes("mf1", "测试锅炉", "MA");
        makes("mf1", "测试锅炉", "MA");
        makes("mf1", "测试锅炉", "MB");
        makes("mf2", "测试汽机", "MC");

        assertEquals("[LPL, LHC]", list(deviceCraftsTypeService.getDeviceCraftsTypeByDeviceType("测试锅炉"), DeviceCraftsType::getCrafts));
        // Only mf1 comes back, paired with the name from its Manufacturer row.
        assertEquals("[mf1 厂家一]", list(manufacturerService.getManufacturerSelect("测试锅炉"), row -> row.getManufacturerCode() + " " + row.getManufacturerName()));
        assertEquals("[MA, MB]", manufacturerDeviceTypeService.getDeviceModelSelect("mf1", "测试锅炉").toString());
        assertEquals("[LPL, LHC]", list(manufacturerDeviceTypeService.getDeviceCraftsTypeByDeviceType("mf1", "测试锅炉"), DeviceCraftsType::getCrafts));
        // Crafts come back only when the manufacturer has a row for that type. mf1 has none for
        // the second type, so the list is empty.
        assertTrue(manufacturerDeviceTypeService.getDeviceCraftsTypeByDeviceType("mf1", "测试汽机").isEmpty());
    }

    GridShowContrast grid(String user, String company, String factor) {
        GridShowContrast grid = new GridShowContrast();
        grid.setUserId(user);
        grid.setCompanyCode(company);
        grid.setFactorCode(factor);
        return gridShowContrastService.save(grid);
    }

    @Test
    void factorTreesAlarmFactorsAndAUsersGrid() {
        Company company = company("fc1", "因子企业");
        // fc1 owns one device, of the first type. The expected alarm list [fa1] leaves out fa2,
        // which is normal, and fb1, whose type fc1 has no device of.
        deviceService.save(new Device("fc1", "类型甲", null, "甲", "1", "M", 1.0));
        factor("fa1", "甲温度", "类型甲", "alarm");
        factor("fa2", "甲流量", "类型甲", "normal");
        factor("fb1", "乙温度", "类型乙", "alarm");
        grid("u1", "fc1", "fa2");
        // This grid row is for company fc2, so the fc1 lookups below see only fa2.
        grid("u1", "fc2", "fb1");

        String tree = list(factorService.factorTreeMenu(), type -> type.getName() + list(type.getChildren(), TreeNodeDto::getId));
        assertTrue(tree.contains("类型甲[fa1, fa2]") && tree.contains("类型乙[fb1]"), tree);
        assertEquals("[fa1]", list(factorService.getAllAlarmFactor("fc1"), Factor::getFactorCode));
        assertTrue(factorService.getAllAlarmFactor("nobody").isEmpty());
        assertEquals("[fa2]", gridShowContrastService.getFactorCodes("u1", "fc1").toString());
        // Unlike getFactorCodes, this takes the company id rather than the code, and it returns
        // the factor tree trimmed to the user's grid factors.
        assertEquals("[类型甲[fa2]]", list(gridShowContrastService.getUserFactorViewConfig("u1", company.getId()),
                type -> type.getName() + list(type.getChildren(), TreeNodeDto::getId)));
    }

    MonthPlan monthPlan(Long company, long month) {
        MonthPlan plan = new MonthPlan();
        plan.setCompanyId(company);
        plan.setMonth(month);
        return monthPlanService.save(plan);
    }

    FactorDataMonthPlan factorPlan(Long plan, String factor, double value, long month) {
        FactorDataMonthPlan row = new FactorDataMonthPlan();
        row.setPlanId(plan);
        // Every plan row is stamped with company 70, whatever plan it belongs to.
        row.setCompanyId(70L);
        row.setFactorCode(factor);
        row.setPlanValue(value);
        row.setMonth(month);
        return factorDataMonthPlanService.save(row);
    }

    @Test
    void monthPlansKeyEnergyAndTheSchedule() {
        long june = at(2016, 6, 1, 0, 0, 0);
        long july = at(2016, 7, 1, 0, 0, 0);
        long august = at(2016, 8, 1, 0, 0, 0);
        MonthPlan junePlan = monthPlan(70L, june);
        MonthPlan julyPlan = monthPlan(70L, july);
        monthPlan(70L, august);
        // Company 71's June plan checks that each lookup filters by company.
        monthPlan(71L, june);
        assertEquals(3, monthPlanService.getMonthPlan(70L).size());
        // Both bounds are inclusive: June and July are returned, while August is not.
        assertEquals(Lists.newArrayList(june, july), monthPlanService.getMonthPlanList(70L, june, july).stream().map(MonthPlan::getMonth).collect(Collectors.toList()));
        assertEquals(julyPlan.getId(), monthPlanService.getMonthPlanByMonth(70L, july).getId());

        factor("PLAN_A", "计划甲", "计划", "normal");
        factor("PLAN_B", "计划乙", "计划", "normal");
        FactorDataMonthPlan first = factorPlan(junePlan.getId(), "PLAN_A", 100, june);
        factorPlan(junePlan.getId(), "PLAN_B", 40, june);
        // PLAN_C gets a plan row but no factor row, and its contrast row has false as its last
        // flag. It appears in none of the plan lists below.
        factorPlan(junePlan.getId(), "PLAN_C", 5, june);
        factorPlan(julyPlan.getId(), "PLAN_A", 200, july);
        monthPlanContrastService.save(new MonthPlanContrast(70L, "PLAN_C", "丙说明", 3, true, false));
        // This is empty while PLAN_C holds the only contrast row, even though June has three plan
        // rows.
        assertTrue(factorDataMonthPlanService.getPlanFactorDate(70L, june).isEmpty());
        monthPlanContrastService.save(new MonthPlanContrast(70L, "PLAN_B", "乙说明", 2, true, true));
        monthPlanContrastService.save(new MonthPlanContrast(70L, "PLAN_A", "甲说明", 1, true, true));
        // The common codes come back as PLAN_A then PLAN_B, although PLAN_B's contrast was saved
        // first.
        assertEquals(Lists.newArrayList("PLAN_A", "PLAN_B"), monthPlanContrastDao.getCommonFactorCodes());
        assertEquals(first.getId(), factorDataMonthPlanService.getFirstByCompanyIdAndMonth(70L, june).getId());

        // Each row joins the plan value with the contrast explanation and the factor name and
        // unit. Deviation stays null here, while getPlanSchedule below fills it.
        assertEquals("[PLAN_A 甲说明 计划甲 u 100.0 null, PLAN_B 乙说明 计划乙 u 40.0 null]", list(factorDataMonthPlanService.getPlanFactorDate(70L, june),
                plan -> plan.getFactorCode() + " " + plan.getFactorExplain() + " " + plan.getTitle() + " " + plan.getUnit() + " "
                        + plan.getPlannedSize() + " " + plan.getDeviation()));
        // The values at June 1 and one unit before July 1 fall inside June, while the July 1 value
        // does not.
        write("PLAN_A", june, 60);
        write("PLAN_A", july - 1, 70);
        write("PLAN_A", july, 1000);
        // Deviation is the June sum minus the plan value. For PLAN_A that is 60 + 70 - 100 = 30,
        // and for PLAN_B, with no values, 0 - 40 = -40.
        assertEquals("[PLAN_A 30.0, PLAN_B -40.0]", list(factorDataMonthPlanService.getPlanSchedule(new Long[]{70L}, june),
                plan -> plan.getFactorCode() + " " + plan.getDeviation()));

        // Only the June plan id is passed, so the range up to August yields just that plan's
        // PLAN_A and PLAN_B rows.
        assertEquals("[PLAN_A 100.0, PLAN_B 40.0]", list(factorDataMonthPlanDao.getPlanFactorData(Lists.newArrayList(junePlan.getId()), june,
                august, null, Lists.newArrayList("PLAN_A", "PLAN_B")), plan -> plan.getFactorCode() + " " + plan.getPlanValue()));
        // A plan whose month equals the range end is included: ending at july still returns the
        // July row with 200.
        assertEquals("[PLAN_A 计划甲 100.0, PLAN_A 计划甲 200.0]", list(factorDataMonthPlanDao.getPlanFactorData(Lists.newArrayList(junePlan.getId(),
                julyPlan.getId()), june, july, null, Lists.newArrayList("PLAN_A")),
                plan -> plan.getFactorCode() + " " + plan.getFactorName() + " " + plan.getPlanValue()));
        // Ending one unit before July leaves the July plan outside the range, so nothing is
        // returned.
        assertTrue(factorDataMonthPlanDao.getPlanFactorData(Lists.newArrayList(julyPlan.getId()), june, july - 1, null,
                Lists.newArrayList("PLAN_A")).isEmpty());
    }
}
