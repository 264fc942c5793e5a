/*
 * Shows one freight order to its publisher: a map with stop markers, the driving route and the
 * driver's live position, under a sliding panel with status, payment, driver, photo and address
 * details. getOrderDetails is the single data path; its doNext stores state shared with the rest
 * of the class (currentOrderState, driverId, creatOrderTime, latLngList) and redraws the views,
 * while the first response with data also places markers, frames the camera and requests the
 * route. Three background loops post to the main-thread handler: a waiting clock each second, a
 * full refresh every 10 s and a driver position request every 5 s for states 2 to 4, all ending
 * once onDestroy clears isActive. Cancelling, tipping, following, sharing and reporting run
 * through dialogs, a popup and backend calls, and both a completed cancellation and a payment
 * success trigger a reload.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.bean.body.CancelOrderResultBean;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.order.OrderCommentActivity;
import cn.torroria.cityfreight.ui.order.model.OrderRsDetailResult;
import cn.torroria.cityfreight.ui_r.publisher.adapter.OrderDetailsAddressAdapter;
import cn.torroria.cityfreight.ui_r.publisher.adapter.PicShowAdapter;
import cn.torroria.cityfreight.ui_r.publisher.bean.DriverLatestPosBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.FollowDriverInfoBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherChoiceLocationBean;
import cn.torroria.cityfreight.ui_r.publisher.ui.dialog.DialogOrderReward;
import cn.torroria.cityfreight.ui_r.publisher.ui.dialog.ReasonConfigDialog;
import cn.torroria.cityfreight.ui_r.publisher.ui.dialog.ShareOrderPop;
import cn.torroria.cityfreight.ui_r.publisher.ui.report.OrderReportAbnormalActivity;
import cn.torroria.cityfreight.ui_r.publisher.utils.DataUtils;
import cn.torroria.cityfreight.ui_r.publisher.utils.OrderStateConfig;
import cn.torroria.cityfreight.ui_r.publisher.utils.ScrollableViewHelper;
import cn.torroria.cityfreight.ui_r.publisher.utils.SlidingUpPanelLayout;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;
import cn.torroria.cityfreight.util.ShareUtil;
import cn.torroria.cityfreight.util.ToastUtil;
import cn.torroria.cityfreight.util.VersionUtil;
import cn.torroria.cityfreight.util.maputils.AMapUtil;
import cn.torroria.cityfreight.util.maputils.DrivingRouteOverLay;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.mall.library.util.observer.BaseObserver;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.stetho.common.LogUtil;
import com.lorsalix.apollo.core.annotations.Receive;
import com.nineoldandroids.view.animation.AnimatorProxy;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.torroria.common.model.pocket.CommonResult;
import com.torroria.common.router.ScanPictureRouterPath;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives drive-route results through the RouteSearch listener methods and share outcomes through
 * the PlatformActionListener methods; the bus, walk and ride callbacks have empty bodies because
 * searchDriveLine issues only drive queries.
 */
public class OrderDetailsActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, PlatformActionListener {
    private static final String TAG = "OrderDetailsActivity";
    /**
     * Bundle key read in afterCreate from the saved state; when the bundle is null or lacks the
     * key, the value is taken as false.
     */
    public static final String SAVED_STATE_ACTION_BAR_HIDDEN = "saved_state_action_bar_hidden";

