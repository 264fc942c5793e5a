// Stand-in for Blankj utilcode (com.blankj.utilcode.util.Utils): holds the Application the other
// utils work with.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;

public class Utils {
    private static Application sApp;

    /**
     * This stub only keeps the Application, while the library's init also registers activity
     * lifecycle callbacks that track the top activity.
     */
    public static void init(Context context) {
        sApp = (Application) context.getApplicationContext();
    }

    public static Application getApp() {
        return sApp;
    }
}
