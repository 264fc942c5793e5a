/*
 * Shows the stops of an order being accepted as read-only rows, each with a marker and the address
 * text. The marker comes from the row position compared with the stop count given to the
 * constructor, not from the list size.
 */
package cn.torroria.cityfreight.ui.order.revisoin.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.BeginOrderReceivingResult;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;

import java.util.List;

public class OrdrerReceivingAddressAdapterBase extends BaseCommonAdapter<BeginOrderReceivingResult.DataBean.DestinationBean> {
    /**
     * Every row reports itself disabled, so the ListView treats no row as clickable or selectable.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    private ImageView mIvSiteState;
    private int sum;

    /**
     * sum is the count used to find the last stop. With sum 3, positions 0, 1 and 2 show start,
     * midway and terminal.
     */
    public OrdrerReceivingAddressAdapterBase(Context context, List<BeginOrderReceivingResult.DataBean.DestinationBean> list, int layoutId, int sum) {
        super(context, list, layoutId);
        this.sum = sum;

    }

    @Override
    public void convert(ViewHolder holder, BeginOrderReceivingResult.DataBean.DestinationBean o, int position) {
        mIvSiteState = (ImageView) holder.getView(R.id.iv_site_state);
        // Position 0 is tested first, so it always gets the start marker, even when sum is 1.
        if (position == 0) {
            mIvSiteState.setImageResource(R.mipmap.g_ic_start_address);
        } else if (sum - 1 != position) {
            mIvSiteState.setImageResource(R.mipmap.g_ic_midway_address);
        } else {
            mIvSiteState.setImageResource(R.mipmap.g_ic_terminal_point);
        }
        holder.setText(R.id.tv_end_point, o.getAddress());
    }
}
