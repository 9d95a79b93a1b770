package com.valdanix.common.util;

/**
 * Stand-in for the platform library's StringUtils.
 */
public class StringUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
