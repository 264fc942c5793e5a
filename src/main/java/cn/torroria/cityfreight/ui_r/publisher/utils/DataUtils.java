/*
 * Static helpers without state: one turns an order time string into a Date, the other turns the
 * span between two Dates into a Chinese duration string.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the order screens.
 */
public class DataUtils {

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or a millisecond timestamp.
     */
    public static Date stringToDate(String time) throws ParseException {
        String text = time.trim();
        // Any run of ten or more digits is read as epoch milliseconds. Shorter digit strings fall
        // through to the date patterns and fail there.
        if (text.matches("\\d{10,}")) {
            return new Date(Long.parseLong(text));
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            // Fallback for strings without seconds. If this parse also fails, its ParseException
            // goes to the caller.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text);
        }
    }

    /**
     * The time from start to end in words, e.g. "1小时5分20秒" or "3分8秒". A start after end
     * counts as no time passed.
     */
    public static String TimeDifference(Date start, Date end) {
        // Worked example: 3920 s gives 0 days, 3920 % 86400 / 3600 = 1 hour, 3920 % 3600 / 60 = 5
        // minutes and 20 seconds, so "1小时5分20秒".
        long seconds = Math.max(0, (end.getTime() - start.getTime()) / 1000);
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // A larger unit forces every smaller unit to print, even at zero: 1 day and 30 seconds
        // gives "1天0小时0分30秒".
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        // Seconds always print, so equal dates give "0秒".
        sb.append(secs).append("秒");
        return sb.toString();
    }
}
