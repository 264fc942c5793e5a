// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.textview.QMUILinkTextView): a TextView whose phone numbers, mail addresses and web URLs are clickable and reported to a listener.
package com.qmuiteam.qmui.widget.textview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QMUILinkTextView extends TextView {

    private static final int TEL = 0;
    private static final int MAIL = 1;
    private static final int WEB = 2;

    /**
     * Links come only from the three patterns in this class, applied web first, then mail, then
     * phone, and a later match overlapping an existing link is skipped; QMUI finds links with its
     * own rules.
     */
    private static final Pattern WEB_URL = Pattern.compile(
            "(https?://|www\\.)[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");
    private static final Pattern MAIL_ADDRESS = Pattern.compile(
            "[A-Za-z0-9._%+\\-]+@[A-Za-z0-9\\-]+(\\.[A-Za-z0-9\\-]+)+");
    /** Mobile numbers, 400/800 service numbers and landlines with an area code. */
    private static final Pattern TEL_NUMBER = Pattern.compile(
            "(?<!\\d)(1\\d{10}|[48]00-?\\d{3}-?\\d{4}|0\\d{2,3}-?\\d{7,8})(?!\\d)");

    private OnLinkClickListener mOnLinkClickListener;

    public QMUILinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        mOnLinkClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        addLinks(spannable, WEB_URL, WEB);
        addLinks(spannable, MAIL_ADDRESS, MAIL);
        addLinks(spannable, TEL_NUMBER, TEL);
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private void addLinks(SpannableString text, Pattern pattern, final int kind) {
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            if (text.getSpans(m.start(), m.end(), ClickableSpan.class).length > 0) {
                continue;
            }
            final String link = m.group();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    OnLinkClickListener listener = mOnLinkClickListener;
                    if (listener == null) {
                        return;
                    }
                    if (kind == TEL) {
                        listener.onTelLinkClick(link);
                    } else if (kind == MAIL) {
                        listener.onMailLinkClick(link);
                    } else {
                        listener.onWebUrlLinkClick(link);
                    }
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public interface OnLinkClickListener {
        void onTelLinkClick(String phoneNumber);

        void onMailLinkClick(String mailAddress);

        void onWebUrlLinkClick(String url);
    }
}
