/*
 * Static conversions between millisecond timestamps and text. Each call uses a new
 * SimpleDateFormat with the default locale and time zone. There is also a day count for a given
 * month.
 */
package cn.torroria.cityfreight.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between millisecond timestamps and date text, in the device's time zone.
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * The timestamp (milliseconds) as text in the pattern, e.g. "yyyy-MM-dd HH:mm".
     */
    public static String timeStamp2Date(long millis, String pattern) {
        // A new formatter is built for every call, since SimpleDateFormat instances are not
        // thread-safe. An invalid pattern throws IllegalArgumentException from the constructor,
        // and that is not caught.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The timestamp (milliseconds) of date text in the pattern; 0 when the text does not match.
     */
    public static long date2TimeStamp(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Number of days of the month (1-12) in the year.
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first drops today's fields. Otherwise a current day of 31 set onto month 2
        // would roll into the next month, and its length would be returned. With the clear, month
        // 2 of a leap year gives 29 and of a common year 28.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
