// Stand-in for BadgeView (q.rorbin.badgeview.QBadgeView): draws a red count badge over a target view.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View {

    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mTarget;
    private int mGravity = Gravity.END | Gravity.TOP;
    private int mNumber;

    public QBadgeView(Context context) {
        super(context);
        mBadgePaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    /** Puts the target and this badge in one frame, in the target's place in its parent. */
    public QBadgeView bindTarget(View target) {
        if (mTarget == target && getParent() != null) {
            return this;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mTarget = target;
        // In this stub a null target, or a target with no ViewGroup parent, leaves the badge
        // unattached; QBadgeView throws IllegalStateException in both cases.
        if (target != null && target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
        }
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())
                : size);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    /** 0 hides the badge; above 99 shows "99+". */
    public QBadgeView setBadgeNumber(int number) {
        mNumber = number;
        setVisibility(number == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    /** The text the badge shows. */
    private String getBadgeText() {
        if (mNumber < 0) {
            return "";
        }
        return mNumber > 99 ? "99+" : String.valueOf(mNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNumber == 0) {
            return;
        }
        String text = getBadgeText();
        Rect bounds = new Rect();
        mTextPaint.getTextBounds(text.isEmpty() ? "0" : text, 0, Math.max(1, text.length()), bounds);
        float radius = Math.max(bounds.height(), bounds.width()) / 2f + mTextPaint.getTextSize() / 4f;
        if (text.isEmpty()) {
            radius /= 2;
        }
        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float cx = horizontal == Gravity.LEFT ? radius
                : horizontal == Gravity.CENTER_HORIZONTAL ? getWidth() / 2f : getWidth() - radius;
        float cy = vertical == Gravity.BOTTOM ? getHeight() - radius
                : vertical == Gravity.CENTER_VERTICAL ? getHeight() / 2f : radius;
        canvas.drawCircle(cx, cy, radius, mBadgePaint);
        if (!text.isEmpty()) {
            canvas.drawText(text, cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        }
    }
}
