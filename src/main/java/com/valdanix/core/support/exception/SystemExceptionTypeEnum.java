/*
 * Fixed set of exception categories built on commons-lang ValuedEnum, where each constant has a
 * name and an int value and is registered with the class when created. The static helpers pass
 * this class to ValuedEnum's lookups, so callers get constants by value or name, or as a map, list
 * or iterator.
 */
package com.valdanix.core.support.exception;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.enums.ValuedEnum;

public class SystemExceptionTypeEnum extends ValuedEnum {

    private static final long serialVersionUID = 6838092903039365633L;

    /**
     * Value 1; getEnum(1) and getEnum("UNKNOWN") both return this constant.
     */
    public static final SystemExceptionTypeEnum UNKNOWN = new SystemExceptionTypeEnum("UNKNOWN", 1);       //未知类型


    public static final SystemExceptionTypeEnum SYSTEM_EXCEPTION = new SystemExceptionTypeEnum("SYSTEM_EXCEPTION", 2); //系统异常

    protected SystemExceptionTypeEnum(String name, int value) {
        super(name, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static SystemExceptionTypeEnum getEnum(int value) {
        // Returns null when no constant has the given value, e.g. getEnum(3).
        return (SystemExceptionTypeEnum) getEnum(SystemExceptionTypeEnum.class, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static SystemExceptionTypeEnum getEnum(String name) {
        return (SystemExceptionTypeEnum) getEnum(SystemExceptionTypeEnum.class, name);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map getEnumMap() {
        return getEnumMap(SystemExceptionTypeEnum.class);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List getEnumList() {
        return getEnumList(SystemExceptionTypeEnum.class);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Iterator iterator() {
        return iterator(SystemExceptionTypeEnum.class);
    }

}
