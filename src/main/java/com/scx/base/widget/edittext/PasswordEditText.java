/*
 * The constructor sets the field's format (numeric password input, a six-character length filter,
 * a single line), and a text watcher runs onFinished each time the length reaches six. The first
 * finished entry is only remembered. Each later entry is compared with that first one, which stays
 * fixed until cleanPsd.
 */
package com.scx.base.widget.edittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Entry of a 6-digit pay password (digits only, shown masked). When the sixth digit is typed the
 * listener's inputFinished gets the password; from the second finished entry on it is also
 * compared with the first one (onEqual / onDifference), as when a new password is typed twice.
 * cleanPsd empties the field and forgets the first entry.
 */
public class PasswordEditText extends AppCompatEditText {

    private static final int LENGTH = 6;

    private onPasswordListener mListener;
    private String mFirstPassword;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        // Passing the appcompat editTextStyle attribute keeps the default EditText styling, which
        // a plain 0 would drop.
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter blocks a seventh character, so the text can reach a length of six but never
        // go past it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires every time the text becomes six long, including after a deletion and
                // retype, so each finished attempt is reported. Shorter text is ignored.
                if (s.length() == LENGTH) {
                    onFinished(s.toString());
                }
            }
        });
    }

    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    /** Empties the field and forgets the first entry. */
    public void cleanPsd() {
        mFirstPassword = null;
        setText("");
    }

    private void onFinished(String password) {
        // With no listener nothing is recorded, so an entry typed before setComparePassword does
        // not become the first password.
        if (mListener == null) {
            return;
        }
        mListener.inputFinished(password);
        // For example, entering 123456 stores it. Entering 123456 again calls onEqual; entering
        // 654321 instead calls onDifference("123456", "654321"). Either way the first entry stays
        // 123456.
        if (mFirstPassword == null) {
            mFirstPassword = password;
        } else if (mFirstPassword.equals(password)) {
            mListener.onEqual(password);
        } else {
            mListener.onDifference(mFirstPassword, password);
        }
    }

    /** Told about finished entries. */
    public interface onPasswordListener {
        /** The field holds a whole password. */
        void inputFinished(String inputPsd);

        /** A later entry differs from the first one. */
        void onDifference(String oldPsd, String newPsd);

        /** A later entry is the same as the first one. */
        void onEqual(String psd);
    }
}
