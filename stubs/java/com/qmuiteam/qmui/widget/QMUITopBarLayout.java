// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.QMUITopBarLayout): a top bar with a centred title, left views (back button) and right buttons.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBarLayout extends RelativeLayout {

    private final LinearLayout mLeftViews;
    private final LinearLayout mRightViews;
    private final TextView mTitleView;
    private final int mItemWidth;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The 48dp button width and bar height are fixed here; QMUI reads its top bar height and
        // image button width from theme attributes.
        mItemWidth = (int) (48 * density);
        setMinimumHeight((int) (48 * density));

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine(true);
        mTitleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleView, titleParams);

        mLeftViews = new LinearLayout(context);
        mLeftViews.setOrientation(LinearLayout.HORIZONTAL);
        mLeftViews.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftViews, leftParams);

        mRightViews = new LinearLayout(context);
        mRightViews.setOrientation(LinearLayout.HORIZONTAL);
        mRightViews.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightViews, rightParams);
    }

    /** One row tall unless given a height: the side columns that fill its height do not stretch it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TextView setTitle(String title) {
        mTitleView.setText(title);
        return mTitleView;
    }

    public TextView setTitle(int resId) {
        mTitleView.setText(resId);
        return mTitleView;
    }

    /** Adds a back-arrow button at the left end; the caller sets what a click does. */
    public QMUIAlphaImageButton addLeftBackImageButton() {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        // This stub uses the appcompat back arrow, where QMUI shows its own back icon taken from
        // the theme.
        button.setImageResource(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        button.setContentDescription("back");
        mLeftViews.addView(button, new LinearLayout.LayoutParams(mItemWidth,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    public void addLeftView(View view, int viewId) {
        view.setId(viewId);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mLeftViews.addView(view, params);
    }

    public QMUIAlphaImageButton addRightImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableResId);
        mRightViews.addView(button, new LinearLayout.LayoutParams(mItemWidth,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        button.setId(viewId);
        button.setText(text);
        button.setBackground(null);
        button.setAllCaps(false);
        mRightViews.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    public void removeAllRightViews() {
        mRightViews.removeAllViews();
    }
}