    @BindView(R.id.map_panel) RelativeLayout mapPanel;
    @BindView(R.id.back) ImageView back;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.question) TextView question;
    @BindView(R.id.iv_slide_up_loadmore) ImageView ivSlideUpLoadmore;
    @BindView(R.id.user_icon) CircleImageView userIcon;
    @BindView(R.id.cyz_name) TextView cyzName;
    @BindView(R.id.cyz_car_type) TextView cyzCarType;
    @BindView(R.id.cyz_dispatch_info) TextView cyzDispatchInfo;
    @BindView(R.id.cyz_car_point) TextView cyzCarPoint;
    @BindView(R.id.call_cyz) ImageView callCyz;
    @BindView(R.id.is_waiting) LinearLayout isWaiting;
    @BindView(R.id.orderPayType) TextView orderPayType;
    @BindView(R.id.waitstatus) TextView waitstatus;
    @BindView(R.id.call_service) ImageView callService;
    @BindView(R.id.frient) TextView frient;
    @BindView(R.id.payType) TextView payType;
    @BindView(R.id.rewardText) TextView rewardText;
    @BindView(R.id.alreadyReward) TextView alreadyReward;
    @BindView(R.id.reward_panel) LinearLayout rewardPanel;
    @BindView(R.id.cyz_panel) LinearLayout cyzPanel;
    @BindView(R.id.collect) ImageView collect;
    @BindView(R.id.gv_load) RecyclerView gvLoad;
    @BindView(R.id.alredyWaitTime) TextView alredyWaitTime;
    @BindView(R.id.orderTime) TextView orderTime;
    @BindView(R.id.orderNumber) TextView orderNumber;
    @BindView(R.id.carTypeName) TextView carTypeName;
    @BindView(R.id.contractNumber) TextView contractNumber;
    @BindView(R.id.policy_state) TextView policy_state;
    @BindView(R.id.tv_goods_detail) TextView tvGoodsDetail;
    @BindView(R.id.ll_goodsDetail) LinearLayout llGoodsDetail;
    @BindView(R.id.price_details) TextView priceDetails;
    @BindView(R.id.scroll) ScrollView scroll;
    @BindView(R.id.address_list) RecyclerView addressList;
    @BindView(R.id.dragView) LinearLayout dragView;
    @BindView(R.id.sliding_layout) SlidingUpPanelLayout mLayout;
    @BindView(R.id.mapView) MapView mapView;
    @BindView(R.id.check_more) TextView checkMore;
    TextView cancelOrder;
    TextView contractService;
    TextView feedError;
    TextView shareOrder;
    @BindView(R.id.add_tips) ImageView addTips;
    @BindView(R.id.comment) TextView comment;

    /**
     * Kept in a field so onDestroy can pass it to removeCallbacksAndMessages; the other two
     * polling threads are started anonymously.
     */
    Thread freshOrderWaitThread;
    ShareOrderPop shareOrderPop;
    private DriveRouteResult mDriveRouteResult;
    DialogOrderReward dialogOrderReward;
    DriverLatestPosBean driverPosBean;
    ReasonConfigDialog reasonConfigDialog;
    private PopupWindow checkMorePop;
    private AMap aMap;
    MarkerOptions driveCarPos;
    Marker marker;
    private OrderDetailsAddressAdapter addressAdapter;
    private OrderRsDetailResult orderRsDetailResult;
    /**
     * Holds -1 until the first detail response arrives, then the server order state; the
     * driver-polling thread, the click handlers and the back key all read it to decide what is
     * allowed.
     */
    int currentOrderState = -1;
    /**
     * Stays empty until a response reports state 1; while it is empty, WAIT_TIME_CODE messages
     * leave the waiting text untouched.
     */
    String creatOrderTime = "";
    /**
     * Backing list shared with addressAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<PublisherChoiceLocationBean> allAddress;
    /**
     * Starts with an empty list; addOriginPic swaps in the photo URLs of each response through
     * setNewData.
     */
    PicShowAdapter<String> loanAdapter = new PicShowAdapter<String>(this, new ArrayList<>());
    /**
     * Polling intervals in milliseconds: a full order refresh every 10 s, the waiting clock every
     * 1 s and the driver position every 5 s.
     */
    private int freshOrderTime = 10000;
    private int orderTimeFresh = 1000;
    private int cyzDetailsFreshTime = 5000;
    /**
     * Empty until a response supplies the order's driver id; the driver-polling thread sends
     * nothing while it is empty.
     */
    private String driverId = "";
    /**
     * Loop condition for the three polling threads; onDestroy sets it to false so they exit.
     */
    boolean isActive = true;
    /**
     * Message codes sent by the polling threads and dispatched in handleMessage.
     */
    private final int WAIT_TIME_CODE = 10000;
    private final int REFRESH_CODE = 10001;
    private final int DRIVERFRESH_CODE = 10002;
    /**
     * Created during construction on the main thread, so its messages run there; the background
     * loops post here instead of touching views or starting requests themselves.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WAIT_TIME_CODE:
                    try {
                        // creatOrderTime is set only for state-1 orders, so the clock updates only
                        // while an order waits; a date parse failure inside DataUtils is caught
                        // and printed, and the label keeps its last text.
                        if (!TextUtils.isEmpty(creatOrderTime)) {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                            spannableStringBuilder.append("已经等待");
                            // Only the elapsed part is colored: the span covers index 0 to the end
                            // of this piece, not the 已经等待 prefix appended before it.
                            SpannableString spannable = new SpannableString(DataUtils.TimeDifference(DataUtils.stringToDate(creatOrderTime), new Date()));
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
                            spannable.setSpan(foregroundColorSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.append(spannable);
                            alredyWaitTime.setText(spannableStringBuilder);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REFRESH_CODE:
                    // Each refresh requests the whole order detail again, using the id from the
                    // launching intent.
                    getOrderDetails(orderID);
                    break;
                case DRIVERFRESH_CODE:
                    getDriverPos(driverId);
                default:
                    break;
            }
        }
    };
    /**
     * One shared point, changed in place on every position update; getDriverPos adds this same
     * object to latLngList at most once, so that list entry follows the driver.
     */
    LatLonPoint driverLatLonPoint = new LatLonPoint(0.0, 0.0);
    /**
     * Route points: index 0 is the start, then each arrival stop in server order, and possibly the
     * driver point that getDriverPos appends last. The first response that finds the list empty
     * fills it.
     */
    private List<LatLonPoint> latLngList;
    /**
     * Intermediate stops only, derived from latLngList by setPassedByPoints for the route query.
     */
    List<LatLonPoint> passedByPoints;
    /**
     * Cleared after the first response with data; it guards the one-time map and field setup in
     * doNext.
     */
    boolean isFirst = true;
    String orderID;
    /**
     * Counts camera fits; zoomToSpan moves the camera only while this is 0, so the trip is framed
     * once.
     */
    int zoomCount = 0;
    String driverTel;  // 司机电话
    /**
     * An empty value makes the call icon do nothing; each response's order overwrites it.
     */
    String cyzPhoneNumber = "";

    /**
     * Slides every sibling of the content view, such as an action bar container, by translationY.
     * At or beyond minus the bar height the sibling is hidden: with a 168 px bar, -168 gives GONE,
     * while -100 keeps it visible and shifted up 100 px. Below Honeycomb the platform lacks
     * View.setTranslationY, so the NineOldAndroids proxy applies the shift.
     */
    public void setActionBarTranslation(float translationY) {
        // Figure out the actionbar height
        int actionBarHeight = getActionBarHeight();
        // A hack to add the translation to the action bar
        ViewGroup content = ((ViewGroup) findViewById(android.R.id.content).getParent());
        int children = content.getChildCount();
        for (int i = 0; i < children; i++) {
            View child = content.getChildAt(i);
            if (child.getId() != android.R.id.content) {
                if (translationY <= -actionBarHeight) {
                    child.setVisibility(View.GONE);
                } else {
                    child.setVisibility(View.VISIBLE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        child.setTranslationY(translationY);
                    } else {
                        AnimatorProxy.wrap(child).setTranslationY(translationY);
                    }
                }
            }
        }
    }

    /**
     * Resolves the theme's actionBarSize attribute into pixels for the current display, and
     * returns 0 when the theme does not define it.
     */
    private int getActionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        return actionBarHeight;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // The map view keeps its own state and must receive the same bundle so mapView.onCreate
        // can restore it later.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Setup order matters: the map, popup, route search, dialogs and lists must exist before the
     * first detail response, because doNext and the handler use all of them; onResume makes the
     * first getOrderDetails call.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The order id comes only from the orderid extra, and the next line calls toString on it,
        // so the extra must be present.
        orderID = getIntent().getStringExtra("orderid");
        Log.e("createorder", orderID.toString());
        allAddress = new ArrayList<>();
        // MapView needs onCreate with the saved state before getMap returns a usable AMap.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Builds the popup now, so cancelOrder and the other popup entries exist before any
        // response toggles them.
        setCheckMoreWindow();
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        latLngList = new ArrayList<>();
        // The tip dialog passes the chosen amount to startPay; the payment result comes back
        // through onPayResult.
        dialogOrderReward = new DialogOrderReward(this, new DialogOrderReward.ComfirIntercface() {
            @Override
            public void comfirRewardNumber(double number) {
                // 调用打赏逻辑
                startPay(number);
                dialogOrderReward.dismiss();
            }
        });
        // The underline is set through the paint flags so both links read as clickable text.
        tvGoodsDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvGoodsDetail.getPaint().setAntiAlias(true);//抗锯齿
        tvGoodsDetail.setText(Html.fromHtml("查看详情"));
        priceDetails.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        priceDetails.getPaint().setAntiAlias(true);//抗锯齿
        passedByPoints = new ArrayList<>();
        addressAdapter = new OrderDetailsAddressAdapter(this, allAddress);
        addressList.setAdapter(addressAdapter);
        addressList.setLayoutManager(new LinearLayoutManager(this));
        driveCarPos = new MarkerOptions();
        // The car icon bitmap is rendered once from a layout, and every driver marker built from
        // driveCarPos reuses it.
        driveCarPos.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(LayoutInflater.from(this).inflate(R.layout.amap_maker_carpoint, null))));
        // Swaps the arrow icon and the drag-strip background when the panel settles fully open or
        // closed; intermediate slide offsets are only logged.
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i(TAG, "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i(TAG, "onPanelStateChanged " + newState);
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    ivSlideUpLoadmore.setImageResource(R.mipmap.slide_down);
                    dragView.setBackgroundColor(getResources().getColor(R.color.f1f1f1));
                }
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    ivSlideUpLoadmore.setImageResource(R.mipmap.slide_up_load_more);
                    dragView.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
        boolean isActionBarHidden = savedInstanceState != null && savedInstanceState.getBoolean(SAVED_STATE_ACTION_BAR_HIDDEN, false);
        if (isActionBarHidden) {
            getActionBarHeight();
        }
        mLayout.setScrollableViewHelper(new ScrollableViewHelper());
        mLayout.setShadowHeight(0);
        // Clock thread: it sends a tick and then sleeps 1 s, so the waiting time updates about
        // once a second, while the view work runs on the handler.
        new Thread() {
            public void run() {
                super.run();
                while (isActive) {
                    // 更新视图
                    handler.sendEmptyMessage(WAIT_TIME_CODE);
                    try {
                        sleep(orderTimeFresh);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            ;
        }.start();

        // The refresh thread sleeps first, so the first periodic refresh comes 10 s after start;
        // onResume already covers the initial load.
        freshOrderWaitThread = new Thread() {
            public void run() {
                super.run();
                while (isActive) {
                    try {
                        sleep(freshOrderTime);
                        handler.sendEmptyMessage(REFRESH_CODE);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            ;
        };
        freshOrderWaitThread.start();

        // The driver thread requests a position only in states 2, 3 and 4 with a known driver id,
        // and checks every 5 s.
        new Thread() {
            public void run() {
                super.run();
                while (isActive) {
                    if ((currentOrderState == 2 || currentOrderState == 3 || currentOrderState == 4) && !TextUtils.equals(driverId, "")) {
                        handler.sendEmptyMessage(DRIVERFRESH_CODE);
                    }
                    try {
                        sleep(cyzDetailsFreshTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            ;
        }.start();


        // The reason dialog hands the chosen text to cancelOrder and then closes. Its width is
        // four fifths of the shorter screen side, with integer division first: 1080 / 5 * 4 = 864
        // px.
        reasonConfigDialog = new ReasonConfigDialog(this, 4, new ReasonConfigDialog.DialogReasonComfir() {
            @Override
            public void comfirReason(String reason) {
                cancelOrder(reason);
                reasonConfigDialog.dismiss();
            }
        });
        reasonConfigDialog.setFullScreenWidth(getWidth() / 5 * 4);
        // The chat option shares this order's page through ShareUtil with this activity as
        // listener, so the outcome reaches onComplete, onError or onCancel; the message option
        // sends the share text to a phone number through sendSms.
        shareOrderPop = new ShareOrderPop(this, new ShareOrderPop.CheckItemListener() {
            @Override
            public void wechatChecked() {
                String url;
                // VersionUtil.isDev picks the test host or the production host; both pages take
                // the same orderId and userId query parameters.
                if (VersionUtil.isDev()) {
                    url = "http://apitest.freight.example:8088/city-zuul/user/city-user/orderDetails.html?orderId=" + orderID + "&userId=" + AuthUtil.getPublisherInfo().getUserId();
                } else {
                    url = "https://www.freight.example/city-zuul/user/city-user/orderDetails.html?orderId=" + orderID + "&userId=" + AuthUtil.getPublisherInfo().getUserId();
                }
                ShareUtil.onShare(OrderDetailsActivity.this, 1, "同城货运",
                        "您的订单" + orderID + "正在运输中，点击可进行订单实时查看！", "", url, OrderDetailsActivity.this);
            }

            @Override
            public void messageChecked(String phoneNumber) {
                sendSms(phoneNumber);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.demo, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the order on every resume, so returning from the comment, payment or report
        // screens shows the current state.
        getOrderDetails(orderID);
        mapView.onResume();
        isActive = true;
        if (creatOrderTime.equals("")) {
        }

    }

    @Override
    protected void onDestroy() {
        // The map view must be destroyed along with the activity to release its resources.
        mapView.onDestroy();
        super.onDestroy();
        if (handler != null) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(freshOrderWaitThread);
            }
        }
        // Clearing the flag lets each polling loop stop when it next tests its condition, after
        // its current sleep.
        isActive = false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    /**
     * The result arrives in doNext. The callers are onResume, the periodic refresh message, the
     * completion of cancelOrder and a payment success event.
     */
    private synchronized void getOrderDetails(String orderId) {
        bind(getDataLayer().getUserDataSource().queryOrderDetalis(orderId)).subscribe(new BaseObserver<OrderRsDetailResult>() {
            @Override
            public void doSubscribe(Disposable d) {

            }

            @Override
            public void doNext(OrderRsDetailResult data) {
                Log.d("sdfsdfs", data.toString());
                // A response whose data is null is ignored, and every view keeps its current
                // content.
                if (data.getData() != null) {
                    currentOrderState = data.data.order.getOrderState();
                    orderRsDetailResult = data;
                    // Hidden on each response before setViewContent, which shows it again only for
                    // a state-1 order in dispatch state 3, so the icon does not stay visible after
                    // the order leaves that case.
                    callService.setVisibility(View.GONE);
                    if (data.data.order.getOrderState() == 1) {
                        creatOrderTime = data.data.order.getCreateTime();
                    }

                    // Overwritten by every response, so the polling thread, the follow action and
                    // the comment screen use the latest driver id.
                    driverId = data.data.order.getCyzId();

                    if (data.data.order.getPolicyState() == 0) {
                        policy_state.setVisibility(View.GONE);
                    } else {
                        policy_state.setVisibility(View.VISIBLE);
                    }

                    // An itemized goods list opens OrderGoodsDetailActivity by order id. Otherwise
                    // a free-text description opens OrderGoodsDetailsAppActivity with the
                    // description, unit and quantity read from the latest response at click time.
                    // With neither, the row is hidden.
                    if (data.getData().getDetails() != null && data.getData().getDetails().size() > 0) {//条件成立时显示第一个页面
                        llGoodsDetail.setVisibility(View.VISIBLE);
                        tvGoodsDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(OrderDetailsActivity.this, OrderGoodsDetailActivity.class);
                                intent.putExtra("orderId", orderID);
                                startActivity(intent);
                            }
                        });
                    } else if (!TextUtils.isEmpty(data.getData().order.getOrderDescription())) {//条件成立时显示第二个页面
                        llGoodsDetail.setVisibility(View.VISIBLE);
                        tvGoodsDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(OrderDetailsActivity.this, OrderGoodsDetailsAppActivity.class);
                                intent.putExtra("des", orderRsDetailResult.getData().getOrder().getOrderDescription());
                                intent.putExtra("unit", orderRsDetailResult.getData().getOrder().getOrderNumUnit());
                                intent.putExtra("number", orderRsDetailResult.getData().getOrder().getOrderNum());
                                startActivity(intent);
                            }
                        });

                    } else {
                        //条件都不成立时隐藏控件
                        llGoodsDetail.setVisibility(View.GONE);

                    }
                    // The list is filled only while empty, so the stop coordinates of the first
                    // response fix the route for the rest of the screen's life; formatDouble turns
                    // unparsable coordinates into 0.
                    if (latLngList.size() == 0) {
                        latLngList.clear();
                        // 添加起点终点坐标
                        LatLonPoint start = new LatLonPoint(formatDouble(data.data.order.getStartLat()), formatDouble(data.data.order.getStartLon()));

                        latLngList.add(start);
                        for (int i = 0; i < data.data.getOrderArriveDetails().size(); i++) {
                            LatLonPoint end = new LatLonPoint(formatDouble(data.data.getOrderArriveDetails().get(i).getArriveLat()), formatDouble(data.data.getOrderArriveDetails().get(i).getArriveLon()));
                            latLngList.add(end);
                        }
                    }
                    setViewContent(data);
                    addOriginPic(data);

                    // 获取地址列表
                    if (getAddressList(data).size() != allAddress.size()) {
                        allAddress.clear();
                        allAddress.addAll(getAddressList(data));
                        addressAdapter.notifyDataSetChanged();
                    }
                    // Everything in this block comes from the first response that has data:
                    // markers, camera, route, follow state and the fixed order
                    // fields. Later refreshes leave them as first shown. If an exception is thrown
                    // inside the try, the remaining fields stay unset and isFirst still becomes
                    // false.
                    if (isFirst) {
                        if (orderRsDetailResult.getData().getOrderArriveDetails() != null) {
                            // The first arrival stop with a non-empty phone number becomes the
                            // default recipient for the SMS share.
                            String phoneNumber = getArrivePhoneNumber(orderRsDetailResult.getData().getOrderArriveDetails());
                            Log.e("getArrivePhoneNumber:", phoneNumber);
                            shareOrderPop.setPhoneNumber(phoneNumber);
                        }

                        // Order matters: the markers and the camera use latLngList, and
                        // setPassedByPoints must fill the waypoints before searchDriveLine reads
                        // them into the query.
                        addToMap();
                        zoomToSpan();
                        // 绘制线路
                        setPassedByPoints();
                        searchDriveLine();
                        try {
                            // A follow state of 1 marks the collect icon selected; followDriver
                            // later reads that selection to choose between following and
                            // unfollowing.
                            collect.setSelected(data.getData().getFollowState() == 1);
                            orderTime.setText(data.data.order.getVehicleTime());
                            orderNumber.setText(data.data.order.getOrderId());
                            carTypeName.setText(data.data.order.getCarType());
                            contractNumber.setText(data.data.order.getFbzName());
                            frient.setText("￥ " + data.data.order.getFreight());
                        } catch (Exception e) {
                        }
                        isFirst = false;
                    }
                    try {
                        // The title, tip, driver phone and driver name refresh on every response,
                        // unlike the fixed fields above; an exception here skips the rest of this
                        // block without notice.
                        title.setText(OrderStateConfig.getOrderState(data.data.order.getOrderState()));
                        Log.d("sdfsdfsd", String.valueOf(data.data.order.getGratuities()));
                        // A null tip leaves the reward views unchanged. A value that parses to 0,
                        // or fails to parse, hides the amount and shows 打赏司机. For example, 12.5
                        // shows ￥ 12.5 and the label 继续打赏司机.
                        if (data.getData().getOrder().getGratuities() != null) {
                            if (parseDoubleOrZero(data.data.order.getGratuities()) == 0) {
                                alreadyReward.setVisibility(View.GONE);
                                rewardText.setText("打赏司机");
                            } else {
                                alreadyReward.setVisibility(View.VISIBLE);
                                alreadyReward.setText("￥ " + data.getData().getOrder().getGratuities());
                                rewardText.setText("继续打赏司机");
                            }
                        }
                        cyzPhoneNumber = data.data.order.getCyzTel();
                        cyzName.setText(data.data.order.getCyzName());
                    } catch (Exception e) {
                    }
                    // A cancelled order (state 6) pins the panel fully open at anchor 1, hides the
                    // arrow and the waiting time, and disables sliding; every other state
                    // re-enables sliding.
                    if (currentOrderState == 6) {
                        waitstatus.setText("订单已取消");
                        mLayout.setAnchorPoint(1f);
                        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                        ivSlideUpLoadmore.setVisibility(View.GONE);
                        alredyWaitTime.setVisibility(View.GONE);
                        ivSlideUpLoadmore.setImageResource(R.mipmap.slide_down);
                        dragView.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                        mLayout.setEnabled(false);
                    } else {
                        mLayout.setEnabled(true);
                    }
                    // 仅状态 0、1、2 可取消订单
                    if (currentOrderState == 1 || currentOrderState == 2 || currentOrderState == 0) {
                        cancelOrder.setVisibility(View.VISIBLE);
                    } else {
                        cancelOrder.setVisibility(View.GONE);
                    }

                    // The comment button appears only for state 5 when the driver comment flag is
                    // the string 0.
                    if (currentOrderState == 5) {
                        if (data.getData().getOrder().getToDriverComment().equals("0")) {
                            comment.setVisibility(View.VISIBLE);
                        } else {
                            comment.setVisibility(View.GONE);
                        }
                    } else {
                        comment.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void doError(Throwable t) {
                // On error or completion the loading dialog is hidden and the screen keeps its
                // current content.
                hideLoadingDialog();
            }

            @Override
            public void doComplete() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Fits the camera to every point in latLngList with 20 px padding. Only the first call with a
     * non-empty list moves the camera, because that call raises zoomCount; later calls do nothing.
     */
    public void zoomToSpan() {
        if (aMap != null && latLngList.size() > 0 && zoomCount == 0) {
            LatLngBounds bounds = buildLatLngBounds();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
            zoomCount++;
        }
    }

    /**
     * Any parse exception, including one caused by null, is caught and returns 0. For example,
     * 31.23 gives 31.23 and abc gives 0.
     */
    private double formatDouble(String number) {
        try {
            return Double.parseDouble(number);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Includes each route point, and the driver point when present, so the bounds cover the whole
     * trip.
     */
    private LatLngBounds buildLatLngBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < latLngList.size(); i++) {
            builder.include(new LatLng(latLngList.get(i).getLatitude(), latLngList.get(i).getLongitude()));
        }
        return builder.build();
    }

    /**
     * Index 0 gets the start icon, the last index the receiver icon, and every point between them
     * the pass-by icon; with a single point only the start icon is used. Each icon is a bitmap
     * rendered from a layout by convertViewToBitmap.
     */
    public void addToMap() {
        for (int i = 0; i < latLngList.size(); i++) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(latLngList.get(i).getLatitude(), latLngList.get(i).getLongitude()))
                    .draggable(true);
            if (i == 0) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(LayoutInflater.from(this).inflate(R.layout.amap_maker_start, null))));

            } else if (i == latLngList.size() - 1) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(LayoutInflater.from(this).inflate(R.layout.amap_maker_recive, null))));
            } else {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(LayoutInflater.from(this).inflate(R.layout.amap_maker_passby, null))));
            }
            Marker addMarker = aMap.addMarker(markerOptions);
            addMarker.showInfoWindow();
        }
    }


    private RouteSearch mRouteSearch;

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // A route is drawn only for the success code with at least one path, and only the first path
        // is used. The formatted time and distance are logged, not shown.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    DrivingRouteOverLay drivingRouteOverlay = new DrivingRouteOverLay(this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
                    Log.d("sdfsdfs", des);
                } else if (result != null) {
                    List<DrivePath> paths = result.getPaths();
                }
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    /**
     * Copies the points strictly between the first and the last. For example, start, A, B, end
     * gives A and B, while two or fewer points give an empty list.
     */
    private void setPassedByPoints() {
        passedByPoints.clear();
        if (latLngList.size() > 2) {

            for (int i = 1; i < latLngList.size() - 1; i++) {
                passedByPoints.add(latLngList.get(i));

            }
        }
    }

    /**
     * One click dispatcher, bound by ButterKnife to all the listed ids.
     */
    @OnClick({R.id.back, R.id.cyz_panel, R.id.collecte_cyz, R.id.call_cyz, R.id.reward_panel, R.id.comment,
            R.id.check_more, R.id.call_service, R.id.price_details, R.id.tv_goods_detail, R.id.question, R.id.add_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.question:
                OrderQuestionActivity.enterOrderQuestion(this, orderID);
                break;
            case R.id.back:
                finish();
                break;
            // Tipping is refused for a cancelled order; the add_tips case below opens the same
            // dialog without this check.
            case R.id.reward_panel:
                if (currentOrderState == 6) {
                    showToast("订单已取消，不能打赏");
                    return;
                }
                dialogOrderReward.show();
                break;
            case R.id.comment:
                Intent intent = new Intent(this, OrderCommentActivity.class);
                intent.putExtra("id", orderID);
                intent.putExtra("userid", driverId);
                startActivity(intent);
                break;
            case R.id.cyz_panel:
                // Opens the driver page with the id and phone taken from the latest loaded
                // response.
                Intent intent1 = new Intent(this, PublishCheckDriverHomePageActivity.class);
                intent1.putExtra("driverid", orderRsDetailResult.getData().order.getCyzId());
                intent1.putExtra("drivertel",orderRsDetailResult.getData().order.getCyzTel());
                startActivity(intent1);
                break;
            case R.id.check_more:
                // Shows the popup built in setCheckMoreWindow, offset 20 px right and 20 px down
                // from the button.
                checkMorePop.showAsDropDown(checkMore, 20, 20);
                break;
            case R.id.call_service:
                CallServiceMaterialDialogUtil.show(this);
                break;
            case R.id.collecte_cyz:
                // Passes the current icon selection, so a selected icon requests an unfollow and
                // an unselected icon requests a follow.
                followDriver(collect.isSelected());
                break;
            case R.id.price_details:  //费用明细
                // Fee details need a loaded response; the order data goes in as a Serializable,
                // with feeDetailsType 3.
                if (orderRsDetailResult != null) {
                    Intent intent5 = new Intent(this, OrderFeeDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderinfo", orderRsDetailResult.getData());
                    intent5.putExtras(bundle);
                    intent5.putExtra("feeDetailsType", 3);
                    startActivity(intent5);
                }
                break;
            case R.id.tv_goods_detail:   // 货品明细
                Intent intent6 = new Intent(this, OrderGoodsDetailActivity.class);
                intent6.putExtra("orderId", orderID);
                startActivity(intent6);
                break;
            case R.id.call_cyz:
                // A call needs a driver phone taken from a response; without one the tap does
                // nothing.
                if (cyzPhoneNumber != null && !cyzPhoneNumber.equals("")) {
                    CallServiceMaterialDialogUtil.showTel(this, cyzPhoneNumber);
                }
                break;
            case R.id.add_tips:
                dialogOrderReward.show();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the payment and driver views from one response. Pay type 1 and pay type 2 each set
     * both labels, and pay type 3 picks the status from the pay state; other values leave the
     * labels unchanged. Any exception appears as a toast with the exception text.
     */
    private void setViewContent(OrderRsDetailResult data) {
        try {

            if (data.data.order.getPayType() == 1) {
                payType.setText("现结");
                orderPayType.setText(
                        "已支付");
            } else if (data.data.order.getPayType() == 2) {
                payType.setText("账期");
                orderPayType.setText("账期");
            } else if (data.data.order.getPayType() == 3) {
                payType.setText("到付");
                if (data.data.order.getPaySate() == 1) {
                    orderPayType.setText("未支付");
                } else if (data.data.order.getPaySate() == 2) {
                    orderPayType.setText("已支付");
                }

            }
            // The portrait loads only for a non-empty photo URL. The driver phone is kept only
            // when non-empty, so a later empty value leaves the earlier number in place.
            if (data.data.getCyzPhotoUrl() != null && !data.data.getCyzPhotoUrl().equals("")) {
                ConfigImageLoader.getInstance().loadPortrait(userIcon, data.data.getCyzPhotoUrl(), null);
            };
            if (!TextUtils.isEmpty(data.getData().getCyzTel())) {
                driverTel = data.getData().getCyzTel();
            }
            // Hidden by default on each pass; only dispatch state 1 with both a car number and a
            // driver name shows it.
            cyzDispatchInfo.setVisibility(View.GONE);

            // State 1 shows the waiting area, and the dispatch state picks its text; dispatch
            // states other than 0, 1 and 3 leave the previous text.
            if (data.data.order.getOrderState() == 1) {
                isWaiting.setVisibility(View.VISIBLE);
                cyzPanel.setVisibility(View.INVISIBLE);

                // 按派单状态显示等待信息
                switch (data.getData().getDispatchState()) {
                    case 0: // 系统派单中
                        waitstatus.setText("系统派单中···");
                        break;
                    case 1: // 已派单,等待司机接单
                        waitstatus.setText("派单成功，等待司机接单···");
                        if (!TextUtils.isEmpty(data.getData().getCarNum()) && !TextUtils.isEmpty(data.getData().getCyzName())) {
                            cyzDispatchInfo.setVisibility(View.VISIBLE);
                            // Shows the first character of the driver name, then 师傅 and the car
                            // number.
                            cyzDispatchInfo.setText(data.getData().getCyzName().substring(0, 1) + "师傅 " + data.getData().getCarNum());
                        }
                        break;
                    case 3: // 人工转派
                        callService.setVisibility(View.VISIBLE);
                        waitstatus.setText("订单已转人工处理···");
                        break;
                }


            } else if (data.data.order.getOrderState() == 6) {
                isWaiting.setVisibility(View.VISIBLE);
                cyzPanel.setVisibility(View.INVISIBLE);
                rewardPanel.setClickable(true);
            } else {
                isWaiting.setVisibility(View.INVISIBLE);
                cyzPanel.setVisibility(View.VISIBLE);
                String carNum = "";
                String carType = "";
                if (!TextUtils.isEmpty(data.data.getCarNum())) {
                    carNum = data.data.getCarNum();
                }
                if (!TextUtils.isEmpty(data.data.getCyzCarType())) {
                    carType = data.data.getCyzCarType();

                }
                cyzCarType.setText(carNum + "  " + carType);

            }


        } catch (Exception e) {
            ToastUtil.show(e.toString());
        }

    }

    /**
     * 开始搜索路径规划方案
     */
    private void searchDriveLine() {
        // A null start stops the search with a toast; a null end only shows a toast, and the query
        // still runs.
        if (latLngList.get(0) == null) {
            ToastUtil.show(this, "定位中，稍后再试...");
            return;
        }
        if (latLngList.get(latLngList.size() - 1) == null) {
            ToastUtil.show(this, "未获取到订单的终点");
        }

        // The first and last points of latLngList are the route ends, and passedByPoints supplies
        // the stops between them.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                latLngList.get(0), latLngList.get(latLngList.size() - 1));

        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, passedByPoints, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // The result arrives later through onDriveRouteSearched.
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * Builds the more-actions popup, and returns without rebuilding while it is showing. Focus
     * plus a background drawable let a touch outside close it. Each entry closes the popup after
     * starting its action: the cancel reason dialog, the service call, the abnormal report or the
     * share popup.
     */
    private void setCheckMoreWindow() {
        if (checkMorePop != null && checkMorePop.isShowing()) {
            return;
        }
        LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_orderdetails_cancelorder, null);
        cancelOrder = (TextView) ll.findViewById(R.id.cancel_order);
        contractService = (TextView) ll.findViewById(R.id.contract_service);
        feedError = (TextView) ll.findViewById(R.id.feed_error);
        shareOrder = (TextView) ll.findViewById(R.id.share_order);
        checkMorePop = new PopupWindow(ll, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        checkMorePop.setFocusable(true);
        checkMorePop.setBackgroundDrawable(new BitmapDrawable());
        cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reasonConfigDialog.show();
                checkMorePop.dismiss();
            }

        });
        contractService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallServiceMaterialDialogUtil.show(OrderDetailsActivity.this);
                checkMorePop.dismiss();
            }

        });
        feedError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderReportAbnormalActivity.enterReportAbnoraml(OrderDetailsActivity.this, orderID);
                checkMorePop.dismiss();
            }

        });
        shareOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareOrderPop.showPopupWindow();
                checkMorePop.dismiss();
            }

        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String reason) {
        // Sends userType 1 with the order id and the reason. The server message appears as a
        // toast, and completion reloads the order so the cancelled state shows; errors are
        // ignored.
        Map map = new HashMap<>();
        map.put("orderId", orderID);
        map.put("cancelReason", reason);
        map.put("userType", "1");
        bind(getDataLayer().getUserDataSource().cancel(map)).subscribe(new BaseObserver<CancelOrderResultBean>() {
            @Override
            public void doSubscribe(Disposable d) {

            }

            @Override
            public void doNext(CancelOrderResultBean value) {
                showToast(value.getMessage());
            }

            @Override
            public void doError(Throwable t) {

            }

            @Override
            public void doComplete() {
                getOrderDetails(orderID);
            }
        });
    }

    /**
     * 获取发货人，目的收货人列表
     *
     * @param data
     * @return
     */
    private List<PublisherChoiceLocationBean> getAddressList(OrderRsDetailResult data) {
        // The first entry is the pickup, built from the order's start fields; then one entry per
        // arrival stop follows in server order, and null stop fields are left unset on the bean.
        List<PublisherChoiceLocationBean> list = new ArrayList<>();
        PublisherChoiceLocationBean firstBean = new PublisherChoiceLocationBean();
        firstBean.setLat(formatDouble(data.data.order.getStartLat()));
        firstBean.setLon(formatDouble(data.data.order.getStartLon()));
        firstBean.setName(data.data.order.getDeliverName());
        firstBean.setTel(data.data.order.getDeliverTel());
        firstBean.setAddress(data.data.order.getStartAddress());
        firstBean.setFloor(data.data.order.getStartAddressFloorNumber());
        list.add(firstBean);
        for (int i = 0; i < data.data.getOrderArriveDetails().size(); i++) {
            PublisherChoiceLocationBean nextBean = new PublisherChoiceLocationBean();
            nextBean.setLat(formatDouble(data.data.getOrderArriveDetails().get(i).getArriveLat()));
            nextBean.setLon(formatDouble(data.data.getOrderArriveDetails().get(i).getArriveLon()));
            if (data.data.getOrderArriveDetails().get(i).getArriveName() != null) {
                nextBean.setName(data.data.getOrderArriveDetails().get(i).getArriveName());
            }
            if (data.data.getOrderArriveDetails().get(i).getArrivalAddressFloorNumber() != null) {
                nextBean.setFloor(data.data.getOrderArriveDetails().get(i).getArrivalAddressFloorNumber());
            }
            if (data.data.getOrderArriveDetails().get(i).getArriveTel() != null) {
                nextBean.setTel(data.data.getOrderArriveDetails().get(i).getArriveTel());
            }

            if (data.data.getOrderArriveDetails().get(i).getArriveAddress() != null) {
                nextBean.setAddress(data.data.getOrderArriveDetails().get(i).getArriveAddress());
            }


            list.add(nextBean);
        }
        return list;
    }

    /**
     * 订单装卸货图片
     *
     * @param data
     */
    private void addOriginPic(OrderRsDetailResult data) {
        // Without a load photo value the method returns early, so the grid keeps whatever it
        // showed before.
        ArrayList<String> picData = new ArrayList<>();
        String picInfo = "";
        if (TextUtils.isEmpty(data.getData().getOrder().getLoadUrl())) {
            return;
        } else {
            picInfo = data.getData().getOrder().getLoadUrl();
            // Joins the load photos and each stop's non-empty unloading photos with commas, then
            // splits them again. For example, load a.jpg and stops b.jpg,c.jpg and an empty value
            // give three entries.
            for (int i = 0; i < data.getData().getOrderArriveDetails().size(); i++) {
                if (data.getData().getOrderArriveDetails().get(i).getUnloadingPhotos() != null
                        && !TextUtils.isEmpty(data.getData().getOrderArriveDetails().get(i).getUnloadingPhotos())) {
                    picInfo = picInfo
                            + ","
                            + data.getData().getOrderArriveDetails().get(i).getUnloadingPhotos();
                }
            }
        }
        String[] split = picInfo.split(",");
        if (split != null && split.length > 0) {
            for (int j = 0; j < split.length; j++) {
                picData.add(split[j]);
            }
        }
        // The layout manager and adapter are set again on every response; the grid has four
        // columns.
        gvLoad.setLayoutManager(new GridLayoutManager(this, 4));
        gvLoad.setAdapter(loanAdapter);
        loanAdapter.setNewData(picData);
        // Tapping a photo opens the picture viewer with the whole list, starting at the tapped
        // position.
        loanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String s = (String) adapter.getData().get(position);
                SRouter.navFadeAni(OrderDetailsActivity.this, new ScanPictureRouterPath(picData, position));

            }
        });
    }

    /**
     * 获取司机实时位置
     *
     * @param driverId
     */

    private void getDriverPos(String driverId) {
        bind(getDataLayer().getUserDataSource().getDriverPos(driverId)).subscribe(new BaseObserver<DriverLatestPosBean>() {
            @Override
            public void doSubscribe(Disposable d) {

            }

            @Override
            public void doNext(DriverLatestPosBean value) {
                Log.d("sdfsfs", value.toString());
                // Only state 0 responses are used, and the marker moves only for order states 2 to
                // 5.
                if (value.state == 0) {
                    driverPosBean = value;

                    if (currentOrderState == 2 || currentOrderState == 3 || currentOrderState == 4 || currentOrderState == 5) {
                        // The shared options take the new position, the previous marker is removed
                        // and a new one is added, so one car marker stays on the map.
                        driveCarPos.position(new LatLng(formatDouble(value.data.lat), formatDouble(value.data.lon))).draggable(true);
                        if (marker != null) {
                            marker.remove();
                        }
                        marker = aMap.addMarker(driveCarPos);
                        marker.showInfoWindow();
                        driverLatLonPoint.setLongitude(formatDouble(value.data.lon));
                        driverLatLonPoint.setLatitude(formatDouble(value.data.lat));
                        // The shared point enters the list once, and later updates change it in
                        // place. zoomToSpan already ran with the route points in the first
                        // response, so this call leaves the camera as it is.
                        if (!latLngList.contains(driverLatLonPoint)) {
                            latLngList.add(driverLatLonPoint);
                            zoomToSpan();
                        }


                    }
                }
            }

            @Override
            public void doError(Throwable t) {

            }

            @Override
            public void doComplete() {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For a cancelled order the back key finishes the screen explicitly; the event still goes
        // to super in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentOrderState == 6) {
                finish();

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Measures the inflated view without limits, lays it out as a square one tenth of the shorter
     * screen side (108 px on a 1080 × 1920 display), and returns its drawing cache as the marker
     * bitmap.
     */
    public Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, getWidth() / 10, getWidth() / 10);//屏幕宽度的1/10
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Returns the shorter display side, so the value is the same in portrait and in landscape.
     */
    private int getWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels;
    }

    /**
     * Opens the payment center for a tip on this order with the given amount and four payment
     * methods enabled; success comes back as the EVENT_PAY_SUCCESS event.
     */
    private void startPay(double number) {
        PayModel payModel = new PayModel()
                .setMoney(number)
                .setOrderId(orderID)                    // 订单号
                .setPayTypeStr("TCPS_PAY_TIPS")         // 打赏
                .setPayFrom(PayFrom.APP)                // app支付类型
                .setSupportAliPay(true)                 // 支持支付宝
                .setSupportWeChatPay(true)              // 支持微信
                .setSupportPocketMoneyPay(true)         // 支持零钱
                .setSupportBankCardPay(true)            // 支持银行卡
                .setCostBiggerCount(5);
        PayCenterMainRoute payCenterMainRoute = new PayCenterMainRoute(payModel);
        SRouter.navBottomAni(this, payCenterMainRoute);
    }

    /**
     * Subscribed to the EVENT_PAY_SUCCESS event; the reload updates the tip amount and its label.
     */
    @Receive("EVENT_PAY_SUCCESS")
    public void onPayResult() {
        // 收到支付结果之后，刷新订单详情
        getOrderDetails(orderID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);


    }

    /**
     * Parses like formatDouble, where any failure gives 0, and the tip display treats 0 as no tip.
     */
    private double parseDoubleOrZero(String number) {
        try {
            return Double.parseDouble(number);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * A centered toast with a custom view: flag 0 shows 已收藏 with the success image, and any other
     * flag shows 已取消.
     */
    private void showCollectSuccessToast(int flag) {
        View view = LayoutInflater.from(this).inflate(R.layout.toast_collectcyz_success, null);
        TextView stateText = (TextView) view.findViewById(R.id.state_text);
        ImageView stateImg = (ImageView) view.findViewById(R.id.state_img);
        if (flag == 0) {
            stateText.setText("已收藏");
            stateImg.setImageResource(R.mipmap.collection_success);
        } else {
            stateText.setText("已取消");
            stateImg.setImageResource(R.mipmap.collection_fail);

        }
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * 关注/取关司机
     */
    private void followDriver(boolean isSelected) {
        // Sends type 2 when the icon was selected and 1 otherwise. On a state 0 reply the icon
        // flips and the toast matches the earlier selection; other states leave the icon
        // unchanged.
        showLoadingDialog();
        String type = "1";
        if (isSelected) {
            type = "2";
        } else {
            type = "1";
        }
        bind(getDataLayer().getUserDataSource().followDriver(AuthUtil.getPublisherInfo().getUserId(), driverId, type, driverTel))
                .subscribe(new BaseObserver<FollowDriverInfoBean>() {
                    @Override
                    public void doSubscribe(Disposable d) {

                    }

                    @Override
                    public void doNext(FollowDriverInfoBean value) {
                        hideLoadingDialog();
                        if (value.state == 0) {
                            // 1.修改图标
                            collect.setSelected(!collect.isSelected());
                            // 2.弹出Toast(样式待定)
                            if (isSelected) {
                                showCollectSuccessToast(1);
                            } else {
                                showCollectSuccessToast(0);
                            }
                        }
                    }

                    @Override
                    public void doError(Throwable t) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void doComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 发送分享短信
     *
     * @param phoneNumber 电话号码
     */
    private void sendSms(String phoneNumber) {

        if (TextUtils.isEmpty(phoneNumber)) {
        }
        // Sends the share message for this order through the backend; when the response arrives,
        // the share popup closes and the server message appears as a toast.
        bind(getDataLayer().getUserDataSource().sendSMS(phoneNumber, "1", "", orderID)).subscribe(new SimpleNextObserver<CommonResult>() {
            @Override
            public void onNext(CommonResult value) {
                shareOrderPop.dismiss();
                ToastUtil.show(value.getMessage());
            }
        });
    }

    /**
     * 获取电话号码
     *
     * @param orderArriveDetails
     * @return
     */
    private String getArrivePhoneNumber(List<OrderRsDetailResult.DataBean.OrderArriveDetailsBean> orderArriveDetails) {
        // Returns the first non-empty arrival phone in list order, or an empty string when no stop
        // has one.
        for (OrderRsDetailResult.DataBean.OrderArriveDetailsBean orderArriveDetail : orderArriveDetails) {
            if (!TextUtils.isEmpty(orderArriveDetail.getArriveTel())) {
                return orderArriveDetail.getArriveTel();
            }
        }
        return "";
    }

    /**
     * Share outcomes are only logged.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        LogUtil.i("分享成功!");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtil.i("分享失败!");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtil.i("取消分享!");
    }
}
