/*
 * A loading indicator built in code on first use. showLoading creates the dialog and its views
 * once; later calls only update the message and show the dialog if it is hidden, so one dialog is
 * reused. hideLoading does nothing before the first show. The window is given an empty background
 * and no dim, so only the rounded box shows.
 */
package com.scx.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark box with a spinner and a message, over the screen. It is not cancelable by the
 * user: the screen hides it when its request ends. Nothing is shown over a finishing activity.
 */
public class SimpleLoadingDialog implements LoadingDialog {

    /**
     * The context is used both to build the dialog and to check for a finishing activity. A
     * non-activity context skips that check.
     */
    private final Context mContext;
    private Dialog mDialog;
    private TextView mTvMessage;

    public SimpleLoadingDialog(Context context) {
        mContext = context;
    }

    @Override
    public void showLoading(String msg) {
        // A window is never opened over a finishing activity: the call returns before anything is
        // created or shown.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mDialog == null) {
            create();
        }
        mTvMessage.setText(msg);
        // A null or empty message hides the text view, so the box shrinks to the spinner alone.
        mTvMessage.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void create() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        int pad = dp(20);
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(dp(110));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(mContext);
        box.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

        mTvMessage = new TextView(mContext);
        mTvMessage.setTextColor(Color.WHITE);
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvMessage.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(12);
        box.addView(mTvMessage, lp);

        mDialog.setContentView(box);
        Window window = mDialog.getWindow();
        if (window != null) {
            // An empty GradientDrawable replaces the default window background, leaving only the
            // rounded box visible. A dim of zero leaves the screen behind undarkened.
            window.setBackgroundDrawable(new GradientDrawable());
            window.setDimAmount(0f);
        }
    }

    /**
     * Converts dp to pixels for this display and rounds to the nearest pixel; for example, 20dp at
     * density 2.0 gives 40px.
     */
    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mContext.getResources().getDisplayMetrics()));
    }
}
