package com.valdanix.common.service;

import org.springframework.stereotype.Component;

/**
 * Stand-in bean for the platform's cache, publish/subscribe and message-queue services, which this
 * module injects but never calls.
 */
@Component
public class PlatformServiceStandIn implements ICentralCacheService, ISubscribePublishService, IMessageQueueService {
}
