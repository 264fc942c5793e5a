/*
 * Shows one waybill to its shipper and lets them act on it. The flow runs start, then afterCreate,
 * then initData. initData reads the "orderId" extra, loads the details and fills the price lines,
 * the address list, the map markers and a status header whose single operation button depends on
 * the order state. The date, orderState, cyzId and mobile fields written by that load are what the
 * click handlers later read. Cancelling and confirming receipt both go through a confirmation
 * dialog and reload the page when the request completes. Payment and evaluation events reload it
 * the same way.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.bean.response.GetOwnerCancelOrderResult;
import cn.torroria.cityfreight.bean.response.GetOwnerConfirmReceiptResult;
import cn.torroria.cityfreight.bean.response.WaybillDetails;
import cn.torroria.cityfreight.bean.response.info.OrderPayBean;
import cn.torroria.cityfreight.ui.auth.LoginDialogFragment;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.main.revision.adapter.AddressDetailsAdapterBase;
import cn.torroria.cityfreight.ui.order.PayWayPickerDialogFragment;
import cn.torroria.cityfreight.ui.order.revisoin.OrderCommentDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.time.DateUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lorsalix.apollo.core.annotations.Receive;
import com.scx.base.util.CheckUtil;
import com.torroria.common.utils.SweetDailogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Every action on this page depends on a prior successful load. orderState stays -1 and date stays
 * null until initData succeeds, and the click handlers switch on these cached fields, not on fresh
 * data.
 */
public class DispatchingDetailDialogActivity extends BaseActivity {

    public static final String TAG = DispatchingDetailDialogActivity.class.getSimpleName();

    //<editor-fold desc="View">
    //标题栏
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    //背景图
    @BindView(R.id.bgshoppingarrive)
    ImageView bgshoppingarrive;
    //详情
    @BindView(R.id.sl_particulars)
    ScrollView slParticulars;
    //空白部位
    @BindView(R.id.sp_blank)
    View spBlank;
    //订单状态
    @BindView(R.id.tv_state)
    TextView tvState;
    //状态时间
    @BindView(R.id.tv_text_time)
    TextView tvTextTime;
    //时间
    @BindView(R.id.tv_time)
    TextView tvTime;
    //总共多少元
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    //价格详情
    @BindView(R.id.tv_price_detail)
    TextView tvPriceDetail;
    //总共多少公里
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    //订单数
    @BindView(R.id.order_number)
    TextView orderNumber;
    //到付图标
    @BindView(R.id.img_cash_on_delivery)
    ImageView imgCashOnDelivery;
    //司机信息
    @BindView(R.id.ll_driver_information)
    LinearLayout llDriverInformation;
    //司机信息总界面
    @BindView(R.id.cv_driver_information)
    CardView cvDriverInformation;
    //操作
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    //确认支付
    @BindView(R.id.tv_pay)
    TextView tvPay;
    //根布局
    @BindView(R.id.fl_root)
    LinearLayout flRoot;
    //用户信息
    @BindView(R.id.tv_name)
    TextView tvName;
    //用户头像
    @BindView(R.id.user_icon)
    ImageView userIcon;
    //评分
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    //车型
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    //车牌号
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    //联系发货人
    @BindView(R.id.iv_call_up)
    ImageView ivCallUp;
    //列表
    @BindView(R.id.lv_address)
    ListView lvAddress;
    //地图
    @BindView(R.id.map)
    MapView map;
    //</editor-fold>

    Unbinder unbinder;

    /**
    * 高德地图
    */
    AMap aMap;

    /**
    * 页面信息
    */
    private WaybillDetails.DateBean date;
    //电话号码
    private String mobile;
    //运送员id
    private String cyzId;
    //订单状态
    private int orderState = -1;
    //订单地址列表
    private AddressDetailsAdapterBase addressDetailsAdapter;

