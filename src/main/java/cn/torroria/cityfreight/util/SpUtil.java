/*
 * Wraps the private preferences file "sp_util" with string get, put and remove; each call looks
 * the file up again through the application context.
 */
package cn.torroria.cityfreight.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string settings of the app (e.g. the path of the last downloaded update).
 */
public class SpUtil {

    private static final String FILE_NAME = "sp_util";

    private SpUtil() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key, replacing any earlier value.
     */
    public static void saveOrUpdate(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
