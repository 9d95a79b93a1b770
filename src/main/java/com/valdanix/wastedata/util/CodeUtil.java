/*
 * Converts Chinese text to uppercase toneless pinyin, and turns arithmetic formulas over factor
 * names or codes into other forms. getFactorNameArr splits a formula on runs of operators and
 * brackets. getFactorCodeArr maps the resulting pieces to device-prefixed factor codes.
 * getNumberFormulaForRealtime and getNumberFormulaForTask replace codes with bracketed values from
 * a map, and getFormulaResult evaluates that numeric string with FormulaCalculator.
 * getCodesByCompanyFactorCode goes the other way, cutting a six-part underscore code into its
 * group, industry, company, device and factor levels; every method is static and the class holds
 * no fields.
 */
package com.valdanix.wastedata.util;

import com.google.common.collect.Maps;
import com.valdanix.wastedata.entity.dto.RealTimeDataDTO;
import com.valdanix.wastedata.entity.model.Factor;

import java.util.Map;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.apache.commons.lang3.math.NumberUtils;

public class CodeUtil {

    /**
     * Full pinyin for each Chinese character, e.g. "中a" gives "ZHONGa"; other characters are kept
     * as they are.
     */
    public static String getUpperPinyin(String chineseWord) {

        return getUpperPinyinByFirstLetter(chineseWord, false);

    }

    /**
     * Only the first pinyin letter of each Chinese character, e.g. "中a" gives "Za".
     */
    public static String getFirstUpperPinyin(String chineseWord) {

        return getUpperPinyinByFirstLetter(chineseWord, true);

    }


