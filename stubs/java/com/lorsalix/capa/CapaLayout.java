// Stand-in for Capa (com.lorsalix.capa): a state layout that shows either its own children (the
// content) or one of its loading, empty and error views.
package com.lorsalix.capa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CapaLayout extends FrameLayout {
    private final View loadView;
    private final View emptyView;
    private final View errorView;
    /** The content children hidden when a state view was shown; shown again by toContent(). */
    private final List<View> hiddenContent = new ArrayList<>();
    private View shownState;

    public CapaLayout(Context context) {
        this(context, null);
    }

    public CapaLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadView = new ProgressBar(context);
        emptyView = stateText(context, "暂无数据");
        errorView = stateText(context, "加载失败，点击重试");
        addView(loadView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    private static TextView stateText(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    /**
     * The view shown by toError(); callers put their retry click on it.
     */
    public View getErrorView() {
        return errorView;
    }

    /**
     * Shows the content children again.
     */
    public void toContent() {
        show(null);
    }

    public void toLoad() {
        show(loadView);
    }

    public void toEmpty() {
        show(emptyView);
    }

    public void toError() {
        show(errorView);
    }

    private void show(View state) {
        if (shownState != null) {
            shownState.setVisibility(GONE);
        }
        shownState = state;
        if (state == null) {
            for (View child : hiddenContent) {
                child.setVisibility(VISIBLE);
            }
            hiddenContent.clear();
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isStateView(child) && child.getVisibility() == VISIBLE) {
                child.setVisibility(GONE);
                hiddenContent.add(child);
            }
        }
        state.setVisibility(VISIBLE);
    }

    private boolean isStateView(View child) {
        return child == loadView || child == emptyView || child == errorView;
    }
}
