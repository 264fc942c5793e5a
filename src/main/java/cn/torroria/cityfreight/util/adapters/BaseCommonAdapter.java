/*
 * Generic BaseAdapter: getView gets a ViewHolder for a recycled or new row of mItemLayoutId and
 * passes it, with the item at that position, to the subclass's convert.
 */
package cn.torroria.cityfreight.util.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list: every row is the layout itemLayoutId, filled by convert. The list
 * is used as given, so a caller that changes it calls notifyDataSetChanged.
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    private final List<T> mDatas;
    private final int mItemLayoutId;

    public BaseCommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows and getItem is never
        // reached.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        // convert also runs on reused rows, so it must set every view it changes, or a recycled
        // row keeps the old item's values.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Fills the row of item at position.
     */
    public abstract void convert(ViewHolder holder, T item, int position);
}
