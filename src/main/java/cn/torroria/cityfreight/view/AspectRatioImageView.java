/*
 * Lets the superclass measure first. Then, only when the height is not EXACTLY fixed and the
 * drawable has a positive intrinsic size, it replaces the measured height. The new height comes
 * from the content width and the drawable's ratio plus vertical padding, capped under AT_MOST. The
 * measured width is always kept.
 */
package cn.torroria.cityfreight.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that keeps its picture's aspect ratio: with a known width and a height that is not
 * fixed by the layout, the height follows the drawable's width-to-height ratio (a 400x250
 * licence photo in a 320 px wide view is 200 px high).
 */
public class AspectRatioImageView extends AppCompatImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        // With no drawable, or a height fixed by the layout, the superclass result stands.
        if (drawable == null || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int width = getMeasuredWidth();
        // Drawables such as plain colours report -1 as intrinsic size. Skipping them avoids a
        // division by zero and negative heights.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0 || width <= 0) {
            return;
        }
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        // Padding is taken off before scaling and added back after. Width 340 with 10 px each side
        // gives content 320. Then 320 * 250 / 400 = 200, and adding 20 vertical padding gives 220.
        int height = Math.round(contentWidth * (float) intrinsicHeight / intrinsicWidth)
                + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // Under AT_MOST the ratio height is cut to the parent's limit, so the view can end up
            // shorter than the ratio asks.
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }
}
