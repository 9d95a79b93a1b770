/*
 * Spring configuration that holds the cache, publish-subscribe and message-queue services injected
 * by the container, plus the connect string read from the zookeeper.connectString property. The
 * file storage service is not injected. getFss creates it on the first call from that connect
 * string, so the string must be set before then.
 */
package com.valdanix.wastedata;

import com.valdanix.common.service.ICentralCacheService;
import com.valdanix.common.service.IMessageQueueService;
import com.valdanix.common.service.ISubscribePublishService;
import com.valdanix.fss.FSS;
import com.valdanix.fss.IFileStorageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public class WastedataConfig {
	@Value("${zookeeper.connectString}")
	String zkConnectString;
	@Autowired
	ICentralCacheService ccs;
	@Autowired
	ISubscribePublishService sps;
	@Autowired
	IMessageQueueService mqs;
	IFileStorageService fss;
	
	public ISubscribePublishService getSps() {
		return sps;
	}

	public void setSps(ISubscribePublishService sps) {
		this.sps = sps;
	}

	public IFileStorageService getFss() {
		// If a service was already given through setFss, it is returned as it is and
		// FSS.getService is never called.
		if(fss == null) {
			fss = FSS.getService(zkConnectString);
		}
		return fss;
	}

	public void setFss(IFileStorageService fss) {
		this.fss = fss;
	}

	public String getZkConnectString() {
		return zkConnectString;
	}

	public void setZkConnectString(String zkConnectString) {
		this.zkConnectString = zkConnectString;
	}

	public ICentralCacheService getCcs() {
		return ccs;
	}

	public void setCcs(ICentralCacheService ccs) {
		this.ccs = ccs;
	}

	public IMessageQueueService getMqs() {
		return mqs;
	}

	public void setMqs(IMessageQueueService mqs) {
		this.mqs = mqs;
	}
	
}
