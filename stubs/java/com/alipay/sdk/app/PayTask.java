// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), a billing stand-in: no payment
// screen opens and no money moves. payV2 answers "cancelled by the user" (resultStatus 6001)
// unless a test has set the next answer with setNextResultForTest (e.g. "9000", paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String CANCELLED = "6001";

    private static volatile String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payV2 call answers; later calls answer 6001 again. */
    public static void setNextResultForTest(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /**
     * orderInfo and isShowPayLoading are ignored and the call returns at once, while the SDK's
     * payV2 blocks until the user leaves the payment screen.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus != null ? nextResultStatus : CANCELLED;
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", CANCELLED.equals(status) ? "用户中途取消" : "");
        result.put("result", "");
        return result;
    }
}