    /**
     * 跳转详情页面
     */
    public static void start(Activity activity, String waybillId) {
        // Returns without launching when the context check fails. The waybill id travels under the
        // "orderId" extra, the same key initData reads back, so both sides must change together.
        if (CheckUtil.checkContextNull(activity)) return;
        Intent intent = new Intent(activity, DispatchingDetailDialogActivity.class);
        intent.putExtra("orderId", waybillId);
        activity.startActivity(intent);
    }

    /**
     * Order matters here: initMap must run before initData, because the load callback adds markers
     * through aMap, which initMap assigns.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        //初始化Toolbar
        initToolbar();
        //初始化地图
        initMap(savedInstanceState);
        //初始化数据
        initData();
    }

    //<editor-fold desc="上级页面传来的数据">
    private void initData() {
        // Loads the waybill only when AuthUtil.check() passes; otherwise the page stays empty and
        // no loading dialog appears. This method is also the refresh path, called again after
        // cancel, confirm receipt and the payment and evaluation events.
        if (AuthUtil.check()) {
            String orderId = getIntent().getStringExtra("orderId");

            //获取数据和设置视图
            showLoadingDialog();

            // The loading dialog shown above is dismissed in onComplete or onError, not in onNext.
            bind(getDataLayer().getUserDataSource().getWaybillDetails(orderId))
                    .subscribe(new Observer<WaybillDetails>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(WaybillDetails waybillDetails) {

                            String state = waybillDetails.getState();
                            // cyzId comes from the top-level response, not from the date bean. The
                            // comment dialog in states 7 and 9 needs it.
                            cyzId = waybillDetails.getCyzId();

                            // A state of "0" means success and fills the page, and "1" only shows
                            // the server message. Any other value leaves every view untouched.
                            if ("0".equals(state)) {

                                // The address list is rebuilt only when destinations exist; a null
                                // date or null list skips it.
                                List<WaybillDetails.DateBean.DestinationsBean> destinations = waybillDetails.getDate() != null ? waybillDetails.getDate().getDestinations() : null;
                                if (destinations != null) {
                                    //获取 收/发货地址 并显示
                                    initListView(destinations);
                                }

                                WaybillDetails.DateBean date1 = waybillDetails.getDate();
                                // The field is written even when null, so a load without a date
                                // leaves date null and the operation button then does nothing.
                                date = date1;
                                if (date1 != null) {

                                    // The pattern gives at least one integer digit and exactly two
                                    // decimals. For example, a payTotal of 12.5 shows as "¥12.50元"
                                    // and a distance of 3 as "3.00km".
                                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");

                                    //金额
                                    tvTotalMoney.setText("¥" + decimalFormat.format(date.getPayTotal()) + "元");

                                    //里程
                                    tvDistance.setText(decimalFormat.format(date.getTotalDistance()) + "km");

                                    //订单数量
                                    orderNumber.setText(date.getNum() + "单");

                                    //判断是否是货到付款
                                    if (!TextUtils.isEmpty(waybillDetails.getPaymentMode()) && !"null".equals(waybillDetails.getPaymentMode())) {
                                        // The icon is touched only when paymentMode is non-empty
                                        // and not the literal string "null". Mode "3" then shows
                                        // it and any other mode hides it, while a missing mode
                                        // keeps its previous visibility.
                                        if ("3".equals(waybillDetails.getPaymentMode())) {
                                            //货到付款
                                            imgCashOnDelivery.setVisibility(View.VISIBLE);
                                        } else {
                                            imgCashOnDelivery.setVisibility(View.GONE);
                                        }
                                    }

                                    // orderState must be set before initView runs and before any
                                    // click is handled, since onViewClicked switches on this
                                    // field.
                                    orderState = date.getOrderState();

                                    //获取起始始末点 并显示到地图上
                                    showBegainTerminusLocation(date);

                                    //根据状态显示对应的 界面
                                    initView(waybillDetails, orderState);
                                } else {
                                    // A success response without a date bean only shows this
                                    // toast; no state, marker or header view is updated.
                                    showToast("请检查您的网络");
                                }

                                // The avatar loads only for a non-empty photo URL, with the same
                                // mipmap as placeholder and error image; otherwise the layout's
                                // default image stays.
                                if (waybillDetails.getDate() != null && !TextUtils.isEmpty(waybillDetails.getDate().getPhoto())) {
                                    ConfigImageLoader.getInstance().
                                            load(userIcon, waybillDetails.getDate().getPhoto(),
                                                    R.mipmap.ic_waybill_head_portrait, R.mipmap.ic_waybill_head_portrait, null);
                                }
                            } else if ("1".equals(state)) {
                                showToast(waybillDetails.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The throwable's message is shown as it is and the loading dialog
                            // closed; nothing is retried.
                            showToast(e.getMessage());
                            hideLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            hideLoadingDialog();
                        }
                    });
        }
    }
    //</editor-fold>

    //<editor-fold desc="根据数据增删view">
    private void initView(WaybillDetails waybillDetails, int orderState) {

        // Fills the driver card and maps orderState to the header text, the time line and the
        // operation label. The labels here must stay in step with the actions onViewClicked runs
        // for the same state. Callers must pass a response whose date is non-null, since its
        // getters are used at once.
        date = waybillDetails.getDate();
        String cyzName = date.getCyzName();
        // Driver details are shown only when a driver name exists, and mobile is set only in this
        // branch. Without a name, mobile keeps its earlier value, which is null on a first load
        // and makes the call button do nothing.
        if (!TextUtils.isEmpty(cyzName)) {
            //用户姓名
            tvName.setText(cyzName);
            //用户评分
            tvGrade.setText(date.getRate() + "分");
            //车辆信息
            tvCarType.setText(date.getCarType());
            //车牌号
            tvPlateNumber.setText(date.getCarLicensePlate());

            mobile = date.getMobile();
        } else {
            llDriverInformation.setVisibility(View.GONE);
        }

        // States 1 and 2 hide the driver card and the time. States 3 to 6 show an appointment or
        // completion time and drop the car marker. States 7 to 11 swap the map for the background
        // image. Values outside 1 to 11 change no header view.
        switch (orderState) {
            case 1:
                cvDriverInformation.setVisibility(View.GONE);
                tvState.setText("待支付");
                tvTextTime.setText("支付成功之后，平台将立即为您派车");
                tvTime.setVisibility(View.GONE);
                tvOperation.setText("去支付");
                break;
            case 2:
                cvDriverInformation.setVisibility(View.GONE);
                tvState.setText("运单分配中");
                tvTextTime.setText("正在为你分配订单");
                tvTime.setVisibility(View.GONE);
                tvOperation.setText("取消发货");
                break;
            case 3:
                tvState.setText("等待司机装货");
                tvTextTime.setText("预约时间:");
                tvTime.setText(DateUtil.timeStamp2Date(date.getDeliveryTime(), "yyyy-MM-dd HH:mm"));
                tvOperation.setText("取消订单");
                //显示司机位置
                showDriverLocation(waybillDetails);
                break;
            case 4:
                tvState.setText("待发货");
                tvTextTime.setText("预约时间:");
                tvTime.setText(DateUtil.timeStamp2Date(date.getDeliveryTime(), "yyyy-MM-dd HH:mm"));
                // No action exists for state 4, so the button is made invisible. INVISIBLE keeps
                // its space in the layout, unlike GONE.
                tvOperation.setVisibility(View.INVISIBLE);
                //显示司机位置
                showDriverLocation(waybillDetails);
                break;
            case 5:
                tvState.setText("运输中");
                tvTextTime.setText("预约时间:");
                tvTime.setText(DateUtil.timeStamp2Date(date.getDeliveryTime(), "yyyy-MM-dd HH:mm"));
                tvOperation.setText("需要帮助");
                //显示司机位置
                showDriverLocation(waybillDetails);
                break;
            case 6:
                // Payment mode "3", the same value that shows the cash-on-delivery icon, waits for
                // the receiver to pay, so the button is removed. In any other mode the button
                // reaches affirmDialog through case 6 of onViewClicked.
                if ("3".equals(waybillDetails.getPaymentMode())) {
                    tvState.setText("等待收货方付款");
                    tvTextTime.setText("完成时间:");
                    tvTime.setText(DateUtil.timeStamp2Date(date.getCompleteTime(), "yyyy-MM-dd HH:mm"));
                    tvOperation.setText("运输完成");
                    tvOperation.setVisibility(View.GONE);
                    //显示司机位置
                    showDriverLocation(waybillDetails);
                } else {
                    tvState.setText("确定收货");
                    tvTextTime.setText("完成时间:");
                    tvTime.setText(DateUtil.timeStamp2Date(date.getCompleteTime(), "yyyy-MM-dd HH:mm"));
                    tvOperation.setText("运输完成");
                    //显示司机位置
                    showDriverLocation(waybillDetails);
                }
                break;
            // States 7 and 9 share this display and both open the comment dialog. States 8 and 10
            // likewise share the finished display.
            case 7:
                tvState.setText("待评价");
                tvTextTime.setText("完成时间:");
                tvTime.setText(DateUtil.timeStamp2Date(date.getCompleteTime(), "yyyy-MM-dd HH:mm"));
                tvOperation.setText("评价本次服务");
                bgshoppingarrive.setVisibility(View.VISIBLE);
                map.setVisibility(View.GONE);
                break;
            case 8:
                tvState.setText("已完成");
                tvTextTime.setText("完成时间:");
                tvTime.setText(DateUtil.timeStamp2Date(date.getCompleteTime(), "yyyy-MM-dd HH:mm"));
                tvOperation.setVisibility(View.INVISIBLE);
                bgshoppingarrive.setVisibility(View.VISIBLE);
                map.setVisibility(View.GONE);
                break;
            case 9:
                tvState.setText("待评价");
                tvTextTime.setText("完成时间:");
                tvTime.setText(DateUtil.timeStamp2Date(date.getCompleteTime(), "yyyy-MM-dd HH:mm"));
                tvOperation.setText("评价本次服务");
                bgshoppingarrive.setVisibility(View.VISIBLE);
                map.setVisibility(View.GONE);
                break;
            case 10:
                tvState.setText("已完成");
                tvTextTime.setText("完成时间:");
                tvTime.setText(DateUtil.timeStamp2Date(date.getCompleteTime(), "yyyy-MM-dd HH:mm"));
                tvOperation.setVisibility(View.INVISIBLE);
                bgshoppingarrive.setVisibility(View.VISIBLE);
                map.setVisibility(View.GONE);
                break;
            case 11:
                tvState.setText("已取消");
                tvTextTime.setText("取消时间:");
                // Only this branch sets tvTime visible, and states 1 and 2 are the ones that hide
                // it.
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(DateUtil.timeStamp2Date(date.getCancelTime(), "yyyy-MM-dd HH:mm"));
                tvOperation.setVisibility(View.GONE);
                bgshoppingarrive.setVisibility(View.VISIBLE);
                map.setVisibility(View.GONE);
                break;
        }

        // The pay button is hidden first. It is shown with "待支付" only when isBanance is "0",
        // orderState is above 6 (so 7 to 11) and paymentMode is "1" or "4". For example, state 8
        // with mode "4" and isBanance "0" shows it, but the same order in state 6 does not.
        tvPay.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(waybillDetails.getIsBanance()) && "0".equals(waybillDetails.getIsBanance())) {
            if (orderState > 6 && ("1".equals(waybillDetails.getPaymentMode()) || "4".equals(waybillDetails.getPaymentMode()))) {
                tvPay.setVisibility(View.VISIBLE);
                tvPay.setText("待支付");
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="运送员的位置显示在高德地图上">
    private void showDriverLocation(WaybillDetails waybillDetails) {

        // Places a car marker at cyzLat/cyzLon from the top-level response; initView calls this
        // only for states 3 to 6.
        LatLng latLng = new LatLng(waybillDetails.getCyzLat(), waybillDetails.getCyzLon());
        Log.d("latLng",latLng.toString()+"......\n"+waybillDetails.toString());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_car)));
        aMap.addMarker(markerOptions);
    }
    //</editor-fold>

    //<editor-fold desc="起始和终点位置显示在高德地图上">
    private void showBegainTerminusLocation(WaybillDetails.DateBean date) {

        // Marks the first destination as the start, the last as the end and every one in between
        // as a middle point. Each point also goes into the bounds builder, so the final camera
        // animation fits the whole route with 200 pixels of padding.
        LatLngBounds.Builder boundsIntent = new LatLngBounds.Builder();
        // Without any destination nothing is drawn.
        // With a single destination the start and end markers fall on the same point.
        if (date.getDestinations() == null || date.getDestinations().isEmpty()) {
            return;
        }
        int size = date.getDestinations().size();

        Log.d("date",date.toString());

        LatLng latLng1 = new LatLng(date.getDestinations().get(0).getLat(), date.getDestinations().get(0).getLon());
        // With four destinations, indices 0 and 3 become start and end, and the loop below visits
        // 1 and 2. With one or two destinations the loop runs zero times.
        LatLng latLngp = new LatLng(date.getDestinations().get(size-1).getLat(), date.getDestinations().get(size-1).getLon());

        //设置include为起点和终点
        boundsIntent.include(latLng1);
        boundsIntent.include(latLngp);

        MarkerOptions markerOptions1 = new MarkerOptions();
        markerOptions1.position(latLng1);
        markerOptions1.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_startaddress)));
        aMap.addMarker(markerOptions1);

        MarkerOptions markerOptionsp = new MarkerOptions();
        markerOptionsp.position(latLngp);
        markerOptionsp.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_endaddress)));
        aMap.addMarker(markerOptionsp);

        Log.d(latLng1+".....",latLng1.toString());
        Log.d(latLngp+".....",latLngp.toString());

        for (int i = 1; i < size - 1; i++) {
            //添加起终点中间点，缩放的时候可以显示在同一界面显示出来，如果不加中间轨迹可能显示不全
            LatLng latlng = new LatLng(date.getDestinations().get(i).getLat(), date.getDestinations().get(i).getLon());
            MarkerOptions markerOptionsm = new MarkerOptions();
            markerOptionsm.position(latlng);
            markerOptionsm.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_middle_address)));
            aMap.addMarker(markerOptionsm);
            boundsIntent.include(latlng);

            Log.d(i+".....",latlng.toString());
        }
        //位移的位置，并设置缩放的级别
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsIntent.build(), 200));
    }
    //</editor-fold>

    /**
     * 初始化标题栏
     */
    private void initToolbar() {

        // Sets the back behaviour and the title. It also turns the toolbar's right text view into
        // a customer-service button, with the icon drawn to the left of its text.
        toolbar.backMode(this, "运单详情");
        toolbar.getTvRight().setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(R.drawable.ic_service_relation), null, null, null);
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showServiceDialog();
            }
        });
    }

    /**
     * 显示联系客服的界面
     */
    private void showServiceDialog() {
        // Also reached from the operation button in state 5.
        CallServiceMaterialDialogUtil.show(getHostActivity());
    }

    //<editor-fold desc="获取和显示 收/发货地址">
    private void initListView(List<WaybillDetails.DateBean.DestinationsBean> destinations) {

        // The adapter receives the fragment manager and the ListView itself along with the
        // destinations and row layout. A new adapter replaces the old one on every successful
        // load.
        addressDetailsAdapter = new AddressDetailsAdapterBase(getHostActivity(),
                destinations, R.layout.item_order_address_details, getSupportFragmentManager(), lvAddress);

        lvAddress.setAdapter(addressDetailsAdapter);
        //如果显示 list 不全请调用该方法
        ViewUtils.setListViewHeight(lvAddress);
    }
    //</editor-fold>

    //<editor-fold>高德地图
    private void initMap(Bundle savedInstanceState) {

        // aMap is fetched only once. map.onCreate must get the saved state so the MapView can
        // restore itself, and the lifecycle overrides below forward the rest.
        if (aMap == null) {
            aMap = map.getMap();
        }
        map.onCreate(savedInstanceState);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(4);
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(2000 * 10);
        // Own-location display, compass, zoom buttons and location button are all off, so the map
        // shows only the markers this class adds.
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        //不显示缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //不显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //关闭自定义地图样式
        aMap.setMapCustomEnable(false);
        // Zoom 17 is only the starting view. showBegainTerminusLocation later animates to the
        // route bounds when destinations exist.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(17);
        aMap.moveCamera(cameraUpdate);
    }
    //</editor-fold>

    public void onMyLocationChange(Location location) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_dispatching_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after super.onCreate; every @BindView field and the @OnClick
        // method depend on this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded; resume and pause follow the activity's
        // own calls.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy runs.
        map.onDestroy();
        super.onDestroy();
    }

    //<editor-fold desc="设置点击事件">
    @OnClick({R.id.iv_call_up, R.id.sp_blank, R.id.tv_operation, R.id.tv_pay})
    public void onViewClicked(View view) {

        // The operation button acts on the cached orderState and date, so it does nothing until a
        // load has succeeded.
        switch (view.getId()) {
            case R.id.iv_call_up:
                //联系发货人
                if (!TextUtils.isEmpty(mobile)) {
                    relation();
                }
                break;
            case R.id.sp_blank:
                // Tapping the blank area hides the details panel to leave the map visible, but not
                // in states 7 to 11, where the map is gone. onBackPressed shows the panel again.
                if (orderState != 7 && orderState != 8 && orderState != 9 && orderState != 10 && orderState != 11) {
                    slParticulars.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_operation:
                //操作
                if (date != null) {
                    // The cases match the labels set in initView: 1 pays, 2 and 3 cancel, 5 opens
                    // customer service, 6 confirms receipt, and 7 and 9 comment. States 4, 8, 10
                    // and 11 have no case, as their button is hidden.
                    switch (orderState) {
                        case 1:
                            payment();
                            break;
                        case 2:
                            cancelDialog();
                            break;
                        case 3:
                            cancelDialog();
                            break;
                        case 5:
                            showServiceDialog();
                            break;
                        case 6:
                            affirmDialog();
                            break;
                        case 7:
                            // The comment dialog needs the order id, the current user id and the
                            // driver id; without a driver id the tap is ignored.
                            if (!TextUtils.isEmpty(cyzId))
                                OrderCommentDialogFragment.newInstance(date.getId(), AuthUtil.get().getId(), cyzId)
                                        .show(getSupportFragmentManager(), null);
                            break;
                        case 9:
                            if (!TextUtils.isEmpty(cyzId))
                                OrderCommentDialogFragment.newInstance(date.getId(), AuthUtil.get().getId(), cyzId)
                                        .show(getSupportFragmentManager(), null);
                            break;
                    }
                }
                break;
            // Opens the same payment picker as state 1, for orders that initView marked as unpaid
            // in states 7 to 11.
            case R.id.tv_pay:
                //去支付
                payment();
                break;
        }
    }
    //</editor-fold>

    /**
     * 联系发货人
     */
    private void relation() {

        // Asks before dialing the stored number. ACTION_DIAL only opens the dialer with the number
        // filled in; the user still places the call.
        AlertDialog.Builder bulider = new AlertDialog.Builder(getHostActivity());
        bulider.setMessage("联系发货人:" + mobile);
        bulider.setNegativeButton(getHostActivity().getString(R.string.cancel), null);
        bulider.setPositiveButton(getHostActivity().getString(R.string.ensure),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + mobile));
                        getHostActivity().startActivity(intent);
                    }
                });
        bulider.show();
    }

    //<editor-fold desc="确定收货">
    private void affirmDialog() {

        // On confirm, sends the receipt confirmation for the cached date's id.
        SweetDailogUtil.showNormal(getHostActivity(), "确定收到该订单的货物？", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                ownerConfirmReceipt(date.getId());
            }
        });
    }

    private void ownerConfirmReceipt(String id) {

        // Requires login; when AuthUtil.check() fails, a login dialog is shown and nothing is
        // sent.
        if (AuthUtil.check()) {

            //获取数据和设置视图
            showLoadingDialog();

            bind(getDataLayer().getUserDataSource().getOwnerConfirmReceipt(id))
                    .subscribe(new Observer<GetOwnerConfirmReceiptResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(GetOwnerConfirmReceiptResult result) {
                            // The server message is shown whatever it says; this code does not
                            // tell success from refusal.
                            hideLoadingDialog();
                            showToast(result.getMessage());
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            showToast("请检查您的网络");
                        }

                        @Override
                        public void onComplete() {
                            // Reloads only after completion, so the header and button move to the
                            // new state; the error path keeps the current page.
                            initData();
                        }
                    });
        } else {
            new LoginDialogFragment().show(getSupportFragmentManager(), null);
        }
    }
    //</editor-fold>

    //<editor-fold desc="取消运单">
    private void cancelDialog() {

        SweetDailogUtil.showNormal(getHostActivity(), "确定取消该订单？", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                cancelOrder(date.getId());
            }
        });
    }

    private void cancelOrder(String id) {

        //获取数据和设置视图
        showLoadingDialog();

        // Follows the same flow as ownerConfirmReceipt. The loading dialog closes in onNext or
        // onError, and only a completed call reloads through initData.
        bind(getDataLayer().getUserDataSource().getOwnerCancelOrder(id))
                .subscribe(new Observer<GetOwnerCancelOrderResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetOwnerCancelOrderResult result) {

                        hideLoadingDialog();
                        showToast(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        initData();
                    }
                });
    }
    //</editor-fold>

    //<editor-fold desc="选择支付方式">
    private void payment() {

        // Packs the order id and payTotal with entry type 0 for the payment-method picker. It
        // reads date, so it depends on a prior successful load.
        OrderPayBean orderPayBean = new OrderPayBean();
        orderPayBean.setOrderId(date.getId());
        orderPayBean.setPayMoney(date.getPayTotal());
        orderPayBean.setEntryType(0);
        PayWayPickerDialogFragment.newInstance(orderPayBean).show(getSupportFragmentManager(), null);
    }


    /**
     * Back first restores a details panel hidden by the blank-area tap. Only when the panel is
     * visible does back leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (slParticulars.getVisibility() == View.GONE)
            slParticulars.setVisibility(View.VISIBLE);
        else
            super.onBackPressed();
    }
    //</editor-fold>

    @Receive("order_evaluate_accomplish")
    public void evaluateSucceed() {
        // Reloads when the "order_evaluate_accomplish" event arrives, so the page shows the state
        // after an evaluation.
        initData();
    }

    @Receive("ali_pay_accomplish")
    public void aliPayAccomplish() {
        // Each payment channel's completion event, Alipay here and WeChat below, triggers the same
        // full reload.
        initData();
    }

    @Receive("wx_pay_accomplish")
    public void wxPayAccomplish() {
        initData();
    }
}
