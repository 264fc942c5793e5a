/*
 * Shows a driver the detail of one freight order and lets them call the shipper, open the fee
 * breakdown, navigate to each stop or grab the order. afterCreate reads the order id from the
 * intent extra "id", and getOrderDetail fetches that order. The result is kept in rsDetailResult
 * and handed to fillUI, which fills the views, stores the shipper phone in fbzTel and builds
 * mlist; fillListData then shows mlist as a list of stops. Clicks go to onViewClicked, which reads
 * that shared state, so the price-detail and phone actions only work after a load has succeeded.
 * rushOrder sends the grab request and, when the reply has state 0, opens OrderRsDetailActivity
 * for the same id.
 */
package cn.torroria.cityfreight.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.order.map.AMapActivity;
import cn.torroria.cityfreight.ui.order.model.OrderAddressRecordeBean;
import cn.torroria.cityfreight.ui.order.model.OrderRsDetailResult;
import cn.torroria.cityfreight.ui.order.model.RushOrdersReq;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderFeeDetailsActivity;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;
import cn.torroria.cityfreight.util.PriceRateCountUtil;
import cn.torroria.cityfreight.util.ToastUtil;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.adapters.CommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;
import cn.torroria.cityfreight.view.MListView;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.util.StatusBarUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.pocket.CommonResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机端货源详情
 */
