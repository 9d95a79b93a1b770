/*
 * Integration tests for the web layer and shared core utilities. They cover the verify-code image
 * endpoint, request parameters turned into JPA criteria, the configuration beans, and checkbox
 * tree JSON. Requests go through MockMvc, and data saved through CompanyRepository is rolled back
 * with each test's transaction.
 */
package com.valdanix.wastedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.google.common.collect.Lists;
import com.valdanix.core.tree.CommonTree;
import com.valdanix.core.tree.ITreeService;
import com.valdanix.core.util.VerifyCodeUtils;
import com.valdanix.core.util.web.SpecificationUtil;
import com.valdanix.fss.IFileStorageService;
import com.valdanix.wastedata.dao.repository.CompanyRepository;
import com.valdanix.wastedata.entity.model.Company;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class WebAndCoreJobsTest {
    @Autowired MockMvc mockMvc;
    @Autowired CompanyRepository companyRepository;
    @Autowired EntityManager entityManager;
    @Autowired WastedataConfig wastedataConfig;
    @Autowired ITreeService treeService;

    /**
     * The content type is checked before decoding, so a non-image response fails on that assertion
     * rather than as a null image.
     */
    static BufferedImage image(MockHttpServletResponse response) throws Exception {
        assertEquals("image/jpeg", response.getContentType());
        return ImageIO.read(new ByteArrayInputStream(response.getContentAsByteArray()));
    }

    @Test
    void verifyCodeImageOfTheAskedSizeWithItsCodeInTheSession() throws Exception {
        // The requested 120 by 40 size is used as given, and the code is stored under the default
        // session key verifyCode as four digits.
        var result = mockMvc.perform(get("/system/verifycode.jpg").param("width", "120").param("height", "40")).andReturn();
        BufferedImage image = image(result.getResponse());
        assertEquals("120x40", image.getWidth() + "x" + image.getHeight());
        String code = (String) result.getRequest().getSession().getAttribute("verifyCode");
        assertTrue(code.matches("\\d{4}"));
        // verify accepts the same code and rejects an empty string or a different four-digit
        // value. Choosing 1111 when the code is 0000 keeps the compared values different. The last
        // check shows that letter case is ignored.
        assertTrue(VerifyCodeUtils.verify(code, code));
        assertFalse(VerifyCodeUtils.verify(code, ""));
        assertFalse(VerifyCodeUtils.verify(code, code.equals("0000") ? "1111" : "0000"));
        assertTrue(VerifyCodeUtils.verify("ab12", "AB12"));

        // The verifyCode parameter names the session attribute that receives the code, and the
        // default key then stays unset.
        var named = mockMvc.perform(get("/system/verifycode.jpg").param("verifyCode", "verifyCodeLogin")).andReturn();
        assertTrue(((String) named.getRequest().getSession().getAttribute("verifyCodeLogin")).matches("\\d{4}"));
        assertEquals(null, named.getRequest().getSession().getAttribute("verifyCode"));
        // Asking for the loginUser key, which the session already holds, keeps that value and
        // stores the code under the default key instead, so an existing attribute is not
        // overwritten.
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("loginUser", "u1");
        mockMvc.perform(get("/system/verifycode.jpg").session(session).param("verifyCode", "loginUser"));
        assertEquals("u1", session.getAttribute("loginUser"));
        assertTrue(((String) session.getAttribute("verifyCode")).matches("\\d{4}"));
    }

    @Test
    void verifyCodeImageSizeDefaultsAndCaps() throws Exception {
        // With no parameters the image is 90 by 20, and an oversized request is capped at 1000
        // wide and 500 high.
        BufferedImage plain = image(mockMvc.perform(get("/system/verifycode.jpg")).andReturn().getResponse());
        assertEquals("90x20", plain.getWidth() + "x" + plain.getHeight());
        BufferedImage huge = image(mockMvc.perform(get("/system/verifycode.jpg").param("width", "5000").param("height", "5000"))
                .andReturn().getResponse());
        assertEquals("1000x500", huge.getWidth() + "x" + huge.getHeight());
    }

    Company company(String code, String name) {
        Company company = new Company();
        company.setCompanyCode(code);
        company.setCompanyName(name);
        return companyRepository.save(company);
    }

    /**
     * Parameters come as name and value pairs. The specification is built from the whole request,
     * and only companies whose code starts with spec are kept and sorted, so other rows in the
     * database cannot change the result.
     */
    List<String> filter(String... params) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        for (int i = 0; i < params.length; i += 2) {
            request.addParameter(params[i], params[i + 1]);
        }
        return companyRepository.findAll((root, query, cb) -> SpecificationUtil.buildFromHttpRequest(request, root, cb))
                .stream().map(Company::getCompanyCode).filter(code -> code.startsWith("spec")).sorted().collect(Collectors.toList());
    }

    @Test
    void requestFiltersQueryTheEntities() {
        Company first = company("spec1", "xaby");
        company("spec2", "abz");
        Company third = company("spec3", "qq");

        // A parameter not in the s_OPERATOR_field form, such as other, is ignored. LIKE matches
        // anywhere, so xaby and abz contain ab and qq does not.
        assertEquals(Lists.newArrayList("spec1", "spec2"), filter("s_LIKE_companyName", "ab", "other", "x"));
        assertEquals(Lists.newArrayList("spec1", "spec3"), filter("s_IN_companyCode", "spec1,spec3"));
        // Two filters combine with AND: only spec1 both contains ab and is in the list.
        assertEquals(Lists.newArrayList("spec1"), filter("s_LIKE_companyName", "ab", "s_IN_companyCode", "spec1,spec3"));
        // BETWEEN on text splits the value at the comma and includes both ends.
        assertEquals(Lists.newArrayList("spec1", "spec2"), filter("s_BETWEEN_companyCode", "spec1,spec2"));
        // A trailing _L or _I sets the value type to Long or Integer. The upper bound, the third
        // id times ten plus nine, lies above every seeded id, so all three companies match.
        assertEquals(Lists.newArrayList("spec1", "spec2", "spec3"), filter("s_BETWEEN_id_L", first.getId() + "," + (third.getId() * 10 + 9)));
        // The lower bound is one past the first id, so spec1 drops out, while spec3, at the upper
        // bound, stays.
        assertEquals(Lists.newArrayList("spec2", "spec3"), filter("s_BETWEEN_id_I", (first.getId() + 1) + "," + third.getId()));
        // An empty LIKE value matches every row.
        assertEquals(Lists.newArrayList("spec1", "spec2", "spec3"), filter("s_LIKE_companyName", ""));
        // EQ compares literally, so the percent sign is not a wildcard.
        assertEquals(Lists.newArrayList(), filter("s_EQ_companyName", "ab%"));
        // RLIKE anchors at the start, so only abz begins with ab.
        assertEquals(Lists.newArrayList("spec2"), filter("s_RLIKE_companyName", "ab"));
        // LLIKE anchors at the end, so only xaby ends with by.
        assertEquals(Lists.newArrayList("spec1"), filter("s_LLIKE_companyName", "by"));
        // A name with no operator part throws, and the message names the field.
        Exception malformed = assertThrows(Exception.class, () -> filter("s_companyName", "ab"));
        assertTrue(malformed.getMessage().contains("companyName is not a valid search filter name"));
    }

    @Test
    void dateBoundsAreConvertedFromText() {
        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        CriteriaQuery<Company> query = cb.createQuery(Company.class);
        // A date bound may be a date alone or a date with a time. When either bound is not a date,
        // getPredicate returns null instead of throwing.
        assertNotNull(SpecificationUtil.getPredicate("createTime", Date.class, SpecificationUtil.Operator.BETWEEN,
                "2020-01-01,2020-01-02 10:00:00", query.from(Company.class), cb));
        assertEquals(null, SpecificationUtil.getPredicate("createTime", Date.class, SpecificationUtil.Operator.BETWEEN,
                "2020-01-01,tomorrow", query.from(Company.class), cb));
    }

    @Test
    void configHoldsThePlatformServicesAndCreatesTheFileStorageOnce() {
        assertNotNull(wastedataConfig.getCcs());
        assertNotNull(wastedataConfig.getSps());
        assertNotNull(wastedataConfig.getMqs());
        assertEquals("127.0.0.1:2181", wastedataConfig.getZkConnectString());
        // Two calls to getFss must return the same object, so the storage service is created once
        // and then reused.
        IFileStorageService fss = wastedataConfig.getFss();
        assertNotNull(fss);
        assertSame(fss, wastedataConfig.getFss());
    }

    @Test
    void checkboxTreeJsonKeepsOrClearsTheMarks() {
        CommonTree root = new CommonTree();
        root.setId("1");
        root.setText("根");
        root.setChecked(true);
        CommonTree leaf = new CommonTree();
        leaf.setId("2");
        leaf.setText("叶");
        root.getChildren().add(leaf);

        // With true, the checked marks are written as stored. A leaf's children come out as an
        // empty array.
        assertEquals("{\"id\":\"1\",\"text\":\"根\",\"checked\":true,\"children\":[{\"id\":\"2\",\"text\":\"叶\",\"checked\":false,\"children\":[]}]}",
                treeService.generateJsonCheckboxTree(root, true));
        // With false, every node, including the checked root, is written as unchecked.
        assertEquals("{\"id\":\"1\",\"text\":\"根\",\"checked\":false,\"children\":[{\"id\":\"2\",\"text\":\"叶\",\"checked\":false,\"children\":[]}]}",
                treeService.generateJsonCheckboxTree(root, false));
    }
}
