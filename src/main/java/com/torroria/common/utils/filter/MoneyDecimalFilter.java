/*
 * Checks the text an edit would produce, not just the typed characters. Returning null keeps the
 * edit, and returning "" drops it.
 */
package com.torroria.common.utils.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for amounts: only digits and one decimal point, with at most digits (default 2)
 * decimals. A leading point is completed to "0.". Edits that would break the form are refused.
 */
public class MoneyDecimalFilter implements InputFilter {

    private int mDigits = 2;

    /** How many decimals may be typed; returns this filter. */
    public MoneyDecimalFilter setDigits(int digits) {
        // A negative count becomes 0, which forbids the decimal point entirely.
        mDigits = Math.max(0, digits);
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inserted = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + inserted + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            // Clearing the field is always allowed.
            return null;
        }
        if (result.startsWith(".") && dstart == 0 && inserted.startsWith(".")) {
            String completed = "0" + inserted;
            // For example, typing "." into an empty field gives "0.", and typing ".5" in front of
            // "3" gives "0.53".
            return isValid("0" + result) ? completed : "";
        }
        // With 2 digits, adding "4" to "12.3" gives "12.34", which is kept; a further "5" would
        // give "12.345", which is dropped.
        return isValid(result) ? null : "";
    }

    private boolean isValid(String text) {
        int point = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.') {
                if (point >= 0 || mDigits == 0) {
                    return false;
                }
                point = i;
            } else if (c < '0' || c > '9') {
                return false;
            }
        }
        // A leading point that was not typed, such as deleting the "0" of "0.5", is refused.
        if (point == 0) {
            return false;
        }
        return point < 0 || text.length() - point - 1 <= mDigits;
    }
}
