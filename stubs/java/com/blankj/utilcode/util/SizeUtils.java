// Stand-in for Blankj utilcode (com.blankj.utilcode.util.SizeUtils): dp to pixels for this
// device's density.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public class SizeUtils {

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
