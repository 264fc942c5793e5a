/*
 * Instance-style wrapper around NetUtils; the shared instance holds no state, and every call
 * delegates to NetUtils.isNetworkAvailable.
 */
package cn.torroria.cityfreight.util;

import android.content.Context;

/**
 * Network state, as a shared instance.
 */
public class NetUtil {

    private static final NetUtil INSTANCE = new NetUtil();

    private NetUtil() {
    }

    public static NetUtil getInstance() {
        return INSTANCE;
    }

    /**
     * True when the system reports an active, connected network.
     */
    public boolean isNetworkConnected(Context context) {
        return NetUtils.isNetworkAvailable(context);
    }
}
