/*
 * Reads a parameter from the request bound to the current thread.
 */
package com.valdanix.core.util.web;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Spring MVC 当前请求工具
 */
public class SpringmvcUtil {

    /**
     * 当前请求的参数
     */
    public static String getParameter(String name) {
        // Throws IllegalStateException outside a request thread, and returns null when the
        // parameter is absent.
        return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest().getParameter(name);
    }
}
