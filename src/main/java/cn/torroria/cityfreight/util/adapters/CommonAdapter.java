/*
 * Uses the same row recycling as BaseCommonAdapter, but the list can be swapped through setmDatas,
 * and the context is private instead of visible to subclasses.
 */
package cn.torroria.cityfreight.util.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list: every row is the layout itemLayoutId, filled by convert. The list
 * is used as given, so a caller that changes it calls notifyDataSetChanged. The second type
 * parameter only names the holder kind the caller has in mind; rows use {@link ViewHolder}.
 */
public abstract class CommonAdapter<T, VH> extends BaseAdapter {

    private final Context mContext;
    private final int mItemLayoutId;
    /**
     * Not final, because setmDatas replaces it; the adapter keeps the list it is given instead of
     * copying it.
     */
    private List<T> mDatas;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mItemLayoutId = itemLayoutId;
    }

    /**
     * Replaces the list and redraws the rows.
     */
    public void setmDatas(List<T> datas) {
        this.mDatas = datas;
        // Without this call the ListView would keep drawing rows for the old count.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, whether from the constructor or from setmDatas, reads as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        // convert must set every view it touches, since rows come back recycled with the previous
        // item's values.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Fills the row of item at position.
     */
    public abstract void convert(ViewHolder holder, T item, int position);
}
