/*
 * Shows the route of a confirmed order as a read-only list of DestinationsBean rows: start, any
 * middle stops, then the end. Each bind chooses the marker icon and connector line from the row's
 * position, fills the distance for every row after the first, and copies contact, phone and
 * address. Nothing can be edited here, and the fragment manager and ListView are only stored.
 */
package cn.torroria.cityfreight.ui.main.revision.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.CreateOrderInfoResult;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class AddressConfirmAdapterBase extends BaseCommonAdapter<CreateOrderInfoResult.DestinationsBean> {
    private FragmentManager fragmentManager;
    private List<CreateOrderInfoResult.DestinationsBean> destinationsBeanList;
    private ListView listView;
    private Activity context;

    public AddressConfirmAdapterBase(Activity context, List<CreateOrderInfoResult.DestinationsBean> datas, int layoutId, FragmentManager fragmentManager, ListView listView) {
        super(context, datas, layoutId);
        this.fragmentManager = fragmentManager;
        destinationsBeanList = datas;
        this.listView = listView;
        this.context = context;
    }

    /**
     * Position 0 wins over the last-row check, so a one-item list shows only the start marker.
     */
    @Override
    public void convert(ViewHolder holder, CreateOrderInfoResult.DestinationsBean destinationsBean, int position) {
        ImageView ivAddressType = holder.getView(R.id.iv_address_type);
        ImageView ivLine = holder.getView(R.id.iv_line);
        LinearLayout llTransportDistance = holder.getView(R.id.ll_transport_distance);
        // Mileage is printed with two decimals, so 3.456 becomes "3.46km" and 0.5 becomes
        // "0.50km".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");

        if (position == 0) {
            // The distance container is set GONE for every position; only the tv_distance text
            // differs between branches.
            llTransportDistance.setVisibility(View.GONE);
            ivAddressType.setImageResource(R.mipmap.g_ic_start_address);
            ivLine.setVisibility(View.VISIBLE);
        } else if (destinationsBeanList.size() - 1 == position) {
            llTransportDistance.setVisibility(View.GONE);
            ivAddressType.setImageResource(R.mipmap.ic_end_address_flag);
            // The end row hides its connector line because no stop follows it.
            ivLine.setVisibility(View.INVISIBLE);
            holder.setText(R.id.tv_distance, decimalFormat.format(destinationsBean.getMileage()) + "km");
        } else {
            llTransportDistance.setVisibility(View.GONE);
            ivAddressType.setImageResource(R.mipmap.g_ic_midway_address);
            ivLine.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_distance, decimalFormat.format(destinationsBean.getMileage()) + "km");

        }
        holder.setText(R.id.tv_start_name, destinationsBean.getContact());
        holder.setText(R.id.tv_start_tel, destinationsBean.getTel());
        holder.setText(R.id.tv_start_detailed_address, destinationsBean.getAddress());

    }


}