    private static String getUpperPinyinByFirstLetter(String chineseWord, boolean firstLetter) {
        // Null, empty or whitespace-only input returns null rather than an empty string; other
        // input keeps its surrounding spaces, because only this check trims.
        if (chineseWord == null || "".equalsIgnoreCase(chineseWord.trim())) {
            return null;
        }
        char[] chineseWordChars = chineseWord.toCharArray();
        // A new output format is built on each call; WITH_V makes the vowel ü come out as V.
        HanyuPinyinOutputFormat hanyuPinyinOutputFormat = new HanyuPinyinOutputFormat();
        // 设置大写拼音
        hanyuPinyinOutputFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        // 设置拼音声调类型
        hanyuPinyinOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // 输出 "ü" 和 "ê"
        hanyuPinyinOutputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

        StringBuffer resultSB = new StringBuffer();

        // 匹配汉字
        for (int i = 0; i < chineseWordChars.length; i++) {
            char c = chineseWordChars[i];
            // Each char is tested alone against the range U+4E00 to U+9FFF; letters, digits and
            // symbols fall to the else branch.
            if (String.valueOf(c).matches(FormulaPattern.CHINESE_PATTERN.toString())) {
                try {
                    String[] temp
                            = PinyinHelper.toHanyuPinyinStringArray(c, hanyuPinyinOutputFormat);
                    if (firstLetter) {
                        // Only the first reading the library returns is used, so a character with
                        // several pronunciations gets that first one.
                        resultSB.append(temp[0].charAt(0));
                    } else {
                        resultSB.append(temp[0]);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // On a bad format combination the character is dropped from the result rather
                    // than copied, and the loop goes on.
                    e.printStackTrace();
                }
            } else {
                //非汉字直接返回该字符
                resultSB.append(c);
            }
        }
        return resultSB.toString();
    }


    /**
     * 根据公式表达式获取因子名称数组
     */
    public static String[] getFactorNameArr(String formula) {

        //1.将全角括号替换成半角括号
        formula = formula.replaceAll(FormulaPattern.LEFT_CHINESE_BRACKETS_PATTERN.toString(), "(")
                .replaceAll(FormulaPattern.RIGHT_CHINESE_BRACKETS_PATTERN.toString(), ")");

        //2.初始化公式模式(均是半角符号组成的公式)
        Pattern pattern = FormulaPattern.OPERATOR_PATTERN;

        //3.根据模式分装因子编码数组
        String[] factorNameArr = pattern.split(formula);

        // Example: "（流量+2）*压力" becomes "(流量+2)*压力" and splits into ["", "流量", "2", "压力"]; a
        // leading bracket gives an empty first entry, while split drops trailing empty ones.
        return factorNameArr;
    }


    /**
     * 根据因子名称数组获取因子编码数组
     */
    public static String[] getFactorCodeArr(String[] factorNameArr, Map<String, Factor> factorMap, String deviceCode) {

        // One slot per name, in the same order: pieces of only letters, digits and underscores are
        // copied, and a name found in factorMap becomes deviceCode + "_" + its factor code, e.g.
        // 流量 with code F01 on device D1 gives D1_F01.
        String[] factorCodeArr = new String[factorNameArr.length];

        //1.遍历因子名称数组，将其转化成因子编码
        for (int i = 0; i < factorNameArr.length; i++) {

            String factorName = factorNameArr[i];

            //1.1.如果该因子名称匹配NUMBER_PATTERN，那么不需要转换为因子编码，直接赋值，跳过判断
            if (factorName.matches(FormulaPattern.NUMBER_PATTERN.toString())) {

                factorCodeArr[i] = factorName;
                continue;
            }


            //1.2.如果map中配置了该因子名称，就转换因子编码，否则就是null
            factorCodeArr[i] = factorMap.get(factorNameArr[i]) == null ? null : deviceCode + "_" + factorMap.get
                    (factorNameArr[i]).getFactorCode();
        }

        return factorCodeArr;
    }


    /**
     * 根据因子编码数组获取因子值数组(针对实时数据)
     */
    public static String getNumberFormulaForRealtime(String formula, Map<String, RealTimeDataDTO> valueMap) {

        //1.分装成因子编码数组
        String[] companyFactorCodeArr = getFactorNameArr(formula);

        //2.遍历因子编码数组，将其转化成因子值数组
        String[] numberArr = new String[companyFactorCodeArr.length];
        // Builds one value per split entry, in formula order. The first entry without a numeric
        // value makes the whole result null; no partial formula is returned.
        for (int i = 0; i < companyFactorCodeArr.length; i++) {

            // Entries made only of letters, digits and underscores are copied without a lookup, so
            // a code like A_1 stays as text; only entries with other characters, such as #A_1, are
            // read from valueMap by that exact key.
            String companyFactorCode = companyFactorCodeArr[i];

            //2.1.如果该项为空（公式以括号开头）或匹配NUMBER_PATTERN，那么不需要转换为因子值，直接赋值，跳过判断
            if (companyFactorCode.isEmpty() || companyFactorCode.matches(FormulaPattern.NUMBER_PATTERN.toString())) {

                numberArr[i] = companyFactorCode;
                continue;
            }

            //2.2.判断其是否能转换为纯数字的因子值，若不能则返回null
            boolean cantGetNumber = valueMap.get(companyFactorCode) == null ||
                    !NumberUtils.isCreatable(valueMap.get(companyFactorCode).getValue().toString());

            if (cantGetNumber) {

                return null;
            }

            //2.3.到此说明：可以转成非null的值，将其从valueMap取出（加括号，负值也是一个操作数）
            numberArr[i] = "(" + valueMap.get(companyFactorCode).getValue() + ")";
        }

        //3.将公式中的因子编码全部替换为XX;
        formula = formula.replaceAll(FormulaPattern.COMPANY_FACTOR_CODE_PATTERN.toString(), "XX");


        //4.XX替换因子值
        StringBuffer formulaSB = new StringBuffer(formula);
        for (int i = 0; i < numberArr.length; i++) {


            // Placeholders are filled left to right by the entries that became "XX" (the company
            // factor codes), in the same order. Other entries stay in the formula as they are.
            if (!companyFactorCodeArr[i].matches(FormulaPattern.COMPANY_FACTOR_CODE_PATTERN.toString())) {
                continue;
            }
            // indexOf finds the leftmost XX still left; each filled value is bracketed digits, so
            // the next search reaches the next code.
            int startIndex = formulaSB.indexOf("XX");
            formulaSB.replace(startIndex, startIndex + 2, numberArr[i]);
        }

        return formulaSB.toString();
    }


    /**
     * 根据因子编码数组获取因子值数组(针对统计分析任务)
     */
    public static String getNumberFormulaForTask(String formula, Map<String, Double> valueMap) {

        //1.分装成因子编码数组
        String[] companyFactorCodeArr = getFactorNameArr(formula);

        //2.遍历因子编码数组，将其转化成因子值数组
        String[] numberArr = new String[companyFactorCodeArr.length];
        // Example: "(#A_1+#B_2)*2" with #A_1=3.0 and #B_2=-1.0 splits into ["", "#A_1", "#B_2",
        // "2"], gives "(3.0)" and "(-1.0)", turns the formula into "(XX+XX)*2" and finally
        // "((3.0)+(-1.0))*2".
        for (int i = 0; i < companyFactorCodeArr.length; i++) {

            String companyFactorCode = companyFactorCodeArr[i];

            //2.1.如果该项为空（公式以括号开头）或匹配NUMBER_PATTERN，那么不需要转换为因子值，直接赋值，跳过判断
            if (companyFactorCode.isEmpty() || companyFactorCode.matches(FormulaPattern.NUMBER_PATTERN.toString())) {

                numberArr[i] = companyFactorCode;
                continue;
            }

            //2.2.判断其是否能转换为纯数字的因子值，若不能则返回null
            boolean cantGetNumber = valueMap.get(companyFactorCode) == null ||
                    !NumberUtils.isCreatable(valueMap.get(companyFactorCode).toString());

            if (cantGetNumber) {

                return null;
            }

            //2.3.到此说明：可以转成非null的值，将其从valueMap取出（加括号，负值也是一个操作数）
            numberArr[i] = "(" + valueMap.get(companyFactorCode) + ")";
        }

        //3.将公式中的因子编码全部替换为XX;
        formula = formula.replaceAll(FormulaPattern.COMPANY_FACTOR_CODE_PATTERN.toString(), "XX");

        //4.XX替换因子值
        StringBuffer formulaSB = new StringBuffer(formula);
        for (int i = 0; i < numberArr.length; i++) {

            // In the example, "" and "2" are skipped here, so the two XX take (3.0) and then
            // (-1.0).
            if (!companyFactorCodeArr[i].matches(FormulaPattern.COMPANY_FACTOR_CODE_PATTERN.toString())) {
                continue;
            }
            int startIndex = formulaSB.indexOf("XX");
            formulaSB.replace(startIndex, startIndex + 2, numberArr[i]);
        }

        return formulaSB.toString();
    }


    public static Number getFormulaResult(String expressionString) {

        try {
            expressionString = expressionString.replaceAll(" ", "");

            FormulaCalculator formulaCalculator = new FormulaCalculator();

            formulaCalculator.setFormula(expressionString);

            // setVarMap is not called, so names in the expression have nothing to resolve to; any
            // exception from parsing or evaluating, or a result that is not a Number, is printed
            // and gives null.
            return formulaCalculator.calculateFormula();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Map<String, String> getCodesByCompanyFactorCode(String companyFactorCode) {

        Map<String, String> codesMap = null;
        if (companyFactorCode == null || "".equals(companyFactorCode)) {

            return null;
        }

        // split drops trailing empty pieces, so "G_I_C_D1_D2_" has five parts and returns null.
        String[] splitStrings = companyFactorCode.split("_");
        int companyFactorCodeLengthLegal = 6;
        if (splitStrings.length != companyFactorCodeLengthLegal) {

            return null;
        }

        codesMap = Maps.newHashMap();
        // Each level is a prefix of the input: "G_I_C_D1_D2_F" gives G, G_I, G_I_C, device
        // G_I_C_D1_D2 and factor F, plus the whole input as companyFactorCode.
        codesMap.put("groupCode", splitStrings[0]);
        codesMap.put("industryCode", splitStrings[0] + "_" + splitStrings[1]);
        codesMap.put("companyCode", splitStrings[0] + "_" + splitStrings[1] + "_" + splitStrings[2]);
        //****_****_****_***_***
        codesMap.put("deviceCode", splitStrings[0] + "_" + splitStrings[1] + "_" + splitStrings[2] + "_" + splitStrings[3] + "_" + splitStrings[4]);
        //****_****_****_***_***_***
        codesMap.put("companyFactorCode", companyFactorCode);
        //***
        codesMap.put("factorCode", splitStrings[5]);

        return codesMap;

    }

}
