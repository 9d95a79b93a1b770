/*
 * Base class for Spring Boot tests that need a TSDB endpoint. It starts TsdbStandIn on a free port
 * before the context is built and points baidu.bcd.endPoint at it. Subclasses write datapoints
 * with write and build epoch times with at, and each test runs in a transaction.
 */
package com.valdanix.wastedata;

import com.baidubce.BceClientConfiguration;
import com.baidubce.auth.DefaultBceCredentials;
import com.baidubce.services.tsdb.TsdbClient;
import com.baidubce.services.tsdb.model.Datapoint;
import com.google.common.collect.Lists;
import com.valdanix.standin.tsdb.TsdbStandIn;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneId;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.transaction.annotation.Transactional;

/**
 * Application context whose baidu.bcd.endPoint is the TSDB stand-in, started in-process once.
 */
@SpringBootTest
@Transactional
public abstract class TsdbTestSupport {
    protected static TsdbStandIn standIn;

    @DynamicPropertySource
    static void tsdbEndPoint(DynamicPropertyRegistry registry) throws IOException {
        // Port 0 lets the server choose a free port. The property is registered as a method
        // reference, so url reads the port only when the property is resolved, after the start.
        standIn = TsdbStandIn.start(0);
        registry.add("baidu.bcd.endPoint", TsdbTestSupport::url);
    }

    protected static String url() {
        return "http://127.0.0.1:" + standIn.getPort();
    }

    protected static void write(String metric, long time, double value, String... tags) {
        Datapoint datapoint = new Datapoint().withMetric(metric).addDoubleValue(time, value);
        // Tags come as alternating name and value. An odd count throws
        // ArrayIndexOutOfBoundsException at the last name.
        for (int i = 0; i < tags.length; i += 2) {
            datapoint.addTag(tags[i], tags[i + 1]);
        }
        // Each call builds a new client with fixed credentials and writes its single point
        // straight away.
        new TsdbClient(new BceClientConfiguration().withCredentials(new DefaultBceCredentials("ak", "sk"))
                .withEndpoint(url())).writeDatapoints(Lists.newArrayList(datapoint));
    }

    protected static long at(int year, int month, int day, int hour, int minute, int second) {
        // The time is read in the JVM default zone, so the same arguments give different epoch
        // values on machines in different zones.
        return LocalDateTime.of(year, month, day, hour, minute, second).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
