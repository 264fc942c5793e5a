/*
 * Lets a user confirm a freight order built from the arguments: a start point, midway stops, a
 * delivery time, a fare id and a city id. It then sends the order either to a payment picker or
 * straight to order creation followed by one-click delivery. afterCreate wires the views in a
 * fixed order and loads car service labels and the first page of favourite drivers; for VIP orders
 * it also loads pricing units into a spinner. VIP prices are quoted by the server whenever the
 * quantity or unit changes, with typing debounced through mProcessor, and tryData validates the
 * form before one of the two order body builders runs. State such as isVip, startResult,
 * midwayResults, orderMoneys, mHasCalculatedPrice and the driver selections is shared across these
 * callbacks, and bus events update the description, the select-all box and dismissal.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigUser;
import cn.torroria.cityfreight.bean.body.CollectorDriverBody;
import cn.torroria.cityfreight.bean.body.GenerateOrdersBody;
import cn.torroria.cityfreight.bean.body.GenerateVipOrdersBody;
import cn.torroria.cityfreight.bean.body.ImmediateDeliveryBody;
import cn.torroria.cityfreight.bean.body.VipImputedPriceBody;
import cn.torroria.cityfreight.bean.response.CarServiceLabelResult;
import cn.torroria.cityfreight.bean.response.CollectorDriverResult;
import cn.torroria.cityfreight.bean.response.CommonImputedPriceResult;
import cn.torroria.cityfreight.bean.response.ImmediateDeliveryResult;
import cn.torroria.cityfreight.bean.response.PayListPayload;
import cn.torroria.cityfreight.bean.response.VipDeliveryModeResult;
import cn.torroria.cityfreight.bean.response.VipImputedPriceResult;
import cn.torroria.cityfreight.bean.response.info.GenerateOrderInfo;
import cn.torroria.cityfreight.bean.response.info.OrderPaySuccessInfo;
import cn.torroria.cityfreight.ui.auth.LoginDialogFragment;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.mine.CollectDriverDialogFragment;
import cn.torroria.cityfreight.ui.mine.adapter.CollectDriverAdapter;
import cn.torroria.cityfreight.ui.region.PoiPickDialogFragment;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.MoneyEditTextUtils;
import cn.torroria.cityfreight.util.ToastUtil;
import cn.torroria.cityfreight.util.time.DateUtil;
import cn.torroria.cityfreight.view.FullyLinearLayoutManager;
import cn.torroria.cityfreight.view.MLabelLisView;
import cn.torroria.cityfreight.view.MyDividerItemDecoration;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.util.DialogUtil;
import com.torroria.permissions.library.annotation.Permission;
import com.torroria.permissions.library.annotation.PermissionRefuse;
import com.torroria.permissions.library.annotation.PermissionRefuseExamination;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnLoadMoreListener so that the load-more gesture on refreshLayout calls onLoadMore,
 * which fetches and appends the next page of favourite drivers.
 */
public class OrderConfirmationDialogFragment extends BaseFullScreenDialogFragment implements OnLoadMoreListener {


    public static final String TAG = OrderConfirmationDialogFragment.class.getSimpleName();

