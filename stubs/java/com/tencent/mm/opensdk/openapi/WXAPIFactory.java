// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi), a billing stand-in: the
// request is accepted (sendReq answers true) but no WeChat screen opens, no money moves and no
// payment ever succeeds; no pay response is delivered, so the order stays unpaid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi();
    }

    private static final class StandInApi implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return req != null;
        }
    }
}
