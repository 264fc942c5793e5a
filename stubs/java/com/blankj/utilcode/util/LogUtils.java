// Stand-in for Blankj utilcode (com.blankj.utilcode.util.LogUtils): writes to the platform log.
package com.blankj.utilcode.util;

import android.util.Log;

/**
 * This stub logs each message unchanged under this fixed tag, while the library tags by the
 * calling class unless a global tag is set and adds its own framing.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void dTag(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
