/*
 * Input filter that removes whitespace characters from each edit and keeps the rest in order.
 */
package cn.torroria.cityfreight.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops spaces from typed or pasted text.
 */
public class InputFilterSpace implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c) || c == '\u3000') {
                // The copy starts at the first space and holds the characters before it, so "a b"
                // becomes "ab"; text without spaces never builds one.
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // null keeps the input as typed
        return kept == null ? null : kept.toString();
    }
}
