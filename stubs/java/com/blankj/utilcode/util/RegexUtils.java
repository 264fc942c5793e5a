// Stand-in for Blankj utilcode (com.blankj.utilcode.util.RegexUtils): checks the form of an
// 18-digit identity card number.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public class RegexUtils {

    /** Area code, birth date (19xx/20xx, valid month and day), sequence, check digit or X. */
    private static final Pattern ID_CARD_18 = Pattern.compile(
            "^[1-9]\\d{5}(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");

    public static boolean isIDCard18(CharSequence input) {
        return input != null && ID_CARD_18.matcher(input).matches();
    }
}
