/*
 * Lets a user choose a vehicle type, enter one pickup address and up to sixteen delivery
 * addresses, and see a driving distance and fare before opening a fee-breakdown or
 * order-confirmation screen. Vehicle types arrive from a GET request made on resume, and
 * setCarViewList turns them into pager pages and tabs; selecting a tab sets carTypeDataBean. Each
 * address row is edited in PublishSetLocationActivity, and the returned bean replaces its row in
 * addressList. That triggers freshCountPrice, which builds the waypoint list and starts an
 * asynchronous AMap driving-route search. onDriveRouteSearched then stores the distance in dis and
 * redraws the fare through countPrice, which needs carTypeDataBean set first.
 */
package cn.torroria.cityfreight.ui_r.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui_r.mvp.base.BaseMVPObserver;
import cn.torroria.cityfreight.ui_r.mvp.base.RetrofitUtils;
import cn.torroria.cityfreight.ui_r.publisher.adapter.PublishAddAddressAdapter;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherChoiceLocationBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherHomeCarTypeBean;
import cn.torroria.cityfreight.ui_r.publisher.inter.OnItemClickDelete;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderFeeDetailsActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishSetLocationActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublisherComfirOrderActivity;
import cn.torroria.cityfreight.ui_r.publisher.utils.DateChooseWheelViewDialog;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.PriceRateCountUtil;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.scx.base.router.SRouter;
import com.torroria.common.router.LoginActivityRouter;
import com.torroria.permissions.library.annotation.Permission;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishHomeFragment extends BaseFragment implements RouteSearch.OnRouteSearchListener, OnItemClickDelete {
    @BindView(R.id.left_arrow)
    ImageView leftArrow;
    @BindView(R.id.tablayout_cartype)
    TabLayout tablayoutView;
    @BindView(R.id.vp_cartype)
    ViewPager vpCartype;
    @BindView(R.id.right_arrow)
    ImageView rightArrow;
    @BindView(R.id.total_dis)
    TextView totalDis;
    @BindView(R.id.total_price)
    TextView totalPrice;
    TextView totalText;
    @BindView(R.id.price_details)
    TextView priceDetails;
    @BindView(R.id.date_car)
    LinearLayout dateCar;
    @BindView(R.id.usecar_now)
    TextView usecarNow;
    @BindView(R.id.topTitle)
    RelativeLayout toptitle;
    @BindView(R.id.addList)
    RecyclerView addList;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.car_nums)
    TextView carNoms;
    @BindView(R.id.car_cube)
    TextView carCube;
    @BindView(R.id.car_load)
    TextView carLoad;
    @BindView(R.id.dis_panel)
    LinearLayout disPanel;
    @BindView(R.id.price_panel)
    RelativeLayout pricePanel;
    /**
     * Host activity, assigned in onCreateView and used for every intent, dialog, adapter and
     * inflater in this class.
     */
    FragmentActivity mActivity;
    RouteSearch routeSearch;
    Unbinder unbinder;
    DateChooseWheelViewDialog timeSlotDialog;
    /*--------------------------路径规划参数------------------------*/
    private List<LatLonPoint> passByPointList;
    //已填写的地址个数
    int currentAddressCount = 0;
    /**
     * Kilometres, rounded up to a whole number, from the last successful driving-route search; 0
     * until one completes.
     */
    double dis = 0;
    /**
     * Sent as the "address_type" extra: the start value for row 0, the receive value for any later
     * row.
     */
    private static final int AddressSelectTyep_Start = 0x00;
    private static final int AddressSelectTyep_Recive = 0x01;

    //选择地址的请求码
    private static final int AddressSelectCode = 10000;
    public static String TAG = PublishHomeFragment.class.getSimpleName();
    //是否填写过收货地址
    boolean isFillReciveAddress;
    /**
     * Row 0 is the pickup address and later rows are deliveries; it starts with two empty beans
     * and the add button grows it to at most 17 rows.
     */
    List<PublisherChoiceLocationBean> addressList;
    PublishAddAddressAdapter addAddressAdapter;
    //寄出车辆类型
    private PublisherHomeCarTypeBean.DataBean carTypeDataBean;
    /**
     * Whole parsed car-type response, null until getCarType gets a reply with state 0; the tab
     * listener indexes into its data list by tab position.
     */
    private PublisherHomeCarTypeBean homeCarTypeBean;
    /**
     * Written by countPrice and then read by intentOrderDetail, so a price must be computed before
     * it is sent.
     */
    private int unloadNumbers = 0;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        passByPointList = new ArrayList<>();
        // A time chosen in the dialog goes straight to order confirmation, with the fare computed
        // from the current dis.
        timeSlotDialog = new DateChooseWheelViewDialog(mActivity, new DateChooseWheelViewDialog.DateChooseInterface() {
            @Override
            public void getDateTime(String time, boolean isChecked) {
                intentOrderDetail(time);
            }
        });
        // The dialog width is the shorter screen side, e.g. 1080 on a 1080×2340 display in either
        // orientation.
        timeSlotDialog.setFullScreenWidth(Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels));
        //设置收货地址
        addressList = new ArrayList<>();
        // Two empty rows, so the list opens with one pickup slot and one delivery slot.
        addressList.add(new PublisherChoiceLocationBean());
        addressList.add(new PublisherChoiceLocationBean());

        addList.setLayoutManager(new LinearLayoutManager(mActivity));
        addAddressAdapter = new PublishAddAddressAdapter(mActivity, addressList, this);
        addList.setAdapter(addAddressAdapter);

        routeSearch = new RouteSearch(mActivity);
        routeSearch.setRouteSearchListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mActivity = getHostActivity();
        unbinder = ButterKnife.bind(this, view);
        // Both panels stay hidden until freshCountPrice finds at least two filled addresses.
        disPanel.setVisibility(View.GONE);
        pricePanel.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_home_1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failed request or a reply with a non-zero state leaves homeCarTypeBean null, so the
        // next resume asks again; after a success the request is not repeated.
        if (homeCarTypeBean == null)
            getCarType();
    }

    @OnClick({R.id.left_arrow, R.id.add_address, R.id.right_arrow, R.id.price_details, R.id.date_car, R.id.usecar_now, R.id.tv_app})
    public void onViewClicked(View view) {
        // Every click first requires a logged-in user; otherwise only the login screen opens.
        if (!AuthUtil.check()) {
            SRouter.nav(new LoginActivityRouter());
            return;
        }
        switch (view.getId()) {
            //向左移动
            case R.id.left_arrow:
                // ViewPager clamps an out-of-range index, so on the first page this stays put; the
                // tab listener also hides this arrow there.
                vpCartype.setCurrentItem(vpCartype.getCurrentItem() - 1);
                break;
            //添加收货地址
            case R.id.add_address:
                // 17 rows means one pickup plus sixteen deliveries, which matches the limit in the
                // message.
                if (addressList.size() == 17) {
                    Toast.makeText(mActivity, "最多添加16个收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                addressList.add(new PublisherChoiceLocationBean());
                addAddressAdapter.notifyDataSetChanged();
                break;
            //向右移动
            case R.id.right_arrow:
                vpCartype.setCurrentItem(vpCartype.getCurrentItem() + 1);
                break;
            //费用明细
            case R.id.price_details:
                // The same three checks guard the fee details, booking and immediate-order
                // actions: a car type is chosen, the pickup row is filled, and at least two rows
                // are filled.
                if (carTypeDataBean == null) {
                    showToast("请选择发货的车型");
                    return;
                }
                if (addressList.get(0).getAddress().equals("")) {
                    showToast("请输入发货地址");
                    return;
                }
                if (!isFillReciveAddress) {
                    showToast("请输入收货地址");
                    return;
                }
                Intent intent = new Intent(mActivity, OrderFeeDetailsActivity.class);
                intent.putExtra("cartypebean", carTypeDataBean);
                // Unload points are filled rows minus the pickup; a pickup with three deliveries
                // sends 3.
                intent.putExtra("unloadnumbers", currentAddressCount - 1);
                Log.d("sdfsdfsdf", "uploadnumbers" + (currentAddressCount - 1));
                intent.putExtra("miles", dis);
                // The total uses whatever dis the last completed route search left, together with
                // the current row count.
                intent.putExtra("total", countPrice(dis));
                intent.putExtra("feeDetailsType", 2);
                startActivity(intent);
                break;
            //预约叫车
            case R.id.date_car:
                if (carTypeDataBean == null) {
                    showToast("请选择发货的车型");
                    return;
                }
                if (addressList.get(0).getAddress().equals("")) {
                    showToast("请输入发货地址");
                    return;
                }
                if (!isFillReciveAddress) {
                    showToast("请输入收货地址");
                    return;
                }
                timeSlotDialog.showDateChooseDialog();
                break;
            //立即用车
            case R.id.usecar_now:
                if (carTypeDataBean == null) {
                    showToast("请选择发货的车型");
                    return;
                }
                if (addressList.get(0).getAddress().equals("")) {
                    showToast("请输入发货地址");
                    return;
                }
                if (!isFillReciveAddress) {
                    showToast("请输入收货地址");
                    return;
                }
                // An immediate order takes the dialog's current time instead of a time the user
                // picked.
                intentOrderDetail(timeSlotDialog.getCurrentTime());
                break;
            case R.id.tv_app:
                PackageManager packageManager = getHostActivity().getPackageManager();
                // Opens the companion app by its package name when it is installed, otherwise
                // opens its store page through a market URI in a new task.
                Intent MartIntent = packageManager.getLaunchIntentForPackage("com.torroria.android.ylgj");
                if (MartIntent != null) {
                    startActivity(MartIntent);
                } else {
                    Uri uri = Uri.parse("market://details?id=com.torroria.android.ylgj");
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                }

                break;
        }
    }

    /**
     * Annotated to require both location permissions before the picker opens for the tapped row.
     */
    @Permission(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    @Override
    public void OnitemClick(int postion) {
        if (!AuthUtil.check()) {
            SRouter.nav(new LoginActivityRouter());
            return;
        }
        Intent intent = new Intent(mActivity, PublishSetLocationActivity.class);
        intent.putExtra("infobean", addressList.get(postion));
        intent.putExtra("position", postion);
        // Row 0 opens the picker in pickup mode, and every other row in delivery mode.
        if (postion == 0) {
            intent.putExtra("address_type", AddressSelectTyep_Start);
        } else {
            intent.putExtra("address_type", AddressSelectTyep_Recive);
        }
        // The result comes back in onActivityResult under AddressSelectCode.
        startActivityForResult(intent, AddressSelectCode);

    }

    @Override
    public void OnItemDelete(int postion) {
        // Only recalculates the distance and fare from addressList as it now stands.
        freshCountPrice();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Only a success code with at least one path updates dis and the texts; any other result
        // leaves the previous values shown.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // The path distance is in metres and is rounded up to whole kilometres, e.g.
                    // 12,345 m gives 12.345 and then 13.
                    dis = (Math.ceil(driveRouteResult.getPaths().get(0).getDistance() / 1000f));
                    Log.d("onDriveRouteCode", "" + dis);
                    totalDis.setText(PriceRateCountUtil.count2Point((dis + "")) + "km");
                    // The fare is shown only once a car type is selected, because countPrice reads
                    // carTypeDataBean.
                    if (carTypeDataBean != null) totalPrice.setText("¥ " + decimalFormat.format(countPrice(dis)));
                } else if (driveRouteResult != null) {
                    driveRouteResult.getPaths();
                }
            }
        }

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    //处理选地址后返回的信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned bean replaces the row
        // named by the "postion" extra, which falls back to row 0 when absent.
        if (requestCode == AddressSelectCode && data != null) {
            // The picker sends the edited bean back under "infobean"; refreshing the adapter
            // before repricing keeps the list and totals in step.
            PublisherChoiceLocationBean choiceLocationBean = (PublisherChoiceLocationBean) data.getSerializableExtra("infobean");
            addressList.set(data.getIntExtra("postion", 0), choiceLocationBean);
            addAddressAdapter.notifyDataSetChanged();
            freshCountPrice();
            Log.d("fsfsdfs", choiceLocationBean.getLat() + "----" + choiceLocationBean.getLon());
        }
    }

    //加载车型切换页面
    @SuppressLint("RestrictedApi")
    private void setCarViewList(final PublisherHomeCarTypeBean carTypeBean) {
        // One page per car type is inflated and added directly as a ViewPager child; the adapter
        // below only serves those existing children.
        for (int type = 0; type < carTypeBean.data.size(); type++) {
            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_cartype, null);
            ImageView carImage = itemView.findViewById(R.id.img_car);
            if (!TextUtils.isEmpty(carTypeBean.data.get(type).imgUrl)) {
                ConfigImageLoader.getInstance().load(carImage, carTypeBean.data.get(type).imgUrl, null);
            }
            vpCartype.addView(itemView);
        }
        // An offscreen limit equal to the page count keeps every page attached, so ViewPager never
        // has to remove one.
        vpCartype.setOffscreenPageLimit(carTypeBean.data.size());
        vpCartype.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is the number of child views added above, and instantiateItem
                // returns a child without adding anything.
                return vpCartype.getChildCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return vpCartype.getChildAt(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        tablayoutView.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab position equals car-type index; carTypeDataBean must be set before
                // freshCountPrice so the fare uses the new type.
                carTypeDataBean = homeCarTypeBean.data.get(position);
                freshCountPrice();
                if (homeCarTypeBean != null) {
                    carLoad.setText(homeCarTypeBean.data.get(position).carLoad + "吨");
                    carCube.setText(homeCarTypeBean.data.get(position).volumeLoad + "方");
                    carNoms.setText(homeCarTypeBean.data.get(position).carLength + "*" + homeCarTypeBean.data.get(position).carWidth + "*" + homeCarTypeBean.data.get(position).carHeight + "米");
                }
                vpCartype.setCurrentItem(position);
                // The arrows hide at the ends, e.g. with five types the left arrow is hidden at
                // position 0 and the right at position 4.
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

        // setupWithViewPager creates one tab per page from the adapter count, which is why the
        // titles can be set by index right after.
        tablayoutView.setupWithViewPager(vpCartype);
        for (int i = 0; i < homeCarTypeBean.data.size(); i++) {
            tablayoutView.getTabAt(i).setText(homeCarTypeBean.data.get(i).cartypeName);
        }
        // More than three types scroll; three or fewer share the width in fixed mode.
        if (homeCarTypeBean.data.size() > 3) {
            tablayoutView.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tablayoutView.setTabMode(TabLayout.MODE_FIXED);
        }
        tablayoutView.setInlineLabel(true);
        // Keeps the selected tab following the page when the user swipes, so the tab listener also
        // runs on swipes.
        vpCartype.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayoutView));
        // The tab strip is taken as TabLayout's first child, a LinearLayout holding one view per
        // tab.
        LinearLayout layout = ((LinearLayout) tablayoutView.getChildAt(0));
        // Widths are set only for four or fewer types and only if the layout already has a width;
        // e.g. 1080 px over 4 tabs gives 270 px each.
        if (homeCarTypeBean.data.size() <= 4 && tablayoutView.getWidth() > 0) {
            // Each tab gets an equal share of the tab layout's measured width, once it has one.
            int width = tablayoutView.getWidth() / layout.getChildCount();
            Log.d("sdfsdfsdfs", "-------------" + width);
            try {
                // If the mTabs field lookup throws, the catch block skips the width loop and the
                // tabs keep their default widths.
                Field tabs = TabLayout.class.getDeclaredField("mTabs");
                tabs.setAccessible(true);

                for (int i = 0; i < layout.getChildCount(); i++) {
                    View child = layout.getChildAt(i);

                    LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                    mLayoutParams.width = width;
                    child.setLayoutParams(mLayoutParams);
                    child.invalidate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //进行计费
    private void freshCountPrice() {
        // Nothing is recalculated until the pickup row has an address.
        if (addressList.get(0).getAddress().equals(""))
            return;
        passByPointList.clear();
        currentAddressCount = 0;
        // Empty rows are skipped, so a blank row between filled ones adds neither a point nor an
        // unload count.
        for (int i = 0; i < addressList.size(); i++) {
            if (!addressList.get(i).getAddress().equals("")) {
                currentAddressCount++;
                passByPointList.add(new LatLonPoint(addressList.get(i).getLat(), addressList.get(i).getLon()));
            }
        }
        // With fewer than two points there is no route, so totals reset to zero, the panels hide,
        // and the order actions are blocked.
        if (passByPointList.size() < 2) {
            totalDis.setText("0.00km");
            isFillReciveAddress = false;
            totalPrice.setText("¥ 0.00");
            disPanel.setVisibility(View.GONE);
            pricePanel.setVisibility(View.GONE);
            return;
        }
        isFillReciveAddress = true;
        // The first and last filled points become origin and destination; removing them leaves the
        // middle ones as waypoints, e.g. four filled rows give two waypoints.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(passByPointList.get(0), passByPointList.get(passByPointList.size() - 1));
        passByPointList.remove(0);
        passByPointList.remove(passByPointList.size() - 1);

        // The result arrives later in onDriveRouteSearched; the panels are shown now, still
        // holding the previous distance and fare until it does.
        RouteSearch.DriveRouteQuery routeQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 2, passByPointList, null, "");
        routeSearch.calculateDriveRouteAsyn(routeQuery);
        disPanel.setVisibility(View.VISIBLE);
        pricePanel.setVisibility(View.VISIBLE);
    }

    /**
     * Prints up to two decimals and drops trailing zeros, e.g. 152.0 becomes "152" and 125.456
     * becomes "125.46".
     */
    DecimalFormat decimalFormat = new DecimalFormat("##.##");
    //计算基础迭代收费
    private double countPrice(double distance) {
        //卸货点数计费,需要减去车型规则中的卸货点数
        unloadNumbers = currentAddressCount - 1;
        // Example: unloadNum "1", unloadPrice 10, four filled rows gives unloadNumbers 3, remain 2
        // and 20 for unload points.
        int remain = unloadNumbers - stringToint(carTypeDataBean.unloadNum);
        double priceOfUnoads = 0;
        // A negative remain, meaning fewer drops than the type includes, adds no unload charge.
        if (remain >= 0) {
            priceOfUnoads = remain * carTypeDataBean.unloadPrice;
        }
        // Example: startingFare 100, startingMileage 5, farePerkm 4, distance 13 gives 100 + 8 × 4
        // + 20 = 152; at 5 km or less only 100 + 20 applies.
        if (distance > carTypeDataBean.startingMileage) {
            return carTypeDataBean.startingFare + (Math.ceil((distance - carTypeDataBean.startingMileage))) * carTypeDataBean.farePerkm + priceOfUnoads;
        } else {
            return carTypeDataBean.startingFare + priceOfUnoads;
        }
    }

    //订单详情
    private void intentOrderDetail(String time) {
        Intent intent = new Intent(mActivity, PublisherComfirOrderActivity.class);
        intent.putExtra("time", time);
        // countPrice runs here before unloadNumbers is read two lines down, so the unload count
        // sent matches the price.
        intent.putExtra("price", countPrice(dis));
        intent.putExtra("dis", dis);
        intent.putExtra("unloadnumbers", unloadNumbers);
        // The full row list goes to confirmation, including any rows left empty.
        intent.putExtra("addresslist", (Serializable) addressList);
        intent.putExtra("cartype", carTypeDataBean);
        intent.putExtra("businessType", 1);
        startActivity(intent);
    }

    //获取车型
    public void getCarType() {
        HashMap<String, Object> params = new HashMap<>();
        // The request sends no parameters; only a reply with state 0 is parsed and used to build
        // the pages, while failures are silently ignored.
        RetrofitUtils.getInStance().GET("city-zuul/system/city-system/freightRules/getListFreightRules", params, new BaseMVPObserver() {
            @Override
            public void onSucced(JSONObject json) throws JSONException {
                if (json.getInt("state") == 0) {
                    Gson gson = new Gson();
                    homeCarTypeBean = gson.fromJson(json.toString(), PublisherHomeCarTypeBean.class);
                    setCarViewList(homeCarTypeBean);
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * Null or non-numeric input is caught and counts as 0, so the type then includes no free
     * unload points.
     */
    private int stringToint(String str) {
        int num = 0;
        try {
            num = Integer.parseInt(str);
        } catch (Exception ex) {

        }
        return num;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }
}
