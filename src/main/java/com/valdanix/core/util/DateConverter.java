/*
 * BeanUtils converter that passes null and Date values through and parses other values from their
 * trimmed text, trying each pattern in turn.
 */
package com.valdanix.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.beanutils.ConversionException;
import org.apache.commons.beanutils.Converter;
import org.apache.commons.lang3.StringUtils;

/**
 * 文本转日期：yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd，空文本为null
 */
public class DateConverter implements Converter {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    @Override
    public <T> T convert(Class<T> type, Object value) {
        if (value == null || value instanceof Date) {
            return type.cast(value);
        }
        String text = value.toString().trim();
        // Blank or whitespace-only input yields null, not an error.
        if (StringUtils.isEmpty(text)) {
            return null;
        }
        // The date-time pattern comes first because the date-only pattern would also accept text
        // that carries a time and silently drop the time.
        for (String pattern : PATTERNS) {
            try {
                return type.cast(new SimpleDateFormat(pattern).parse(text));
            } catch (ParseException e) {
                // 尝试下一个格式
            }
        }
        throw new ConversionException("无法转换为日期: " + text);
    }
}
