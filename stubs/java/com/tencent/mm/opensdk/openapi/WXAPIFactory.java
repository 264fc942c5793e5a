// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi), a billing stand-in: no WeChat
// screen opens and no money moves. A payment request is answered at once, as WeChat answers, by
// starting the app's <package>.wxapi.WXPayEntryActivity with the result: "cancelled by the user"
// (errCode -2) unless a test has set the next answer with setNextErrCodeForTest (0 is paid).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    private static final int CANCELLED = -2;
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";

    private static volatile Integer nextErrCode;

    private WXAPIFactory() {
    }

    /** For tests only: the errCode the next payment answers; later payments answer -2 again. */
    public static void setNextErrCodeForTest(int errCode) {
        nextErrCode = errCode;
    }

    /**
     * appId and checkSignature are ignored here, and the returned API never reaches WeChat as the
     * OpenSDK's does.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext());
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true here, while the OpenSDK checks whether WeChat is on the device.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                // A request that is not a payment is dropped here, and any non-null one reports
                // success; the OpenSDK hands it to WeChat instead.
                return req != null;
            }
            int errCode;
            synchronized (WXAPIFactory.class) {
                errCode = nextErrCode != null ? nextErrCode : CANCELLED;
                nextErrCode = null;
            }
            Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                    .putExtra(ERR_CODE, errCode)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(ERR_CODE)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(ERR_CODE, CANCELLED);
            // Every answer arrives as a PayResp here, while the OpenSDK builds the response type
            // from the intent and may call onReq instead.
            handler.onResp(resp);
            return true;
        }
    }
}
