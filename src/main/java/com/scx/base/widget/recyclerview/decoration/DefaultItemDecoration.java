/*
 * Reserves and paints a strip of one colour below each row of a RecyclerView list, and optionally
 * above the first row. getItemOffsets makes room for the strip by growing the row's outer rect.
 * onDraw then fills exactly that room. Both methods decide which positions get a strip from the
 * same item count in State and the same two flags, so a change to that rule in one method must be
 * copied into the other, or strips will cover rows or leave empty gaps.
 */
package com.scx.base.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of one colour between the rows of a vertical list: each row gets a gap of the given
 * height below it (at most the given width wide, from the left edge), except that the last row
 * has one only when showLastDivider is set; showFirstDivider adds one above the first row.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One fill paint carries the colour for every drawRect call; the constructor sets it once.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mWidth;
    private final int mHeight;
    private final boolean mShowFirstDivider;
    private final boolean mShowLastDivider;

    public DefaultItemDecoration(int color, int width, int height,
                                 boolean showFirstDivider, boolean showLastDivider) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mWidth = width;
        mHeight = height;
        mShowFirstDivider = showFirstDivider;
        mShowLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is not bound to an adapter position (for example one being removed) gets no
        // strip here, and onDraw skips it too.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int top = position == 0 && mShowFirstDivider ? mHeight : 0;
        // Example: with 5 items and showLastDivider false, positions 0 to 3 get mHeight below and
        // position 4 gets 0; with the flag true, all five get it.
        int bottom = position < count - 1 || mShowLastDivider ? mHeight : 0;
        outRect.set(0, top, 0, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only the children currently attached are drawn, so strips of off-screen rows cost
            // nothing.
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = parent.getPaddingLeft();
            // The strip starts at the left padding and runs mWidth to the right, cut off at the
            // right padding: with width 1080, paddings of 16 and mWidth 2000 it spans 16 to 1064.
            int right = Math.min(parent.getWidth() - parent.getPaddingRight(), left + mWidth);
            if (position == 0 && mShowFirstDivider) {
                // The strip ends where the top margin begins, so it fills the top offset reserved
                // in getItemOffsets.
                int bottom = child.getTop() - lp.topMargin;
                c.drawRect(left, bottom - mHeight, right, bottom, mPaint);
            }
            if (position < count - 1 || mShowLastDivider) {
                // The strip starts below the bottom margin, matching the bottom offset given to
                // the same positions.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(left, top, right, top + mHeight, mPaint);
            }
        }
    }
}
