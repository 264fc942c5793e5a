/*
 * A ListView that measures itself to the full height of its rows, so a parent list can host it
 * without nested scrolling.
 */
package cn.torroria.cityfreight.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The destination addresses of one order row: a ListView as tall as all its rows, so it sits
 * inside the order list's row without scrolling on its own.
 */
public class OrderSiteListView extends ListView {

    public OrderSiteListView(Context context) {
        super(context);
    }

    public OrderSiteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderSiteListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size it can carry; AT_MOST with that bound makes ListView measure every row and take
        // their total height instead of one screen's worth.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
