/*
 * A TextView that always reports itself as focused, so single-line text set to marquee ellipsizing
 * keeps scrolling even when another view holds focus.
 */
package cn.torroria.cityfreight.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 为字符串设置滚动效果
 */
public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * TextView runs its marquee only while the view counts as focused or selected, so returning
     * true here keeps the scroll going.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
