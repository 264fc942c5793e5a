/*
 * Keeps one list of address rows shared with PublishAddAddressAdapter, with row 0 as the start and
 * later rows as receiving addresses, and reprices whenever that list or the chosen car type
 * changes. freshCountPrice turns the filled rows into an asynchronous AMap drive search,
 * onDriveRouteSearched stores the rounded distance in dis, and countPrice combines dis, the
 * filled-address count and the chosen freight rule. Car types are fetched on resume until a
 * non-empty list arrives. checkOrder gates the fee page and both ordering paths on a car type, a
 * start address and a routed receiving address.
 */
package cn.torroria.cityfreight.ui_r;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.ui.base.BaseActivity;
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

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The basic freight order screen as a page of its own: car types (tabs and pictures, with the
 * chosen type's load, size and volume), a start address and up to 16 receiving addresses, the
 * drive distance and the price from the type's freight rule, its breakdown, and ordering now or
 * at a chosen time (both open the order confirmation). Every button first asks a signed-out user
 * to sign in.
 */
public class BasicFuncationActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener,
        OnItemClickDelete {

    /**
     * Request code for PublishSetLocationActivity; onActivityResult acts only on answers that
     * carry it.
     */
    private static final int ADDRESS_SELECT_CODE = 10000;
    /**
     * Sent as address_type: only row 0 opens as a start address, every other row as a receiving
     * one.
     */
    private static final int ADDRESS_TYPE_START = 0;
    private static final int ADDRESS_TYPE_RECEIVE = 1;
    /** One start address and 16 receiving addresses. */
    private static final int MAX_ADDRESS_ROWS = 17;

    TabLayout tablayoutView;
    ImageView leftArrow;
    ViewPager vpCartype;
    ImageView rightArrow;
    TextView carLoad;
    TextView carNoms;
    TextView carCube;
    RecyclerView addList;
    TextView totalDis;
    TextView addAddress;
    TextView totalPrice;
    TextView priceDetails;
    TextView usecarNow;
    LinearLayout dateCar;
    LinearLayout disPanel;
    RelativeLayout pricePanel;
    RelativeLayout toptitle;
    TextView totalText;
    TextView feeDetails;

    /**
     * Backing list handed to the adapter and sent whole to the confirmation page; it starts with
     * two rows, and blank rows stay in it until filled.
     */
    private final List<PublisherChoiceLocationBean> addressList = new ArrayList<>();
    /**
     * Shows up to two decimals and drops trailing zeros: 78.0 prints as 78, 78.456 as 78.46.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("##.##");
    private PublishAddAddressAdapter addAddressAdapter;
    private RouteSearch routeSearch;
    private DateChooseWheelViewDialog timeSlotDialog;
    /**
     * Null until a non-empty car type list arrives; onResume keeps fetching while it stays null.
     */
    private PublisherHomeCarTypeBean homeCarTypeBean;
    /**
     * The freight rule of the chosen tab; countPrice reads it, so it must be set before pricing,
     * which checkOrder and the null check in onDriveRouteSearched ensure.
     */
    private PublisherHomeCarTypeBean.DataBean carTypeDataBean;
    /** Filled addresses, the start included. */
    private int currentAddressCount;
    /**
     * Set by freshCountPrice: true once the start and at least one other row are filled;
     * checkOrder reads it instead of scanning the rows.
     */
    private boolean isFillReciveAddress;
    /** Drive distance in whole km, rounded up. */
    private double dis;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic_funcation;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The callback orders with the chosen time; the isChecked flag is not used here.
        timeSlotDialog = new DateChooseWheelViewDialog(this, new DateChooseWheelViewDialog.DateChooseInterface() {
            @Override
            public void getDateTime(String time, boolean isChecked) {
                timeSlotDialog.dismiss();
                intentOrderDetail(time);
            }
        });
        // Row 0 is the start address, row 1 the first receiving address.
        addressList.add(new PublisherChoiceLocationBean());
        addressList.add(new PublisherChoiceLocationBean());
        addList.setLayoutManager(new LinearLayoutManager(this));
        addAddressAdapter = new PublishAddAddressAdapter(this, addressList, this);
        addList.setAdapter(addAddressAdapter);
        // Route answers come back through onDriveRouteSearched on this listener.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // Distance and price stay hidden until freshCountPrice finds two filled addresses.
        disPanel.setVisibility(View.GONE);
        pricePanel.setVisibility(View.GONE);
        totalText.setText("总价");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on every return to the page until a usable list is stored, so a failed or
        // empty fetch is not final.
        if (homeCarTypeBean == null) {
            getCarType();
        }
    }

    public void onViewClicked(View view) {
        // Every button, the car arrows included, sends a signed-out user to sign in instead of
        // acting.
        if (!AuthUtil.check()) {
            SRouter.nav(new LoginActivityRouter());
            return;
        }
        int id = view.getId();
        if (id == R.id.left_arrow) {
            // ViewPager clamps an index past either end; the page change reaches selectCarType
            // through the tabs linked by setupWithViewPager.
            vpCartype.setCurrentItem(vpCartype.getCurrentItem() - 1);
        } else if (id == R.id.right_arrow) {
            vpCartype.setCurrentItem(vpCartype.getCurrentItem() + 1);
        } else if (id == R.id.add_address) {
            // Counts rows, blank ones and the start included, so adding is refused once the list
            // holds 17 rows, even if some are still blank.
            if (addressList.size() >= MAX_ADDRESS_ROWS) {
                showToast("最多添加16个收货地址");
                return;
            }
            // A new blank row changes nothing priced until an address is picked for it.
            addressList.add(new PublisherChoiceLocationBean());
            addAddressAdapter.notifyDataSetChanged();
        } else if (id == R.id.price_details || id == R.id.fee_details) {
            if (checkOrder()) {
                Intent intent = new Intent(this, OrderFeeDetailsActivity.class);
                // unloadnumbers counts filled receiving addresses: with the start and three
                // receivers filled, currentAddressCount is 4 and 3 is sent.
                intent.putExtra("cartypebean", carTypeDataBean);
                intent.putExtra("unloadnumbers", currentAddressCount - 1);
                intent.putExtra("miles", dis);
                // Recomputed from dis, so it matches the price shown after the last route answer.
                intent.putExtra("total", countPrice(dis));
                intent.putExtra("feeDetailsType", 2);
                startActivity(intent);
            }
        } else if (id == R.id.date_car) {
            if (checkOrder()) {
                timeSlotDialog.showDateChooseDialog();
            }
        } else if (id == R.id.usecar_now) {
            if (checkOrder()) {
                // Ordering now uses the dialog's current time instead of a chosen one.
                intentOrderDetail(timeSlotDialog.getCurrentTime());
            }
        } else if (id == R.id.tv_app) {
            // Opens the companion app when installed, otherwise its store page.
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.torroria.android.ylgj");
            if (intent == null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.torroria.android.ylgj"));
            }
            // With no store app the market link cannot open either, so only a message shows.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showToast("未找到应用市场");
            }
        }
    }

    /**
     * A car type, a start address and a receiving address are needed before pricing or ordering.
     */
    private boolean checkOrder() {
        // Checked in this order, so only the first missing item is reported.
        if (carTypeDataBean == null) {
            showToast("请选择发货的车型");
            return false;
        }
        if (TextUtils.isEmpty(addressList.get(0).getAddress())) {
            showToast("请输入发货地址");
            return false;
        }
        // Reflects the last freshCountPrice run, not a fresh look at the rows.
        if (!isFillReciveAddress) {
            showToast("请输入收货地址");
            return false;
        }
        return true;
    }

    @Override
    public void OnitemClick(int position) {
        if (!AuthUtil.check()) {
            SRouter.nav(new LoginActivityRouter());
            return;
        }
        // The row's bean and position go out and come back in onActivityResult, which writes the
        // answer into that row.
        Intent intent = new Intent(this, PublishSetLocationActivity.class);
        intent.putExtra("infobean", addressList.get(position));
        intent.putExtra("position", position);
        intent.putExtra("address_type", position == 0 ? ADDRESS_TYPE_START : ADDRESS_TYPE_RECEIVE);
        startActivityForResult(intent, ADDRESS_SELECT_CODE);
    }

    @Override
    public void OnItemDelete(int position) {
        // Reprices from whatever rows the list now holds, so a removed receiving address drops out
        // of the route and the unloading count.
        freshCountPrice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answers without data, a cancelled pick for instance, leave the rows untouched.
        if (requestCode == ADDRESS_SELECT_CODE && data != null) {
            PublisherChoiceLocationBean bean = (PublisherChoiceLocationBean) data.getSerializableExtra("infobean");
            int position = data.getIntExtra("postion", 0);
            // The range check keeps a position from indexing past a list that has since shrunk.
            if (bean != null && position >= 0 && position < addressList.size()) {
                addressList.set(position, bean);
                addAddressAdapter.notifyDataSetChanged();
                freshCountPrice();
            }
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int code) {
        // Failed or empty searches leave dis and the shown distance and price as they were.
        if (code == AMapException.CODE_AMAP_SUCCESS && driveRouteResult != null
                && driveRouteResult.getPaths() != null && driveRouteResult.getPaths().size() > 0) {
            // Only the first path is used; metres become whole km rounded up, e.g. 12345 m gives
            // 12.345 and then 13.
            dis = Math.ceil(driveRouteResult.getPaths().get(0).getDistance() / 1000f);
            totalDis.setText(PriceRateCountUtil.count2Point(dis + "") + "km");
            // The car type list may answer after the route, so the price waits for a chosen type.
            if (carTypeDataBean != null) {
                totalPrice.setText("¥ " + decimalFormat.format(countPrice(dis)));
            }
        }
    }

    /**
     * Only drive routes are searched, so the other route callbacks do nothing.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int code) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int code) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int code) {
    }

    /**
     * Searches the drive route from the first to the last filled address through the others; the
     * distance and price show when the search answers.
     */
    private void freshCountPrice() {
        // With no start address it returns at once, leaving the shown distance, price and
        // isFillReciveAddress as they were.
        if (TextUtils.isEmpty(addressList.get(0).getAddress())) {
            return;
        }
        List<LatLonPoint> points = new ArrayList<>();
        // Blank rows are skipped, so a blank middle row neither breaks the route nor counts as an
        // unloading stop.
        for (PublisherChoiceLocationBean bean : addressList) {
            if (!TextUtils.isEmpty(bean.getAddress())) {
                points.add(new LatLonPoint(bean.getLat(), bean.getLon()));
            }
        }
        // Stored before the size check, so countPrice and the extras always see the filled count,
        // start included.
        currentAddressCount = points.size();
        // Only the start is filled, so there is nothing to route: the totals reset and the panels
        // hide.
        if (points.size() < 2) {
            isFillReciveAddress = false;
            totalDis.setText("0.00km");
            totalPrice.setText("¥ 0.00");
            disPanel.setVisibility(View.GONE);
            pricePanel.setVisibility(View.GONE);
            return;
        }
        isFillReciveAddress = true;
        // The first filled address is the origin and the last filled one the destination; the ones
        // between, in list order, become waypoints, e.g. four filled rows give a start, two passes
        // and an end.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(points.get(0), points.get(points.size() - 1));
        List<LatLonPoint> passBy = new ArrayList<>(points.subList(1, points.size() - 1));
        // Asynchronous: dis changes only when onDriveRouteSearched runs, so anything priced before
        // then uses the previous distance.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 2, passBy, null, ""));
        disPanel.setVisibility(View.VISIBLE);
        pricePanel.setVisibility(View.VISIBLE);
    }

    /**
     * Starting fare, plus the fare per km past the starting mileage (whole km, rounded up), plus
     * the unloading price for each receiving address beyond those the rule includes.
     */
    private double countPrice(double distance) {
        // Example: fare 30, starting mileage 5, 4 per km, unloadNum "1", unload price 10, four
        // filled addresses, distance 12: three receivers minus one leaves 2 charged stops, 20; 12
        // is 7 km past 5, 28; total 30 + 28 + 20 = 78.
        int unloadNumbers = currentAddressCount - 1;
        // An unreadable unloadNum counts as 0, so every receiving address is charged; a negative
        // remainder charges nothing.
        int remain = unloadNumbers - stringToInt(carTypeDataBean.unloadNum);
        double unloadPrice = remain >= 0 ? remain * carTypeDataBean.unloadPrice : 0;
        // At or below the starting mileage only the starting fare and the unloading charge apply.
        if (distance > carTypeDataBean.startingMileage) {
            return carTypeDataBean.startingFare
                    + Math.ceil(distance - carTypeDataBean.startingMileage) * carTypeDataBean.farePerkm
                    + unloadPrice;
        }
        return carTypeDataBean.startingFare + unloadPrice;
    }

    private void intentOrderDetail(String time) {
        Intent intent = new Intent(this, PublisherComfirOrderActivity.class);
        intent.putExtra("time", time);
        // Price and distance come from the same dis, so the confirmation page gets the figures
        // shown here.
        intent.putExtra("price", countPrice(dis));
        intent.putExtra("dis", dis);
        intent.putExtra("unloadnumbers", currentAddressCount - 1);
        // The live list goes out whole, blank rows included, through the Serializable cast.
        intent.putExtra("addresslist", (Serializable) addressList);
        intent.putExtra("cartype", carTypeDataBean);
        intent.putExtra("businessType", 1);
        startActivity(intent);
    }

    private void getCarType() {
        // Sent with an empty parameter map; the answer is parsed with Gson only when state is 0
        // and the page is still open.
        RetrofitUtils.getInStance().GET("city-zuul/system/city-system/freightRules/getListFreightRules",
                new HashMap<String, Object>(), new BaseMVPObserver() {
                    @Override
                    public void onSucced(JSONObject json) throws JSONException {
                        if (json.getInt("state") == 0 && !isFinishing()) {
                            PublisherHomeCarTypeBean bean = new Gson().fromJson(json.toString(), PublisherHomeCarTypeBean.class);
                            // A reply without car types leaves homeCarTypeBean null.
                            if (bean.data != null && !bean.data.isEmpty()) {
                                homeCarTypeBean = bean;
                                setCarViewList();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        // Shows the failure text; homeCarTypeBean stays null.
                        showToast(message);
                    }
                });
    }

    /**
     * One picture page and one tab per car type; choosing one (tab, swipe or arrow) shows its
     * load, size and volume and prices the route again.
     */
    private void setCarViewList() {
        // All pages are built up front and reused, so destroyItem only detaches a view that
        // instantiateItem can add again.
        final List<View> pages = new ArrayList<>();
        for (PublisherHomeCarTypeBean.DataBean type : homeCarTypeBean.data) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_cartype, vpCartype, false);
            ImageView carImage = itemView.findViewById(R.id.img_car);
            if (!TextUtils.isEmpty(type.imgUrl)) {
                ConfigImageLoader.getInstance().load(carImage, type.imgUrl, null);
            }
            pages.add(itemView);
        }
        // Keeps every car page attached once created.
        vpCartype.setOffscreenPageLimit(pages.size());
        vpCartype.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Added before setupWithViewPager, so swipes and arrow taps, which select tabs, also reach
        // selectCarType.
        tablayoutView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectCarType(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tablayoutView.setupWithViewPager(vpCartype);
        for (int i = 0; i < homeCarTypeBean.data.size(); i++) {
            TabLayout.Tab tab = tablayoutView.getTabAt(i);
            if (tab != null) {
                // The adapter gives no page titles, so tab names are set here after
                // setupWithViewPager has created the tabs.
                tab.setText(homeCarTypeBean.data.get(i).cartypeName);
            }
        }
        // More than three types scroll; up to three share the width.
        tablayoutView.setTabMode(homeCarTypeBean.data.size() > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        // Shows the first type's figures and prices the route at once, without waiting for a tab
        // event.
        selectCarType(vpCartype.getCurrentItem());
    }

    private void selectCarType(int position) {
        // position indexes homeCarTypeBean.data; it comes from tabs and pages built from that same
        // list.
        carTypeDataBean = homeCarTypeBean.data.get(position);
        carLoad.setText(carTypeDataBean.carLoad + "吨");
        carCube.setText(carTypeDataBean.volumeLoad + "方");
        carNoms.setText(carTypeDataBean.carLength + "*" + carTypeDataBean.carWidth + "*" + carTypeDataBean.carHeight + "米");
        // Moves the pager only when it differs, so a tab tap and the page change it causes do not
        // loop.
        if (vpCartype.getCurrentItem() != position) {
            vpCartype.setCurrentItem(position);
        }
        // Arrows hide at the ends: with four types the left one hides at 0 and the right one at 3.
        leftArrow.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        rightArrow.setVisibility(position == homeCarTypeBean.data.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // A new type changes the rule, so the route is searched again and the price follows in
        // onDriveRouteSearched.
        freshCountPrice();
    }

    /**
     * Null, blank or non-numeric text gives 0 instead of an exception.
     */
    private static int stringToInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }
}
