/*
 * Forwards the three standard view constructors to the ui.view marquee view, then forces one-line
 * text that scrolls without end, whatever the layout attributes said.
 */
package cn.torroria.cityfreight.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * The name the callers import for {@link cn.torroria.cityfreight.ui.view.MarqueeTextView}, which
 * reports itself focused so the marquee runs without the view holding focus; this one is also one
 * line that scrolls when it is too long (a long place name).
 */
public class MarqueeTextView extends cn.torroria.cityfreight.ui.view.MarqueeTextView {

    public MarqueeTextView(Context context) {
        super(context);
        // init runs after super so that its settings replace any singleLine or ellipsize values
        // the XML attributes applied; the other two constructors follow the same order.
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 makes the marquee repeat without end, not stop after a few passes.
        setMarqueeRepeatLimit(-1);
    }
}
