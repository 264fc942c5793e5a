/*
 * Shows a full-screen confirmation of a freight order and then submits it along one of two paths.
 * afterCreate chooses the path from AuthUtil's units value: when it is empty or the literal text
 * "null", the common path reads a server order result and a prepared PlaceOrderBody from the
 * arguments. Any other value selects the VIP path, which reads a timestamp, a price estimate,
 * destinations, goods units and a car id. Each init method reads only the argument keys written by
 * its own newInstance overload, so the factory used must match the account type. The payment and
 * deliver buttons, shown according to the account's payment mode, lead through onViewClicked to a
 * create-order request, and then to the pay-way picker or an Apollo event; any of three Apollo
 * events dismisses the dialog.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.PlaceOrderBody;
import cn.torroria.cityfreight.bean.body.VIPGoodsInfoBody;
import cn.torroria.cityfreight.bean.body.VipNewCreateOrderBody;
import cn.torroria.cityfreight.bean.response.CreateOrderInfoResult;
import cn.torroria.cityfreight.bean.response.CreateOrderWinResult;
import cn.torroria.cityfreight.bean.response.VipDeliveryModeResult;
import cn.torroria.cityfreight.bean.response.VipImputedPriceResult;
import cn.torroria.cityfreight.bean.response.VipNewCreateOrderResult;
import cn.torroria.cityfreight.bean.response.info.OrderPayBean;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.main.revision.adapter.AddressConfirmAdapterBase;
import cn.torroria.cityfreight.ui.order.PayWayPickerDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.time.DateUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.PhoneUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderGoodsConfirmDialogFragment extends BaseFullScreenDialogFragment {

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_load_unload)
    TextView tvLoadUnload;
    @BindView(R.id.lv_address)
    ListView lvAddress;
    @BindView(R.id.bt_payment)
    Button btPayment;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.iv_receipt)
    ImageView ivReceipt;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.iv_load_unload)
    ImageView ivLoadUnload;
    @BindView(R.id.need_loading_unloading)
    LinearLayout needLoadingUnloading;
    @BindView(R.id.need_receipt)
    LinearLayout needReceipt;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.bt_deliver_goods)
    Button btDeliverGoods;
    /**
     * Built in initListView from whichever destination list the active path supplies.
     */
    private AddressConfirmAdapterBase addressConfirmAdapter;
    /**
     * Set only by initCommonData; ordinaryUserPayment sends no request while it is null.
     */
    private PlaceOrderBody placeOrderBody;
    private double payTotal = 0;
    // 普通用户 支付

    /**
     * 获取DialogFragment的实例
     */
    public static OrderGoodsConfirmDialogFragment newInstance(CreateOrderInfoResult createOrderInfoResult, PlaceOrderBody placeOrderBody) {

        // Arguments for the common path; initCommonData reads both keys back under the same names.
        Bundle args = new Bundle();

        args.putParcelable("createOrderInfoResult", createOrderInfoResult);
        args.putParcelable("placeOrderBody", placeOrderBody);

        OrderGoodsConfirmDialogFragment fragment = new OrderGoodsConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // VIP 用户 支付
    private VipImputedPriceResult vipImputedPrice;
    /**
     * Both VIP fields are filled by initVipData and read again by vipUserPayment, so a VIP payment
     * click relies on afterCreate having taken the VIP path first.
     */
    private VIPGoodsInfoBody vipGoodsInfoBody;

    /**
     * The timestamp is stored as a long under "myTimeString"; initVipData formats it for display
     * and vipUserPayment sends it unchanged as the delivery time, while carId is read back only
     * when vipUserPayment builds the agent fare.
     */
    public static OrderGoodsConfirmDialogFragment newInstance(int carId, long myTimeString, VipImputedPriceResult vipImputedPrice, ArrayList<CreateOrderInfoResult.DestinationsBean> destinations, VIPGoodsInfoBody vipGoodsInfoBody) {

        Bundle args = new Bundle();

        args.putLong("myTimeString", myTimeString);
        args.putParcelable("vipImputedPrice", vipImputedPrice);
        args.putParcelableArrayList("addressListInformation", destinations);
        args.putParcelable("vipGoodsInfoBody", vipGoodsInfoBody);
        args.putInt("carId", carId);
        OrderGoodsConfirmDialogFragment fragment = new OrderGoodsConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_order_goods_confirm;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // 初始化  ToolBar
        initToolbar();
        // Button visibility is set before either data path runs and does not depend on which one
        // is taken. The same empty-or-"null" units test is repeated in onViewClicked, and that
        // match is what pairs each init path with its payment method.
        initDeliveryMode();
        if (TextUtils.isEmpty(AuthUtil.get().getUnits()) || "null".equals(AuthUtil.get().getUnits())) {
            initCommonData();
        } else {
            initVipData();
        }
    }

    /**
     * 根据付款方式显示按钮
     */
    private void initDeliveryMode() {
        // Only modes 0, 1 and 2 are handled; any other value leaves both buttons at the visibility
        // the layout gives them, and mode 2 shows both so the user can pick either action.
        int paymentMode = AuthUtil.get().getPaymentMode();
        switch (paymentMode) {
            case 0: // 支付货款
                btPayment.setVisibility(View.VISIBLE);
                btDeliverGoods.setVisibility(View.GONE);
                break;
            case 1: // 货到付款
                btPayment.setVisibility(View.GONE);
                btDeliverGoods.setVisibility(View.VISIBLE);
                break;
            case 2: // 账期付款
                btPayment.setVisibility(View.VISIBLE);
                btDeliverGoods.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initVipData() {
        Long myTime = getArguments().getLong("myTimeString");
        tvTime.setText(DateUtil.timeStamp2Date(myTime, "yyyy-MM-dd HH:mm"));

        vipImputedPrice = getArguments().getParcelable("vipImputedPrice");
        // Pattern "#0.00" keeps at least one integer digit and exactly two decimals, e.g. 12.3456
        // is shown as "12.35" and 0.5 as "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        tvMileage.setText(decimalFormat.format(vipImputedPrice.getTotalDistence()) + "km");
        tvCost.setText("费用:" + decimalFormat.format(vipImputedPrice.getPay()) + "元");
        ArrayList<CreateOrderInfoResult.DestinationsBean> addressListInformation = getArguments().getParcelableArrayList("addressListInformation");

        vipGoodsInfoBody = getArguments().getParcelable("vipGoodsInfoBody");
        // Units are matched to views by position only: index 0 fills the count, 1 the weight and 2
        // the volume, and entries past index 2 are not shown. With fewer than three entries the
        // remaining views keep their layout text and visibility.
        List<VipDeliveryModeResult.DataBean> data = vipGoodsInfoBody.getData();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                unitJudge(data, i, tvNumber);
            }
            if (i == 1) {
                unitJudge(data, i, tvWeight);
            }
            if (i == 2) {
                unitJudge(data, i, tvVolume);
            }
        }

        // Both paths pass receipt and upload through the same 0/1 helpers, so these rows look the
        // same for VIP and common orders.
        int receipt = vipGoodsInfoBody.getReceipt();
        receipt(receipt);
        int upload = vipGoodsInfoBody.getUpload();
        loadUnload(upload);
        tvGoodsName.setText(vipGoodsInfoBody.getGoodsName());

        // 初始化 适配器
        initListView(addressListInformation);
    }

    /**
     * Hides the given view when the unit's number is empty or "null"; otherwise writes unitName, a
     * colon, the number and the unit's name, e.g. unitName "Weight", number "5" and name "kg" give
     * "Weight:5kg". The parameter named tvNumber may be any of the three views.
     */
    private void unitJudge(List<VipDeliveryModeResult.DataBean> data, int i, TextView tvNumber) {
        String unitName = data.get(i).getUnitName();
        String number = data.get(i).getNumber();
        if (TextUtils.isEmpty(number) || "null".equals(number)) {
            tvNumber.setVisibility(View.GONE);
        } else {
            tvNumber.setText(unitName + ":" + number + data.get(i).getName());
        }

    }

    // 普通用户
    private void initCommonData() {
        // 获取后台返回的装货配送等信息
        CreateOrderInfoResult createOrderInfoResult = getArguments().getParcelable("createOrderInfoResult");
        // 下单体
        placeOrderBody = getArguments().getParcelable("placeOrderBody");
        // 初始化 显示数据
        setData(createOrderInfoResult);
        // 初始化 适配器
        initListView(createOrderInfoResult.getDestinations());
    }

    /**
     * Unlike the VIP path, labels and units for count, weight and volume are fixed here; each view
     * is hidden when its server value is empty or the text "null", e.g. wei "12" gives "重量:12kg".
     */
    private void setData(CreateOrderInfoResult createOrderInfoResult) {

        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        tvMileage.setText(decimalFormat.format(createOrderInfoResult.getGoodsInfo().getDistance()) + "km");
        long deliveryTime = createOrderInfoResult.getOrderBid().getDeliveryTime();
        tvTime.setText(DateUtil.timeStamp2Date(deliveryTime, "yyyy-MM-dd HH:mm"));
        int receipt = createOrderInfoResult.getGoodsInfo().getReceipt();
        receipt(receipt);
        int upload = createOrderInfoResult.getGoodsInfo().getUpload();
        loadUnload(upload);
        tvGoodsName.setText(createOrderInfoResult.getGoodsInfo().getGoodsName());
        String amo = createOrderInfoResult.getOrderBid().getAmo();
        if (TextUtils.isEmpty(amo) || "null".equals(amo)) {
            tvNumber.setVisibility(View.GONE);
        } else {
            tvNumber.setText("数量:" + amo + "件");
        }
        String wei = createOrderInfoResult.getOrderBid().getWei();
        if (TextUtils.isEmpty(wei) || "null".equals(wei)) {
            tvWeight.setVisibility(View.GONE);
        } else {
            tvWeight.setText("重量:" + wei + "kg");
        }
        String vol = createOrderInfoResult.getOrderBid().getVol();
        if (TextUtils.isEmpty(vol) || "null".equals(vol)) {
            tvVolume.setVisibility(View.GONE);
        } else {
            tvVolume.setText("体积:" + vol + "m³");
        }

        // The cost uses the same two-decimal pattern as the mileage.
        tvCost.setText("费用:" + decimalFormat.format(createOrderInfoResult.getOrderBid().getPayTotal()) + "元");
    }

    private void loadUnload(int upload) {
        // Value 0 shows the row with a checked box and 1 hides it with an unchecked box; any other
        // value leaves both views as they were.
        switch (upload) {
            case 0:
                needLoadingUnloading.setVisibility(View.VISIBLE);
                ivLoadUnload.setImageResource(R.drawable.ic_cb_checked);
                break;
            case 1:
                needLoadingUnloading.setVisibility(View.GONE);
                ivLoadUnload.setImageResource(R.drawable.ic_cb_normal);
                break;
        }
    }

    private void receipt(int receipt) {
        // Same 0/1 convention as loadUnload, applied to the receipt row.
        switch (receipt) {
            case 0:
                needReceipt.setVisibility(View.VISIBLE);
                ivReceipt.setImageResource(R.drawable.ic_cb_checked);
                break;
            case 1:
                needReceipt.setVisibility(View.GONE);
                ivReceipt.setImageResource(R.drawable.ic_cb_normal);
                break;
        }
    }

    private void initToolbar() {
        toolbar.backMode(this, "运单确认");
    }

    private void initListView(List<CreateOrderInfoResult.DestinationsBean> destinations) {
        // The adapter also gets the activity's fragment manager and the ListView itself; the list
        // height is set only after the adapter is attached.
        addressConfirmAdapter = new AddressConfirmAdapterBase(getActivity(), destinations, R.layout.item_affirm_address_details, getActivity().getSupportFragmentManager(), lvAddress);
        lvAddress.setAdapter(addressConfirmAdapter);
        ViewUtils.setListViewHeight(lvAddress);
    }

    // VIP 用户 支付
    private void vipUserPayment(final int payType) {
        // Builds the create-order body from the state initVipData loaded plus the arguments.
        // payType is 1 from the payment button and 2 from the deliver button; it is sent as the
        // order's pay type and also chooses what happens on success.
        VipNewCreateOrderBody vipNewCreateOrderBody = new VipNewCreateOrderBody();

        VipNewCreateOrderBody.GoodsInfoBean goodsInfo = new VipNewCreateOrderBody.GoodsInfoBean();
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Distance and pay total are sent as two-decimal strings formatted the same way as on
        // screen, so the submitted values match what the user saw, e.g. a distance of 7.004 is
        // sent as "7.00".
        goodsInfo.setDistance(decimalFormat.format(vipImputedPrice.getTotalDistence()));

        goodsInfo.setReceipt(vipGoodsInfoBody.getReceipt());
        goodsInfo.setUpload(vipGoodsInfoBody.getUpload());
        goodsInfo.setGoodsName(vipGoodsInfoBody.getGoodsName());
        vipNewCreateOrderBody.setGoodsInfo(goodsInfo);

        VipNewCreateOrderBody.OrderBidBean orderBid = new VipNewCreateOrderBody.OrderBidBean();
        orderBid.setDeliveryTime(getArguments().getLong("myTimeString"));
        orderBid.setPayType(payType);
        orderBid.setPayTotal(decimalFormat.format(vipImputedPrice.getPay()));
        vipNewCreateOrderBody.setOrderBid(orderBid);

        VipNewCreateOrderBody.AgentFareBean agentFare = new VipNewCreateOrderBody.AgentFareBean();
        agentFare.setId(getArguments().getInt("carId"));
        vipNewCreateOrderBody.setAgentFare(agentFare);

        // Every unit entry is copied field by field, including any past index 2 that the screen
        // did not show.
        List<VipNewCreateOrderBody.UnitsBean> list = new ArrayList<>();
        List<VipDeliveryModeResult.DataBean> data = vipGoodsInfoBody.getData();
        for (VipDeliveryModeResult.DataBean dataBean : data) {
            VipNewCreateOrderBody.UnitsBean unitsBean = new VipNewCreateOrderBody.UnitsBean();
            unitsBean.setId(dataBean.getId());
            unitsBean.setIsUse(dataBean.getIsUse());
            unitsBean.setName(dataBean.getName());
            unitsBean.setNameEn(dataBean.getNameEn());
            unitsBean.setNumber(dataBean.getNumber());
            unitsBean.setState(dataBean.getState());
            unitsBean.setType(dataBean.getType());
            unitsBean.setUnitName(dataBean.getUnitName());
            list.add(unitsBean);
        }
        vipNewCreateOrderBody.setUnits(list);

        List<VipNewCreateOrderBody.DestinationsBean> destinationsBeanList = new ArrayList<>();
        // Destinations are read again from the arguments rather than from the adapter, so the
        // order is sent with the list as it was passed in.
        ArrayList<CreateOrderInfoResult.DestinationsBean> destinations = getArguments().getParcelableArrayList("addressListInformation");
        for (CreateOrderInfoResult.DestinationsBean destinationsBean : destinations) {
            VipNewCreateOrderBody.DestinationsBean destinationBean = new VipNewCreateOrderBody.DestinationsBean();
            destinationBean.setAddress(destinationsBean.getAddress());
            destinationBean.setContact(destinationsBean.getContact());
            destinationBean.setLat(destinationsBean.getLat() + "");
            destinationBean.setLon(destinationsBean.getLon() + "");
            destinationBean.setTel(destinationsBean.getTel());
            destinationsBeanList.add(destinationBean);
        }
        vipNewCreateOrderBody.setDestinations(destinationsBeanList);

        // The loading dialog is hidden by onComplete or onError, and earlier in the pay-type-1
        // success branch and in the state "1" branch.
        showLoadingDialog();
        bind(getDataLayer()
                .getUserDataSource()
                .vipNewCreateOrder(vipNewCreateOrderBody)).subscribe(new Observer<VipNewCreateOrderResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(VipNewCreateOrderResult vipNewCreateOrderResult) {
                // State "0" means the order was created and "1" carries a message to show; any
                // other state does nothing until onComplete hides the loading dialog.
                String state = vipNewCreateOrderResult.getState();
                if ("0".equals(state)) {
                    switch (payType) {
                        case 1:         // 支付货款
                            // Pay type 1 hands the new order id and the server's pay total to the
                            // pay-way picker, with entry type 1.
                            OrderPayBean orderPayBean = new OrderPayBean();
                            orderPayBean.setOrderId(vipNewCreateOrderResult.getOrderId());
                            orderPayBean.setPayMoney(vipNewCreateOrderResult.getPayTotal());
                            orderPayBean.setEntryType(1);
                            hideLoadingDialog();
                            PayWayPickerDialogFragment.newInstance(orderPayBean)
                                    .show(getActivity().getSupportFragmentManager(), null);
                            break;
                        case 2:         // 货到付款
                            // Pay type 2 needs no payment step, so it emits "ali_pay_accomplish",
                            // which aliPayAccomplish receives to dismiss this dialog.
                            Apollo.emit("ali_pay_accomplish",vipNewCreateOrderResult.getOrderId());
                            showToast("发货成功");

                            break;
                    }
                } else if ("1".equals(state)) {
                    hideLoadingDialog();
                    showToast(vipNewCreateOrderResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                showToast("请检查网络");
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
            }
        });
    }

    // 普通用户 支付
    private void ordinaryUserPayment() {
        // On success placeOrderBody is sent exactly as it was passed in; nothing shown on this
        // screen is read back into it.
        if (placeOrderBody != null) {
            showLoadingDialog();
            bind(getDataLayer()
                    .getUserDataSource()
                    .commonNewCreateOrder(placeOrderBody)).subscribe(new Observer<CreateOrderWinResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(CreateOrderWinResult createOrderWinResult) {
                    String state = createOrderWinResult.getState();
                    // The picker opens while the loading dialog is still showing; onComplete hides
                    // it after onNext returns.
                    if ("0".equals(state)) {
                        OrderPayBean orderPayBean = new OrderPayBean();
                        orderPayBean.setOrderId(createOrderWinResult.getOrderId());
                        orderPayBean.setPayMoney(createOrderWinResult.getPayTotal());
                        orderPayBean.setEntryType(1);
                        PayWayPickerDialogFragment.newInstance(orderPayBean)
                                .show(getActivity().getSupportFragmentManager(), null);
                    } else if ("1".equals(state)) {
                        showToast(createOrderWinResult.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    showToast("请检查网络");
                    hideLoadingDialog();
                }

                @Override
                public void onComplete() {
                    hideLoadingDialog();
                }
            });
        }
    }

    /**
     * Each of the three receivers only dismisses this dialog; "ali_pay_accomplish" is also emitted
     * by vipUserPayment itself for pay-on-delivery orders.
     */
    @Receive("ali_pay_accomplish")
    public void aliPayAccomplish() {
        dismiss();
    }

    @Receive("wx_pay_accomplish")
    public void wxPayAccomplish() {
        dismiss();
    }

    @Receive("pay_confirmation_return")
    public void getBack() {
        dismiss();
    }

    @OnClick({R.id.bt_payment, R.id.bt_deliver_goods})
    public void onViewClicked(View view) {
        // Units is read again on each click rather than taken from afterCreate, so it must still
        // give the same answer as during setup.
        String units = AuthUtil.get().getUnits();
        switch (view.getId()) {
            case R.id.bt_payment:            // 支付货款
                if (TextUtils.isEmpty(units) || "null".equals(units)) {
                    ordinaryUserPayment();
                } else {
                    vipUserPayment(1);
                }
                break;
            case R.id.bt_deliver_goods:            // 货到付款
                // 账号异常 请联系客服
                int level = AuthUtil.get().getLevel();
                // Pay on delivery goes through only for level-1 accounts that have units; every
                // other account, including each common account, gets the support dialog and a
                // toast and no order is created.
                if (level == 1 && !TextUtils.isEmpty(units) && !"null".equals(units)) {
                    vipUserPayment(2);
                } else {
                    showServiceDialog();
                    showToast("请检查您的状态，联系客服");
                }

                break;
        }

    }

    private void showServiceDialog() {
        // 客服
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("账号异常,请联系客服");
        builder.setNegativeButton(getActivity().getString(R.string.cancel), null);
        builder.setPositiveButton(getActivity().getString(R.string.ensure)
                , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        PhoneUtils.dial("4000000000");
                    }
                });
        builder.show();
    }

}
