/*
 * Limits an EditText to money amounts: it checks the text each edit would produce against a
 * pattern and refuses the edit when the text does not fit.
 */
package cn.torroria.cityfreight.util;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps an amount field to money text: digits with at most two decimals.
 */
public class MoneyEditTextUtils {

    private MoneyEditTextUtils() {
    }

    /**
     * Lets the field take only amounts with at most maxIntegerDigits digits before the point and
     * two after it, with no leading zeros ("05"); a point typed first becomes "0.".
     */
    public static void confineMoneyEditText(EditText editText, int maxIntegerDigits) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces any filters the field had, such as a length limit.
        editText.setFilters(new InputFilter[]{moneyFilter(maxIntegerDigits)});
    }

    /**
     * The filter behind {@link #confineMoneyEditText}; maxIntegerDigits below 1 means no limit.
     */
    static InputFilter moneyFilter(int maxIntegerDigits) {
        String integers = maxIntegerDigits < 1 ? "\\d*" : "\\d{0," + maxIntegerDigits + "}";
        // With 6 the pattern is \d{0,6}(\.\d{0,2})?, which accepts the empty text, so clearing the
        // field works.
        final Pattern allowed = Pattern.compile(integers + "(\\.\\d{0,2})?");
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String typed = source.subSequence(start, end).toString();
                // the replaced part of dest: returning it leaves the field as it was
                CharSequence unchanged = dest.subSequence(dstart, dend);
                String result = dest.subSequence(0, dstart) + typed + dest.subSequence(dend, dest.length());
                if (result.startsWith(".")) {
                    // Typing "." into an empty field returns "0."; deleting the leading "5" of
                    // "5.2" would leave ".2", so it is refused.
                    if (dstart == 0 && typed.startsWith(".") && valid(allowed, "0" + result)) {
                        return "0" + typed;
                    }
                    return unchanged;
                }
                // Null accepts the edit as typed: in "12.3", adding "4" passes, and adding "5"
                // after that is refused.
                return valid(allowed, result) ? null : unchanged;
            }
        };
    }

    private static boolean valid(Pattern allowed, String text) {
        if (!allowed.matcher(text).matches()) {
            return false;
        }
        // "0" and "0.x" are fine, "05" is not
        return !(text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.');
    }
}
