// Stand-in for Blankj utilcode (com.blankj.utilcode.util.TimeUtils): a millisecond timestamp as
// "yyyy-MM-dd HH:mm:ss".
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String millis2String(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
