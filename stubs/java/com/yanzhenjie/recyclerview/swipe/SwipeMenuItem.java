// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe.SwipeMenuItem): text, colours and size of one swipe menu button.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SwipeMenuItem {
    private final Context mContext;
    private int mBackgroundRes;
    private int mTextColor = 0xFF000000;
    private String mText;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    /** A drawable (or colour) resource for the button's background. */
    public SwipeMenuItem setBackground(int resId) {
        mBackgroundRes = resId;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    /** In px, or a ViewGroup.LayoutParams constant. */
    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    /** In px, or a ViewGroup.LayoutParams constant. */
    public SwipeMenuItem setHeight(int height) {
        mHeight = height;
        return this;
    }

    int getWidth() {
        return mWidth;
    }

    int getHeight() {
        return mHeight;
    }

    TextView createView() {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(mTextColor);
        view.setText(mText);
        if (mBackgroundRes != 0) {
            view.setBackgroundResource(mBackgroundRes);
        }
        return view;
    }
}
