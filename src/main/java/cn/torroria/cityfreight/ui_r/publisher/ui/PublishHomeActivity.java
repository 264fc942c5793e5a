/*
 * Runs the freight publisher's home screen. The user fills a sender address and up to eight
 * receiving addresses, picks a vehicle type from a swipeable strip, and sees an estimated fare
 * before going on to order confirmation. Each address change goes through freshCountPrice, which
 * collects the filled points and starts an asynchronous AMap drive-route search;
 * onDriveRouteSearched stores the distance in dis, and countPrice combines it with the selected
 * vehicle's tariff. The presenter delivers vehicle types and the publisher profile through the
 * view callbacks, which fill the pager, the tabs and the navigation drawer. Update checks run at
 * start-up and on Apollo events, download an APK and launch the system installer.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.bean.response.Version;
import cn.torroria.cityfreight.data.NewUpData;
import cn.torroria.cityfreight.data.http.HttpConnection;
import cn.torroria.cityfreight.data.http.RequestListener;
import cn.torroria.cityfreight.ui.base.WebViewDialogFragment;
import cn.torroria.cityfreight.ui.comment.EvaluateListActivity;
import cn.torroria.cityfreight.ui_r.mvp.base.BaseMVPActivity;
import cn.torroria.cityfreight.ui_r.mvp.prestener.PublisherHomePrestener;
import cn.torroria.cityfreight.ui_r.mvp.view.PublisherHomeView;
import cn.torroria.cityfreight.ui_r.publisher.adapter.PublishAddAddressAdapter;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherChoiceLocationBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherHomeCarTypeBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherInfoDataBean;
import cn.torroria.cityfreight.ui_r.publisher.inter.OnItemClickDelete;
import cn.torroria.cityfreight.ui_r.publisher.invoce.InvoceMainActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.invite.InvitePrizeActivity;
import cn.torroria.cityfreight.ui_r.publisher.utils.DateChooseWheelViewDialog;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.SpUtil;
import cn.torroria.route.path.wallet.WalletMainRoute;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.LoginActivityRouter;
import com.torroria.common.utils.SweetDailogUtil;
import com.torroria.permissions.library.annotation.Permission;

import config.FlavorConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页Activity
 */
