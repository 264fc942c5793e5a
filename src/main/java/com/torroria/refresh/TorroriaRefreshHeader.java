/*
 * Builds the refresh layout's header in code as one centred horizontal row, a spinner and a grey
 * label with equal padding, and hands itself to the layout through getView.
 */
package com.torroria.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The app's pull-to-refresh header: a small spinner and "正在刷新...", shown by the refresh layout
 * at its top while a refresh runs.
 */
public class TorroriaRefreshHeader extends LinearLayout implements RefreshHeader {

    public TorroriaRefreshHeader(Context context) {
        this(context, null);
    }

    public TorroriaRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);

        ProgressBar progressBar = new ProgressBar(context);
        // Sizes are given in dp and converted, so the spinner is 20 by 20 dp at any screen
        // density.
        addView(progressBar, new LayoutParams(dp(20), dp(20)));

        TextView text = new TextView(context);
        text.setText("正在刷新...");
        text.setTextColor(Color.parseColor("#666666"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(8);
        addView(text, textParams);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Converts dp to whole pixels by the display density and rounds, e.g. at density 2.0 dp(12)
     * gives 24 and dp(8) gives 16.
     */
    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()));
    }
}
