// Stand-in for JPush (cn.jpush.android.api): no push service is reachable; calls only record
// the values given, and alias/tag callbacks report success (code 0).
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public final class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static volatile boolean initialized;
    private static volatile boolean debugMode;
    private static volatile String alias;
    private static volatile Set<String> tags = new LinkedHashSet<>();
    private static volatile BasicPushNotificationBuilder notificationBuilder;

    private JPushInterface() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        // Runs at once on this thread, before setAlias returns; JPush calls back later, from its
        // own thread.
        if (callback != null) {
            callback.gotResult(0, newAlias, tags);
        }
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags, TagAliasCallback callback) {
        alias = newAlias;
        // Null tags clear the set here; in JPush, null tags leave the set as it was.
        tags = newTags == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(newTags);
        if (callback != null) {
            callback.gotResult(0, newAlias, newTags);
        }
    }

    public static void setPushNotificationBuilder(int builderId, BasicPushNotificationBuilder builder) {
        notificationBuilder = builder;
    }

    /** No notification is ever shown by this stand-in, so there is nothing to clear. */
    public static void clearAllNotifications(Context context) {
    }
}