public class PublishHomeActivity extends BaseMVPActivity<PublisherHomePrestener>
        implements RouteSearch.OnRouteSearchListener, View.OnClickListener, PublisherHomeView, OnItemClickDelete {
    /**
     * Request code that OnitemClick passes to startActivityForResult; onActivityResult matches it
     * to take back a picked location.
     */
    private static final int AddressSelectCode = 10000;
    /**
     * Sent as address_type. Only row 0 gets the start value, and every other row gets this
     * receiving value.
     */
    private static final int AddressSelectTyep_Recive = 1;//收货地址
    private static final int AddressSelectTyep_Start = 0;//发货地址
    /**
     * Set from the profile: it is true when userAttr is 0, and while it stays true the
     * isIdstrictPublisher panel is kept hidden however many addresses are filled.
     */
    boolean isAttr = false;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawlayout;

    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.add_list)
    RecyclerView addList;
    @BindView(R.id.car_load)
    TextView carLoad;//载重
    @BindView(R.id.car_cube)
    TextView carCube;//准空
    @BindView(R.id.car_noms)
    TextView carNoms;//长*宽*高
    @BindView(R.id.choice_loacation_panel)
    LinearLayout choiceLoacationPanel;
    @BindView(R.id.left_arrow)
    ImageView leftArrow;
    @BindView(R.id.location_text)
    TextView locationText;
    @BindView(R.id.right_arrow)
    ImageView rightArrow;
    @BindView(R.id.vp_cartype)
    ViewPager vpCartype;
    @BindView(R.id.tablayout1)
    TabLayout tablayout1;
    @BindView(R.id.price_details) TextView priceDetails;
    @BindView(R.id.date_car)
    LinearLayout dateCar;
    @BindView(R.id.usecar_now)
    TextView usecarNow;
    @BindView(R.id.user_info)
    ImageView userInfo;
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    @BindView(R.id.name)
    TextView userName;
    @BindView(R.id.user_type)
    TextView userType;
    @BindView(R.id.tv_renzheng_status)
    TextView tv_renzheng_status;
    @BindView(R.id.info_panel)
    LinearLayout info_panel;
    @BindView(R.id.order_panel)
    LinearLayout order_panel;
    @BindView(R.id.auth_panel)
    LinearLayout auth_panel;
    @BindView(R.id.wallet_panel)
    LinearLayout wallet_panel;
    @BindView(R.id.invite_panel)
    LinearLayout invite_panel;
    @BindView(R.id.familiar_panel)
    LinearLayout familiar_panel;
    @BindView(R.id.settings_panel)
    LinearLayout settings_panel;
    @BindView(R.id.invoce_panel)
    LinearLayout invoce_panel;
    @BindView(R.id.evalution_panel)
    LinearLayout evalution_panel;
    @BindView(R.id.fee_standard_panel)
    LinearLayout fee_standard_panel;

    /**
     * Draws addressList. This activity is passed to it as the listener, so row taps reach
     * OnitemClick and deletions reach OnItemDelete.
     */
    PublishAddAddressAdapter addAddressAdapter;
    /**
     * Index 0 is the sender address and the rest are receivers. The list starts with two empty
     * beans, and add_address stops growing it at nine. The same list object is shared with the
     * adapter and sent whole to the confirm screen.
     */
    List<PublisherChoiceLocationBean> addressList;
    @BindView(R.id.total_price)
    TextView totalPrice;
    /**
     * Stays null until a state 0 response is parsed; onResume uses that null to decide whether to
     * request vehicle types again.
     */
    private PublisherHomeCarTypeBean homeCarTypeBean;
    /**
     * Tariff of the tab selected last. countPrice reads it directly, so a fare is shown only after
     * a tab has been chosen.
     */
    private PublisherHomeCarTypeBean.DataBean carTypeDataBean;
    @BindView(R.id.navi_view)
    NavigationView navView;

    /**
     * Created once in initData. Its callback builds the order intent from the current dis, address
     * list and vehicle type.
     */
    DateChooseWheelViewDialog timeSlotDialog;
    @BindView(R.id.is_idstrict_publisher)
    RelativeLayout isIdstrictPublisher;

    /**
     * Last profile received from the presenter; invoceIntent reads its certification state.
     */
    public PublisherInfoDataBean publisherInfo;
    /**
     * Number of non-empty entries found by the last freshCountPrice run. One less than this is the
     * unloading-stop count, so a sender plus three receivers gives 4 and 3 stops.
     */
    int currentAddressCount = 0;//判断是否有途径地址
    String iconImgUrl = "";

    private ProgressDialog mProgressDialog;
    RouteSearch routeSearch;
    /**
     * Reused by every freshCountPrice run: it is cleared, refilled with every filled point, then
     * trimmed to the intermediate waypoints for the route query.
     */
    private List<LatLonPoint> passByPointList;
    /**
     * In kilometres and written only by onDriveRouteSearched; it stays 0 until a route comes back.
     */
    private double dis;//里程
    /**
     * Written as a side effect of countPrice, so it holds the value from the latest price
     * computation.
     */
    private int unloadNumbers = 0;//卸货地址数量
    private ApolloBinder mApolloBinder;

    /**
     * Binds Apollo first so that onNewVersionDetected can receive events, then wires the drawer
     * header views.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mApolloBinder = Apollo.bind(this);
        hideBar();
        if (navView != null) {
            setDrawerlayoutHeadView(navView);
        }

    }


    @Override
    protected void initData() {
        // Builds the per-screen objects in order: the waypoint list, the date dialog, the address
        // list with its adapter, and the route search whose results come back to
        // onDriveRouteSearched. The update check runs last.
        passByPointList = new ArrayList<LatLonPoint>();
        timeSlotDialog = new DateChooseWheelViewDialog(this, new DateChooseWheelViewDialog.DateChooseInterface() {
            @Override
            //时间选择后回调
            public void getDateTime(String time, boolean isSelect) {
                // Reached after a time is picked. The dialog closes before the confirm screen
                // opens, and the chosen time goes along with the price computed from the current
                // dis.
                timeSlotDialog.dismiss();
                Intent intent = new Intent(PublishHomeActivity.this, PublisherComfirOrderActivity.class);
                intent.putExtra("time", time);//目前时间、还是实时
                intent.putExtra("price", countPrice(dis));
                intent.putExtra("dis", dis);//发送里程
                // The unload count here comes from currentAddressCount rather than unloadNumbers,
                // so it reflects the last freshCountPrice run: 4 filled addresses send 3.
                intent.putExtra("unloadnumbers",currentAddressCount-1);
                Log.d("sdfsdfsdf","uploadnumbers"+(currentAddressCount-1));
                intent.putExtra("addresslist", (Serializable) addressList);
                intent.putExtra("cartype", carTypeDataBean);
                intent.putExtra("businessType", 1);
                startActivity(intent);
            }
        });
        // The dialog width is the shorter screen side, as computed by getWidth.
        timeSlotDialog.setFullScreenWidth(getWidth());

        //add address list
        addressList = new ArrayList<>();
        // Two blank beans give the sender row and the first receiver row. freshCountPrice and the
        // click checks read index 0, so the list must never be empty.
        addressList.add(new PublisherChoiceLocationBean());
        addressList.add(new PublisherChoiceLocationBean());
        addList.setLayoutManager(new LinearLayoutManager(this));
        addAddressAdapter = new PublishAddAddressAdapter(this, addressList, this);
        addList.setAdapter(addAddressAdapter);
        // One RouteSearch is reused for every price refresh, and this activity receives its
        // results.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        //notify new app version according to server data
        getUpgrade();
    }

    @Override
    protected PublisherHomePrestener setPresenter() {
        return new PublisherHomePrestener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publisher_home;
    }


    /**
     * Every listed view goes through the login check first. Without a login none of the actions
     * below run, and the login route opens instead.
     */
    @OnClick({R.id.add_address, R.id.user_info,
            R.id.left_arrow, R.id.right_arrow, R.id.price_details, R.id.tv_app,
            R.id.date_car, R.id.usecar_now, R.id.choice_loacation_panel})
    public void onViewClicked(View view) {
        if (!AuthUtil.check()){
            SRouter.nav(new LoginActivityRouter());
        }else {
        switch (view.getId()) {
            case R.id.choice_loacation_panel:
                startActivity(new Intent(PublishHomeActivity.this, OrderHomeActivity.class).putExtra("pos", 1));
                break;
            case R.id.date_car:
                // The three order actions share this gate. The sender address must be non-empty,
                // and isFillReciveAddress must be true; freshCountPrice sets it once two or more
                // addresses are filled.
                if (addressList.get(0).getAddress().equals("")) {
                    toast("请输入发货地址");
                    return;
                } else if (!isFillReciveAddress) {
                    toast("请输入收货地址");
                    return;
                }
                timeSlotDialog.showDateChooseDialog();
                break;
            case R.id.user_info:
                drawlayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.left_arrow:
                // The arrows only move the pager. The tab listener wired in setCarViewList then
                // updates the vehicle type, the price and the arrow visibility.
                int currentItem = vpCartype.getCurrentItem();
                vpCartype.setCurrentItem(currentItem - 1);
                break;
            case R.id.right_arrow:
                int currentItem2 = vpCartype.getCurrentItem();
                vpCartype.setCurrentItem(currentItem2 + 1);
                break;
            case R.id.price_details:
                if (addressList.get(0).getAddress().equals("")) {
                    toast("请输入发货地址");
                    return;
                } else if (!isFillReciveAddress) {
                    toast("请输入收货地址");
                    return;
                }
                Intent toFeeDetail = new Intent(this, OrderFeeDetailsActivity.class);
                toFeeDetail.putExtra("cartypebean", carTypeDataBean);
                toFeeDetail.putExtra("unloadnumbers",currentAddressCount-1);
                Log.d("sdfsdfsdf","uploadnumbers"+(currentAddressCount-1));
                toFeeDetail.putExtra("miles", dis);
                toFeeDetail.putExtra("total", countPrice(dis));
                toFeeDetail.putExtra("feeDetailsType", 2);
                startActivity(toFeeDetail);
                break;
            case R.id.usecar_now:
                if (addressList.get(0).getAddress().equals("")) {
                    toast("请输入发货地址");
                    return;
                } else if (!isFillReciveAddress) {
                    toast("请输入收货地址");
                    return;
                }

                //组装跳转信息
                intentOrderDetail();
                break;
            case R.id.add_address:
                //address list is full
                if (addressList.size() == 9) {
                    Toast.makeText(PublishHomeActivity.this, "最多添加8个收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    addressList.add(new PublisherChoiceLocationBean());
                    // The new blank row is redrawn, but the fare is not recomputed, because an
                    // empty entry adds no point.
                    addAddressAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.tv_app:
                //打开应用，未安装则打开应用商店
                Intent intent = getPackageManager().
                        getLaunchIntentForPackage("com.torroria.android.ylgj");
                if (intent != null) {
                    startActivity(intent);
                } else {
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=" + "com.torroria.android.ylgj");
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
        }}
    }

    //set car type pages
    private void setCarViewList(PublisherHomeCarTypeBean bean) {
        //add imge view to viewpager
        for (int i = 0; i < bean.data.size(); i++) {
            // Builds one page per vehicle type and adds it straight into the ViewPager as a child.
            // An empty imgUrl leaves the image unset.
            View view = LayoutInflater.from(this).inflate(R.layout.item_cartype, null);
            ImageView car_adv_imge = view.findViewById(R.id.img_car);
            if (!TextUtils.isEmpty(bean.data.get(i).imgUrl)) {
                ConfigImageLoader.getInstance().load(car_adv_imge, bean.data.get(i).imgUrl, null);
            }
            vpCartype.addView(view);
        }
        // Keeping as many pages off-screen as there are types means the pager never asks the
        // adapter to destroy a page, and the adapter below relies on that.
        vpCartype.setOffscreenPageLimit(bean.data.size());

        // The adapter serves the pager's own children: getCount and instantiateItem read them by
        // index instead of creating views.
        vpCartype.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return vpCartype.getChildCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return vpCartype.getChildAt(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        });
        // Selecting tab i makes data[i] the active type and recomputes the fare. It also shows
        // that type's load, volume and size, syncs the pager, hides the left arrow on the first
        // tab and hides the right arrow on the last.
        tablayout1.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                carTypeDataBean = homeCarTypeBean.data.get(position);
                freshCountPrice();
                if (homeCarTypeBean != null) {
                    carLoad.setText(homeCarTypeBean.data.get(position).carLoad + "吨");
                    carCube.setText(homeCarTypeBean.data.get(position).volumeLoad + "方");
                    carNoms.setText(homeCarTypeBean.data.get(position).carLength + "*" + homeCarTypeBean.data.get(position).carWidth + "*" + homeCarTypeBean.data.get(position).carHeight + "米");
                }
                vpCartype.setCurrentItem(position);
                if (position == 0) {
                    leftArrow.setVisibility(View.INVISIBLE);
                } else {
                    leftArrow.setVisibility(View.VISIBLE);
                }
                if (position == homeCarTypeBean.data.size() - 1) {
                    rightArrow.setVisibility(View.INVISIBLE);
                } else {
                    rightArrow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter count, so labels can only be set
        // after it. The loop then names tab i from data[i].
        tablayout1.setupWithViewPager(vpCartype);
        for (int i = 0; i < homeCarTypeBean.data.size(); i++) {
            tablayout1.getTabAt(i).setText(homeCarTypeBean.data.get(i).cartypeName);
        }
        tablayout1.setInlineLabel(true);
        // Page swipes are fed back into the tab layout, so swiping also fires the tab listener
        // above.
        vpCartype.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout1));
    }

    /**
     * Tapping a row opens the location picker with that row's bean and index, and the result
     * returns under AddressSelectCode. Row 0 opens as the start address and every other row as a
     * receiving address. The method is marked as needing fine and coarse location permission.
     */
    @Override
    @Permission(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void OnitemClick(int postion) {
        if (!AuthUtil.check()) {
            SRouter.nav(new LoginActivityRouter());
        } else {
            Intent intent = new Intent(this, PublishSetLocationActivity.class);
            intent.putExtra("infobean", addressList.get(postion));
            intent.putExtra("position", postion);
            if (postion == 0) {
                intent.putExtra("address_type", AddressSelectTyep_Start);
            } else {
                intent.putExtra("address_type", AddressSelectTyep_Recive);
            }
            startActivityForResult(intent, AddressSelectCode);
        }


    }

    /**
     * The adapter has removed a row, so the route and fare are recomputed from the addresses still
     * filled.
     */
    @Override
    public void OnItemDelete(int postion) {
        freshCountPrice();
    }

    /**
     * Releases the Apollo binding made in initView, and skips this when it is already unbound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mApolloBinder != null && !mApolloBinder.isUnbind()) {
            mApolloBinder.unbind();
        }
    }

    /**
     * The profile is fetched on every resume so that drawer details and certification state stay
     * current. Vehicle types are fetched only until the first successful load. The drawer is
     * locked closed for users who are not logged in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getPublisherInfo();
        if (homeCarTypeBean == null) {
            mPresenter.getCarType();
        }
        if (!AuthUtil.check()) {
            drawlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁止侧滑
        } else {
            drawlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no data, and then nothing changes.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case AddressSelectCode:
                // The returned index is read from the postion extra, with 0 as the default, and
                // decides which row the returned bean replaces.
                int position = data.getIntExtra("postion", 0);
                PublisherChoiceLocationBean infoBean = (PublisherChoiceLocationBean) data.getSerializableExtra("infobean");
                addressList.set(position, infoBean);
                addAddressAdapter.notifyDataSetChanged();
                //refresh price display
                freshCountPrice();
                Log.d("sdfsdf", "-----------" + passByPointList.size());
                // While isAttr is false, the isIdstrictPublisher panel follows the filled count:
                // it is shown from two filled addresses up and hidden below that.
                if (!isAttr) {
                    if (currentAddressCount >= 2) {
                        isIdstrictPublisher.setVisibility(View.VISIBLE);
                    } else {
                        isIdstrictPublisher.setVisibility(View.GONE);
                    }
                }

                break;
        }
    }

    //refresh price display
    private void freshCountPrice() {
        // Refreshes the route and fare from addressList, and does nothing until the sender address
        // is filled. Example: with the sender, row 1 and row 3 filled and row 2 blank, three
        // points are collected. The route then runs from the sender to row 3 by way of row 1, and
        // currentAddressCount becomes 3.
        if (addressList.get(0).getAddress().equals("")) {
            return;
        }
        // The count and the points are rebuilt from scratch each time, so deleted or changed rows
        // leave nothing behind.
        passByPointList.clear();
        currentAddressCount = 0;
        for (int i = 0; i < addressList.size(); i++) {
            if (!addressList.get(i).getAddress().equals("")) {
                currentAddressCount++;
                passByPointList.add(new LatLonPoint(addressList.get(i).getLat(), addressList.get(i).getLon()));
            }
        }
        // Two filled points are the minimum for a route. Below that, the receiving-address flag is
        // cleared and the fare shows zero.
        if (passByPointList.size() >= 2) {
            isFillReciveAddress = true;
            // The first filled point is the origin and the last one is the destination.
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    passByPointList.get(0), passByPointList.get(passByPointList.size() - 1));//起点终点
            //去除起点和终点
            passByPointList.remove(0);
            // After both removals the list holds only the intermediate points, which are passed as
            // waypoints. With exactly two points it ends up empty.
            passByPointList.remove(passByPointList.size() - 1);
            //算路参数
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, 2, passByPointList, null, "");
            //开始规划路径
            routeSearch.calculateDriveRouteAsyn(query);

        } else {
            isFillReciveAddress = false;//判断是否已经填写收货地址
            totalPrice.setText("¥ " + "0.00");
        }
    }

    /**
     * Starts this screen from any activity.
     */
    public static void actionStart(Activity a) {
        a.startActivity(new Intent(a, PublishHomeActivity.class));
    }

    /**
     * Only a state of 0 builds the vehicle pages. Any other state leaves homeCarTypeBean null, so
     * the next onResume asks again.
     */
    @Override
    public void getCarTypeDataSuccess(JSONObject j) throws JSONException {
        d(j.toString());
        int state = j.getInt("state");
        if (state == 0) {
            homeCarTypeBean = new Gson().fromJson(j.toString(), PublisherHomeCarTypeBean.class);
            setCarViewList(homeCarTypeBean);
        }
    }

    /**
     * Caches the profile through AuthUtil and sets isAttr and the panel visibility. It then fills
     * the drawer header's portrait, name, certification label and owner type. A null bean is only
     * logged.
     */
    @Override
    public void getPublisherInfoSuccess(PublisherInfoDataBean bean) {
        if (bean != null) {
            d(bean.toString());
            AuthUtil.savePublisherInfo(bean.data);
            Log.d("ssdsgs", "---------" + AuthUtil.getPublisherInfo().toString());
            // A userAttr of 0 hides the panel while isAttr stays true. Otherwise the panel follows
            // the current filled-address count, matching what onActivityResult would show.
            if (bean.data.getUserAttr() == 0) {
                isAttr = true;
                isIdstrictPublisher.setVisibility(View.GONE);
            } else {
                isAttr = false;
                if (currentAddressCount >= 2) {
                    isIdstrictPublisher.setVisibility(View.VISIBLE);
                } else {
                    isIdstrictPublisher.setVisibility(View.GONE);
                }
            }
            // A missing or empty photo URL falls back to the bundled portrait.
            if (bean.data.getPhotoUrl() != null && !bean.data.getPhotoUrl().equals("")) {
                ConfigImageLoader.getInstance().loadPortrait(userIcon, bean.data.getPhotoUrl(), null);
            } else {
                ConfigImageLoader.getInstance().loadPortrait(userIcon, R.mipmap.user_icon, null);
            }
            publisherInfo = bean;
            userName.setText(bean.data.getName());
            switch (bean.data.getState()) {//认证状态0 未提交认证，1 已提交认证，2 认证已通过，3 认证未通过
                case 0:
                    tv_renzheng_status.setText("未认证");
                    break;
                case 1:
                    tv_renzheng_status.setText("认证中");
                    break;
                case 2:
                    tv_renzheng_status.setText("已认证");
                    break;
                case 3:
                    tv_renzheng_status.setText("认证未通过");
                    break;
            }
            if (bean.data.getUserType() == 0) {//0 企业货主 1 个人货主
                userType.setText("企业货主");
            } else {
                userType.setText("个人货主");
            }
        } else {
            Log.d("ssdsgs", "---------");
        }
    }

    /**
     * Only a successful search with at least one path updates dis; a failure keeps the previous
     * distance and fare.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorcode) {
        if (errorcode == AMapException.CODE_AMAP_SUCCESS && driveRouteResult != null && driveRouteResult.getPaths() != null) {
            if (driveRouteResult.getPaths().size() > 0) {
                // The first path's distance is converted from metres to kilometres, so 12500
                // becomes 12.5.
                dis = driveRouteResult.getPaths().get(0).getDistance() / 1000;
                Log.d("onDriveRouteCode", dis + "");
                // Without a car type no price is shown; picking one shows it (freshCountPrice).
                if (carTypeDataBean != null) totalPrice.setText("¥ " + countPrice(dis));
            } else if (driveRouteResult != null) {
            }
        }
    }

    /**
     * The fare is a starting fare that covers startingMileage, plus farePerkm for each started
     * kilometre beyond it, plus unloadPrice for each stop beyond the unloadNum included. Example:
     * startingFare 30, startingMileage 5, farePerkm 3 and dis 7.2 give ceil(2.2) = 3, so 39. With
     * four filled addresses, unloadNum "1" and unloadPrice 10, the 3 stops minus 1 add 20, for a
     * total of 59.
     */
    private double countPrice(double dis) {

        double unloadPlus = 0;//额外卸货费
        // Stored in the field so that intentOrderDetail sends the same count the fare was priced
        // with.
        unloadNumbers = currentAddressCount - 1;
        // unloadNum is a string. stringToDouble turns empty or unparsable text into 0, which makes
        // every stop chargeable.
        if ((unloadNumbers - stringToDouble(carTypeDataBean.unloadNum)) >= 0) {
            unloadPlus = (unloadNumbers - stringToDouble(carTypeDataBean.unloadNum)) * carTypeDataBean.unloadPrice;
        } else {
            unloadPlus = 0;
        }
        double countPrice = 0;
        if (dis <= carTypeDataBean.startingMileage) {
            countPrice = carTypeDataBean.startingFare;
        } else {
            // The ceiling counts any part of a kilometre as a whole one, so 0.1 km over still adds
            // one farePerkm.
            double un = Math.ceil(dis - carTypeDataBean.startingMileage);//向后取整
            countPrice = carTypeDataBean.startingFare + un * carTypeDataBean.farePerkm;
        }
        return countPrice + unloadPlus;
    }

    /**
     * Only drive searches are issued, so the bus, walk and ride callbacks have nothing to handle.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Back is consumed here so that it never finishes the activity; exit decides what happens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the hint. Starting at 0 makes the first press always
     * show it.
     */
    private long exitTime = 0;

    /**
     * The first press shows the hint and records the time. A second press within 2000 ms moves the
     * task to the background instead of finishing. Presses at t and t+1500 ms send the app back,
     * while t and t+2500 ms show the hint again.
     */
    public void exit() {
        //判断用户点击的两次的时间间隔是否大于2秒
        if (System.currentTimeMillis() - exitTime > 2000) {
            toast("再按一次退出程序");
            //更新点击的时间
            exitTime = System.currentTimeMillis();
        } else {//直接退出程序
            moveTaskToBack(true);
        }
    }

    /**
     * Returns the shorter side of the default display, such as 1080 for a 1080 by 1920 portrait
     * screen, so the result does not change with rotation.
     */
    public int getWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels < displayMetrics.heightPixels ? displayMetrics.widthPixels : displayMetrics.heightPixels;
    }

    /**
     * Builds the confirm-screen intent for an immediate order, using the dialog's current time
     * rather than a picked one.
     */
    private void intentOrderDetail() {
        Intent intent = new Intent(this, PublisherComfirOrderActivity.class);
        intent.putExtra("time", timeSlotDialog.getCurrentTime());
        // countPrice runs while this extra is built, which refreshes unloadNumbers before the
        // unloadnumbers extra below reads it. Moving that line above this one would send a stale
        // count.
        intent.putExtra("price", countPrice(dis));
        intent.putExtra("dis", dis);//发送里程
        intent.putExtra("unloadnumbers",unloadNumbers);
        intent.putExtra("addresslist", (Serializable) addressList);
        intent.putExtra("cartype", carTypeDataBean);
        intent.putExtra("businessType", 1);
        startActivity(intent);
    }

    /**
     * 获取服务器端是否有新升级文件
     */
    private void getUpgrade() {
        // Asks the version endpoint about this app type, platform and installed version name.
        // Errors are ignored, so no dialog appears when the request fails.
        Map<String, String> params = new HashMap<>();
        params.put("appType", "city");
        params.put("phoneType", "Android");
        params.put("versionName", AppUtils.getAppVersionName());
        HttpConnection.CommonRequest(false, this, FlavorConfig.BASE_URL + "ylh-api/ver/getVersionInfoHistory?", params, null, new RequestListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                NewUpData newUpData = new Gson().fromJson(jsonObject.toString(), NewUpData.class);
                // The force flag decides, in showUpgradeDialog, whether the dialog can be
                // dismissed.
                boolean isMandatoryUpdate = newUpData.isForce_update();
                if (newUpData.getSysUpdate() != null) {
                    //以服务器端的版本名称和本地app版本号进行比较
                    int versionCodeServer = Integer.parseInt(newUpData.getSysUpdate().getVersionName().replace(".","")) ;
                    // The server's version name is read as a number with its dots removed and
                    // compared with the local version code. "2.1.3" becomes 213, and the dialog
                    // shows when the local code is below 213. Integer.parseInt throws
                    // NumberFormatException on any other non-digit characters.
                    int versionCodeLocal = AppUtils.getAppVersionCode();
                    if (versionCodeServer > versionCodeLocal) {
                        showUpgradeDialog(isMandatoryUpdate, newUpData);
                    }
                }
            }

            @Override
            public void onError(String obj) {

            }
        });

    }

    /**
     * @param isMandatoryUpdate 是否是必须更新
     * @param updata            更新信息
     */
    private void showUpgradeDialog(boolean isMandatoryUpdate, NewUpData updata) {
        // A forced update gets no cancel button and cannot be dismissed by back or by tapping
        // outside; an optional update adds a cancel button. Both start the download on confirm,
        // with the APK named after the server's version name.
        String title = MessageFormat.format("发现新版本:V{0}", updata.getSysUpdate().getVersionName());
        final SweetAlertDialog dialog = new SweetAlertDialog(this);

        String content;

        dialog.setTitleText(title);
        if (isMandatoryUpdate) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            content = "该版本为强制更新版本,请您尽快升级,有重大改变。";
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sd) {
                    sd.dismissWithAnimation();
                    dialog.dismiss();
                }
            });
            dialog.setCancelText("暂不更新");
            content = "该版本为普通版本更新";
        }
        dialog.setContentText(MessageFormat.format("{0}\n{1}", content, updata.getSysUpdate().getVersionDesc()));
        dialog.setConfirmText("立即更新");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sd) {
                sd.dismissWithAnimation();
                // The file name embeds the version, so version 2.1.3 gives
                // city_freight_latest_2.1.3.apk; tryToInstallDownloadedLatestApk later matches
                // this name.
                final String fileName = String.format(APK_NAME_HOLDER, updata.getSysUpdate().getVersionName());
                startDownloadAPK(updata.getSysUpdate().getUrl(), fileName);
            }
        });
        dialog.show();
    }


    /**
     * Format for downloaded APK names; %s takes the version name.
     */
    public static final String APK_NAME_HOLDER = "city_freight_latest_%s.apk";

    /**
     * Downloads the APK with FileDownloader into its default save root and shows a non-cancelable
     * horizontal progress dialog. It then records the path and starts the installer. The dialog is
     * created once and reused by later downloads.
     */
    private void startDownloadAPK(String apkUrl, String apkFileName) {
        // Anything that is not an http or https URL is ignored without feedback.
        if (!URLUtil.isNetworkUrl(apkUrl)) return;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置样式为水平进度条
            mProgressDialog.setIndeterminate(false); // 禁用不确定模式
            mProgressDialog.setProgressNumberFormat(null);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setTitle("正在下载");//设置提示框的标题
        mProgressDialog.show();
        String downloadAPKPath = String.format("%s%s%s", FileDownloadUtils.getDefaultSaveRootPath(), File.separator, apkFileName);
        FileDownloader.getImpl().create(apkUrl)
                .setPath(downloadAPKPath).setListener(new FileDownloadSampleListener() {
            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Percentage of bytes received, so 512 of 2048 bytes shows 25.
                float c = (float) soFarBytes / (float) totalBytes;
                mProgressDialog.setProgress((int) (c * 100));
            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {
                // The dialog is closed through runOnUiThread because this callback may run off the
                // main thread.
                PublishHomeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.setProgress(100);
                        mProgressDialog.dismiss();
                    }
                });
                // Clearing mVersion stops a later error from showing the Apollo update dialog
                // again.
                mVersion = null;
                // The saved path lets tryToInstallDownloadedLatestApk reuse this file instead of
                // downloading it again.
                SpUtil.saveOrUpdate("latest_apk_path", task.getPath());
                installApk(new File(task.getPath()));
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                toast(getString(R.string.download_defeated));
                SpUtil.remove("latest_apk_path");
                mProgressDialog.cancel();
                // After a failure the saved path is dropped. When the update came from an Apollo
                // event, its dialog is shown again so the user can retry.
                if (mVersion != null) onNewVersionDetected(mVersion);
            }
        }).start();
    }

    /**
     * Last version announced through Apollo. The install check and the download error path read
     * it, and a completed download clears it.
     */
    private Version mVersion;

    /**
     * Handles new_version_detected events by storing the version and showing a dialog. The dialog
     * is locked open when force equals 1, with the forced-update note put before the description.
     * Confirm first tries an APK that is already downloaded and downloads only when none matches.
     */
    @Receive("new_version_detected")
    public void onNewVersionDetected(Version version) {
        mVersion = version;
        String title = getString(R.string.new_version) + version.getData().getVersionName();
        String content = version.getData().getDescription();
        boolean isMandatoryUpdate = version.getData().getForce() == 1;
        if (isMandatoryUpdate)
            content = "[该版本为强制更新版本]" + "\n" + content;
        //自定义对话框
        final SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setTitleText(title);
        if (isMandatoryUpdate) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelText(getString(R.string.cancel));
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog1) {
                    dialog1.dismissWithAnimation();
                    dialog.dismiss();
                }
            });
        }
        dialog.setContentText(content);
        dialog.setConfirmText(getString(R.string.update));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog1) {
                if (!tryToInstallDownloadedLatestApk()) {
                    String fileName = String.format(APK_NAME_HOLDER, version.getData().getVersionName());
                    startDownloadAPK(version.getData().getUrl(), fileName);
                }
            }
        });
        dialog.show();
    }

    /**
     * Installs a previously downloaded APK when the saved path ends with the name built for
     * mVersion and the file still exists; it then finishes this activity and returns true. Any
     * missing piece, a name for another version or a deleted file returns false, and the caller
     * downloads instead.
     */
    private boolean tryToInstallDownloadedLatestApk() {
        String downloadedAPKPath = SpUtil.getString("latest_apk_path", null);
        if (!TextUtils.isEmpty(downloadedAPKPath) && mVersion != null
                && downloadedAPKPath.endsWith(File.separator + String.format(APK_NAME_HOLDER, mVersion.getData().getVersionName()))) {
            File apkFile = new File(downloadedAPKPath);
            if (!apkFile.exists()) return false;
            installApk(apkFile);
            finish();
            return true;
        }
        return false;
    }

    /**
     * Opens the system package installer for the file. From Android 7.0 on it uses a FileProvider
     * content Uri, with the package name plus .fileprovider as authority and a read grant; older
     * versions pass a file Uri. Both run in a new task.
     */
    void installApk(File file) {
        // 通过Uri.fromFile(file)将File转化为URI
        // 然后设置一个动作为Intent.ACTION_VIEW:::系统根据你传入的apk对应的URI地址和intent设置的动作来查找对应的apk打开界面的条件
        // 有很多应用都可以打开apk为后缀的文件所以会弹出一个对话框，可以选择不同的应用程序打开apk文件
        setFileCanReadAndWrite(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Use FileProvider to get content Uri
        // 判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(this, AppUtils.getAppPackageName() + ".fileprovider", file);
            // 在AndroidManifest中的android:authorities值，授予文件临时权限

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * 修改文件权限
     */
    private void setFileCanReadAndWrite(File file) {
        try {
            // Starts chmod 644 on the file as a separate process without waiting for it. A failure
            // to start is only printed.
            String[] com = {"chmod", "644", file.getAbsolutePath()};
            ProcessBuilder builder = new ProcessBuilder(com);
            builder.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void setDrawerlayoutHeadView(NavigationView navigationView) {
        View headView = navigationView.inflateHeaderView(R.layout.nav_header);
        userIcon = (CircleImageView) headView.findViewById(R.id.user_icon);
        info_panel = (LinearLayout) headView.findViewById(R.id.info_panel);
        info_panel.setOnClickListener(this);
        order_panel = (LinearLayout) headView.findViewById(R.id.order_panel);
        order_panel.setOnClickListener(this);
        auth_panel = (LinearLayout) headView.findViewById(R.id.auth_panel);
        auth_panel.setOnClickListener(this);
        wallet_panel = (LinearLayout) headView.findViewById(R.id.wallet_panel);
        wallet_panel.setOnClickListener(this);
        invite_panel = (LinearLayout) headView.findViewById(R.id.invite_panel);
        invite_panel.setOnClickListener(this);
        familiar_panel = (LinearLayout) headView.findViewById(R.id.familiar_panel);
        familiar_panel.setOnClickListener(this);
        settings_panel = (LinearLayout) headView.findViewById(R.id.settings_panel);
        settings_panel.setOnClickListener(this);

        tv_renzheng_status = (TextView) headView.findViewById(R.id.tv_renzheng_status);//认证状态：

        userName = (TextView) headView.findViewById(R.id.name);
        userType = (TextView) headView.findViewById(R.id.user_type);
        invoce_panel = (LinearLayout) headView.findViewById(R.id.invoce_panel);
        invoce_panel.setOnClickListener(this);
        evalution_panel = (LinearLayout) headView.findViewById(R.id.evalution_panel);
        evalution_panel.setOnClickListener(this);
        fee_standard_panel = (LinearLayout) headView.findViewById(R.id.fee_standard_panel);
        fee_standard_panel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Settings opens without a profile, while every other drawer entry needs the cached
        // publisher info.
        if (v.getId() == R.id.settings_panel) {
            startActivity(new Intent(PublishHomeActivity.this, UserinfoSettingsActivity.class));
            overridePendingTransition(R.anim.right_in, 0);
            return;
        }
        // Without cached info the drawer closes, a fresh profile request is sent and the tap is
        // dropped, so the user taps again after the profile arrives.
        if (AuthUtil.getPublisherInfo() == null) {
            toast("信息获取失败，请稍后再试");
            drawlayout.closeDrawers();
            mPresenter.getPublisherInfo();
            return;
        }
        switch (v.getId()) {
            case R.id.info_panel:
                Intent intent1 = new Intent(PublishHomeActivity.this, UserInfomationActivity.class);
                startActivity(intent1);
                overridePendingTransition(R.anim.right_in, 0);
                break;
            case R.id.order_panel:
                Intent intent = new Intent(PublishHomeActivity.this, OrderHomeActivity.class);
                intent.putExtra("pos", 0);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, 0);
                break;
            case R.id.auth_panel:
                startActivity(new Intent(PublishHomeActivity.this, PublisherCompanyRenzheng.class));
                overridePendingTransition(R.anim.right_in, 0);
                break;
            case R.id.wallet_panel:
                SRouter.nav(new WalletMainRoute());
                overridePendingTransition(R.anim.right_in, 0);
                break;
            case R.id.invite_panel:
                startActivity(new Intent(PublishHomeActivity.this, InvitePrizeActivity.class));
                overridePendingTransition(R.anim.right_in, 0);
                break;
            case R.id.familiar_panel:
                startActivity(new Intent(PublishHomeActivity.this, PublisherMyDriverActivity.class));
                overridePendingTransition(R.anim.right_in, 0);
                break;
            case R.id.invoce_panel:
                invoceIntent();
                break;
            case R.id.evalution_panel:
                startActivity(new Intent(PublishHomeActivity.this, EvaluateListActivity.class));
                overridePendingTransition(R.anim.right_in, 0);
                break;
            case R.id.fee_standard_panel:
                // The fee-standard page opens as a web dialog fragment over this screen.
                WebViewDialogFragment.newInstance(FlavorConfig.BASE_URL + "city-zuul/user/city-user/freightRate.html", "资费标准")
                        .show(getSupportFragmentManager(), this.getClass().getName());
                overridePendingTransition(R.anim.right_in, 0);
                break;
        }
    }

    /**
     * The drawer closes whenever the screen leaves the foreground, so returning shows the main
     * form.
     */
    @Override
    protected void onPause() {
        super.onPause();
        drawlayout.closeDrawers();
    }

    //进入发票
    private void invoceIntent() {
        // A user type of "1" in the common-module user is told to certify as an enterprise owner.
        // Otherwise only certification state 2 opens the invoice screen, and other states prompt
        // for certification. Nothing happens while publisherInfo or its data is null.
        if ("1".equals(ConfigModuleCommon.getSUser().getUserType())) {
            SweetDailogUtil.showNormal(PublishHomeActivity.this, "企业货主才能开具发票,去认证企业货主吧!", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sd) {
                    startActivity(new Intent(PublishHomeActivity.this, PublisherCompanyRenzheng.class));
                    overridePendingTransition(R.anim.right_in, 0);
                }
            });
            return;
        }
        if (this.publisherInfo!=null && this.publisherInfo.data!=null){
            if ("2".equals(""+this.publisherInfo.data.getState())) {
                startActivity(new Intent(PublishHomeActivity.this, InvoceMainActivity.class));
                overridePendingTransition(R.anim.right_in, 0);
            } else {
                SweetDailogUtil.showNormal(PublishHomeActivity.this, "你还未认证通过,请先去认证!", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sd) {
                        startActivity(new Intent(PublishHomeActivity.this, PublisherCompanyRenzheng.class));
                        overridePendingTransition(R.anim.right_in, 0);
                    }
                });
            }}

    }

    /**
     * Parses tariff strings: "2" gives 2.0, while empty, null or unparsable text such as "abc"
     * gives 0.
     */
    private double stringToDouble(String s) {
        if (TextUtils.equals(s, ""))
            return 0;
        double s1 = 0;
        try {
            s1 = Double.parseDouble(s);
        } catch (Exception e) {
            return s1;
        }
        return s1;
    }

    /**
     * Becomes true once freshCountPrice finds at least two filled addresses. While it is false,
     * the order actions in onViewClicked stop with a prompt.
     */
    boolean isFillReciveAddress;

    @Override
    public void showNewUserCoupon(JSONObject object) {

    }
}
