/*
 * Detects scroll start, bottom and stop from onScrollChanged. The first change after rest fires
 * onScrollTop, and each change is forwarded. A delayed mStopCheck runnable is posted again on
 * every change and fires onScrollStop once the position stays still for STOP_DELAY_MS. mScrolling
 * and mLastCheckedY carry this state between the callbacks and the runnable.
 */
package cn.torroria.mall.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports the course of a scroll: when it starts (onScrollTop), every change,
 * when it reaches the bottom and when it comes to rest again.
 */
public class CustomCompatScrollView extends ScrollView {

    /**
     * How long the position must stay unchanged for the scroll to count as stopped.
     */
    private static final long STOP_DELAY_MS = 100L;

    private ScrollListener mScrollListener;
    /**
     * True from the first change after rest until mStopCheck or detaching clears it, which keeps
     * onScrollTop to once per scroll.
     */
    private boolean mScrolling;
    /**
     * The scroll Y last seen by onScrollChanged or mStopCheck, compared on the next check.
     */
    private int mLastCheckedY;

    private final Runnable mStopCheck = new Runnable() {
        @Override
        public void run() {
            // The Y is unchanged after the delay, so the scroll is over.
            if (getScrollY() == mLastCheckedY) {
                mScrolling = false;
                if (mScrollListener != null) {
                    mScrollListener.onScrollStop(CustomCompatScrollView.this);
                }
            } else {
                // Still moving: record the new Y and check again after another delay.
                mLastCheckedY = getScrollY();
                postDelayed(this, STOP_DELAY_MS);
            }
        }
    };

    public CustomCompatScrollView(Context context) {
        super(context);
    }

    public CustomCompatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCompatScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener nothing is tracked, so no stop check is posted either.
        if (mScrollListener == null) {
            return;
        }
        if (!mScrolling) {
            mScrolling = true;
            mScrollListener.onScrollTop(this);
        }
        mScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        // Only vertical changes count. With a view height of 800 and content of 2000, the bottom
        // is reported once t reaches 1200, since 1200 + 800 >= 2000.
        if (content != null && t != oldt && t + getHeight() >= content.getMeasuredHeight()) {
            mScrollListener.onScrollBottom(this);
        }
        mLastCheckedY = t;
        // Removing first keeps a single pending check, so onScrollStop fires 100 ms after the last
        // change rather than after the first.
        removeCallbacks(mStopCheck);
        postDelayed(mStopCheck, STOP_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending check so no callback arrives after detaching. Clearing mScrolling
        // makes the next scroll after reattaching report onScrollTop again.
        removeCallbacks(mStopCheck);
        mScrolling = false;
        super.onDetachedFromWindow();
    }

    public interface ScrollListener {

        /**
         * The page left its resting position: a scroll has started.
         */
        void onScrollTop(ScrollView scrollView);

        /**
         * The bottom of the content came into view.
         */
        void onScrollBottom(ScrollView scrollView);

        /**
         * The page has come to rest after a scroll.
         */
        void onScrollStop(ScrollView scrollView);

        /**
         * Called on every scroll change with the new and old positions, after onScrollTop and
         * before onScrollBottom.
         */
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
