/*
 * Input filter that scans each inserted chunk code point by code point and rejects the whole
 * chunk, with a toast, as soon as one code point falls in the emoji ranges.
 */
package cn.torroria.cityfreight.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps emoji out of a text field: typed or pasted text containing emoji is dropped and the user
 * is told so.
 */
public class MyInputFilter implements InputFilter {

    private final Context mContext;

    public MyInputFilter(Context context) {
        this.mContext = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Steps by code point rather than by char, so an emoji above U+FFFF, stored as two
        // surrogate chars, is tested as one value.
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            if (isEmoji(codePoint)) {
                ToastUtil.show(mContext, "不支持输入表情");
                // An empty result discards the whole insertion, not just the emoji.
                return "";
            }
            i += Character.charCount(codePoint);
        }
        // Null tells the framework to keep the inserted text unchanged.
        return null;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF) // pictographs, emoticons, symbols
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) // misc symbols, dingbats
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F) // variation selectors
                || codePoint == 0x200D; // zero-width joiner of emoji sequences
    }
}
