// Stand-in for Huawei Mobile Services' push connection (com.huawei.hms.api.HuaweiApiClient): push
// delivery is not rebuilt; the client only keeps whether it is connected.
package com.huawei.hms.api;

public class HuaweiApiClient {
    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
