/*
 * Formats numeric timestamps for display, using the digit count to decide whether the number is
 * seconds or milliseconds.
 */
package cn.torroria.cityfreight.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the fuel order pages show them.
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * A timestamp (milliseconds, or seconds when it has 10 digits) as "yyyy-MM-dd HH:mm:ss".
     * Text that is not a number is returned as given; null or empty gives "".
     */
    public static String getTimeHs(String time) {
        // The literal text "null" is treated like an empty value.
        if (TextUtils.isEmpty(time) || "null".equals(time)) {
            return "";
        }
        String trimmed = time.trim();
        if (!trimmed.matches("\\d+")) {
            return time;
        }
        long stamp = Long.parseLong(trimmed);
        // Up to 10 digits is read as seconds, so "1500" becomes 1,500,000 ms. More than 19 digits
        // is beyond the long range, and parseLong throws.
        if (trimmed.length() <= 10) {
            stamp *= 1000L;
        }
        // A new SimpleDateFormat is made per call, so no instance of this non-thread-safe class is
        // shared; the device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(stamp));
    }
}
