// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter): a RecyclerView.Adapter that inflates one layout per row, binds each item through convert and routes row/child clicks and load-more requests to listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.chad.library.adapter.base.listener.SimpleClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoading;
    private boolean mLoadMoreEnd;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Fills one row; position is helper.getLayoutPosition(). */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    public List<T> getData() {
        return mData;
    }

    /** The item at position, or null when position is outside the list. */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Replaces the list (null means empty) and re-opens load-more. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mLoadMoreEnable = true;
        }
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    /** Appends the items at the end of the list. */
    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    /**
     * How many empty-view rows the list shows; this adapter shows none.
     */
    public int getEmptyViewCount() {
        // This stub always returns 0 because it has no empty view, while the library returns 1
        // while an empty view is set and shown.
        return 0;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // In this stub every row is type 0 because there are no header, footer, empty or loading
        // rows, while the library gives each of those rows its own type.
        return 0;
    }

    /** The layout inflated for rows of viewType. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        // This stub always builds a plain BaseViewHolder and casts it, while the library builds
        // the adapter's own K subclass by reflection, so here a K other than BaseViewHolder fails
        // where the holder is used as K.
        final K holder = (K) new BaseViewHolder(view);
        holder.setAdapter(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchItemClick(holder, v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getLayoutPosition();
                if (mOnItemLongClickListener == null || position == RecyclerView.NO_POSITION) {
                    return false;
                }
                return mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        bindItem(holder, getItem(position));
        if (position == getItemCount() - 1) {
            autoLoadMore();
        }
    }

    /** Fills a row for its item; section adapters route header rows elsewhere. */
    void bindItem(K holder, T item) {
        convert(holder, item);
    }

    // ---------------------------------------------------------------- clicks

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    void dispatchItemClick(BaseViewHolder holder, View view) {
        int position = holder.getLayoutPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, view, position);
        }
        for (SimpleClickListener l : touchListeners(holder.itemView)) {
            l.dispatchItemClick(this, view, position);
        }
    }

    void dispatchChildClick(BaseViewHolder holder, View view) {
        int position = holder.getLayoutPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
        for (SimpleClickListener l : touchListeners(holder.itemView)) {
            l.dispatchItemChildClick(this, view, position);
        }
    }

    /** The listener.* click listeners added with addOnItemTouchListener to the row's RecyclerView. */
    private static List<SimpleClickListener> touchListeners(View itemView) {
        ViewParent parent = itemView.getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        if (parent == null) {
            return Collections.emptyList();
        }
        List<SimpleClickListener> result = new ArrayList<>();
        try {
            Field field = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            field.setAccessible(true);
            for (Object l : (List<?>) field.get(parent)) {
                if (l instanceof SimpleClickListener) {
                    result.add((SimpleClickListener) l);
                }
            }
        } catch (ReflectiveOperationException e) {
            return Collections.emptyList();
        }
        return result;
    }

    // ---------------------------------------------------------------- load more

    /**
     * When the last row is bound, the listener is asked (posted on the main thread) for the next
     * page, until loadMoreComplete/loadMoreFail lets it ask again or loadMoreEnd stops it.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        // This stub ignores recyclerView and shows no load-more row, while the library adds a
        // loading footer whose view follows complete, end and fail, and a failed row that the user
        // taps to retry.
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mLoading = false;
        mLoadMoreEnd = false;
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    public void loadMoreEnd() {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    public void loadMoreFail() {
        mLoading = false;
    }

    private void autoLoadMore() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mLoading || mLoadMoreEnd
                || mData.isEmpty()) {
            return;
        }
        mLoading = true;
        final RequestLoadMoreListener listener = mRequestLoadMoreListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        });
    }

    // ---------------------------------------------------------------- listener types

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
