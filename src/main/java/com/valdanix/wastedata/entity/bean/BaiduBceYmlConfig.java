/*
 * Holds the object-storage credentials and endpoint lists that Spring Boot binds from
 * configuration keys under the baidu.bcd prefix, so other beans can inject them instead of reading
 * properties themselves. Binding goes through the no-argument constructor and the setters; the
 * four-argument constructor is for building an instance by hand.
 */
package com.valdanix.wastedata.entity.bean;

import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * @Description: 百度云对象存储配置文件
 */
@Component
@ConfigurationProperties(prefix ="baidu.bcd")
public class BaiduBceYmlConfig {
    private String accessKeyId;

    private String secretAccessKey;

    /**
     * Each list binds from a YAML sequence or from indexed keys such as endPoint[0], and relaxed
     * binding also accepts end-point. A key missing from the configuration leaves its field null,
     * not an empty list.
     */
    private List<String> endPoint;

    private List<String> endPointName;

    public BaiduBceYmlConfig() {
    }

    public BaiduBceYmlConfig(String accessKeyId, String secretAccessKey, List<String> endPoint, List<String> endPointName) {
        this.accessKeyId = accessKeyId;
        this.secretAccessKey = secretAccessKey;
        this.endPoint = endPoint;
        this.endPointName = endPointName;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public void setSecretAccessKey(String secretAccessKey) {
        this.secretAccessKey = secretAccessKey;
    }

    public List<String> getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(List<String> endPoint) {
        this.endPoint = endPoint;
    }

    public List<String> getEndPointName() {
        return endPointName;
    }

    public void setEndPointName(List<String> endPointName) {
        this.endPointName = endPointName;
    }

    @Override
    public String toString() {
        return "BaiduBceYmlConfig{" +
                "accessKeyId='" + accessKeyId + '\'' +
                ", secretAccessKey='" + secretAccessKey + '\'' +
                ", endPoint=" + endPoint +
                ", endPointName=" + endPointName +
                '}';
    }
}
