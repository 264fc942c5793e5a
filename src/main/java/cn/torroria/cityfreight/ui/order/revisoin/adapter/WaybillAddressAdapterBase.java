/*
 * Adapter for a list of waybill destination stops: each row shows the stop's address and an icon
 * for the stop's place in the route. The icon choice depends on the row position and on `sum`, the
 * stop count given to the constructor. Every row is reported as disabled, so the list takes no
 * taps or selection.
 */
package cn.torroria.cityfreight.ui.order.revisoin.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.goods.model.PublisherOrderListModel;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;

import java.util.List;

@Deprecated
public class WaybillAddressAdapterBase extends BaseCommonAdapter<PublisherOrderListModel.DateBean.DestinationListBean> {
    /**
     * Overwritten on every `convert` call, so it only ever holds the icon view of the most
     * recently bound row.
     */
    private ImageView mIvSiteState;
    /**
     * Number of stops in the route, supplied by the caller; the last row is found by comparing
     * against `sum - 1`, not against the data list's size.
     */
    private int sum;
    public WaybillAddressAdapterBase(Context context, List<PublisherOrderListModel.DateBean.DestinationListBean> datas,
                                     int layoutId, int sum) {
        super(context, datas, layoutId);
        this.sum = sum;
    }


    @Override
    public void convert(ViewHolder h, PublisherOrderListModel.DateBean.DestinationListBean bean, int position) {
        mIvSiteState = h.getView(R.id.iv_site_state);
        // Example with sum 3: position 0 gets the start icon, 1 the midway icon, 2 the terminal
        // icon. With sum 1, position 0 still gets the start icon because this test runs first.
        if (position == 0) {
            mIvSiteState.setImageResource(R.mipmap.g_ic_start_address);
        } else if (sum - 1 != position) {
            mIvSiteState.setImageResource(R.mipmap.g_ic_midway_address);
        } else {
            mIvSiteState.setImageResource(R.mipmap.g_ic_terminal_point);
        }

        h.setText(R.id.tv_end_point, bean.getAddress());
    }
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
