/*
 * Configures the wallet's amount EditTexts in one call, pairing a numeric keyboard with the money
 * filter from MoneyEditTextUtils.
 */
package cn.torroria.cityfreight.util;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

/**
 * Sets up the amount fields of the wallet (top-up, withdrawal).
 */
public class MoneyImportUtils {

    /** Most digits an amount may have before the point. */
    private static final int MAX_INTEGER_DIGITS = 9;

    private MoneyImportUtils() {
    }

    /**
     * Makes the field a decimal number field taking money text only: at most two decimals, no
     * leading zeros, a point typed first becoming "0.".
     */
    public static void initMoneyEditText(EditText editText) {
        // The decimal flag makes the keyboard offer a point, which the filter below then limits.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces any filters the field already had, so the money filter with its
        // 9-digit integer limit is the only one left.
        editText.setFilters(new InputFilter[]{MoneyEditTextUtils.moneyFilter(MAX_INTEGER_DIGITS)});
    }
}
