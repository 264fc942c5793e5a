// Stand-in for Blankj utilcode (com.blankj.utilcode.util.ActivityUtils): starts an activity from
// the application context.
package com.blankj.utilcode.util;

import android.content.Intent;

/**
 * This stub always starts from the application context with a new task, while the library starts
 * from the top activity when there is one.
 */
public class ActivityUtils {

    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
