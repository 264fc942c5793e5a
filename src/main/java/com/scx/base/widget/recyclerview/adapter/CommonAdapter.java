/*
 * A BaseQuickAdapter with paging and a single state row. loadData(page) records the page and, for
 * page 1, marks the next answer as a fresh start. The answer comes through addData or setNewData,
 * both ending in onAnswer. onAnswer stops the refresh layout, flags no more data on an empty later
 * page, and picks the empty or normal state. showError instead steps the page back and sets the
 * error state. While the list is empty and a state is set, the count, view type and holder methods
 * show the shared SEmptyView in place of rows.
 */
package com.scx.base.widget.recyclerview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.scx.base.widget.SRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter of the MVP screens (one row layout, rows filled in convert), holding the screen's
 * view and presenter (getP) for its rows and its page loads.
 * <p>
 * Pages: loadData(page) is where a subclass asks its presenter for a page; a bound refresh layout
 * (bindRefreshLayout) calls it with 1 on refresh and with the next page on load-more. The rows
 * of page 1 replace the list (addData after loadData(1) starts the list anew), later pages are
 * appended; each answer ends the refresh / load-more, and an empty later page means no more data.
 * <p>
 * States: while the list is empty, the adapter shows one full row (getSEmptyView) for loading
 * (showLoading), empty (after an empty answer) or error (showError); tapping the empty or error
 * row loads page 1 again. isUseEmpty(false) turns that row off.
 */
public abstract class CommonAdapter<T, V extends SV, P extends SP> extends BaseQuickAdapter<T, BaseViewHolder> {

    /** View type of the state row; differs from the row type (0) of the base adapter. */
    private static final int TYPE_STATE = 0x5E0E;

    /**
     * STATE_NONE means the real rows, or nothing, are shown rather than the state row.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    private V mV;
    private P mP;
    private final SEmptyView mSEmptyView;
    private SRefreshLayout mRefreshLayout;
    private boolean mUseEmpty = true;
    private int mState = STATE_NONE;
    /**
     * This is the last page asked for. Load-more asks for mPage + 1, and showError steps it back
     * after a failed later page.
     */
    private int mPage = 1;
    /**
     * Set by loadData(1) and used by the next answer: addData then replaces the list instead of
     * appending. setNewData and showError clear it.
     */
    private boolean mStartAnew;

