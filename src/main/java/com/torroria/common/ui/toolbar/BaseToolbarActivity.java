/*
 * Wraps every layout in a generated view tree. The root is a vertical LinearLayout holding the
 * toolbar (when the layout does not bring one) and a FrameLayout that stacks the layout under a
 * full-size state cover. setContentView must run before initToolbar, because initToolbar adds the
 * back button to the toolbar that setContentView found or made. The current page state lives in
 * mState and decides what a tap on the cover does.
 */
package com.torroria.common.ui.toolbar;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.p.SP;
import com.scx.base.ui.BaseActivity;

/**
 * Base of the screens with a title bar (toolbar) and a page state. The toolbar is the layout's
 * QMUITopBarLayout with id topBar, or, when the layout has none, one put above the layout
 * (also for setLayoutResId 0). initToolbar gives it a back button, which calls
 * onButtonClick(false) and so closes the screen. Under the toolbar the content can be covered by
 * a loading, empty or error state (showLoading, showEmpty, showError; showContent uncovers it); a
 * tap on the empty or error state calls onEmptyOrErrorClick.
 */
public abstract class BaseToolbarActivity<P extends SP> extends BaseActivity<P>
        implements BaseToolbarV, View.OnClickListener {

    /**
     * Page states. The cover shows text for every state except content, and only the empty and
     * error states react to a tap.
     */
    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    protected QMUITopBarLayout toolbar;

    private LinearLayout mRootView;
    private TextView mStateView;
    private View mBackButton;
    /**
     * Starts as content, which matches the cover being hidden when it is built.
     */
    private int mState = STATE_CONTENT;

    @Override
    public void setContentView(int layoutResID) {
        installContent(layoutResID);
    }

    /** Builds toolbar + content + state cover and makes it the screen's content. */
    private void installContent(int layoutResID) {
        // Built anew on every call, so setting a layout again replaces the whole tree, the toolbar
        // and the cover.
        mRootView = new LinearLayout(this);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frame = new FrameLayout(this);
        View content = null;
        if (layoutResID != 0) {
            // Inflated against the frame without attaching, so its layout params suit the
            // FrameLayout it is then added to.
            content = getLayoutInflater().inflate(layoutResID, frame, false);
            frame.addView(content);
        }
        View topBar = content == null ? null : content.findViewById(R.id.topBar);
        if (topBar instanceof QMUITopBarLayout) {
            // A layout's own top bar stays where the layout placed it, and nothing is added above
            // the frame.
            toolbar = (QMUITopBarLayout) topBar;
        } else {
            toolbar = new QMUITopBarLayout(this, null);
            toolbar.setBackgroundColor(Color.WHITE);
            mRootView.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        mStateView = new TextView(this);
        mStateView.setGravity(Gravity.CENTER);
        mStateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mStateView.setTextColor(Color.parseColor("#999999"));
        mStateView.setBackgroundColor(Color.WHITE);
        // Clickable so that taps on the cover never reach the content beneath it, whatever state
        // is covering.
        mStateView.setClickable(true);
        mStateView.setOnClickListener(this);
        mStateView.setVisibility(View.GONE);
        frame.addView(mStateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // A height of 0 with weight 1 lets the frame fill all the height the toolbar leaves.
        mRootView.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(mRootView);
    }

    @Override
    protected void initToolbar() {
        if (toolbar == null) {
            // setLayoutResId was 0: the screen is the toolbar alone.
            installContent(0);
        }
        // Kept so that onClick can tell the back button apart from the cover.
        mBackButton = toolbar.addLeftBackImageButton();
        mBackButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
    }

    /** The background colour of the whole screen. */
    public void setBackground(int color) {
        if (mRootView != null) {
            mRootView.setBackgroundColor(color);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view == mBackButton) {
            onButtonClick(false);
        } else if (view == mStateView) {
            // A tap while loading does nothing.
            if (mState == STATE_ERROR) {
                onEmptyOrErrorClick(true);
            } else if (mState == STATE_EMPTY) {
                onEmptyOrErrorClick(false);
            }
        }
    }

    @Override
    public void showLoading() {
        showState(STATE_LOADING, "加载中...");
    }

    @Override
    public void showContent() {
        showState(STATE_CONTENT, null);
    }

    @Override
    public void showError(String errMsg) {
        // A null or empty message falls back to the default text, and a retry line always follows
        // on a new line; for example, "timeout" becomes "timeout\n点击重试".
        showState(STATE_ERROR, (errMsg == null || errMsg.length() == 0 ? "加载失败" : errMsg) + "\n点击重试");
    }

    @Override
    public void showError(Throwable throwable) {
        // A null throwable, or one without a message, gives the default error text.
        showError(throwable == null ? null : throwable.getMessage());
    }

    @Override
    public void showEmpty() {
        showState(STATE_EMPTY, "暂无数据");
    }

    /** Left (back) button: closes the screen. The right button does nothing by default. */
    @Override
    public void onButtonClick(boolean isRight) {
        if (!isRight) {
            finish();
        }
    }

    /** Nothing by default; a screen that can reload does it here. */
    @Override
    public void onEmptyOrErrorClick(boolean isError) {
    }

    private void showState(int state, String text) {
        // Before setContentView there is no cover, so the state is only recorded and nothing is
        // shown.
        mState = state;
        if (mStateView == null) {
            return;
        }
        if (state == STATE_CONTENT) {
            mStateView.setVisibility(View.GONE);
        } else {
            mStateView.setText(text);
            mStateView.setVisibility(View.VISIBLE);
        }
    }
}
