/*
 * Callers take the shared instance from getInstance, may call setUiConfig, then call loginAuth. No
 * state is set, so the answer never depends on that order.
 */
package com.torroria.third.platform.utils.onekeylogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Carrier one-key login. No carrier sign-in service is reachable from this build, so it never
 * signs anyone in: loginAuth reports, on the main thread, that one-key login is not available
 * (status false, no token), and the login screen stays on its code login.
 */
public final class OneKeyLoginUtils {

    /**
     * The message loginAuth reports.
     */
    private static final String MESSAGE_UNAVAILABLE = "一键登录不可用，请使用验证码登录";

    private static OneKeyLoginUtils instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OneKeyLoginUtils() {
    }

    public static synchronized OneKeyLoginUtils getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginUtils();
        }
        return instance;
    }

    /**
     * The agreement (page address and name) the carrier's login page links to. That page is never
     * shown here, so nothing is kept.
     */
    public void setUiConfig(Context context, String agreementUrl, String agreementName) {
    }

    /**
     * A null listener gets nothing, and nothing is posted.
     */
    public void loginAuth(final ILoginResult result) {
        if (result == null) {
            return;
        }
        // Posting defers the answer to a later turn of the main looper, so even a call made on the
        // main thread returns before operatorResult runs.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                result.operatorResult(false, MESSAGE_UNAVAILABLE, null, null);
            }
        });
    }
}
