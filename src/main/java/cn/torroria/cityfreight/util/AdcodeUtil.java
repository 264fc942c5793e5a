/*
 * Derives the city-level and province-level codes from a six-character administrative code by
 * keeping its leading digits and zero-filling the rest.
 */
package cn.torroria.cityfreight.util;

import android.text.TextUtils;

public class AdcodeUtil {
    private AdcodeUtil() {

    }

    public static String getCityAdcode(String adcode) {
        if (TextUtils.isEmpty(adcode) || adcode.length() != 6) throw new IllegalArgumentException("the adcode is illegal");
        // Keeps the first four characters, e.g. "330106" gives "330100"; the province form keeps
        // two, giving "330000". Any input that is empty or not exactly six characters long throws
        // IllegalArgumentException.
        return String.format("%s00", adcode.substring(0, 4));
    }

    public static String getProvinceAdcode(String adcode) {
        if (TextUtils.isEmpty(adcode) || adcode.length() != 6) throw new IllegalArgumentException("the adcode is illegal");
        return String.format("%s0000", adcode.substring(0, 2));
    }
}
