// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.modelbase): WeChat's answer to a
// request; errCode 0 is success. This stand-in never produces one.
package com.tencent.mm.opensdk.modelbase;

/**
 * Holds only errCode here, while the OpenSDK class also carries errStr, transaction and openId.
 */
public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
