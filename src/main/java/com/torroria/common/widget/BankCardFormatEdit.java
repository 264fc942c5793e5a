/*
 * Rewrites the whole text after every change. A TextWatcher strips everything except digits,
 * regroups them in fours, and puts the cursor back after the same number of digits. The rewrite
 * fires the watcher again, so mFormatting marks that nested call so it is skipped.
 */
package com.torroria.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Field for a bank card number: digits only, shown in groups of four separated by a space
 * ("6222 0212 3456 7890"); getText() holds the spaces, so callers remove them.
 */
public class BankCardFormatEdit extends AppCompatEditText {

    private boolean mFormatting;

    public BankCardFormatEdit(Context context) {
        this(context, null);
    }

    public BankCardFormatEdit(Context context, AttributeSet attrs) {
        // Uses AppCompat's edit text style as the default style attribute.
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public BankCardFormatEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Number input brings up a digit keyboard; spaces only ever come from format.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mFormatting) {
                    format(s);
                }
            }
        });
    }

    private void format(Editable s) {
        String text = s.toString();
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        // When the text is already grouped, the rewrite is skipped and the cursor is left where it
        // is.
        if (formatted.toString().equals(text)) {
            return;
        }
        // Keep the cursor after the same number of digits as before.
        int cursor = getSelectionEnd();
        int digitsBeforeCursor = 0;
        // getSelectionEnd returns -1 when there is no cursor, which counts as no digits before it.
        for (int i = 0; i < Math.min(Math.max(cursor, 0), text.length()); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digitsBeforeCursor++;
            }
        }
        // Adds one space for each full group of four before the cursor. For example, typing "5" at
        // the end of "1234" leaves 5 digits before the cursor, so it moves to 5 + (5-1)/4 = 6, the
        // end of "1234 5".
        int newCursor = digitsBeforeCursor + (digitsBeforeCursor > 0 ? (digitsBeforeCursor - 1) / 4 : 0);
        mFormatting = true;
        s.replace(0, s.length(), formatted);
        mFormatting = false;
        setSelection(Math.min(newCursor, s.length()));
    }
}
