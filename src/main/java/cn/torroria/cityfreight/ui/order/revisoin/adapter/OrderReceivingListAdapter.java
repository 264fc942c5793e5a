/*
 * Binds the driver's list of orders that can be accepted, showing the freight after the driver
 * ratio, mileage, load time, order type and the list of route addresses. convert fills each row
 * and routes clicks to two callbacks passed in by the caller. The accept button hands IivBtnClick
 * a RushOrdersReq built from the logged-in user and the order id. A tap on the nested address list
 * hands IChildClick the order id. countFreight and getOrderTypeDes turn raw string fields into
 * display text.
 */
package cn.torroria.cityfreight.ui.order.revisoin.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.order.model.RushOrdersReq;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.adapters.CommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;
import cn.torroria.cityfreight.view.MListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.order.OrderListResult;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 接单列表的数据适配器
 */
public class OrderReceivingListAdapter extends BaseQuickAdapter<OrderListResult.DataBean.RowsBean,
        BaseViewHolder> {
    /**
     * mListView and adapter are reassigned on every bind, so they only refer to the most recently
     * bound row's nested list.
     */
    private MListView mListView;
    CommonAdapter<String, RecyclerView.ViewHolder> adapter;
    private Context mContext;
    IivBtnClick iivBtnClick;
    IChildClick iChildClick;

    public OrderReceivingListAdapter(List<OrderListResult.DataBean.RowsBean> list, Context context,
                                     IivBtnClick iivBtnClick, IChildClick iChildClick) {
        super(R.layout.item_order_receiving_list, list);

        mContext = context;
        this.iivBtnClick = iivBtnClick;
        this.iChildClick = iChildClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListResult.DataBean.RowsBean item) {
        // Each text field is written only when its source string is non-empty; otherwise convert
        // leaves that view alone. If countFreight returns "" because the ratio is missing, the
        // amount shows just "¥".
        if (!TextUtils.isEmpty(item.getFreight())) {
            helper.setText(R.id.tv_all_amt, "¥" + countFreight(item.getFreight()));
        }
        if (!TextUtils.isEmpty(item.getTotalMileage())) {
            helper.setText(R.id.tv_all_distance, "总里程:" + item.getTotalMileage() + "公里");
        }
        if (!TextUtils.isEmpty(item.getStartAddrMileage())) {
            helper.setText(R.id.tv_distance_send_goods_address, "距发货地" + item.getStartAddrMileage() + "公里");

        }
        if (!TextUtils.isEmpty(item.getVehicleTime())) {
            helper.setText(R.id.tv_load_goods_time, "装货时间:" + item.getVehicleTime());
        }
        if (!TextUtils.isEmpty(item.getOrderType())) {
            helper.setText(R.id.tv_type_model, getOrderTypeDes(item.getOrderType()));
        }

        final ImageView rs_btn_accept = helper.getView(R.id.iv_accept_btn);
        ImageView iv_zy_label = helper.getView(R.id.iv_zy_label);


        //businessType  0自营   1 转发订单
        if ("0".equals(item.getBusinessType())) {
            iv_zy_label.setVisibility(View.VISIBLE);
            rs_btn_accept.setImageDrawable(mContext.getResources().getDrawable(R.mipmap
                            .rs_accept_order));
        } else if ("1".equals(item.getBusinessType())) {
            iv_zy_label.setVisibility(View.INVISIBLE);
            rs_btn_accept.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.rs_qd_red));
        }
        helper.getView(R.id.iv_accept_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built at click time from the current logged-in user and the order
                // captured at bind time. Sending it is left to the IivBtnClick callback.
                RushOrdersReq rushOrdersReq = new RushOrdersReq();
                rushOrdersReq.setCyzId(ConfigModuleCommon.getSUser().getUserId());
                rushOrdersReq.setOrderId(item.getOrderId());
                iivBtnClick.onClick(rushOrdersReq);
            }
        });


        // The nested list is built only when the order has arrival details. The start address is
        // put first only if it is non-empty, so without it the first arrival address takes the
        // start marker.
        if (item.getOrderArriveDetails() != null && item.getOrderArriveDetails().size() > 0) {
            List<String> arriveAddress = new ArrayList<>();
            if (!TextUtils.isEmpty(item.getStartAddress())) {
                arriveAddress.add(item.getStartAddress());
            }
            for (int i = 0; i < item.getOrderArriveDetails().size(); i++) {
                arriveAddress.add(item.getOrderArriveDetails().get(i).getArriveAddress());
            }
            mListView = helper.getView(R.id.lv_shipping_address);
            adapter = new CommonAdapter<String, RecyclerView.ViewHolder>(mContext, arriveAddress, R.layout
                    .rs_item_address_position) {
                @Override
                public void convert(ViewHolder holder, String o, int position) {
                    // Icons follow position in the combined list. With a start address and two
                    // arrivals, 0 is start, 2 is end and 1 is middle. With a single entry,
                    // position 0 wins and it shows as start.
                    ImageView iv_point = holder.getView(R.id.iv_point);

                    //发货点
                    if (position == 0) {
                        Drawable startPoint = mContext.getResources().getDrawable(R.mipmap.rs_order_list_start);
                        iv_point.setImageDrawable(startPoint);
                    } else if (position == getCount() - 1) {
                        //卸货点
                        Drawable startPoint = mContext.getResources().getDrawable(R.mipmap.rs_order_list_end);
                        iv_point.setImageDrawable(startPoint);

                    } else {
                        //途经点
                        Drawable startPoint = mContext.getResources().getDrawable(R.mipmap.rs_order_list_middle);
                        iv_point.setImageDrawable(startPoint);

                    }
                    if (!TextUtils.isEmpty(o)) {
                        holder.setText(R.id.tv_address, o);
                    }
                }
            };
            mListView.setDivider(null);
            mListView.setVisibility(View.VISIBLE);
            mListView.setAdapter(adapter);
            // The height helper runs after setAdapter so it works on the new row set.
            ViewUtils.setListViewHeight(mListView);

            // Any tap on an address reports the whole order id, not the tapped address.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    iChildClick.onClick(item.getOrderId());
                }
            });
        } else {
            // With no arrival details, the adapter and listener are cleared and the list is
            // hidden, so nothing set up for an earlier order stays on this row.
            mListView = helper.getView(R.id.lv_shipping_address);
            mListView.setAdapter(null);
            mListView.setOnItemClickListener(null);
            mListView.setVisibility(View.GONE);
        }

    }

    /**
     * 将订单类型代号转成文字描述
     */
    private String getOrderTypeDes(String sType) {
        // "1" maps to whole-vehicle and "2" to less-than-load; empty or any other code gives "",
        // which leaves the type view blank.
        if (TextUtils.isEmpty(sType)) {
            return "";
        }
        if ("1".equals(sType)) {
            return "整车";
        } else if ("2".equals(sType)) {
            return "零担";
        }
        return "";
    }

    /**
     * 计算用户可以拿到多少钱
     */
    private String countFreight(String freight) {

        Log.e("name", "-----" + AuthUtil.getDriverRatio());
        String s = freight;
        // Returns "" when either the freight or the configured ratio is empty. Both strings go
        // through Double.parseDouble, which throws NumberFormatException on non-numeric text.
        if (TextUtils.isEmpty(freight)||TextUtils.isEmpty(AuthUtil.getDriverRatio())) {
            return "";
        }

        //获取配置信息中的转分比
        Double ratio = Double.parseDouble(AuthUtil.getDriverRatio());

        //如果转分比不是小数则不用计算直接返回原数据
        if (ratio<0||ratio>1){
            // A ratio outside 0 to 1 is not applied, so freight "200" with ratio "1.5" is shown as
            // "200" unchanged.
            return s;
        }
        //转分比相乘计算
        BigDecimal rateBigD = new BigDecimal(1 - ratio);
        //要计算的数据
        BigDecimal numberBigD = new BigDecimal(Double.parseDouble(freight));
        //result = 基础数据 * (1 - 转分比)
        double result = numberBigD.multiply(rateBigD).doubleValue();
        //精确到小数点一位
        DecimalFormat df = new DecimalFormat("##.#");
        // The result is freight × (1 − ratio), with at most one decimal and no trailing zero. For
        // example, freight "50" with ratio "0.1" gives 45.0, which formats as "45".
        s = df.format(result);

        return s;
    }

    /**
     * Receives the prepared accept request when the accept button is tapped.
     */
    public interface IivBtnClick {
        void onClick(RushOrdersReq req);

    }

    /**
     * Receives the order id when any address in a row's nested list is tapped.
     */
    public interface IChildClick {
        void onClick(String orderId);
    }

}
