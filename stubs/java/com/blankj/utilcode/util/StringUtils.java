// Stand-in for Blankj utilcode (com.blankj.utilcode.util.StringUtils): empty checks and string
// resources of the app.
package com.blankj.utilcode.util;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static String getString(int id) {
        return Utils.getApp().getString(id);
    }
}
