/*
 * Turns amount strings into display strings with BigDecimal, so decimal fractions stay exact;
 * parse turns empty or non-numeric text into null, and plain strips trailing zeros without
 * exponent notation.
 */
package cn.torroria.cityfreight.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts shown to the driver and distances, as display text.
 */
public class PriceRateCountUtil {

    private PriceRateCountUtil() {
    }

    /**
     * The driver's share of a freight: freight x (1 - platform ratio), rounded to two decimals
     * without trailing zeros ("200" with ratio 0.15 gives "170"). The freight is returned as it
     * is when the ratio is not set or not between 0 and 1, and "" when the freight is empty or no
     * number.
     */
    public static String countFreight(String freight) {
        BigDecimal amount = parse(freight);
        if (amount == null) {
            return "";
        }
        BigDecimal ratio = parse(AuthUtil.getDriverRatio());
        // The platform ratio comes from AuthUtil.getDriverRatio(); a ratio outside 0 to 1 would
        // make the share negative or larger than the freight, so the raw freight is shown instead.
        if (ratio == null || ratio.signum() < 0 || ratio.compareTo(BigDecimal.ONE) > 0) {
            return freight;
        }
        BigDecimal share = amount.multiply(BigDecimal.ONE.subtract(ratio));
        // Trace: 200 x (1 - 0.15) = 170.00, which stays 170.00 at scale 2 and is stripped to
        // 1.7E+2, so plain gives "170".
        return plain(share.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * The number rounded to exactly two decimals ("12.345" gives "12.35"). Text that is no number
     * is returned as it is.
     */
    public static String count2Point(String number) {
        BigDecimal value = parse(number);
        if (value == null) {
            return number;
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A ratio as percent: "0.15" gives "15", "0.125" gives "12.5". An empty or unreadable ratio
     * gives "0".
     */
    public static String countPrecentRate(String ratio) {
        BigDecimal value = parse(ratio);
        if (value == null) {
            return "0";
        }
        // 0.125 x 100 = 12.500, rounded to 12.50 and stripped to "12.5"; rounding to two places
        // makes 0.12345 give "12.35".
        return plain(value.multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP));
    }

    private static BigDecimal parse(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            // Trimming accepts padded text such as " 12.5 ".
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String plain(BigDecimal value) {
        BigDecimal stripped = value.stripTrailingZeros();
        // stripTrailingZeros turns 100.00 into 1E+2 with scale -2; setScale(0) brings it back to
        // 100 with scale 0 before printing.
        if (stripped.scale() < 0) {
            stripped = stripped.setScale(0);
        }
        return stripped.toPlainString();
    }
}
