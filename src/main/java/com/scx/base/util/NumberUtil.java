/*
 * A single rounding helper. It rounds through BigDecimal and converts back to double, so the
 * result is again subject to binary representation.
 */
package com.scx.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number rounding.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * Rounds value to scale decimals with the rounding mode, working on the decimal text of the
     * value (so 0.125 with HALF_DOWN gives 0.12, 0.126 gives 0.13).
     */
    public static double roundByRoundingMode(double value, int scale, RoundingMode roundingMode) {
        // For NaN or infinity, Double.toString gives text that BigDecimal rejects, so this throws
        // NumberFormatException.
        return new BigDecimal(Double.toString(value)).setScale(scale, roundingMode).doubleValue();
    }
}
