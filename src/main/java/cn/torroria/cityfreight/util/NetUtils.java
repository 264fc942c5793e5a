/*
 * Answers whether the device has a connected network right now by asking the system
 * ConnectivityManager for its active network.
 */
package cn.torroria.cityfreight.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetUtils {

    private NetUtils() {
    }

    /**
     * True when the system reports an active network that is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context or a missing connectivity service counts as offline instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null result means there is no active network, which is read as offline.
        return info != null && info.isConnected();
    }
}
