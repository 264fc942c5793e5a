/*
 * Static string helpers that never throw on null: null counts as empty, parses to 0, and joins to
 * "" or splits to an empty list. listToString goes through arrayToStringAsComma, and stringToList
 * splits the comma-joined text those two produce.
 */
package com.scx.base.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small string helpers: emptiness, number parsing and comma-joined lists.
 */
public final class StringUtil {

    /**
     * The private constructor stops instances; the class only holds static methods.
     */
    private StringUtil() {
    }

    /** True for null or "" (a string of spaces is not empty). */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** The number the text holds, or 0 when it is empty or no number. */
    public static double strToDouble(String s) {
        if (s == null) {
            return 0;
        }
        try {
            // Trimming lets padded text such as " 3.5 " parse to 3.5. Anything parseDouble
            // rejects, including "" after trimming, falls to the catch and gives 0.
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The items joined with commas, e.g. "1,2,3"; "" for none. */
    public static String arrayToStringAsComma(String[] array) {
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            // The comma goes before every item but the first, so {"a","b"} gives "a,b" with no
            // trailing comma. A null item is appended as "null".
            if (i > 0) {
                sb.append(',');
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }

    /** The items joined with commas; "" for a null or empty list. */
    public static String listToString(List<String> list) {
        if (list == null) {
            return "";
        }
        return arrayToStringAsComma(list.toArray(new String[0]));
    }

    /**
     * The comma-separated items of the text (the reverse of listToString). Null gives an empty
     * list; "" gives one empty item.
     */
    public static List<String> stringToList(String s) {
        if (s == null) {
            return new ArrayList<>();
        }
        // The limit -1 keeps trailing empty items, so "a,b," gives [a, b, ""]. Copying into an
        // ArrayList makes the result resizable, unlike the fixed-size Arrays.asList view.
        return new ArrayList<>(Arrays.asList(s.split(",", -1)));
    }
}
