/*
 * getItemOffsets reserves a strip after each child and onDraw paints into that strip. Both use the
 * same orientation and thickness fields, so if one changed without the other, the line would
 * overlap the rows or leave a gap.
 */
package cn.torroria.cityfreight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Thin line of the given colour under each row of a vertical list (orientation
 * LinearLayoutManager.VERTICAL), or right of each item of a horizontal one: half a dip thick, at
 * least one pixel.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int orientation;
    private final int thickness;

    public MyDividerItemDecoration(Context context, int orientation, int color) {
        this.orientation = orientation;
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        // Half a dip is rounded to pixels and floored at one: density 3 gives round(1.5)=2,
        // density 1 gives round(0.5)=1, and density 0.75 gives 0, which is raised to 1.
        this.thickness = Math.max(1, Math.round(0.5f * density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than LinearLayoutManager.VERTICAL is handled as horizontal,
        // both here and in onDraw.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, thickness);
        } else {
            outRect.set(0, 0, thickness, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children currently attached are walked, so lines are drawn just for the rows
        // laid out on screen.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts below the child's bottom margin, inside the strip getItemOffsets
                // reserved, and spans the parent's width minus its padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + thickness, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + thickness,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
