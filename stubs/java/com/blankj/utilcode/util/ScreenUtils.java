// Stand-in for Blankj utilcode (com.blankj.utilcode.util.ScreenUtils): the screen size in pixels.
package com.blankj.utilcode.util;

public class ScreenUtils {

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
