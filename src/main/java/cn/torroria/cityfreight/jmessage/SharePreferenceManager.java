/*
 * Keeps one SharedPreferences handle in a static field, which getInstance opens from the
 * application context. The static methods read and write the user's role through that handle.
 * Until the first getInstance call, writes are silently dropped and reads return the default role.
 */
package cn.torroria.cityfreight.jmessage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings store of the chat/role module, kept in its own SharedPreferences file.
 * getInstance(Context) must have been called once before the static accessors are used.
 */
public class SharePreferenceManager {

    private static final String FILE_NAME = "jmessage_share_data";
    private static final String KEY_USER_ROLE_TYPE = "user_role_type";
    /**
     * Role used before any was chosen: 1, the cargo owner (publisher), whose home the launcher
     * opens.
     */
    private static final int DEFAULT_USER_ROLE_TYPE = 1;

    /**
     * Shared by every static accessor and null until getInstance has run; both accessors test it
     * before use.
     */
    private static SharedPreferences sPreferences;
    private static SharePreferenceManager sInstance;

    private SharePreferenceManager() {
    }

    /**
     * Synchronized so that two first calls on different threads cannot both create the handle or
     * the instance.
     */
    public static synchronized SharePreferenceManager getInstance(Context context) {
        if (sPreferences == null) {
            // The application context keeps this long-lived static handle from holding a screen's
            // context.
            sPreferences = context.getApplicationContext()
                    .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        if (sInstance == null) {
            sInstance = new SharePreferenceManager();
        }
        return sInstance;
    }

    /**
     * Stores the chosen role: 1 cargo owner, 0 driver.
     */
    public static void setUserRoleType(int type) {
        if (sPreferences != null) {
            // apply writes to disk in the background, but a getUserRoleType right after already
            // sees the new value.
            sPreferences.edit().putInt(KEY_USER_ROLE_TYPE, type).apply();
        }
    }

    public static int getUserRoleType() {
        if (sPreferences == null) {
            return DEFAULT_USER_ROLE_TYPE;
        }
        return sPreferences.getInt(KEY_USER_ROLE_TYPE, DEFAULT_USER_ROLE_TYPE);
    }
}
