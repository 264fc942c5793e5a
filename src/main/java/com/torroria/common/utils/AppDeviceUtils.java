/*
 * A single shared instance that reads the Android ID from the system settings.
 */
package com.torroria.common.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Facts about this device.
 */
public class AppDeviceUtils {

    private static final AppDeviceUtils INSTANCE = new AppDeviceUtils();

    private AppDeviceUtils() {
    }

    public static AppDeviceUtils getInstance() {
        return INSTANCE;
    }

    /** The device's Android ID, or "" when there is no context or the system has none. */
    public String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        // Reads through the application context's content resolver, so any context of the app
        // gives the same result.
        String id = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
