// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss.ClientConfiguration): client
// settings. The local OSS stand-in keeps them but has no network to apply them to.
package com.alibaba.sdk.android.oss;

/**
 * Values are only stored, with no getters; the SDK's ClientConfiguration has getters, and its
 * client applies the values to requests.
 */
public class ClientConfiguration {
    private int connectionTimeout = 60 * 1000;
    private int socketTimeout = 60 * 1000;
    private int maxConcurrentRequest = 5;
    private int maxErrorRetry = 2;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
