// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.modelpay): a payment request.
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    /** Client options of a payment; this stand-in carries none. */
    public static class Options {
        /**
         * Writes nothing in this stub, and fromBundle reads nothing; in the OpenSDK, Options
         * carries a callback class name and flags that these methods store in and read from the
         * Bundle.
         */
        public void toBundle(Bundle bundle) {
        }

        public void fromBundle(Bundle bundle) {
        }
    }
}
