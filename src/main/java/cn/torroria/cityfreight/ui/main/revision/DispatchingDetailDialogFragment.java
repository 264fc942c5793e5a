/*
 * Loads one waybill by its order id and shows it in a full-screen dialog. The response fills the
 * driver, route, price and status views and places route and car markers on an AMap map.
 * afterCreate sets up the toolbar, then the map, then starts the first load. initData is the only
 * loader, and it runs again after a receipt confirmation or cancellation completes and whenever
 * one of the three received events arrives. A load stores date, orderState, mobile and cyzId in
 * fields that the click handler later reads, so the action buttons do nothing useful until a load
 * succeeds. The MapView's lifecycle calls are forwarded from this fragment's own callbacks.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.main.revision.adapter.AddressDetailsAdapterBase;
import cn.torroria.cityfreight.ui.order.PayWayPickerDialogFragment;
import cn.torroria.cityfreight.ui.order.revisoin.OrderCommentDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.time.DateUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lorsalix.apollo.core.annotations.Receive;
import com.torroria.common.utils.SweetDailogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 待调度订单详情
 */
public class DispatchingDetailDialogFragment extends BaseFullScreenDialogFragment {
    public static final String TAG = DispatchingDetailDialogFragment.class.getSimpleName();
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.iv_call_up)
    ImageView ivCallUp;
    Unbinder unbinder;
    /**
     * Holds the ButterKnife binding made in onCreateView, which onDestroyView releases.
     */
    Unbinder unbinder1;
    @BindView(R.id.cv_driver_information)
    CardView cvDriverInformation;
    @BindView(R.id.sp_blank)
    View spBlank;
    @BindView(R.id.sl_particulars)
    ScrollView slParticulars;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.lv_address)
    ListView lvAddress;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.bgshoppingarrive)
    ImageView bgshoppingarrive;
    @BindView(R.id.img_cash_on_delivery)
    ImageView imgCashOnDelivery;
    @BindView(R.id.ll_driver_information)
    LinearLayout llDriverInformation;
    @BindView(R.id.tv_text_time)
    TextView tvTextTime;
    @BindView(R.id.fl_root)
    LinearLayout flRoot;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_price_detail)
    TextView tvPriceDetail;
    /**
     * Taken from the MapView in initMap. Every marker and camera call goes through it, so initMap
     * has to run before any load result is handled.
     */
    AMap aMap;
    /**
     * Starts at -1 and is set only by a load whose state is "0" and whose date is non-null. It
     * selects the branch in initView, the tv_operation action and the sp_blank rule. At -1, no
     * tv_operation case matches, so tapping does nothing.
     */
    private int orderState = -1;
    /**
     * Null until a successful load. payment and both confirm dialogs read date.getId() and
     * date.getPayTotal(), and the tv_operation branch checks this field for null before
     * dispatching.
     */
    private WaybillDetails.DateBean date;
    /**
     * Set only when the response carries a non-empty driver name. iv_call_up ignores taps while
     * this is empty.
     */
    private String mobile;
    /**
     * Copied from every response before its state is checked. The comment dialog for states 7 and
     * 9 opens only when this is non-empty.
     */
    private String cyzId;
    /**
     * Replaced by a new adapter on every load that carries destinations.
     */
    private AddressDetailsAdapterBase addressDetailsAdapter;

    /**
     * Stores the id under the "orderId" key, which initData reads back through getArguments().
     * Instances should therefore be created here so that the argument exists.
     */
    public static DispatchingDetailDialogFragment newInstance(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        DispatchingDetailDialogFragment dispatchingDetailDialogFragment = new DispatchingDetailDialogFragment();
        dispatchingDetailDialogFragment.setArguments(bundle);
        return dispatchingDetailDialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_dispatching_details;
    }

    /**
     * initMap runs before initData so that aMap is ready when the response callbacks add markers.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initMap(savedInstanceState);
        initData();
    }

    private void initData() {
        // When the user is not logged in, no request is sent and no loading dialog appears, so the
        // views keep their layout defaults.
        if (AuthUtil.check()) {
            String orderId = getArguments().getString("orderId");
            // onComplete or onError hides this dialog. onNext does not hide it.
            showLoadingDialog();
            bind(getDataLayer().getUserDataSource().getWaybillDetails(orderId)).subscribe(new Observer<WaybillDetails>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(WaybillDetails waybillDetails) {
                    // Only state "0" fills the views. State "1" shows the message from the
                    // response, and any other value leaves the screen as it was.
                    String state = waybillDetails.getState();
                    cyzId = waybillDetails.getCyzId();
                    if ("0".equals(state)) {
                        // A missing date or destination list skips the address list without
                        // failing.
                        List<WaybillDetails.DateBean.DestinationsBean> destinations = waybillDetails.getDate() != null ? waybillDetails.getDate().getDestinations() : null;
                        if (destinations != null) {
                            initListView(destinations);
                        }
                        date = waybillDetails.getDate();
                        if (date != null) {
                            // With the pattern "#0.00", a total of 12.5 shows as "¥12.50元" and a
                            // distance of 0.3 shows as "0.30km".
                            DecimalFormat df = new DecimalFormat("#0.00");
                            tvTotalMoney.setText("¥" + df.format(date.getPayTotal()) + "元");
                            tvDistance.setText(df.format(date.getTotalDistance()) + "km");

                            orderNumber.setText(date.getNum() + "单");

                            // An empty mode or the literal string "null" leaves the
                            // cash-on-delivery badge as it was. Mode "3" shows the badge and any
                            // other mode hides it.
                            if (!TextUtils.isEmpty(waybillDetails.getPaymentMode()) && !"null".equals(waybillDetails.getPaymentMode())) {
                                if ("3".equals(waybillDetails.getPaymentMode())) {//到付
                                    imgCashOnDelivery.setVisibility(View.VISIBLE);
                                } else {
                                    imgCashOnDelivery.setVisibility(View.GONE);
                                }
                            }
                            // Stored before initView so that later taps on tv_operation act on the
                            // same state the screen shows.
                            orderState = date.getOrderState();
                            showBegainTerminusLocation(date);
                            initView(waybillDetails, orderState);
                            // The same placeholder image is used while loading and on failure.
                            ConfigImageLoader.getInstance().load(userIcon, waybillDetails.getDate().getPhoto(),
                                    R.mipmap.ic_waybill_head_portrait, R.mipmap.ic_waybill_head_portrait, null);
                        } else
                            showToast("请检查您的网络");

                    } else if ("1".equals(state)) {
                        showToast(waybillDetails.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // RxJava calls either onError or onComplete, not both, so the loading dialog
                    // has to be hidden here as well.
                    showToast("请检查您的网络");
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
     * Maps the order state to status text, the time line, the operation button and the choice
     * between the map and the finished-order image. A state outside 1 to 11 matches no case, so
     * those views keep their previous content.
     */
    @SuppressLint("SetTextI18n")
    private void initView(WaybillDetails waybillDetails, int orderState) {
        date = waybillDetails.getDate();
        String cyzName = date.getCyzName();
        // An empty driver name hides only the inner driver layout, and mobile keeps any earlier
        // value.
        if (!TextUtils.isEmpty(cyzName)) {
            tvName.setText(cyzName);
            tvGrade.setText(date.getRate() + "分");
            tvCarType.setText(date.getCarType());
            tvPlateNumber.setText(date.getCarLicensePlate());
            mobile = date.getMobile();
        } else {
            llDriverInformation.setVisibility(View.GONE);
        }
        switch (orderState) {
            // States 1 and 2 hide the driver card and the time, because no driver is shown yet.
            case 1://待支付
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
            // States 3 to 6 show a time and add the driver's car marker to the map.
            case 3:
                tvState.setText("等待司机装货");
                tvTextTime.setText("预约时间:");
                tvTime.setText(DateUtil.timeStamp2Date(date.getDeliveryTime(), "yyyy-MM-dd HH:mm"));
                tvOperation.setText("取消订单");
                showDriverLocation(waybillDetails);
                break;
            // INVISIBLE rather than GONE keeps the button's space in the layout, and no tap action
            // exists for state 4.
            case 4:
                tvState.setText("待发货");
                tvTextTime.setText("预约时间:");
                tvTime.setText(DateUtil.timeStamp2Date(date.getDeliveryTime(), "yyyy-MM-dd HH:mm"));
                tvOperation.setVisibility(View.INVISIBLE);
                showDriverLocation(waybillDetails);
                break;
            case 5://运输中
                tvState.setText("运输中");
                tvTextTime.setText("预约时间:");
                tvTime.setText(DateUtil.timeStamp2Date(date.getDeliveryTime(), "yyyy-MM-dd HH:mm"));
                tvOperation.setText("需要帮助");
                showDriverLocation(waybillDetails);
                break;
            // For cash on delivery (mode "3"), the operation button is hidden, so the receipt
            // confirmation in onViewClicked cannot be reached. Any other mode leaves the button to
            // open affirmDialog.
            case 6:
                if ("3".equals(waybillDetails.getPaymentMode())) {//到付
                    tvState.setText("等待收货方付款");
                    tvTextTime.setText("完成时间:");
                    tvTime.setText(DateUtil.timeStamp2Date(date.getCompleteTime(), "yyyy-MM-dd HH:mm"));
                    tvOperation.setText("运输完成");
                    tvOperation.setVisibility(View.GONE);
                    showDriverLocation(waybillDetails);
                } else {
                    tvState.setText("确定收货");
                    tvTextTime.setText("完成时间:");
                    tvTime.setText(DateUtil.timeStamp2Date(date.getCompleteTime(), "yyyy-MM-dd HH:mm"));
                    tvOperation.setText("运输完成");
                    showDriverLocation(waybillDetails);
                }

                break;
            // States 7 and 9 render identically: the map is replaced by the image and the button
            // offers a review.
            case 7:
                tvState.setText("待评价");
                tvTextTime.setText("完成时间:");
                tvTime.setText(DateUtil.timeStamp2Date(date.getCompleteTime(), "yyyy-MM-dd HH:mm"));
                tvOperation.setText("评价本次服务");
                bgshoppingarrive.setVisibility(View.VISIBLE);
                map.setVisibility(View.GONE);
                break;
            // States 8 and 10 render identically, with no action.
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
            // tvTime is made visible again here because the same views are reused across reloads,
            // and states 1 and 2 hide it.
            case 11:
                tvState.setText("已取消");
                tvTextTime.setText("取消时间:");
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(DateUtil.timeStamp2Date(date.getCancelTime(), "yyyy-MM-dd HH:mm"));
                tvOperation.setVisibility(View.GONE);
                bgshoppingarrive.setVisibility(View.VISIBLE);
                map.setVisibility(View.GONE);
                break;

        }
        // tv_pay is shown only when isBanance is "0" and the payment mode is "1" or "4". Otherwise
        // it is hidden on each load.
        tvPay.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(waybillDetails.getIsBanance())) {
            // For example, isBanance "0" with mode "4" shows the label, while isBanance "0" with
            // mode "3" keeps it hidden.
            if ("0".equals(waybillDetails.getIsBanance()) && ("1".equals(waybillDetails.getPaymentMode()) || "4".equals(waybillDetails.getPaymentMode()))) {
                tvPay.setVisibility(View.VISIBLE);
                tvPay.setText("待支付");
            }
        }

    }

    /**
     * Adds a car marker at the driver's coordinates without moving the camera, so the route bounds
     * animation does not include this point.
     */
    private void showDriverLocation(WaybillDetails waybillDetails) {
        LatLng latLng = new LatLng(waybillDetails.getCyzLat(), waybillDetails.getCyzLon());
        Log.d("latLng", latLng.toString() + "......\n" + waybillDetails.toString());
        aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_car))));
    }

    /**
     * Draws nothing without a destination. Index 0 is the start, the last index is the end, and every
     * index in between is a middle stop. For example, size 4 gives start 0, end 3 and middle stops
     * 1 and 2. Size 1 puts the start and end markers on the same point and the loop adds nothing.
     */
    private void showBegainTerminusLocation(WaybillDetails.DateBean dateBean) {
        double startLatitude;
        double startLongitude;
        double midLatitude;
        double midLongitude;
        double endLatitude;
        double endLongitude;
        int size, terminus;
        // Collects every route point so that the camera can frame the whole route at the end.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        if (dateBean.getDestinations() == null || dateBean.getDestinations().isEmpty()) {
            return;
        }
        size = dateBean.getDestinations().size();
        Log.d("date", dateBean.toString());
        startLatitude = dateBean.getDestinations().get(0).getLat();
        startLongitude = dateBean.getDestinations().get(0).getLon();
        LatLng begainLatLng = new LatLng(startLatitude, startLongitude);
        // terminus is the last index, and the loop below runs strictly between 0 and terminus.
        terminus = size - 1;
        endLatitude = dateBean.getDestinations().get(terminus).getLat();
        endLongitude = dateBean.getDestinations().get(terminus).getLon();
        LatLng endLatLng = new LatLng(endLatitude, endLongitude);
        bounds.include(begainLatLng);
        bounds.include(endLatLng);
        aMap.addMarker(new MarkerOptions()
                .position(begainLatLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_startaddress))));
        aMap.addMarker(new MarkerOptions()
                .position(endLatLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_endaddress))));
        Log.d(begainLatLng + ".....", begainLatLng.toString());
        Log.d(endLatLng + ".....", endLatLng.toString());
        // For size 2, terminus is 1 and the loop body never runs. For size 3, only index 1 becomes
        // a middle marker.
        for (int i = 1; i < terminus; i++) {
            midLatitude = dateBean.getDestinations().get(i).getLat();
            midLongitude = dateBean.getDestinations().get(i).getLon();
            LatLng midLatLng = new LatLng(midLatitude, midLongitude);
            aMap.addMarker(new MarkerOptions()
                    .position(midLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.ic_middle_address))));
            bounds.include(midLatLng);
            Log.d(i + ".....", midLatLng.toString());
        }
        // The 200 is the padding, in pixels, kept around the bounds. With a single destination,
        // the bounds hold one point.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 200));
    }

    /**
     * The right toolbar item gets the service icon and opens the same service dialog that
     * tv_operation opens in state 5.
     */
    private void initToolbar() {
        toolbar.backMode(this, "运单详情");
        toolbar.getTvRight().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_service_relation), null, null, null);
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceDialog();
            }
        });
    }

    private void showServiceDialog() {
        CallServiceMaterialDialogUtil.show(getActivity());
    }

    /**
     * The adapter receives the ListView and the activity's fragment manager. The height helper is
     * called after setAdapter so that it works with the new items.
     */
    private void initListView(List<WaybillDetails.DateBean.DestinationsBean> destinations) {
        addressDetailsAdapter = new AddressDetailsAdapterBase(getActivity(), destinations,
                R.layout.item_order_address_details, getActivity().getSupportFragmentManager(), lvAddress);
        lvAddress.setAdapter(addressDetailsAdapter);
        ViewUtils.setListViewHeight(lvAddress);
    }


    /**
     * getMap is fetched only when aMap is unset, and onCreate passes the saved state on to the
     * MapView.
     */
    private void initMap(Bundle savedInstanceState) {
        if (aMap == null) {
            aMap = map.getMap();
        }
        map.onCreate(savedInstanceState);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(4);
        myLocationStyle.interval(20000);
        // Turns off the my-location layer, the compass, the zoom controls, the locate button and
        // the custom style. The starting zoom of 17 holds until the route bounds animation
        // replaces it.
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMapCustomEnable(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));

    }

    public void onMyLocationChange(Location location) {
    }

    @OnClick({R.id.iv_call_up, R.id.sp_blank, R.id.tv_operation, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_call_up:
                // Taps are ignored while no driver phone number has been loaded.
                if (!TextUtils.isEmpty(mobile)) {
                    relation();
                }
                break;
            // Hides the details panel only in states where the map is shown, which means anything
            // other than 7 to 11, including -1. For example, state 5 hides it and state 8 does
            // nothing. onBackPressed brings the panel back.
            case R.id.sp_blank:
                if (orderState != 7 && orderState != 8 &&
                        orderState != 9 && orderState != 10 && orderState != 11) {
                    slParticulars.setVisibility(View.GONE);
                }
                break;
            // Before a successful load, date is null and tapping the button does nothing.
            case R.id.tv_operation:
                if (date != null) {
                    // States 2 and 3 both ask to cancel, and state 6 asks to confirm receipt.
                    // States 4, 8, 10 and 11 have no case, which matches initView hiding or
                    // blanking the button for them.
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

                        // Opens the review dialog with the order id, the logged-in user's id and
                        // the driver id.
                        case 7:
                            if (!TextUtils.isEmpty(cyzId)) {
                                OrderCommentDialogFragment orderCommentDialogFragment = OrderCommentDialogFragment.newInstance(date.getId(),
                                        AuthUtil.get().getId(), cyzId);
                                orderCommentDialogFragment.show(getChildFragmentManager(), null);
                            }

                            break;
                        case 9:
                            if (!TextUtils.isEmpty(cyzId)) {
                                OrderCommentDialogFragment orderCommentDialogFragment = OrderCommentDialogFragment.newInstance(date.getId(),
                                        AuthUtil.get().getId(), cyzId);
                                orderCommentDialogFragment.show(getChildFragmentManager(), null);
                            }

                            break;
                    }
                }
                break;
            // Reachable only when initView made tv_pay visible.
            case R.id.tv_pay:
                payment();
                break;
        }

    }

    /**
     * The positive button starts ACTION_DIAL, which opens the dialer with the number filled in and
     * does not place the call. The negative button has no listener and only closes the dialog.
     */
    private void relation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("联系发货人:" + mobile);
        builder.setNegativeButton(getActivity().getString(R.string.cancel), null);
        builder.setPositiveButton(getActivity().getString(R.string.ensure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                @SuppressLint("IntentReset") Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + mobile));
                getActivity().startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * The request is sent only after the user agrees in the confirmation dialog.
     */
    private void affirmDialog() {
        SweetDailogUtil.showNormal(getHostActivity(), "确定收到该订单的货物？", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                ownerConfirmReceipt(date.getId());
            }
        });
    }

    /**
     * 货主确认收货
     */
    private void ownerConfirmReceipt(String orderId) {
        // When the user is not logged in, a login dialog is shown instead of sending the request.
        if (AuthUtil.check()) {
            showLoadingDialog();
            bind(getDataLayer().getUserDataSource().getOwnerConfirmReceipt(orderId)).subscribe(new Observer<GetOwnerConfirmReceiptResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(GetOwnerConfirmReceiptResult getOwnerConfirmReceiptResult) {
                    hideLoadingDialog();
                    // The server's message is shown whatever the result says.
                    showToast(getOwnerConfirmReceiptResult.getMessage());
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    showToast("请检查您的网络");
                }

                @Override
                public void onComplete() {
                    // Reloads the details when the request completes. initData shows its own
                    // loading dialog and finds the new state. onError does not reload.
                    initData();
                }
            });
        } else {
            new LoginDialogFragment().show(getFragmentManager(), null);
        }

    }

    /**
     * Runs only from states 2 and 3, after date has been loaded.
     */
    private void cancelDialog() {
        SweetDailogUtil.showNormal(getHostActivity(), "确定取消该订单？", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                cancelOrder(date.getId());

            }
        });
    }

    /**
     * 货主订单取消
     */
    private void cancelOrder(String orderId) {
        // Unlike ownerConfirmReceipt, this request is sent without a login check.
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getOwnerCancelOrder(orderId)).subscribe(new Observer<GetOwnerCancelOrderResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetOwnerCancelOrderResult getOwnerCancelOrderResult) {
                hideLoadingDialog();
                showToast(getOwnerCancelOrderResult.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                showToast("请检查您的网络");
            }

            @Override
            public void onComplete() {
                // Reloads the details so that the screen reflects the cancelled state.
                initData();
            }
        });
    }

    /**
     * 选择支付方式
     */
    private void payment() {
        // Pays the order's full total and sets entry type 0. The picker is shown on the activity's
        // fragment manager, not on this fragment's child manager.
        OrderPayBean orderPayBean = new OrderPayBean();
        orderPayBean.setOrderId(date.getId());
        orderPayBean.setPayMoney(date.getPayTotal());
        orderPayBean.setEntryType(0);
        PayWayPickerDialogFragment.newInstance(orderPayBean)
                .show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * While the details panel is hidden, the first back press only restores it and consumes the
     * event. A later press goes to the base class.
     */
    @Override
    public boolean onBackPressed() {
        if (slParticulars.getVisibility() == View.GONE) {
            slParticulars.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onBackPressed();
    }


    /**
     * Each of the three received events triggers the same full reload, so the status and buttons
     * update after a review or payment.
     */
    @Receive("order_evaluate_accomplish")
    public void evaluateSucceed() {
        initData();
    }

    /**
     * 支付宝支付完成
     */
    @Receive("ali_pay_accomplish")
    public void aliPayAccomplish() {
        initData();
    }

    /**
     * 微信支付完成
     */
    @Receive("wx_pay_accomplish")
    public void wxPayAccomplish() {
        initData();
    }

    /**
     * Binds the views after the base class has inflated the layout. The binding is kept for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The MapView follows this fragment's resume and pause so that the map starts and stops
     * rendering with it.
     */
    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    /**
     * The map is destroyed first, while the map field is still bound, and the views are unbound
     * last.
     */
    @Override
    public void onDestroyView() {
        map.onDestroy();
        super.onDestroyView();
        unbinder1.unbind();
    }

}
