// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout around one content view; pulling down (or autoRefresh) calls the refresh listener, pulling up or scrolling a RecyclerView to its end calls the load-more listener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    /** How far (in px) the content must be pulled before a refresh or load-more starts. */
    private final int mTriggerDistance;

    private int mState = STATE_NONE;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private View mHeaderView;
    private RecyclerView mWatchedList;

    private float mDownY;
    private boolean mDragging;
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    // ---------------------------------------------------------------- listeners and switches

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless setEnableLoadMore chose otherwise. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** While true, no load-more starts. */
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    /** No footer is drawn here, so there is nothing to scroll past after a load: accepted as is. */
    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        return this;
    }

    /** The header's view is shown at the top of this layout while a refresh runs. */
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header.getView();
        mHeaderView.setVisibility(mState == STATE_REFRESHING ? VISIBLE : GONE);
        addView(mHeaderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    // ---------------------------------------------------------------- refresh

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a refresh after delayed ms: the refresh listener is called on the main thread. */
    public boolean autoRefresh(int delayed) {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        mState = STATE_REFRESHING;
        showHeader(true);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESHING && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        }, Math.max(0, delayed));
        return true;
    }

    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The refresh ends at once and success is ignored; SmartRefreshLayout hands success to the
     * header and closes it with an animation.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            showHeader(false);
        }
        return this;
    }

    private void startRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return;
        }
        mState = STATE_REFRESHING;
        showHeader(true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void showHeader(boolean show) {
        if (mHeaderView != null) {
            mHeaderView.setVisibility(show ? VISIBLE : GONE);
            if (show) {
                mHeaderView.bringToFront();
            }
        }
    }

    // ---------------------------------------------------------------- load more

    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadmore(true);
    }

    /**
     * Success is ignored, as no footer is drawn; the library hands it to the footer before closing
     * it.
     */
    public SmartRefreshLayout finishLoadmore(boolean success) {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
        }
        return this;
    }

    private void startLoadMore() {
        if (mState != STATE_NONE || !mEnableLoadMore || mNoMoreData) {
            return;
        }
        mState = STATE_LOADING;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    // ---------------------------------------------------------------- content and gestures

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = contentView();
        if (content instanceof RecyclerView && content != mWatchedList) {
            mWatchedList = (RecyclerView) content;
            // Scrolling a list to its end loads the next page, as the library's auto load-more does.
            mWatchedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = contentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (content != null && mState == STATE_NONE && Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && mEnableRefresh && !content.canScrollVertically(-1)) {
                        mDragging = true;
                        mDragDirection = 1;
                    } else if (dy < 0 && mEnableLoadMore && !mNoMoreData
                            && !content.canScrollVertically(1)) {
                        mDragging = true;
                        mDragDirection = -1;
                    }
                }
                break;
            default:
                break;
        }
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        View content = contentView();
        float pulled = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    // Only the content moves here; the library also pulls the header or footer
                    // into view along with it.
                    content.setTranslationY(mDragDirection > 0 ? Math.max(0, pulled) : Math.min(0, pulled));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (content != null) {
                    // The content snaps back on release, even when a refresh starts; the library
                    // animates it back and, during a refresh, holds it below the open header.
                    content.setTranslationY(0);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mDragDirection > 0 && pulled >= mTriggerDistance) {
                        startRefresh();
                    } else if (mDragDirection < 0 && -pulled >= mTriggerDistance) {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
