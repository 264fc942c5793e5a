/*
 * Static helpers that shift dates by whole days, parse yyyy-MM-dd strings, convert between date
 * strings and millisecond epoch strings, count calendar-day gaps, and turn epoch seconds into a
 * Date. Each method creates its own Calendar or SimpleDateFormat on every call, so calls share no
 * state.
 */
package cn.torroria.cityfreight.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    public static Date getDateAfter(int days) {
        return getDateAfter(new Date(), days);
    }

    /**
     * A null date falls back to the current time. Setting DATE past the end of the month relies on
     * the lenient Calendar rolling over: day 30 plus 5 becomes day 35, which normalises into the
     * following month.
     */
    public static Date getDateAfter(Date date, int days) {
        if (date == null) {
            return getDateAfter(days);
        }
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        now.set(Calendar.DATE, now.get(Calendar.DATE) + days);
        return now.getTime();
    }

    /**
     * Null or empty input returns the current time. Unparseable text prints the stack trace and
     * returns null.
     */
    public static Date getStringForDate(String strDate) {
        if (strDate == null || "".equals(strDate)) {
            return new Date();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将字符串转为时间戳
     */
    public static String dateToStamp(String dateStr) throws ParseException {
        return dateToStamp(dateStr, "yyyy-MM-dd");
    }

    /**
     * 将字符串转为时间戳
     */
    public static String dateToStamp(String dateStr, String pattern) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = simpleDateFormat.parse(dateStr);
        return String.valueOf(date.getTime());
    }

    /**
     * 将时间戳转为字符串
     */
    public static String stampToDate(String stamp) {
        return stampToDate(stamp, "yyyy-MM-dd");
    }

    /**
     * 将时间戳转为字符串
     */
    public static String stampToDate(String stamp, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // The stamp is read as decimal milliseconds, and non-numeric text throws
        // NumberFormatException.
        long lt = new Long(stamp);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    /**
     * 计算相差的天数
     */
    public static int getGapCount(Date startDate, Date endDate) {
        // Both ends are cut back to midnight so that only calendar days count. A start at 23:00
        // and an end at 01:00 the next day give 1, and an end before the start gives a negative
        // result.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        return (int) ((toCalendar.getTime().getTime() - fromCalendar
                .getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * 时间戳（秒）转日期
     */
    public static Date TimestampToDate(Integer timestamp) {
        // Casting to long before multiplying keeps seconds such as 1,700,000,000 from overflowing
        // int when scaled to milliseconds.
        long ts = (long) timestamp * 1000;
        return new Timestamp(ts);
    }

}
