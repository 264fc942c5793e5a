/*
 * Reads the app's own PackageInfo through the application from AppContext.getApplication() and
 * exposes its version code and name, each with a default when the lookup fails.
 */
package cn.torroria.cityfreight.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version of the installed app.
 */
public class PackageUtil {

    private PackageUtil() {
    }

    /**
     * The app's versionCode; 0 when the package cannot be read.
     */
    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The app's versionName; "" when the package cannot be read.
     */
    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo() {
        try {
            // Flags 0 asks for no extra package data; only the version fields are read.
            return AppContext.getApplication().getPackageManager()
                    .getPackageInfo(AppContext.getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get null here and turn it into 0 or "".
            return null;
        }
    }
}
