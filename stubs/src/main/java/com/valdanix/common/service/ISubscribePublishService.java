package com.valdanix.common.service;

/**
 * Stand-in for the platform service interface ISubscribePublishService; no member of it is called.
 */
public interface ISubscribePublishService {
}
