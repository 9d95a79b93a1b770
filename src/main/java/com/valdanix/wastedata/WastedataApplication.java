/*
 * Boots the Spring application and scans all of com.valdanix, so beans in the core packages are
 * registered alongside this module's own.
 */
package com.valdanix.wastedata;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 启动类
 */
@SpringBootApplication(scanBasePackages = "com.valdanix")
public class WastedataApplication {

    public static void main(String[] args) {
        SpringApplication.run(WastedataApplication.class, args);
    }
}