    /**
     * Argument bundle keys. Both newInstance overloads write them, and initView, initData, the
     * order body builders and the detail click read them back, so writer and readers must use the
     * same constant.
     */
    private static final String START_INFORMATION = "start_information";
    private static final String DESTINATION_INFORMATION = "destination_information";
    /**
     * Used twice: as the first argument to EnterADescriptionFragment.newInstance and as the event
     * name that describeInformation receives on. The two uses must stay equal for the description
     * to come back.
     */
    private static final String EVENT_DSSCRIPTION_INFORMATION = "description_information";
    private static final String AGENT_FARE_ID = "agent_fare_id";
    private static final String PRICE_LIST = "price_list";
    private static final String CITY_ID = "city_id";
    private static final String TOTAL_VALUE = "total_value";
    private static final String TOTAL_DISTANCE = "total_distance";
    private static final String IS_VIP = "is_vip";
    private static final String DELIVERY_TIME = "delivery_time";
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tv_address_book)
    TextView tvAddressBook;
    @BindView(R.id.et_deliver_goods_name)
    EditText etDeliverGoodsName;
    @BindView(R.id.et_deliver_goods_tel)
    EditText etDeliverGoodsTel;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.cb_2)
    CheckBox cb2;
    @BindView(R.id.bt_immediate_delivery)
    Button btImmediateDelivery;
    @BindView(R.id.ll_price_detail)
    LinearLayout llPriceDetail;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.switch_collect_driver)
    Switch sCollectDriver;
    @BindView(R.id.tv_collect_driver)
    TextView tvCollectDriver;
    @BindView(R.id.ll_collect_driver)
    LinearLayout llCollectDriver;
    @BindView(R.id.ll_is_vip)
    LinearLayout llIsVip;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.sp_gender)
    Spinner spGender;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_transport_time)
    TextView tvTransportTime;
    @BindView(R.id.bt_immediate_payment)
    Button btImmediatePayment;
    @BindView(R.id.order_require_list)
    MLabelLisView orderRequireList;
    /**
     * Mirrors the collect-driver switch. When true, tryData requires at least one selected driver
     * and both body builders send the selected driver ids.
     */
    boolean isShowCollectDriver = false;
    /**
     * Mirrors cbCheckAll so that checkAll can tell whether an item change should uncheck the box
     * or check it.
     */
    boolean isCheckAll = false;
    private PoiPickDialogFragment.Result startResult;
    private ArrayList<PoiPickDialogFragment.Result> midwayResults;
    /**
     * Read from the arguments in initView. initData relies on it already being set, which is why
     * initView runs first in afterCreate.
     */
    private boolean isVip;
    /**
     * Price text with two decimals, sent as the VIP pay total and handed to the payment dialog. It
     * is set from the arguments for normal orders, from the server quote for VIP orders, or to
     * "0.00" when the quantity is cleared.
     */
    private String orderMoneys;
    /**
     * True only after a successful VIP quote. The quantity watcher and the unit spinner reset it,
     * so tryData fetches a fresh quote before it submits.
     */
    private boolean mHasCalculatedPrice;
    /**
     * Pricing units returned by vipDeliveryMode. Spinner positions index into this list through
     * isBalance, and the spinner handler leaves isUse set on the chosen entry only.
     */
    private ArrayList<VipDeliveryModeResult.DataBean> vipDeliveryModeResultData;
    Unbinder unbinder;

    /**
     * Leaves PRICE_LIST unset, so tapping tv_detail finds no price list and opens nothing.
     * deliveryTime must be the literal "现在" or a millisecond timestamp string, because initData
     * passes any other value to Long.parseLong.
     */
    public static OrderConfirmationDialogFragment newInstance(boolean isVip, String deliveryTime, PoiPickDialogFragment.Result startResult, ArrayList<PoiPickDialogFragment.Result> midwayResults, String Agent_fare_id, String cityId, double totalValue, double totalDistance) {
        Bundle args = new Bundle();
        args.putBoolean(IS_VIP, isVip);
        args.putString(DELIVERY_TIME, deliveryTime);
        args.putParcelable(START_INFORMATION, startResult);
        args.putParcelableArrayList(DESTINATION_INFORMATION, midwayResults);
        args.putString(AGENT_FARE_ID, Agent_fare_id);
        args.putString(CITY_ID, cityId);
        args.putDouble(TOTAL_VALUE, totalValue);
        args.putDouble(TOTAL_DISTANCE, totalDistance);


        OrderConfirmationDialogFragment fragment = new OrderConfirmationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the other overload, but also stores the price breakdown that tv_detail opens in
     * PriceDetailDialogFragment.
     */
    public static OrderConfirmationDialogFragment newInstance(boolean isVip, String deliveryTime, PoiPickDialogFragment.Result startResult, ArrayList<PoiPickDialogFragment.Result> midwayResults, String Agent_fare_id, String cityId, double totalValue, double totalDistance, CommonImputedPriceResult priceResult) {
        Bundle args = new Bundle();
        args.putBoolean(IS_VIP, isVip);
        args.putString(DELIVERY_TIME, deliveryTime);
        args.putParcelable(START_INFORMATION, startResult);
        args.putParcelableArrayList(DESTINATION_INFORMATION, midwayResults);
        args.putString(AGENT_FARE_ID, Agent_fare_id);
        args.putString(CITY_ID, cityId);
        args.putDouble(TOTAL_VALUE, totalValue);
        args.putDouble(TOTAL_DISTANCE, totalDistance);
        args.putParcelable(PRICE_LIST, priceResult);


        OrderConfirmationDialogFragment fragment = new OrderConfirmationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * checkAll raises this just before it unchecks cbCheckAll in code. The box's listener then
     * records the new state without clearing every driver's selection, and resets the flag.
     */
    boolean localSelected = false;


    /**
     * Backs the favourite-driver list. initCollectDriver fills it page by page, and the select-all
     * box, tryData and both body builders read its data.
     */
    CollectDriverAdapter adapter = new CollectDriverAdapter(new ArrayList<>());
    /**
     * Paging for the favourite-driver request. onLoadMore increments pageNum, and
     * refreshCollectorDriver resets it to 1.
     */
    private int pageSize = 20;
    private int pageNum = 1;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Order matters here. initView sets isVip and pre-fills the sender fields; initData then
        // uses isVip and may overwrite those fields from the start point. The refresh layout and
        // recycler view must have the adapter attached before initCollectDriver fills it.
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
        initView();
        initData();
        initCollectDriver(true);
        setLabs();
    }

    /**
     * Comma-joined ids of the selected car labels; for example, ids 3 and 7 give "3,7". It stays
     * null until a label is tapped, and both body builders skip the labels when it is null or
     * empty.
     */
    private StringBuilder carLabsBuilder;

    /**
     * 设置车辆标签
     */
    private void setLabs() {
        //实现复选框效果
        orderRequireList.setCheckBox(true);
        orderRequireList.setCheckItemIcon(R.mipmap.order_select_check);
        orderRequireList.setUncheckItemIcon(R.drawable.sl_checkbox_cancel);
        // Each click rebuilds carLabsBuilder from scratch using the view's current selection,
        // rather than adding or removing one id. The string therefore always matches the labels
        // shown as selected.
        orderRequireList.setOnLabelClickListener(new MLabelLisView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position, boolean isSelected) {
                if (isSelected) {
                    ToastUtil.show("最多只能选择" + orderRequireList.getMaxSelect() + "条");
                }
                carLabsBuilder = new StringBuilder();
                List<MLabelLisView.ItemBean> selectLabelDatas = orderRequireList.getSelectLabelDatas();
                for (int i = 0; i < selectLabelDatas.size(); i++) {
                    carLabsBuilder.append(selectLabelDatas.get(i).getItemId());
                    // The separator goes only between ids, so a single selection gives a bare id
                    // with no trailing comma.
                    if (i < selectLabelDatas.size() - 1) {
                        carLabsBuilder.append(",");

                    }

                }
            }
        });
        // Requests the service labels. Each label id is turned into a string for the view's
        // ItemBean, and a null or empty list leaves the view without labels.
        bind(getDataLayer().getUserDataSource().getCarServiceLabels())
                .subscribe(new ApiResponse<List<CarServiceLabelResult.LabelsBean>>() {
                    @Override
                    public void onResult(boolean isSuccess, List<CarServiceLabelResult.LabelsBean> labelsBeans, Object msg, Throwable error) {
                        if (labelsBeans != null && labelsBeans.size() > 0) {
                            List<MLabelLisView.ItemBean> list = new ArrayList<>();
                            for (int i = 0; i < labelsBeans.size(); i++) {
                                MLabelLisView.ItemBean itemBean = new MLabelLisView.ItemBean();
                                itemBean.setItemName(labelsBeans.get(i).getLabelName());
                                itemBean.setItemId(labelsBeans.get(i).getId() + "");
                                list.add(itemBean);
                            }
                            orderRequireList.setLabels(list);
                        }
                    }
                });

    }

    /**
     * Loads one page of favourite drivers for the car type stored under AGENT_FARE_ID. isClear
     * true replaces the list (first load or refresh), false appends to it (load-more). With no
     * logged-in user it opens LoginDialogFragment and requests nothing.
     */
    private void initCollectDriver(boolean isClear) {
        if (AuthUtil.check()) {
            showLoadingDialog();
            CollectorDriverBody body = new CollectorDriverBody();
            body.setPageNum(pageNum);
            body.setPageSize(pageSize);
            body.setCarType(getArguments().getString(AGENT_FARE_ID));
            bind(getDataLayer().getUserDataSource().getCollectorDriver(body))
                    .subscribe(new Observer<CollectorDriverResult>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CollectorDriverResult collectorDriverResult) {
                            List<CollectorDriverResult.DataBean> data = collectorDriverResult.getData();
                            // A null page returns here and leaves the adapter untouched; the
                            // loading dialog is hidden later, in onComplete or onError.
                            if (data == null) return;
                            // Each fetched driver starts unselected and shown, so a new page never
                            // arrives pre-ticked, even when the select-all box is on.
                            for (CollectorDriverResult.DataBean datum : data) {
                                datum.setSelect(false);
                                datum.setShow(true);
                            }
                            if (isClear) { //刷新
                                adapter.setNewData(data);
                            } else {
                                adapter.addData(data);
                            }
                            adapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            finish();
                        }

                        @Override
                        public void onComplete() {
                            hideLoadingDialog();
                            finish();
                        }

                        // Ends the load-more animation only for appended pages, since
                        // pull-to-refresh is disabled. ButterKnife clears bound fields on unbind,
                        // and the null check skips this once the view is gone.
                        private void finish() {
                            if (refreshLayout == null) {
                                return;
                            }
                            if (!isClear) { //加载
                                refreshLayout.finishLoadmore(true);
                            }

                        }

                    });
        } else {
            LoginDialogFragment fragment = new LoginDialogFragment();
            fragment.show(getFragmentManager(), null);
        }


    }

    private void initRefreshLayout() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Pull-to-refresh is off, so the list grows only through load-more. A full reload comes
        // only through refreshCollectorDriver.
        refreshLayout.setEnableRefresh(false);
    }

    private void initRecyclerView() {
        // Uses the app context for the layout manager and the activity for the divider, whose
        // colour is read from resources.
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(fullyLinearLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new MyDividerItemDecoration(getActivity(), OrientationHelper.VERTICAL, getResources().getColor(R.color.text_4e_black)));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CollectorDriverResult.DataBean item = (CollectorDriverResult.DataBean) adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                if (view.getId() == R.id.cb_select) {
                    showToast("我被点了");
                }
            }
        });
    }

    private void initData() {
        String deliveryTime = getArguments().getString(DELIVERY_TIME);
        // "现在" is shown as it is. Any other value is read as milliseconds and formatted; a
        // non-numeric value makes Long.parseLong throw NumberFormatException here.
        if ("现在".equals(deliveryTime)) {
            tvTransportTime.setText("用车时间: " + deliveryTime);
        } else {
            tvTransportTime.setText("用车时间: " + DateUtil.timeStamp2Date(Long.parseLong(deliveryTime), "yyyy-MM-dd HH:mm"));
        }
        // VIP units are fetched only for VIP orders; initView has already set isVip by this point.
        if (isVip) {
            initVIPData();
        }
        // startResult must be set before any quote or order body is built, since those read its
        // lon, lat and address.
        startResult = getArguments().getParcelable(START_INFORMATION);
        try {
            // Concatenating with "" turns a null field into the text "null", hence the extra check
            // below. The catch covers a null startResult, in which case the sender fields keep the
            // values initView put there.
            String userName = startResult.userName + "";
            String tel = startResult.tel + "";
            if (!TextUtils.isEmpty(userName) && !"null".equals(userName)) {
                etDeliverGoodsName.setText(userName);
            }
            if (!TextUtils.isEmpty(tel) && !"null".equals(tel)) {
                etDeliverGoodsTel.setText(tel);
            }

        } catch (NullPointerException e) {
            Log.d("NullPointerException", "我知道这个数据可能为空");
        }

        // The stops after the start, in order. Each becomes a destination after the start point in
        // the quote request and in both order bodies.
        midwayResults = getArguments().getParcelableArrayList(DESTINATION_INFORMATION);

    }

    private void initToolbar() {
        toolbar.backMode(this, "确认订单");
    }


    private void initView() {

        // The logged-in user's payment mode decides which buttons show: 0 hides the delivery
        // button, 1 shows it and hides the payment button, and 2 shows it. Any other value keeps
        // the layout defaults.
        int paymentMode = AuthUtil.get().getPaymentMode();
        switch (paymentMode) {
            case 0:
                btImmediateDelivery.setVisibility(View.GONE);
                break;
            case 1:
                btImmediateDelivery.setVisibility(View.VISIBLE);
                btImmediatePayment.setVisibility(View.GONE);
                break;
            case 2:
                btImmediateDelivery.setVisibility(View.VISIBLE);
                break;
        }


        isVip = getArguments().getBoolean(IS_VIP);
        // VIP orders hide the price row and make the delivery button unclickable until
        // vipImputedPrice gets a successful quote.
        if (isVip) {
            llIsVip.setVisibility(View.VISIBLE);
            llPriceDetail.setVisibility(View.GONE);
            btImmediateDelivery.setClickable(false);
        } else {
            llIsVip.setVisibility(View.GONE);
            llPriceDetail.setVisibility(View.VISIBLE);
            // The pattern keeps at least one integer digit and exactly two decimals; for example,
            // 12.5 gives "12.50" and 0.3 gives "0.30". orderMoneys holds the same text without the
            // currency sign.
            DecimalFormat df = new DecimalFormat("######0.00");
            orderMoneys = df.format(getArguments().getDouble(TOTAL_VALUE));
            tvPrice.setText("¥" + df.format(getArguments().getDouble(TOTAL_VALUE)));
            tvDistance.setText("（总里程" + df.format(getArguments().getDouble(TOTAL_DISTANCE)) + "公里）");
            llPriceDetail.setVisibility(View.VISIBLE);
            btImmediateDelivery.setClickable(true);
        }
        MoneyEditTextUtils.confineMoneyEditText(etNumber, 10);
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the quantity hides the price row, shows "¥0.00" and sets orderMoneys to
                // "0.00". No quote is requested.
                String trim = editable.toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    llPriceDetail.setVisibility(View.GONE);
                    tvPrice.setText("¥0.00");
                    orderMoneys = "0.00";
                } else {
                    // A new quantity invalidates the last quote. The number is stored on the unit
                    // at isBalance, the spinner's current choice. Only a tick is pushed into
                    // mProcessor; the server is not called directly, and nothing is pushed while
                    // units are missing.
                    mHasCalculatedPrice = false;
                    if (vipDeliveryModeResultData != null && !vipDeliveryModeResultData.isEmpty()) {
                        vipDeliveryModeResultData.get(isBalance).setNumber(trim);
                        mProcessor.onNext(true);
                    }
                }
            }
        });

        // debounce waits until 100 ms pass with no new tick, so typing "125" quickly sends one
        // quote for 125 rather than three. Results are handled on the main thread because
        // vipImputedPrice updates views.
        mProcessor
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // tryAgain true skips the loading dialog for these typing-driven quotes,
                        // and Immediate false means the quote only updates the price row and
                        // starts no submit.
                        vipImputedPrice(true, false, false, false);
                    }
                });

        sCollectDriver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no favourite drivers loaded, the switch is forced back off and a hint is
                // shown, so isShowCollectDriver can become true only when the adapter holds at
                // least one driver.
                if (adapter.getData().size() == 0) {
                    sCollectDriver.setChecked(false);
                    isShowCollectDriver = false;
                    showToast("您还没有收藏司机,请点击我的司机,进行添加!");
                } else {
                    sCollectDriver.setChecked(isChecked);
                    isShowCollectDriver = isChecked;
                    if (isShowCollectDriver) {
                        llCollectDriver.setVisibility(View.VISIBLE);
                    } else {
                        llCollectDriver.setVisibility(View.GONE);
                    }
                }
            }
        });
        cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheckedAll) {
                // When checkAll caused the change, the listener only records the state and clears
                // the flag. A tap by the user copies the new state onto every driver and redraws
                // the list.
                if (localSelected) {
                    isCheckAll = isCheckedAll;
                    localSelected = false;
                    return;
                }
                List<CollectorDriverResult.DataBean> data = adapter.getData();
                if (data.size() != 0) {
                    for (CollectorDriverResult.DataBean datum : data) {
                        datum.setSelect(isCheckedAll);
                    }
                }
                adapter.notifyDataSetChanged();
                isCheckAll = isCheckedAll;
            }
        });
        // Defaults from ConfigUser. initData runs afterwards and replaces them with the start
        // point's contact when one is present.
        etDeliverGoodsName.setText(ConfigUser.getInstance().getUserName());
        etDeliverGoodsTel.setText(ConfigUser.getInstance().getMobilePhoneNumber());
    }

    /**
     * Fetches the VIP pricing units. On state "0" with data, it marks the first unit as in use,
     * builds one spinner label per unit as the unit name followed by the name in parentheses, and
     * hints at the first unit name. With no data, the spinner gets one placeholder entry.
     */
    private void initVIPData() {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().vipDeliveryMode())
                .subscribe(new Observer<VipDeliveryModeResult>() {

                    private String state;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VipDeliveryModeResult vipDeliveryModeResult) {
                        state = vipDeliveryModeResult.getState();
                        vipDeliveryModeResultData = vipDeliveryModeResult.getData();
                        // Any state other than "0" shows the server message, and the spinner stays
                        // empty.
                        if ("0".equals(state)) {

                            if (vipDeliveryModeResultData != null && vipDeliveryModeResultData.size() > 0) {

                                String[] deliveryMode = new String[vipDeliveryModeResultData.size()];
                                for (int i = 0; i < vipDeliveryModeResultData.size(); i++) {
                                    // Marking index 0 matches the spinner's initial position and
                                    // isBalance's starting value of 0.
                                    if (i == 0) {
                                        vipDeliveryModeResultData.get(0).setIsUse(true);
                                    }
                                    // Slots in a new array start null, so every unit gets a label
                                    // at its own index.
                                    if (deliveryMode[i] == null) {
                                        deliveryMode[i] = vipDeliveryModeResultData.get(i).getUnitName() + "(" + vipDeliveryModeResultData.get(i).getName() + ")";
                                        System.out.println("添加成功");
                                    }
                                }
                                etNumber.setHint("请输入货物" + vipDeliveryModeResultData.get(0).getUnitName());
                                initSpinner(deliveryMode);
                            } else {
                                String[] deliveryMode = {"未选择"};
                                initSpinner(deliveryMode);
                                showToast("服务器异常");
                            }
                        } else {
                            showToast(vipDeliveryModeResult.getMessage());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Fills spGender with the given labels. The selection listener is attached only when there are
     * at least two entries, so a single unit or the placeholder never triggers a quote from here.
     */
    private void initSpinner(String[] data) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, data);
        spGender.setAdapter(adapter);
        if (data.length > 1) {
            spGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Switching units moves isUse to the chosen entry and updates the hint. If a
                    // quantity is entered, the method stores it on that unit and requests a quote
                    // with the loading dialog shown; an empty quantity stops before any request.
                    isBalance = i;
                    if (vipDeliveryModeResultData != null) {
                        etNumber.setHint("请输入" + vipDeliveryModeResultData.get(isBalance).getUnitName());
                        for (VipDeliveryModeResult.DataBean dataBean : vipDeliveryModeResultData) {
                            dataBean.setIsUse(false);
                        }
                        vipDeliveryModeResultData.get(isBalance).setIsUse(true);

                        if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                            return;
                        }
                        mHasCalculatedPrice = false;
                        vipDeliveryModeResultData.get(isBalance).setNumber(etNumber.getText().toString().trim());
                        vipImputedPrice(false, false, false, false);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    @OnClick({R.id.tv_address_book, R.id.tv_describe, R.id.bt_immediate_delivery, R.id.tv_detail, R.id.tv_collect_driver, R.id.bt_immediate_payment})
    public void onViewClicked(View view) {
        // tv_address_book goes through the contacts permission. bt_immediate_delivery validates
        // with both flags false and bt_immediate_payment with both true. tv_detail opens the price
        // breakdown only when the second newInstance overload supplied one.
        switch (view.getId()) {
            case R.id.tv_address_book:
                getPermission();
                break;
            case R.id.tv_describe:
                // The current describe text is passed in, along with the key under which
                // describeInformation receives the edited text.
                EnterADescriptionFragment enterADescriptionFragment = EnterADescriptionFragment.newInstance(EVENT_DSSCRIPTION_INFORMATION, describe);
                enterADescriptionFragment.show(getChildFragmentManager(), TAG);
                break;

            case R.id.bt_immediate_delivery:
                tryData(false, false);
                break;
            case R.id.bt_immediate_payment://需要用户支付 即 用户线上付款
                tryData(true, true);
                break;
            case R.id.tv_detail:
                // imputedPrice is replaced by the argument on every tap, so it becomes null when
                // PRICE_LIST was never stored.
                imputedPrice = getArguments().getParcelable(PRICE_LIST);
                if (imputedPrice != null) {
                    PriceDetailDialogFragment detailDailog = PriceDetailDialogFragment.newInstance(imputedPrice);
                    detailDailog.show(getActivity().getSupportFragmentManager(), null);
                }
                break;
            case R.id.tv_collect_driver:
                CollectDriverDialogFragment fragment = new CollectDriverDialogFragment();
                fragment.show(getChildFragmentManager(), null);
                break;
        }

    }

    /**
     * 校验数据
     */
    private void tryData(boolean aliPay, boolean isImmediatePayment) {
        // Checks run in order and stop at the first failure with a toast: sender name, sender
        // phone, a phone length from 8 to 11 characters, then a picked driver when the driver
        // switch is on. A 7-character number fails; an 11-character mobile number passes.
        String contact = etDeliverGoodsName.getText().toString().trim();
        String tel = etDeliverGoodsTel.getText().toString().trim();
        if (TextUtils.isEmpty(contact)) {
            showToast("请填写发货人姓名!");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            showToast("请填写发货人电话!");
            return;
        }
        if (tel.length() > 11 || tel.length() < 8) {
            showToast("请输入正确的电话号码!");
            return;
        }
        if (isShowCollectDriver) {
            List<CollectorDriverResult.DataBean> data = adapter.getData();
            boolean isPitchOn = false;
            if (data.size() != 0) {
                for (CollectorDriverResult.DataBean datum : data) {
                    if (datum.isSelect()) {
                        isPitchOn = true;
                    }
                }
            }
            if (!isPitchOn) {//如果没有选中
                showToast("请勾选您要指定的司机");
                return;
            }
        }


        // VIP path. An empty quantity stops here. Without a current quote, vipImputedPrice is
        // called with Immediate true; its success calls tryData again with mHasCalculatedPrice now
        // true, so the second pass reaches submission.
        if (isVip) { //vip
            String trim = etNumber.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                showToast("您未填写计价量");
                return;
            }
            if (!mHasCalculatedPrice) {
                // aliPay and isImmediatePayment travel through vipImputedPrice's last two
                // parameters, which hands them back to tryData in the same order.
                vipImputedPrice(false, true, aliPay, isImmediatePayment);
            } else {
                // Rejects a quantity written exactly as 0, 0.0 or 0.00.
                if ("0".equals(trim) || "0.0".equals(trim) || "0.00".equals(trim)) {
                    showToast("您未填写计价数量不能为0");
                    return;
                }
                // Immediate payment goes straight to the body builder. Delivery without payment
                // first looks at selected drivers whose getIsAgentDriver is "1".
                if (isImmediatePayment) {
                    setVipOrdersBody(aliPay, isImmediatePayment);
                } else {
                    String specifiedDriver = "";
                    int num = 0;
                    boolean isBlacklist = false;
                    List<CollectorDriverResult.DataBean> data = adapter.getData();
                    // Builds a name summary from those drivers. The first three names are joined
                    // with "、", the fourth adds "等", later ones only raise num, and from four on
                    // the count plus "人" is appended. For example, A, B, C, D, E give "A、B、C等5人",
                    // and A, B give "A、B".
                    for (CollectorDriverResult.DataBean datum : data) {
                        if ("1".equals(datum.getIsAgentDriver())) {
                            if (datum.isSelect()) {
                                isBlacklist = true;
                                num++;
                                if (num >= 4) {
                                    if (num == 4) {
                                        specifiedDriver = specifiedDriver + "等";
                                    }
                                } else {
                                    if (TextUtils.isEmpty(specifiedDriver)) {
                                        specifiedDriver = datum.getCyzName();
                                    } else {
                                        specifiedDriver = specifiedDriver + "、" + datum.getCyzName();
                                    }
                                }
                            }
                        }
                    }

                    if (num >= 4) {
                        specifiedDriver = specifiedDriver + num + "人";
                    }


                    // With the driver switch on and at least one such driver selected, a confirm
                    // dialog names them and only its positive button submits. Otherwise the body
                    // is built at once.
                    if (isShowCollectDriver) {
                        if (isBlacklist) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage("您选择的司机：" + specifiedDriver + "暂时无法承运后付费订单，是否继续发货。");
                            builder.setNegativeButton(getActivity().getString(R.string.cancel), null);
                            builder.setPositiveButton(getActivity().getString(R.string.ensure),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            setVipOrdersBody(aliPay, isImmediatePayment);
                                        }
                                    });
                            builder.show();
                        } else {
                            setVipOrdersBody(aliPay, isImmediatePayment);
                        }
                    } else {
                        setVipOrdersBody(aliPay, isImmediatePayment);
                    }
                }
            }
        } else { //非vip
            // Non-VIP orders skip the quantity and quote checks and always end in the payment
            // picker, using the price from the arguments.
            setNormalOrdersBody();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the contact picked from the address book. requestCode is not checked, so any OK
        // result arriving here is treated as a contact URI. The method reads the first row's
        // display name and _ID, then queries that contact's phone rows.
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            ContentResolver contentResolver = getActivity().getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                    null, null);
            // Each phone row overwrites the fields, so the last number listed wins. Spaces, "+86",
            // "-" and "_" are stripped; for example, "+86 138-0000-0000" becomes "13800000000".
            while (phone.moveToNext()) {
                String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                etDeliverGoodsTel.setText(usernumber.replace(" ", "").replace("+86", "").replace("-", "").replace("_", ""));
                etDeliverGoodsName.setText(name);
            }
        }
    }


    /**
     * Filled from PRICE_LIST when tv_detail is tapped, and used only for the price detail dialog.
     */
    private CommonImputedPriceResult imputedPrice = new CommonImputedPriceResult();
    private PayListPayload payList = new PayListPayload();
    /**
     * Goods description from the description dialog. Both builders send it as the goods name and
     * as the order description; it stays empty until one is received.
     */
    private String describe = "";

    /**
     * Receives the edited description under EVENT_DSSCRIPTION_INFORMATION. An empty text puts the
     * prompt back in tvDescribe.
     */
    @Receive(EVENT_DSSCRIPTION_INFORMATION)
    public void describeInformation(String describe) {
        this.describe = describe;
        if (TextUtils.isEmpty(this.describe)) {
            tvDescribe.setText("输入货物描述 (如货物类比、规格等)");
        } else {
            tvDescribe.setText(this.describe);
        }

    }


    /**
     * toSerialized lets onNext be called from any thread. Each tick only signals that the quantity
     * changed, and initView debounces the ticks before quoting.
     */
    FlowableProcessor<Boolean> mProcessor = PublishProcessor.<Boolean>create().toSerialized();

    /**
     * VIP计价模式
     *
     * @param tryAgain 为 true 时不显示加载框
     */
    private void vipImputedPrice(boolean tryAgain, boolean Immediate, boolean aliPay, boolean isVip) {
        // Builds the quote from the start point, each midway stop, and every unit with its isUse
        // flag and number, so the server can see which unit and quantity apply. Nothing is sent
        // when the quantity is empty or the units are not loaded.
        if (TextUtils.isEmpty(etNumber.getText().toString().trim()) || vipDeliveryModeResultData == null) {
            return;
        }
        VipImputedPriceBody priceBody = new VipImputedPriceBody();

        List<VipImputedPriceBody.LatAndLonsBean> latAndLons = new ArrayList<>();
        VipImputedPriceBody.LatAndLonsBean latAndLonsBean = new VipImputedPriceBody.LatAndLonsBean();
        latAndLonsBean.setLon(startResult.lon + "");
        latAndLonsBean.setLat(startResult.lat + "");
        latAndLons.add(latAndLonsBean);
        // The request is built and sent only when at least one midway stop exists. With none, the
        // method returns without a quote and mHasCalculatedPrice is left unchanged.
        if (midwayResults != null && midwayResults.size() >= 1) {
            for (PoiPickDialogFragment.Result result : midwayResults) {
                VipImputedPriceBody.LatAndLonsBean midwayBean = new VipImputedPriceBody.LatAndLonsBean();
                midwayBean.setLon(result.lon + "");
                midwayBean.setLat(result.lat + "");
                latAndLons.add(midwayBean);
            }
            priceBody.setLatAndLons(latAndLons);

            ArrayList<VipImputedPriceBody.UnitsBean> units = new ArrayList<>();
            for (VipDeliveryModeResult.DataBean vipDeliveryModeResultDatum : vipDeliveryModeResultData) {
                VipImputedPriceBody.UnitsBean unitsBean = new VipImputedPriceBody.UnitsBean();
                unitsBean.setId(vipDeliveryModeResultDatum.getId());
                unitsBean.setIsUse(vipDeliveryModeResultDatum.getIsUse());
                unitsBean.setName(vipDeliveryModeResultDatum.getName());
                unitsBean.setNameEn(vipDeliveryModeResultDatum.getNameEn());
                unitsBean.setNumber(vipDeliveryModeResultDatum.getNumber());
                unitsBean.setState(vipDeliveryModeResultDatum.getState());
                unitsBean.setType(vipDeliveryModeResultDatum.getType());
                unitsBean.setUnitName(vipDeliveryModeResultDatum.getUnitName());
                units.add(unitsBean);
            }
            priceBody.setUnits(units);

            // tryAgain true, used for debounced typing, keeps the loading dialog hidden.
            if (!tryAgain) {
                showLoadingDialog();
            }

            bind(getDataLayer().getUserDataSource().vipImputedPrice(priceBody))
                    .subscribe(new Observer<VipImputedPriceResult>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(VipImputedPriceResult vipImputedPriceResult) {
                            // On state "0" the quote fills the price row, hides tvDetail, makes
                            // the delivery button clickable and sets mHasCalculatedPrice. For
                            // example, a pay of 45 shows "¥45.00".
                            if ("0".equals(vipImputedPriceResult.getState())) {
                                tvDetail.setVisibility(View.GONE);
                                double pay = vipImputedPriceResult.getPay();
                                double totalDistence = vipImputedPriceResult.getTotalDistence();
                                DecimalFormat df = new DecimalFormat("######0.00");
                                orderMoneys = df.format(pay);
                                tvPrice.setText("¥" + orderMoneys);
                                tvDistance.setText("（总里程" + df.format(totalDistence) + "公里）");
                                llPriceDetail.setVisibility(View.VISIBLE);
                                btImmediateDelivery.setClickable(true);
                                mHasCalculatedPrice = true;
                                // The loading dialog is hidden before any follow-up steps on the
                                // Immediate path.
                                hideLoadingDialog();
                                // Immediate true re-enters tryData with the caller's flags so the
                                // interrupted submit continues. Any other state stops at the toast
                                // and no submit follows.
                                if (Immediate) {
                                    tryData(aliPay, isVip);
                                }
                            } else {
                                hideLoadingDialog();
                                showToast(vipImputedPriceResult.getMessage());
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure hides the dialog and leaves mHasCalculatedPrice as
                            // it was, so the next submit asks for a quote again if none has
                            // succeeded.
                            hideLoadingDialog();
                            showToast("请检查您的网络");
                        }

                        @Override
                        public void onComplete() {

                        }

                    });
        }

    }

    /**
     * Builds the VIP order body. A true second parameter sets OncePay "0", false sets "1".
     * Destinations start with the start point, carrying the sender name and phone from the form,
     * followed by each midway stop with its own contact.
     */
    private void setVipOrdersBody(boolean aliPay, boolean isVip) {
        GenerateVipOrdersBody generateOrdersBody = new GenerateVipOrdersBody();
        List<GenerateVipOrdersBody.DestinationsBean> destinationsBeans = new ArrayList<>();
        if (isVip) {
            generateOrdersBody.setOncePay("0");
        } else {
            generateOrdersBody.setOncePay("1");
        }

        GenerateVipOrdersBody.DestinationsBean startBean = new GenerateVipOrdersBody.DestinationsBean();
        startBean.setLon(startResult.lon + "");
        startBean.setLat(startResult.lat + "");
        startBean.setContact(etDeliverGoodsName.getText().toString().trim());
        startBean.setTel(etDeliverGoodsTel.getText().toString().trim());
        startBean.setAddress(startResult.address);
        destinationsBeans.add(startBean);

        // Stops keep the order of midwayResults, which matches the order used in the quote
        // request.
        for (PoiPickDialogFragment.Result midwayResult : midwayResults) {
            GenerateVipOrdersBody.DestinationsBean bean = new GenerateVipOrdersBody.DestinationsBean();
            bean.setLon(midwayResult.lon + "");
            bean.setLat(midwayResult.lat + "");
            try {

                bean.setContact(midwayResult.userName);
                bean.setTel(midwayResult.tel);
            } catch (NullPointerException e) {
                Log.d("NullPointerException", "我知道这个数据可能为空");
            }
            bean.setAddress(midwayResult.address);
            destinationsBeans.add(bean);
        }
        GenerateVipOrdersBody.GoodsInfoBean goodsInfoBean = new GenerateVipOrdersBody.GoodsInfoBean();
        goodsInfoBean.setGoodsName(describe);
        // A checked box sends 0 and an unchecked box sends 1, for receipt via cb1 and upload via
        // cb2 alike.
        if (cb1.isChecked()) {
            goodsInfoBean.setReceipt(0);
        } else {
            goodsInfoBean.setReceipt(1);
        }

        if (cb2.isChecked()) {
            goodsInfoBean.setUpload(0);
        } else {
            goodsInfoBean.setUpload(1);
        }

        GenerateVipOrdersBody.OrderBidBean orderBidBean = new GenerateVipOrdersBody.OrderBidBean();
        orderBidBean.setDes(describe);
        orderBidBean.setPayTotal(orderMoneys);
        orderBidBean.setCityId(getArguments().getString(CITY_ID));
        // carLabsBuilder is null until a label is tapped; TextUtils.isEmpty treats null as empty,
        // so the labels are then left unset.
        if (!TextUtils.isEmpty(carLabsBuilder)) {
            orderBidBean.setCarLabels(carLabsBuilder.toString());
        }

        String deliveryTime = getArguments().getString(DELIVERY_TIME);
        // "现在" is replaced by the current time in milliseconds at submit time. A scheduled time is
        // sent as the stored timestamp string.
        if ("现在".equals(deliveryTime)) {
            orderBidBean.setDeliveryTime(System.currentTimeMillis() + "");
        } else {
            orderBidBean.setDeliveryTime(deliveryTime);
        }

        GenerateVipOrdersBody.AgentFareBean agentFareBean = new GenerateVipOrdersBody.AgentFareBean();
        agentFareBean.setId(getArguments().getString(AGENT_FARE_ID));

        GenerateVipOrdersBody.UnitBean unitBean = new GenerateVipOrdersBody.UnitBean();
        // Takes the id of the unit marked isUse; if several were marked, the last one wins. The
        // number is read from the field, not from the unit.
        for (VipDeliveryModeResult.DataBean vipDeliveryModeResultDatum : vipDeliveryModeResultData) {
            if (vipDeliveryModeResultDatum.getIsUse()) {
                unitBean.setId(vipDeliveryModeResultDatum.getId());
            }
        }
        unitBean.setNumber(etNumber.getText().toString().trim());


        generateOrdersBody.setAgentFare(agentFareBean);
        generateOrdersBody.setGoodsInfo(goodsInfoBean);
        generateOrdersBody.setDestinations(destinationsBeans);
        generateOrdersBody.setOrderBid(orderBidBean);
        generateOrdersBody.setUnit(unitBean);
        generateOrdersBody.setToMycyz(isShowCollectDriver);

        // With the switch on, the ids of selected drivers are sent. An empty adapter only shows a
        // toast, and building and submitting continue.
        if (isShowCollectDriver) {
            List<CollectorDriverResult.DataBean> data = adapter.getData();
            ArrayList<String> ids = new ArrayList<>();
            if (data.size() != 0) {
                for (CollectorDriverResult.DataBean datum : data) {
                    if (datum.isSelect()) {
                        ids.add(datum.getCyzId());
                    }
                }
                generateOrdersBody.setMycyzIds(ids);
            } else {
                showToast("数据异常");
            }
        }

        // aliPay true hands the body and orderMoneys to SelecteAlipayFragmentDialog, with true as
        // its first argument. false creates the order directly.
        if (aliPay) {
            SelecteAlipayFragmentDialog selecteAlipayFragmentDialog = SelecteAlipayFragmentDialog.newInstance(true, generateOrdersBody, orderMoneys);
            selecteAlipayFragmentDialog.show(getChildFragmentManager(), null);
        } else {
            immediateDeliveryCreateOrder(generateOrdersBody);
        }
    }

    private void immediateDeliveryCreateOrder(GenerateVipOrdersBody generateVipOrdersBody) {
        // Creates the VIP order. State "0" moves on to immediateDelivery with the new order id;
        // any other state shows the message. onError hides the dialog without a toast.
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().genVipGenerateOrders(generateVipOrdersBody))
                .subscribe(new Observer<GenerateOrderInfo>() {

                    private String state;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GenerateOrderInfo generateOrder) {
                        state = generateOrder.getState();
                        hideLoadingDialog();
                        if ("0".equals(state)) {
                            String orderId = generateOrder.getOrderId();
                            immediateDelivery(orderId);
                        } else {
                            showToast(generateOrder.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 一键发货
     */
    private void immediateDelivery(String orderId) {

        // Dispatches the order just created, with payOnDelivery false. On success it emits
        // "Order_payment_successful" with isSuccess 0, which paymentResult in this fragment
        // receives to show a toast and dismiss.
        ImmediateDeliveryBody immediateDeliveryBody = new ImmediateDeliveryBody();
        immediateDeliveryBody.setOrderId(orderId);
        immediateDeliveryBody.setPayOnDelivery(false);

        showLoadingDialog();

        bind(getDataLayer().getUserDataSource().immediateDelivery(immediateDeliveryBody))
                .subscribe(new Observer<ImmediateDeliveryResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ImmediateDeliveryResult immediateDeliveryResult) {
                        hideLoadingDialog();
                        if ("0".equals(immediateDeliveryResult.getState())) {
                            OrderPaySuccessInfo orderPaySuccessInfo = new OrderPaySuccessInfo();
                            orderPaySuccessInfo.setOrderId(orderId);
                            orderPaySuccessInfo.setIsSuccess(0);
                            Apollo.emit("Order_payment_successful", orderPaySuccessInfo);
                        } else {
                            showToast(immediateDeliveryResult.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("请检查您的网络!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 不是VIP
     */
    private void setNormalOrdersBody() {
        // Builds the non-VIP order body with the same destinations, goods flags, labels, delivery
        // time and driver ids as the VIP builder, but with no unit, pay total or OncePay.
        GenerateOrdersBody generateOrdersBody = new GenerateOrdersBody();
        List<GenerateOrdersBody.Destinations> destinationsBeans = new ArrayList<>();
        GenerateOrdersBody.Destinations startBean = new GenerateOrdersBody.Destinations();
        startBean.setLon(startResult.lon + "");
        startBean.setLat(startResult.lat + "");
        startBean.setContact(etDeliverGoodsName.getText().toString().trim());
        startBean.setTel(etDeliverGoodsTel.getText().toString().trim());
        startBean.setAddress(startResult.address);
        destinationsBeans.add(startBean);

        for (PoiPickDialogFragment.Result midwayResult : midwayResults) {
            GenerateOrdersBody.Destinations bean = new GenerateOrdersBody.Destinations();
            bean.setLon(midwayResult.lon + "");
            bean.setLat(midwayResult.lat + "");
            bean.setAddress(midwayResult.address);
            try {

                bean.setContact(midwayResult.userName);
                bean.setTel(midwayResult.tel);
            } catch (NullPointerException e) {
                Log.d("NullPointerException", "我知道这个数据可能为空");
            }
            destinationsBeans.add(bean);
        }

        GenerateOrdersBody.OrderBid orderBid = new GenerateOrdersBody.OrderBid();
        orderBid.setDes(describe);
        orderBid.setCityId(getArguments().getString(CITY_ID));
        if (!TextUtils.isEmpty(carLabsBuilder)) {
            orderBid.setCarLabels(carLabsBuilder.toString());
        }
        String deliveryTime = getArguments().getString(DELIVERY_TIME);
        if ("现在".equals(deliveryTime)) {
            orderBid.setDeliveryTime(System.currentTimeMillis() + "");
        } else {
            orderBid.setDeliveryTime(deliveryTime);
        }
        GenerateOrdersBody.AgentFare agentFare = new GenerateOrdersBody.AgentFare();
        agentFare.setId(getArguments().getString(AGENT_FARE_ID));
        GenerateOrdersBody.GoodsInfo goodsInfo = new GenerateOrdersBody.GoodsInfo();
        goodsInfo.setGoodsName(describe);
        if (cb1.isChecked()) {
            goodsInfo.setReceipt(0);
        } else {
            goodsInfo.setReceipt(1);
        }
        if (cb2.isChecked()) {
            goodsInfo.setUpload(0);
        } else {
            goodsInfo.setUpload(1);
        }

        generateOrdersBody.setGoodsInfo(goodsInfo);
        generateOrdersBody.setAgentFare(agentFare);
        generateOrdersBody.setOrderBid(orderBid);
        generateOrdersBody.setDestinations(destinationsBeans);
        generateOrdersBody.setToMycyz(isShowCollectDriver);

        if (isShowCollectDriver) {
            List<CollectorDriverResult.DataBean> data = adapter.getData();
            ArrayList<String> ids = new ArrayList<>();
            if (data.size() != 0) {
                for (CollectorDriverResult.DataBean datum : data) {
                    if (datum.isSelect()) {
                        ids.add(datum.getCyzId());
                    }
                }
                generateOrdersBody.setMycyzIds(ids);
            } else {
                showToast("数据异常");
            }
        }
        // Always ends in SelecteAlipayFragmentDialog, with false as its first argument and
        // orderMoneys taken from the arguments in initView.
        SelecteAlipayFragmentDialog selecteAlipayFragmentDialog = SelecteAlipayFragmentDialog.newInstance(false, generateOrdersBody, orderMoneys);
        selecteAlipayFragmentDialog.show(getChildFragmentManager(), null);
    }

    /**
     * Index of the chosen spinner unit in vipDeliveryModeResultData. It starts at 0, matching the
     * unit initVIPData marks as in use.
     */
    private int isBalance = 0;

    /**
     * Annotated to require READ_CONTACTS. The body opens the system contact picker with request
     * code 0, and the pick arrives in onActivityResult.
     */
    @Permission(permissions = Manifest.permission.READ_CONTACTS)
    private void getPermission() {
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI), 0);
    }

    @PermissionRefuse
    private void getPermissionFailed() {
        // Shown when the permission is refused. Button index 1 calls getPermission again; any
        // other index does nothing.
        DialogUtil.showDialogTitle(getHostActivity(), "拒绝该权限将无法继续该操作，是否继续？", "取消", "重新获取",


                new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (index == 1) {
                            getPermission();
                        }
                    }
                });
    }

    @PermissionRefuseExamination
    private void getPermissionFailedAlways() {
        // For the PermissionRefuseExamination case, button index 1 opens this app's settings page
        // through PermissionUtils.
        DialogUtil.showDialogTitle(getHostActivity(), "需要前往应用设置中心手动开启\"通讯录\"权限", "取消", "前往开启",
                (dialog, index) -> {
                    if (index == 1) {
                        PermissionUtils.launchAppDetailsSettings();
                    }
                });
    }

    @Receive("Order_payment_successful")
    public void paymentResult(OrderPaySuccessInfo IsSuccess) {
        // Only isSuccess 0 shows the toast and dismisses. dismissAllowingStateLoss lets the
        // dismiss go ahead even after state has been saved.
        if (0 == IsSuccess.getIsSuccess()) {
            showToast("发货成功");
            dismissAllowingStateLoss();
        }
    }

    @Receive("WXPAY_SUCCEED")
    public void wxPaySuccess() {
        // Skips dismissing once the fragment is no longer added.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page; initCollectDriver(false) appends it to the list.
        pageNum++;
        initCollectDriver(false);
    }

    @Receive("refresh_collect_driver_list")
    public void refreshCollectorDriver() {
        // Restarts paging from page 1 and replaces the list when this event arrives.
        pageNum = 1;
        initCollectDriver(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_order_confirmation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Receive("pitch_on_data_update")
    public void checkAll() {
        // Keeps cbCheckAll in line with item selections after each "pitch_on_data_update". If the
        // box was checked and a driver is now unselected, localSelected is raised so that
        // unchecking the box keeps the other selections. If the box was unchecked and every driver
        // is selected, checking it runs the listener, which selects all of them again.
        if (isCheckAll) { //处于选中状态 需去掉
            if (!tryWhetherCheckAll()) {
                localSelected = true;
                cbCheckAll.setChecked(false);
            }

        } else { //非选中状态
            Boolean aBoolean = tryWhetherCheckAll();
            if (aBoolean) {
                cbCheckAll.setChecked(true);
            }
        }

    }

    private Boolean tryWhetherCheckAll() {
        // Returns true when every driver is selected, and also when the list is empty, since the
        // loop is then skipped.
        Boolean flag = true;
        List<CollectorDriverResult.DataBean> data = adapter.getData();
        if (data.size() != 0) {
            for (CollectorDriverResult.DataBean datum : data) {
                if (!datum.isSelect()) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, which sets the bound view fields
        // back to null.
        unbinder.unbind();
    }
}
