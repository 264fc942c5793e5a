/*
 * A single masking helper for phone numbers. It trims the input first, so spaces around the number
 * are neither counted nor returned.
 */
package com.scx.base.util;

/**
 * Masks personal data for display.
 */
public final class DesensitizationUtil {

    private DesensitizationUtil() {
    }

    /**
     * Keeps the first three and the last four digits of a phone number and masks the rest, e.g.
     * "13812345678" gives "138****5678". Numbers of seven characters or fewer, and null, come back
     * unchanged.
     */
    public static String desMobilePhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        String number = phoneNumber.trim();
        if (number.length() <= 7) {
            return number;
        }
        StringBuilder sb = new StringBuilder(number.substring(0, 3));
        // Masks indices 3 up to length-5. For 11 characters that is indices 3..6, four stars; an
        // 8-character input gets one star.
        for (int i = 3; i < number.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(number.substring(number.length() - 4)).toString();
    }
}
