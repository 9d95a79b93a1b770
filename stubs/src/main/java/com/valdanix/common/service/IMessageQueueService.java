package com.valdanix.common.service;

/**
 * Stand-in for the platform service interface IMessageQueueService; no member of it is called.
 */
public interface IMessageQueueService {
}
