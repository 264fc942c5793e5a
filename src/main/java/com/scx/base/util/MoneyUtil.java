/*
 * Both overloads round through BigDecimal and return toPlainString, so the result never uses
 * exponent notation.
 */
package com.scx.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats amounts with a fixed number of decimals (rounded half up), e.g. formatToString(3.456, 2)
 * gives "3.46" and formatToString("12.5", 2) gives "12.50".
 */
public final class MoneyUtil {

    private MoneyUtil() {
    }

    public static String formatToString(double value, int digits) {
        // Double.toString gives the shortest decimal text, so 2.675 rounds to 2.68 as written
        // rather than by its binary value.
        return new BigDecimal(Double.toString(value)).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    /** A null, empty or non-numeric text counts as 0. */
    public static String formatToString(String value, int digits) {
        BigDecimal number;
        try {
            // An empty string also throws NumberFormatException, which is how null ends up as
            // zero: null gives "", which gives 0.00 at two digits.
            number = new BigDecimal(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            number = BigDecimal.ZERO;
        }
        return number.setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }
}
