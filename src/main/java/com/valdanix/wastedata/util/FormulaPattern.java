/*
 * Static regular expressions for formula text and Chinese characters, which CodeUtil matches
 * against whole strings or uses to split and replace formulas.
 */
package com.valdanix.wastedata.util;

import java.util.regex.Pattern;

import org.springframework.stereotype.Component;

/**
 * The fields and getPattern are static, so reading them needs no Spring instance.
 */
@Component
public class FormulaPattern {

    //运算符模式
    public static Pattern OPERATOR_PATTERN = Pattern.compile("[\\+\\-\\\\*/()]+");

    //(
    public static Pattern LEFT_CHINESE_BRACKETS_PATTERN = Pattern.compile("[（]");

    //)
    public static Pattern RIGHT_CHINESE_BRACKETS_PATTERN = Pattern.compile("[）]");


    //汉字模式
    public static Pattern CHINESE_PATTERN = Pattern.compile("[\\u4E00-\\u9FFF]+");

    //英文字母模式
    public static Pattern ENGLISH_PATTERN = Pattern.compile("[A-Za-z]+");

    //字母、数字或下划线模式
    public static Pattern NUMBER_PATTERN = Pattern.compile("[\\w]+");

    //汉字,字母或数字模式
    public static Pattern CHINESE_NUMBER_PATTERN = Pattern.compile("[\\w\\u4E00-\\u9FFF]+");

    //公司因子编码模式
    public static Pattern COMPANY_FACTOR_CODE_PATTERN = Pattern.compile("(\\#?[A-Za-z0-999]+[_])+\\w+");


    /**
     * 构造pattern
     */
    public static Pattern getPattern(String patternStr) {

        // Compiles a new Pattern on each call; invalid syntax throws PatternSyntaxException.
        Pattern pattern = Pattern.compile(patternStr);
        return pattern;
    }

}
