/*
 * Binds driver search results into rows showing the avatar, name and phone, carry status, and car
 * type with plate. The type passed at construction picks the row behaviour. Type 1 shows a search
 * panel with a choose button and the last four phone digits as a number. Type 2 makes the whole
 * row clickable. Any other value leaves the row display-only. Both clickable modes report the
 * chosen driver through ItemChoosenListener.
 */
package cn.torroria.cityfreight.ui_r.publisher.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui_r.publisher.bean.SearchAppointDriverResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AppointDriverSeatorAdapter extends BaseQuickAdapter<SearchAppointDriverResult.DataBean, BaseViewHolder>
{
    private ItemChoosenListener listener;
    
    /**
     * Fixed for the adapter's life; compared against 1 and 2 in convert.
     */
    private int type;
    
    public AppointDriverSeatorAdapter(List<SearchAppointDriverResult.DataBean> data
            , ItemChoosenListener listener, int type)
    {
        super(R.layout.item_appoint_driver, data);
        this.listener = listener;
        this.type = type;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, final SearchAppointDriverResult.DataBean item)
    {
        LinearLayout llparent = (LinearLayout) helper.getView(R.id.parent);
        LinearLayout searchpanel = (LinearLayout) helper.getView(R.id.search_panel);
        CircleImageView iv = (CircleImageView) helper.getView(R.id.driver_icon);
        // The panel is hidden on every bind and shown again only for type 1.
        searchpanel.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.photoUrl))
        {
            // With no photo URL, the row falls back to the bundled default head image rather than
            // keeping a recycled avatar.
            GlideUtil.loadPortrait(mContext, iv, item.photoUrl);
        }
        else
        {
            iv.setImageResource(R.drawable.rs_user_head);
        }
        if (!TextUtils.isEmpty(item.driverName))
        {
            // Name and phone are joined with no separator; a missing phone leaves just the name.
            helper.setText(R.id.driver_info, item.driverName + (TextUtils.isEmpty(item.driverTel) ? "" : item.driverTel));
        }
        else
        {
            helper.setText(R.id.driver_info, TextUtils.isEmpty(item.driverTel) ? "" : item.driverTel);
        }
        // carryState 0 shows the idle text, and any other value shows the in-transport text.
        helper.setText(R.id.driver_status, item.carryState == 0 ? "空闲中" : "运输中");
        
        
        // The car line is built in two steps. For example, carType "T" with an empty license gives
        // "车型：T". An empty carType with license "L" gives " 车牌号：L" with a leading space, and both
        // empty give "".
        String cartype = TextUtils.isEmpty(item.carType) ? "" : "车型：" + item.carType;
        String license = TextUtils.isEmpty(item.license) ? cartype
                : cartype + " 车牌号：" + item.license;
        helper.setText(R.id.driver_car_info, license);
        
        switch (type)
        {
            case 1:
                searchpanel.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_choose_thisone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        listener.ItemClick(item);
                    }
                });
                // number shown is the last four digits of the driver's phone
                if(!TextUtils.isEmpty(item.driverTel)&&item.driverTel.length()>=4)
                {
                    // For a phone "0123456789" the number shows "6789". A phone shorter than four
                    // characters leaves that text view unchanged.
                    String ss = item.driverTel.substring(item.driverTel.length() - 4);
                    helper.setText(R.id.tv_search_current_number,"编号："+ss);
                }
                
                break;
            case 2:
                llparent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        listener.ItemClick(item);
                    }
                });
                
                break;
        }
    }
    
    public interface ItemChoosenListener
    {
        void ItemClick(SearchAppointDriverResult.DataBean data);
    }
}
