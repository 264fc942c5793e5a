/*
 * getItemOffsets reserves size pixels after every item but the last, and onDraw paints a rectangle
 * into exactly that gap, so both use the same position test. A vertical list gets a bar spanning
 * the parent's width inside its padding. Any other orientation value gets a bar spanning the
 * parent's height. The paint is built once; only its colour is set.
 */
package cn.torroria.cityfreight.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Solid colour divider between the rows of a linear list: size pixels thick, below each row of a
 * vertical list (orientation LinearLayoutManager.VERTICAL) or to the right of each item of a
 * horizontal one. The last item gets none.
 */
public class LinearLayoutColorDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private final int orientation;

    public LinearLayoutColorDivider(int color, int size, int orientation) {
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
        this.size = size;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers views whose adapter position is not known, such as ones being
        // removed. The last item is found against the state's item count: with 5 items, positions
        // 0 to 3 get a gap and 4 gets none.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Any orientation value other than VERTICAL is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // Every child of a RecyclerView carries RecyclerView.LayoutParams, so this cast holds.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The bar starts after the child's bottom margin, which is where the reserved
                // offset begins.
                int top = child.getBottom() + params.bottomMargin;
                // The bar spans the parent's width inside its padding, not the child's width, so
                // indented rows still get a full line.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + size, paint);
            } else {
                // For horizontal lists the same is done on the right side, spanning the parent's
                // height inside its padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
