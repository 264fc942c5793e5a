/*
 * Tells debug builds from release builds by the debuggable flag in the installed app's
 * ApplicationInfo.
 */
package cn.torroria.cityfreight.util;

import android.content.pm.ApplicationInfo;

/**
 * Which kind of build is running.
 */
public class VersionUtil {

    private VersionUtil() {
    }

    /**
     * True for a development (debuggable) build, false for a release build.
     */
    public static boolean isDev() {
        ApplicationInfo info = AppContext.getApplication().getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