    public CommonAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null, null);
    }

    public CommonAdapter(Context context, int layoutResId, V v, P p) {
        super(layoutResId, new ArrayList<T>());
        mContext = context;
        mV = v;
        mP = p;
        // One SEmptyView serves every state. Its click only reloads from the empty and error
        // states, so taps while loading do nothing.
        mSEmptyView = new SEmptyView(context);
        mSEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mState == STATE_EMPTY || mState == STATE_ERROR) {
                    showLoading();
                    loadData(1);
                }
            }
        });
    }

    /** The presenter of the screen, or null (also after destroy). */
    public P getP() {
        return mP;
    }

    /**
     * A page is to be loaded: the subclass calls super, then asks its presenter. Page 1 means the
     * answer replaces the list.
     */
    public void loadData(int page) {
        // The page is recorded before the subclass asks for it, so onAnswer's no-more-data check
        // and showError's step-back both refer to this page.
        mPage = page;
        // Page 0 or below also counts as a restart. Clearing no-more-data lets load-more work
        // again after a refresh.
        if (page <= 1) {
            mStartAnew = true;
            if (mRefreshLayout != null) {
                mRefreshLayout.setNoMoreData(false);
            }
        }
    }

    /** Refresh loads page 1, load-more the page after the last one answered. */
    public void bindRefreshLayout(SRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        if (refreshLayout == null) {
            return;
        }
        // One listener serves both gestures. Refresh goes through loadData(1), so it also sets the
        // fresh-start flag and clears no-more-data.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData(1);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadData(mPage + 1);
            }
        });
    }

    public SEmptyView getSEmptyView() {
        return mSEmptyView;
    }

    /** Whether the loading / empty / error row is shown while the list is empty (default yes). */
    public void isUseEmpty(boolean useEmpty) {
        mUseEmpty = useEmpty;
        notifyDataSetChanged();
    }

    public void showLoading() {
        mState = STATE_LOADING;
        // The row only appears while the list is empty; with rows already present, only mState
        // changes and the rows stay.
        mSEmptyView.showLoading();
        notifyDataSetChanged();
    }

    public void showError(Throwable throwable) {
        showError(throwable == null ? null : throwable.getMessage());
    }

    /**
     * Ends the refresh / load-more and steps back a failed later page, so load-more asks for it
     * again; the rows already shown stay, an empty list shows the error.
     */
    public void showError(String message) {
        finishRefreshLayout();
        // With the fresh-start flag cleared, an answer that arrives after the error is appended
        // instead of replacing the rows already shown.
        mStartAnew = false;
        // For example, if page 3 fails, mPage goes from 3 to 2, so the next load-more asks for
        // page 3 again. A failed page 1 stays at 1.
        if (mPage > 1) {
            mPage--;
        }
        mState = STATE_ERROR;
        mSEmptyView.showError(message);
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(List<T> data) {
        // The flag is cleared first because setNewData is itself the replace step; addData's
        // replace path also ends here.
        mStartAnew = false;
        super.setNewData(data);
        onAnswer(data == null || data.isEmpty());
    }

    /** Appends a page; after loadData(1) the page replaces the list instead. */
    @Override
    public void addData(Collection<? extends T> newData) {
        // For example, with rows [a, b] and a fresh start pending, addData([c]) gives [c]. With an
        // empty list and no fresh start, addData([c]) also gives [c], through setNewData.
        if (mStartAnew || getData().isEmpty()) {
            List<T> list = new ArrayList<>();
            if (!mStartAnew) {
                list.addAll(getData());
            }
            if (newData != null) {
                list.addAll(newData);
            }
            setNewData(list);
            return;
        }
        super.addData(newData);
        onAnswer(newData == null || newData.isEmpty());
    }

    private void onAnswer(boolean emptyPage) {
        finishRefreshLayout();
        // Only a later page sets no-more-data. An empty page 1 shows the empty state instead, and
        // loadData(1) has already re-enabled load-more.
        if (emptyPage && mPage > 1 && mRefreshLayout != null) {
            mRefreshLayout.setNoMoreData(true);
        }
        int state = getData().isEmpty() ? STATE_EMPTY : STATE_NONE;
        if (state == STATE_EMPTY) {
            mSEmptyView.showEmpty();
        }
        // A notify is sent only when the state changes; updating the rows themselves is left to
        // the base adapter's setNewData or addData.
        if (state != mState) {
            mState = state;
            notifyDataSetChanged();
        }
    }

    private void finishRefreshLayout() {
        if (mRefreshLayout != null) {
            // Both are finished because the adapter does not track which gesture started the load.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    /** Lets go of the screen, its presenter and the refresh layout. */
    public void destroy() {
        // The listener is removed so that a later pull can no longer call loadData on an adapter
        // whose presenter is gone.
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshLoadMoreListener(null);
            mRefreshLayout = null;
        }
        mV = null;
        mP = null;
    }

    private boolean isStateRowShown() {
        // All three must hold. So after an error while rows are shown, mState is STATE_ERROR, yet
        // the rows stay and the state row is hidden.
        return mUseEmpty && mState != STATE_NONE && getData().isEmpty();
    }

    @Override
    public int getItemCount() {
        return isStateRowShown() ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isStateRowShown() ? TYPE_STATE : super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_STATE) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // There is only one SEmptyView. If an earlier holder still has it attached, it is taken
        // off that parent first, since a view can have only one parent.
        ViewParent oldParent = mSEmptyView.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(mSEmptyView);
        }
        mSEmptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(mSEmptyView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_STATE) {
            // The state row is filled by SEmptyView's show methods, not by convert, and there is
            // no item at this position to bind.
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    /**
     * The full row shown for an empty list: a picture and a text for empty, a spinner for
     * loading, the message for an error.
     */
    public static class SEmptyView extends LinearLayout {

        private final ImageView mImage;
        private final ProgressBar mProgress;
        private final TextView mText;
        private int mEmptySrcResId;
        /**
         * The default empty text, replaced by setEmptyText. showEmpty reads it each time, so a
         * change takes effect at the next empty state.
         */
        private CharSequence mEmptyText = "暂无数据";

        public SEmptyView(Context context) {
            this(context, null);
        }

        public SEmptyView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int pad = dp(32);
            setPadding(pad, pad, pad, pad);
            // The minimum height gives the row some height even when the RecyclerView wraps its
            // content.
            setMinimumHeight(dp(240));

            mImage = new ImageView(context);
            mImage.setVisibility(GONE);
            addView(mImage, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mProgress = new ProgressBar(context);
            mProgress.setVisibility(GONE);
            addView(mProgress, new LayoutParams(dp(32), dp(32)));

            mText = new TextView(context);
            mText.setGravity(Gravity.CENTER);
            mText.setTextColor(Color.parseColor("#999999"));
            mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(12);
            addView(mText, textParams);
        }

        /** The picture of the empty state. */
        public void setEmptySrcResId(int resId) {
            mEmptySrcResId = resId;
        }

        /** The text of the empty state. */
        public void setEmptyText(int resId) {
            mEmptyText = getContext().getText(resId);
        }

        void showLoading() {
            mImage.setVisibility(GONE);
            mProgress.setVisibility(VISIBLE);
            mText.setText("加载中...");
        }

        void showEmpty() {
            mProgress.setVisibility(GONE);
            // A resource id of 0 never names a resource, so it stands for no picture and the image
            // is hidden.
            if (mEmptySrcResId != 0) {
                mImage.setImageResource(mEmptySrcResId);
                mImage.setVisibility(VISIBLE);
            } else {
                mImage.setVisibility(GONE);
            }
            mText.setText(mEmptyText);
        }

        void showError(String message) {
            mProgress.setVisibility(GONE);
            mImage.setVisibility(GONE);
            // A null or empty message falls back to the default failure text. The retry hint is
            // always added on a new line.
            mText.setText((message == null || message.length() == 0 ? "加载失败" : message) + "\n点击重试");
        }

        /**
         * For example, 32dp at density 3.0 gives 96px.
         */
        private int dp(float dp) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                    getResources().getDisplayMetrics()));
        }
    }
}
