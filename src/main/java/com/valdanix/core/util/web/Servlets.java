/*
 * Collects prefixed request parameters into a map sorted by key.
 */
package com.valdanix.core.util.web;

import com.google.common.collect.Maps;

import java.util.Enumeration;
import java.util.Map;

import javax.servlet.ServletRequest;

/**
 * Servlet 工具
 */
public class Servlets {

    /**
     * 取名称以prefix开头的请求参数，键去掉prefix，值为String
     */
    public static Map<String, Object> getParametersStartingWith(ServletRequest request, String prefix) {
        Map<String, Object> params = Maps.newTreeMap();
        Enumeration<String> names = request.getParameterNames();
        while (names.hasMoreElements()) {
            String name = names.nextElement();
            if (name.startsWith(prefix)) {
                // With prefix "q_", the parameter q_name=a becomes key "name". Only the first
                // value of a repeated parameter is kept, and a name equal to the prefix gives an
                // empty key.
                params.put(name.substring(prefix.length()), request.getParameter(name));
            }
        }
        return params;
    }
}
