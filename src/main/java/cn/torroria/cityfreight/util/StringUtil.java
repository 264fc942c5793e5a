/*
 * Helpers for lenient number parsing and comma joining; listToString and stringToList round-trip
 * any non-null string, empty parts included.
 */
package cn.torroria.cityfreight.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers: numbers from text and comma-separated lists.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * The number in s, or 0 when s is empty or no number.
     */
    public static double strToDouble(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            // Whitespace around the number is trimmed: "3.5 " gives 3.5, and "abc" gives 0.
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Joins the items with commas: [a, b, c] gives "a,b,c"; null or empty gives "".
     */
    public static String listToString(List<?> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            // Items are written with StringBuilder.append(Object), so a null item becomes "null",
            // and an item that holds a comma is split in two by stringToList.
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * Splits at commas, the reverse of listToString: "a,b" gives [a, b], "" gives [""] and null
     * gives an empty list.
     */
    public static List<String> stringToList(String s) {
        List<String> list = new ArrayList<>();
        if (s == null) {
            return list;
        }
        // Limit -1 keeps trailing empty parts: "a,,b," gives [a, "", b, ""].
        for (String part : s.split(",", -1)) {
            list.add(part);
        }
        return list;
    }
}
