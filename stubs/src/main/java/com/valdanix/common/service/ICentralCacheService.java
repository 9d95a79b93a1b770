package com.valdanix.common.service;

/**
 * Stand-in for the platform service interface ICentralCacheService; no member of it is called.
 */
public interface ICentralCacheService {
}
