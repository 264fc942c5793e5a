/*
 * Renders one row per stop of a driver order's route, with address, contact name and phone, plus
 * call and navigation buttons. convert picks the start, midway or terminal marker from the row's
 * position in the list passed to the constructor, and hides empty name or phone fields through
 * sentencedToEmptyShow. Tapping the phone icon goes through showServiceDialog, which opens the
 * system dialer only after the user confirms. Tapping the navigation icon starts
 * RouteNavigationActivity from the device's current location to the row's coordinates.
 */
package cn.torroria.cityfreight.ui.order.revisoin.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.GetDriverOrderDetailsResult;
import cn.torroria.cityfreight.ui.navigation.RouteNavigationActivity;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.GaodeUtils;
import cn.torroria.cityfreight.util.adapters.BaseCommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class OrderLocationAdapterBase extends BaseCommonAdapter<GetDriverOrderDetailsResult.DestinationsBean> {
    private List<GetDriverOrderDetailsResult.DestinationsBean> goodsInfos;
    private GetDriverOrderDetailsResult.DestinationsBean goodsInfo;
    private ListView listView;
    private FragmentManager fragmentManager;
    private boolean isisOrderReceiving = false;//标识是否是接单成功之后的详情界面
    private Activity context;


    /**
     * The list is kept as goodsInfos so convert can compare each position with the last index. The
     * Activity is kept because the dialog builder and startActivity both need it.
     */
    public OrderLocationAdapterBase(Activity context,List<GetDriverOrderDetailsResult.DestinationsBean> list, int layoutId, FragmentManager fragmentManager, ListView listView, boolean isisOrderReceiving) {
        super(context, list, layoutId);
        this.fragmentManager = fragmentManager;
        this.goodsInfos = list;
        this.listView = listView;
        this.isisOrderReceiving=isisOrderReceiving;
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final GetDriverOrderDetailsResult.DestinationsBean o, int position) {
        // goodsInfo is overwritten on every bind, so afterwards it only holds the most recently
        // bound row.
        goodsInfo = o;
        ImageView iv_address_type = holder.getView(R.id.iv_address_type);//地址类型

        ImageView iv_line = holder.getView(R.id.iv_line);//线
        // Position 0 is tested first, so a one-stop list shows the start marker with its line.
        // With three stops, 0 is start, 2 is terminal and 1 is midway. Only the terminal row hides
        // the connecting line, and INVISIBLE keeps its space in the layout.
        if (position==0){
            //起始地址
            iv_address_type.setImageResource(R.mipmap.g_ic_start_address);
            iv_line.setVisibility(View.VISIBLE);
        }else if ((goodsInfos.size()-1)== position){
            //终点地址
            iv_address_type.setImageResource(R.mipmap.g_ic_terminal_point);
            iv_line.setVisibility(View.INVISIBLE);
        }else {
            //中途经位置
            iv_address_type.setImageResource(R.mipmap.g_ic_midway_address);
            iv_line.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.tv_start_detailed_address, o.getAddress());
        sentencedToEmptyShow(holder, o.getContact(), R.id.tv_start_name);

        final String tel = o.getTel();
        sentencedToEmptyShow(holder, tel, R.id.tv_start_tel);


        // INVISIBLE rather than GONE hides the contact block but keeps its space, so the rows keep
        // their layout after an order is accepted.
        if (isisOrderReceiving) {
            // 接单之后的界面
            holder.getView(R.id.ll_private_information).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.ll_private_information).setVisibility(View.VISIBLE);
        }

        //打电话
        ImageView iv_phone = (ImageView) holder.getView(R.id.iv_phone);
        // The phone icon is removed when there is no number, so the dialog can never open with an
        // empty message.
        if (TextUtils.isEmpty(tel)) {
            iv_phone.setVisibility(View.GONE);
        } else {
            iv_phone.setVisibility(View.VISIBLE);
            iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showServiceDialog(tel);
                }
            });
        }

        // The coordinates are read into finals at bind time, so the click listener uses this row's
        // stop even when it fires later.
        final double lat = o.getLat();
        final double lon = o.getLon();

        //点击导航按钮，需要启动导航页面
        holder.getView(R.id.iv_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start point is read from the app-wide location at click time, not at bind
                // time, so navigation begins from where the device is when the button is tapped.
                LatLng aMapLocation = GaodeUtils.convert(AppContext.get().getLocation().getAMapLocation());
                LatLng latLngDest = new LatLng(lat, lon);
                RouteNavigationActivity.startAction(context,aMapLocation, latLngDest);
            }
        });

    }

    /**
     * Hides the given TextView when the text is null or empty and shows it otherwise, so an empty
     * contact field leaves no blank line.
     */
    private void sentencedToEmptyShow(ViewHolder holder, String backContent, int tvId) {
        TextView tv_contacts_name = (TextView) holder.getView(tvId);
        if (TextUtils.isEmpty(backContent)) {
            tv_contacts_name.setVisibility(View.GONE);
        } else {
            tv_contacts_name.setVisibility(View.VISIBLE);
            tv_contacts_name.setText(backContent);
        }
    }

    /**
     * Shows the number with cancel and confirm buttons. Only confirm fires ACTION_DIAL with a
     * "tel:" URI, which opens the dialer with the number filled in rather than placing the call.
     */
    private void showServiceDialog(final String tel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(tel);
        builder.setNegativeButton(context.getString(R.string.cancel), null);
        builder.setPositiveButton(context.getString(R.string.ensure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 拨打电话的界面
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tel));
                context.startActivity(intent);
            }
        });
        builder.show();
    }
}
