// Stand-in for Blankj utilcode (com.blankj.utilcode.util.ColorUtils): a colour resource of the
// app.
package com.blankj.utilcode.util;

import android.support.v4.content.ContextCompat;

public class ColorUtils {

    public static int getColor(int id) {
        return ContextCompat.getColor(Utils.getApp(), id);
    }
}