public class DriverOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_pre_time)
    TextView tvPreTime;
    @BindView(R.id.tv_type_model)
    TextView tvTypeModel;
    @BindView(R.id.tv_load_goods_time)
    TextView tvLoadGoodsTime;
    @BindView(R.id.ml_lsitview)
    MListView mlLsitview;
    @BindView(R.id.tv_count_price_type)
    TextView tvCountPriceType;
    @BindView(R.id.tv_car_flow_status)
    TextView tvCarFlowStatus;
    @BindView(R.id.tv_need_service)
    TextView tvNeedService;
    @BindView(R.id.tv_all_distance)
    TextView tvAllDistance;
    @BindView(R.id.tv_price_amount)
    TextView tvPriceAmount;
    @BindView(R.id.tv_price_detail_btn)
    TextView tvPriceDetailBtn;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_rush_order)
    TextView tvRushOrder;
    @BindView(R.id.tv_order_mark)
    TextView tvOrderMark;
    @BindView(R.id.ll_mark)
    LinearLayout llMark;
    @BindView(R.id.ll_count_price)
    LinearLayout llCountPrice;
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.iv_zy_label)
    ImageView ivZyLabel;
    /**
     * Order id taken from the intent extra "id". It is used both to load the order and in the grab
     * request, which returns without a message when the id is empty.
     */
    String orderid;
    /**
     * Last response that was loaded. The price-detail click only acts when both this and its data
     * are non-null.
     */
    OrderRsDetailResult rsDetailResult;
    /**
     * Stops shown in the list, rebuilt on each successful fillUI: the start address comes first,
     * then the arrival details in the order the server returns them.
     */
    List<OrderAddressRecordeBean> mlist;
    /**
     * Shipper phone. It starts empty, so a phone click before an order has loaded shows an error
     * toast instead of a dial dialog. It is only overwritten by a non-empty value.
     */
    private String fbzTel = "";

    @Override
    protected int getLayoutId() {
        return R.layout.rs_goods_delivery_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the click handlers, so any code that uses those fields
        // has to run after this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "货源详情");
        toolbar.getTvLeft().setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        // Without an intent no request is made, and the screen stays as the layout defines it.
        if (getIntent() != null) {
            orderid = getIntent().getStringExtra("id");
            getOrderDetail(orderid);
        }
    }

    private void getOrderDetail(String orderid) {
        // An empty id shows a toast and stops before any request is made or any loading dialog is
        // shown.
        if (TextUtils.isEmpty(orderid)) {
            ToastUtil.show("订单数据异常");
            return;
        }
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getRsOrderDetail(orderid)).subscribe(new SimpleNextObserver<OrderRsDetailResult>() {
            @Override
            public void onNext(OrderRsDetailResult orderRsDetailResult) {
                hideLoadingDialog();
                // The response is stored before fillUI, so the price-detail click can use it even
                // when fillUI stops early on a non-zero state.
                rsDetailResult = orderRsDetailResult;
                fillUI(orderRsDetailResult);
            }

            @Override
            public void onError(Throwable e) {
                // The loading dialog is hidden on both paths. A failure leaves the views and the
                // stored state as they were before.
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    /**
     * One handler serves the three clickable views and tells them apart by view id.
     */
    @OnClick({R.id.tv_price_detail_btn, R.id.tv_phone, R.id.tv_rush_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_price_detail_btn://价格详情
                if (rsDetailResult != null) {
                    if (rsDetailResult.getData() != null) {
                        Intent intent = new Intent(this, OrderFeeDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The fee screen gets the order data as a Serializable under "orderinfo",
                        // together with feeDetailsType 4.
                        bundle.putSerializable("orderinfo", rsDetailResult.getData());
                        intent.putExtras(bundle);
                        intent.putExtra("feeDetailsType", 4);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_phone://电话
                // The dial dialog only opens when fillUI has stored a non-empty phone number.
                if (!TextUtils.isEmpty(fbzTel)) {
                    CallServiceMaterialDialogUtil.showTel(this, fbzTel);
                } else {
                    ToastUtil.show("电话号码异常");
                }
                break;
            case R.id.tv_rush_order://抢单
                // 抢单接口
                rushOrder();
                break;

        }
    }

    private void fillUI(OrderRsDetailResult result) {
        // Stops early on a null result, on a non-zero state (after showing its message) or on
        // missing data. When the order part is null, nothing is filled and the stop list is not
        // rebuilt.
        if (result == null) {
            return;
        }
        if (result.getState() != 0) {
            ToastUtil.show(result.getMessage());
            return;
        }
        if (result.getData() == null) {
            return;
        }

        // 订单类型
        if (result.getData().getOrder() != null) {
            // The order type is turned into text, so "1" and "2" pick the two labels, and any
            // other value leaves the field as it was.
            if (!TextUtils.isEmpty(result.getData().getOrder().getOrderType() + "")) {
                if (("1").equals(result.getData().getOrder().getOrderType() + "")) {
                    tvPreTime.setText("整车");
                } else if (("2").equals(result.getData().getOrder().getOrderType() + "")) {
                    tvPreTime.setText("零担");
                }


            }
            //订单是否走自营单 0已走 1没走
            if (result.getData().getOrder().getBusinessType() == 0) {
                ivZyLabel.setVisibility(View.VISIBLE);
            } else if (result.getData().getOrder().getBusinessType() == 1) {
                ivZyLabel.setVisibility(View.INVISIBLE);
            }

            //   装车时间
            if (!TextUtils.isEmpty(result.getData().getOrder().getVehicleTime())) {
                tvLoadGoodsTime.setText("装货时间:" + result.getData().getOrder().getVehicleTime());
            }
            //备注
            if (!TextUtils.isEmpty(result.getData().getOrder().getOrderRemark())) {
                llMark.setVisibility(View.VISIBLE);
                tvOrderMark.setText(result.getData().getOrder().getOrderRemark());
            } else {
                llMark.setVisibility(View.GONE);
            }


            //计价方式
            if (!TextUtils.isEmpty(result.getData().getOrder().getChargeUnit())) {
                llCountPrice.setVisibility(View.VISIBLE);
                tvCountPriceType.setText(result.getData().getOrder().getChargeUnit());
            } else {
                llCountPrice.setVisibility(View.GONE);
            }
            //车流要求
            if (!TextUtils.isEmpty(result.getData().getOrder().getFollowingDemand())) {
                tvCarFlowStatus.setText(result.getData().getOrder().getFollowingDemand());
            }
            //增值服务
            StringBuilder need = new StringBuilder();
            // Builds the value-added text. With both flags "1" it reads 需装卸货 | 需回执单, with only the
            // receipt flag it is 需回执单 without the separator, and with neither it is an empty
            // string, which clears the view.
            if (!TextUtils.isEmpty(result.getData().getOrder().getLoadingOrUnloadingRequired() + "")) {
                if (("1").equals(result.getData().getOrder().getLoadingOrUnloadingRequired() + "")) {
                    need.append("需装卸货");
                }
            }
            if (!TextUtils.isEmpty(result.getData().getOrder().getDemandReceipt() + "")) {
                if (("1").equals(result.getData().getOrder().getDemandReceipt() + "")) {
                    need.append(TextUtils.isEmpty(need.toString()) ? "需回执单" : " | 需回执单");
                }
            }
            tvNeedService.setText(need.toString());


            //里程
            if (!TextUtils.isEmpty(result.getData().getOrder().getTotalMileage() + "")) {
                // The mileage is formatted with count2Point and shown with the distance prefix and
                // unit around it.
                tvAllDistance.setText("总里程:" + PriceRateCountUtil.count2Point((result.getData().getOrder().getTotalMileage() + "")) + "公里");
            }

            //价格

            if (!TextUtils.isEmpty(result.getData().getOrder().getSettleMoney() + "")) {
                tvPriceAmount.setText("¥" + PriceRateCountUtil.countFreight(result.getData().getOrder().getFreight() + ""));
            }
            //价格详情button
            if (("1").equals(result.getData().getOrder().getBusinessType() + "")) {
                tvPriceDetailBtn.setVisibility(View.VISIBLE);
            } else if (("0").equals(result.getData().getOrder().getBusinessType() + "")) {//0 已走，1 没走
                tvPriceDetailBtn.setVisibility(View.INVISIBLE);
            }
            // 发货人电话
            if (!TextUtils.isEmpty(result.getData().getOrder().getFbzTel())) {
                fbzTel = result.getData().getOrder().getFbzTel();
            }
            // A new list is made on every fill, so stops from an earlier load never carry over.
            mlist = new ArrayList<>();
            // 起点地址
            if (!TextUtils.isEmpty(result.getData().getOrder().getStartAddress()) && !TextUtils.isEmpty(result.getData().getOrder().getStartLat())) {
                OrderAddressRecordeBean starAddress = new OrderAddressRecordeBean();
                starAddress.setAddreessName(result.getData().getOrder().getStartAddress());
                starAddress.setLat(Double.parseDouble(result.getData().getOrder().getStartLat()));
                starAddress.setLon(Double.parseDouble(result.getData().getOrder().getStartLon()));
                mlist.add(starAddress);
            }
            if (result.getData().getOrderArriveDetails() != null) {
                // Arrival stops are appended in the order they are returned, and each one's
                // latitude and longitude are parsed from strings.
                for (int i = 0; i < result.getData().getOrderArriveDetails().size(); i++) {
                    OrderAddressRecordeBean orderAddressRecordeBean = new OrderAddressRecordeBean();
                    orderAddressRecordeBean.setLon(Double.parseDouble(result.getData().getOrderArriveDetails().get(i).getArriveLon()));
                    orderAddressRecordeBean.setLat(Double.parseDouble(result.getData().getOrderArriveDetails().get(i).getArriveLat()));
                    orderAddressRecordeBean.setAddreessName(result.getData().getOrderArriveDetails().get(i).getArriveAddress());
                    mlist.add(orderAddressRecordeBean);
                }

            }
            fillListData();


        }
    }

    private void rushOrder() {
        // Returns without a message when no order id is known.
        if (TextUtils.isEmpty(orderid)) {
            return;
        }
        RushOrdersReq req = new RushOrdersReq();
        req.setOrderId(orderid);
        // The request carries the order id and the id of the current user.
        req.setCyzId(ConfigModuleCommon.getSUser().getUserId());
        bind(getDataLayer().getUserDataSource().refuseOrder(req)).subscribe(new SimpleNextObserver<CommonResult>() {
            @Override
            public void onNext(CommonResult commonResult) {
                // Any non-null reply shows its message. Only state 0 moves on to
                // OrderRsDetailActivity with the same id, and this screen is not finished, so it
                // stays on the back stack.
                if (commonResult != null) {
                    ToastUtil.show(commonResult.getMessage());
                    if (commonResult.getState() == 0) {
                        // 抢单成功 进入已接单
                        Intent intent1 = new Intent(DriverOrderDetailActivity.this, OrderRsDetailActivity.class);
                        intent1.putExtra("id", orderid);
                        startActivity(intent1);

                    }
                }
            }
        });
    }

    /***
     * 发货点，收货点，地址
     */
     private void fillListData() {
         // Returns when no order has been filled in yet.
         if (mlist == null) {
             return;
         }
         // A new adapter is built over mlist on every call.
         CommonAdapter listAdapter = new CommonAdapter<OrderAddressRecordeBean,RecyclerView.ViewHolder>(DriverOrderDetailActivity.this, mlist, R.layout.item_order_list_detail) {
             @Override
             public void convert(ViewHolder holder, final OrderAddressRecordeBean item, int position) {
                 ImageView imageView = (ImageView) holder.getView(R.id.iv_start);
                 String startOrEnd = "";
                 // Position 0 always takes the start icon and label, so a single stop shows only
                 // as the start. With three stops the rows are start, middle and end.
                 if (position == 0) {
                     imageView.setImageDrawable(DriverOrderDetailActivity.this.getResources().getDrawable(R.mipmap.order_detail_list_start));
                     startOrEnd = "发货地";
                 } else if (getCount() - 1 == position) {
                     imageView.setImageDrawable(DriverOrderDetailActivity.this.getResources().getDrawable(R.mipmap.order_detail_list_end));
                     startOrEnd = "收货地";
                 } else {
                     imageView.setImageDrawable(DriverOrderDetailActivity.this.getResources().getDrawable(R.mipmap.order_detail_list_middle));
                     startOrEnd = "途径地";
                 }
                 if (!TextUtils.isEmpty(item.getAddreessName())) {
                     holder.setText(R.id.tv_address, item.getAddreessName());
                 }
                 // Copied into a final local variable so the click listener can read it.
                 final String finalStartOrEnd = startOrEnd;
                 holder.getView(R.id.tv_start_navigation).setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         Intent intent = new Intent();
                         Bundle bundle = new Bundle();
                         // Coordinates are passed as strings under "lat" and "lng", with the row's
                         // role label as "name" and its address as "addr".
                         bundle.putString("lat", String.valueOf("" + item.getLat()));
                         bundle.putString("lng", String.valueOf("" + item.getLon()));
                         bundle.putString("name", finalStartOrEnd);
                         bundle.putString("addr", item.getAddreessName());
                         intent.putExtras(bundle);
                         intent.setClass(DriverOrderDetailActivity.this, AMapActivity.class);
                         DriverOrderDetailActivity.this.startActivity(intent);
                     }
                 });
             }
         };
         // Dividers are removed, and setListViewHeight runs after the adapter is set, so it works
         // on the filled list.
         mlLsitview.setDivider(null);
         mlLsitview.setAdapter(listAdapter);
         ViewUtils.setListViewHeight(mlLsitview);
     }
}
