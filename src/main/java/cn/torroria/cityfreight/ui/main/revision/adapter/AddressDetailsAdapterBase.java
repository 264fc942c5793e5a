/*
 * Shows the stops of a waybill in a read-only list, marking the first as the start, the last as
 * the terminal point and the rest as midway stops. Each bind picks the icon and connector line
 * from the row's position and then copies address, contact and phone into the row.
 */
package cn.torroria.cityfreight.ui.main.revision.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.WaybillDetails;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;

import java.util.List;

public class AddressDetailsAdapterBase extends BaseCommonAdapter<WaybillDetails.DateBean.DestinationsBean> {
    private FragmentManager fragmentManager;
    private List<WaybillDetails.DateBean.DestinationsBean> destinations;
    private ListView listView;
    private Activity context;
    /**
     * Holds whichever item was bound last, since convert overwrites it on every row.
     */
    private WaybillDetails.DateBean.DestinationsBean destination;

    public AddressDetailsAdapterBase(Activity context, List<WaybillDetails.DateBean.DestinationsBean> datas, int layoutId, FragmentManager fragmentManager, ListView listView) {
        super(context, datas, layoutId);
        this.fragmentManager = fragmentManager;
        destinations = datas;
        this.listView = listView;
        this.context = context;
    }


    @Override
    public void convert(ViewHolder holder, WaybillDetails.DateBean.DestinationsBean destinationsBean, int position) {
        this.destination = destinationsBean;
        ImageView ivAddressType = holder.getView(R.id.iv_address_type);
        ImageView ivLine = holder.getView(R.id.iv_line);
        // Position 0 is checked first, so a waybill with one stop shows only the start icon. With
        // 4 stops, positions 1 and 2 are midway and position 3 is terminal.
        if (position == 0) {
            ivAddressType.setImageResource(R.mipmap.g_ic_start_address);
            ivLine.setVisibility(View.VISIBLE);
        } else if (destinations.size() - 1 == position) {
            ivAddressType.setImageResource(R.mipmap.g_ic_terminal_point);
            // The terminal row's line is INVISIBLE rather than GONE, so the row keeps its layout
            // space.
            ivLine.setVisibility(View.INVISIBLE);
        } else {
            ivAddressType.setImageResource(R.mipmap.g_ic_midway_address);
            ivLine.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.tv_start_detailed_address , destinationsBean.getAddress());
        holder.setText(R.id.tv_start_name , destinationsBean.getContact());
        holder.setText(R.id.tv_start_tel , destinationsBean.getTel());
    }


}
