/*
 * Answers connectivity questions from the active network that ConnectivityManager reports. Both
 * checks share activeNetwork(), and a null context, a missing service or no active network all
 * make them return false.
 */
package cn.torroria.mall.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online.
 */
public class IsNetwork {

    private IsNetwork() {
    }

    /**
     * True when any network is connected.
     */
    public static boolean isNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * True when the connected network is Wi-Fi.
     */
    public static boolean isWIFINetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A connected mobile network gives false here, while isNetwork gives true for it.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
