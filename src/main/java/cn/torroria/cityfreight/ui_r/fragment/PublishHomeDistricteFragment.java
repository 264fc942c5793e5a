/*
 * Drives the intra-city freight publishing screen: it shows a panel chosen from the host
 * activity's publisher info, loads pricing plans from the user data source, and keeps an address
 * list whose first entry is the sender and the rest receivers. Picking an address goes through
 * OnitemClick, which passes through PermissionAspect to handleOnItemClick and starts an activity
 * for result. onActivityResult stores the pick, and freshCountPrice then starts an AMap
 * drive-route search. onDriveRouteSearched sets the distance, and getDistrictFrient combines
 * distance, goods count, stop count and the chosen plan into the price that is shown and passed to
 * the fee-detail and order-confirm screens.
 */
package cn.torroria.cityfreight.ui_r.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui_r.publisher.adapter.PublishAddAddressAdapter;
import cn.torroria.cityfreight.ui_r.publisher.bean.DistrictPublisherCountWayBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherChoiceLocationBean;
import cn.torroria.cityfreight.ui_r.publisher.inter.OnItemClickDelete;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderFeeDetailsActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishNewHomeActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishSetLocationActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublisherComfirOrderActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublisherCompanyRenzheng;
import cn.torroria.cityfreight.ui_r.publisher.utils.DateChooseWheelViewDialog;
import cn.torroria.cityfreight.ui_r.publisher.utils.PublisherDistrictCountWayDialog;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.PriceRateCountUtil;
import cn.torroria.mall.library.util.observer.BaseObserver;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.scx.base.router.SRouter;
import com.torroria.common.model.tcps.PublisherInfo;
import com.torroria.common.router.LoginActivityRouter;
import com.torroria.permissions.library.PermissionAspect;
import com.torroria.permissions.library.annotation.Permission;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Acts as its own pricing-dialog callback (getItemPostion), route-search listener, and
 * address-adapter callback (OnItemDelete and OnitemClick).
 */
public class PublishHomeDistricteFragment extends BaseFragment implements
        PublisherDistrictCountWayDialog.ChooseInterface, RouteSearch.OnRouteSearchListener, OnItemClickDelete {
    RelativeLayout isIdstrictPublisher;
    @BindView(R.id.app_module_imageview)
    ImageView appModuleImageview;
    @BindView(R.id.is_district_publisher)
    LinearLayout isDistrictPublisher;
    @BindView(R.id.count_type_name)
    TextView countTypeName;
    @BindView(R.id.count_type_unit_price)
    TextView countTypeUnitPrice;
    @BindView(R.id.choice_countway)
    LinearLayout choiceCountway;
    @BindView(R.id.et_count_type_number)
    EditText etCountTypeNumber;
    @BindView(R.id.date_car)
    LinearLayout dateCar;
    @BindView(R.id.districtPanel)
    LinearLayout districtPanel;
    @BindView(R.id.tv_join_status)
    TextView tvJoinStatus;
    @BindView(R.id.notDistrictPanel)
    ConstraintLayout notDistrictPanel;
    @BindView(R.id.add_list)
    RecyclerView addList;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.total_dis)
    TextView totalDis;
    @BindView(R.id.price_details)
    TextView priceDetails;
    @BindView(R.id.usecar_now)
    TextView usecarNow;
    Unbinder unbinder;
    @BindView(R.id.total_text)
    TextView totalText;

    int currentChooseCountWayItem = 0;//当前选择了哪一项计费方式
    /**
     * Number of non-blank addresses found by the last freshCountPrice run, sender included;
     * currentAddressCount - 1 is sent as the unload-stop count and drives the extra-unload charge.
     */
    int currentAddressCount = 0;
    PublisherDistrictCountWayDialog districtCountWayDialog;
    PublishNewHomeActivity mActivity;
    DateChooseWheelViewDialog timeSlotDialog;
    PublishAddAddressAdapter addAddressAdapter;
    /**
     * Index 0 is treated as the sender address and later entries as receivers; the list starts
     * with two blank beans, and the add button caps it at nine entries.
     */
    List<PublisherChoiceLocationBean> addressList;

    private static final int AddressSelectTyep_Recive = 1;//表示地址选择的类型为收货地址
    /**
     * Shared by handleOnItemClick's startActivityForResult and the request-code check in
     * onActivityResult.
     */
    private static final int AddressSelectCode = 10000;//地址选择请求码

    /*OnitemClick 的连接点，用于交给 PermissionAspect 处理*/
    private static JoinPoint.StaticPart onItemClickStaticPart;

    static {
        // Runs once at class load, so onItemClickStaticPart is ready before any OnitemClick call
        // builds a join point from it.
        initJoinPoints();
    }

    private DistrictPublisherCountWayBean chooseenCountwayBean;//选择的计费方式

    /**
     * 以下内容是路线规划的时候用的
     */
    RouteSearch routeSearch;
    double dis = 0;//总里程数
    int goodsNums = 0;//货物数量
    int unitPrice = 0;//单价
    /**
     * Set by freshCountPrice, and true only when at least two non-blank addresses exist;
     * price_details refuses to open without it.
     */
    boolean isFillReciveAddress;//是否已填写收货地址
    /**
     * Rebuilt by freshCountPrice; once a route query is issued it holds only the intermediate
     * stops, because the first and last points have been moved into FromAndTo.
     */
    private List<LatLonPoint> passByPointList;//经过地址点集合

    /**
     * Refreshed in each onResume from the host activity; it is null when the activity has no
     * publisher info loaded.
     */
    private PublisherInfo publisherInfo;//当前用户的发货人信息

    private static void initJoinPoints() {
        // Describes OnitemClick(int) as a method-execution join point, so OnitemClick can hand
        // PermissionAspect a JoinPoint with a matching signature.
        Factory factory = new Factory("PublishHomeDistricteFragment.java", PublishHomeDistricteFragment.class);
        onItemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "OnitemClick",
                        "cn.torroria.cityfreight.ui_r.fragment.PublishHomeDistricteFragment", "int", "postion", "", "void"), 431);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_home_2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated view; onDestroyView
        // releases this binding.
        unbinder = ButterKnife.bind(this, mView);
        // The host must be a PublishNewHomeActivity or this cast throws ClassCastException; its
        // width and publisher info are read throughout the fragment.
        mActivity = (PublishNewHomeActivity) getHostActivity();
        districtCountWayDialog = new PublisherDistrictCountWayDialog(mActivity, PublishHomeDistricteFragment.this);
        districtCountWayDialog.setFullScreenWidth(mActivity.getWidth());
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        passByPointList = new ArrayList<>();
        // Choosing a time in this dialog goes straight to the order-confirm screen with the chosen
        // string, which is the same path usecar_now takes using the dialog's current time.
        timeSlotDialog = new DateChooseWheelViewDialog(mActivity, new DateChooseWheelViewDialog.DateChooseInterface() {
            @Override
            public void getDateTime(String address, boolean isChange) {
                intentOrderDetail(address);
            }
        });
        etCountTypeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field or text such as 3a leaves goodsNums at 0, so the price falls back
                // to the plan's start price plus the distance and unload charges.
                try {
                    goodsNums = Integer.parseInt(editable.toString());
                } catch (Exception e) {
                    goodsNums=0;

                }
                // Without a loaded plan there is nothing to price, so a flat zero is shown.
                if (chooseenCountwayBean != null) {
                    totalPrice.setText("￥ " + getDistrictFrient(dis));
                } else {
                    totalPrice.setText("￥ 0");
                }
            }
        });
        timeSlotDialog.setFullScreenWidth(mActivity.getWidth());
        addressList = new ArrayList<>();
        // Two blank entries give the user a sender slot and one receiver slot from the start.
        addressList.add(new PublisherChoiceLocationBean());
        addressList.add(new PublisherChoiceLocationBean());
        addList.setLayoutManager(new LinearLayoutManager(mActivity));
        addAddressAdapter = new PublishAddAddressAdapter(mActivity, addressList, this);
        addList.setAdapter(addAddressAdapter);
        // Route results come back asynchronously to onDriveRouteSearched on this fragment.
        routeSearch = new RouteSearch(mActivity);
        routeSearch.setRouteSearchListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        publisherInfo = mActivity.publisherInfo == null ? null : mActivity.publisherInfo.data;
        Log.d("sfsdfs", String.valueOf(publisherInfo));
        // userAttr 0 shows the district-publishing panel; any other value, including missing
        // publisher info, shows the join/status panel with a button styled by userType and
        // certification state.
        if (publisherInfo != null && publisherInfo.getUserAttr() == 0) {
            notDistrictPanel.setVisibility(View.GONE);
            isIdstrictPublisher.setVisibility(View.VISIBLE);
        } else {
            notDistrictPanel.setVisibility(View.VISIBLE);
            isIdstrictPublisher.setVisibility(View.GONE);
            if (publisherInfo == null) {
                tvJoinStatus.setText("加入直营");
                tvJoinStatus.setBackground(getResources().getDrawable(R.drawable.shape_main_rad20));
                tvJoinStatus.setClickable(true);
            } else if (publisherInfo.getUserType() == 0) {
                // Only states 0 to 3 are handled; any other state leaves the button's text,
                // background and clickability as they were.
                switch (publisherInfo.getState()) {
                    case 0:
                        //未认证
                        tvJoinStatus.setText("未认证");
                        tvJoinStatus.setBackground(getResources().getDrawable(R.drawable.shape_main_rad20));
                        tvJoinStatus.setClickable(true);
                        break;
                    case 1:
                        //认证中
                        tvJoinStatus.setText("认证中");
                        tvJoinStatus.setBackground(getResources().getDrawable(R.drawable.shape_text11_rad10));
                        tvJoinStatus.setClickable(false);
                        break;
                    case 2:
                        tvJoinStatus.setText("已认证");
                        tvJoinStatus.setBackground(getResources().getDrawable(R.drawable.shape_text11_rad10));
                        tvJoinStatus.setClickable(false);

                        //已认证
                        break;
                    case 3:
                        //未通过
                        tvJoinStatus.setText("认证未通过");
                        tvJoinStatus.setBackground(getResources().getDrawable(R.drawable.shape_main_rad20));
                        tvJoinStatus.setClickable(true);
                        break;
                }
            } else {
                tvJoinStatus.setText("加入直营");
                tvJoinStatus.setBackground(getResources().getDrawable(R.drawable.shape_main_rad10));
                tvJoinStatus.setClickable(true);
            }
        }
        // Pricing plans are requested only for a logged-in user, and the request repeats on every
        // resume.
        if (AuthUtil.check()) {
            getCountWay();
        }
    }

    @OnClick({R.id.choice_countway, R.id.add_address, R.id.tv_join_status, R.id.usecar_now, R.id.price_details,R.id.date_car})
    public void onViewClicked(View view) {
        // Every button here requires login; otherwise the login screen is opened and the click is
        // dropped.
        if (!AuthUtil.check()) {
            SRouter.nav(new LoginActivityRouter());
            return;
        }
        switch (view.getId()) {
            case R.id.choice_countway:
                districtCountWayDialog.show();
                break;
            case R.id.date_car:
                timeSlotDialog.show();
                break;
            case R.id.add_address:
                // Nine entries means the sender plus eight receivers, which is the limit the toast
                // refers to.
                if (addressList.size() == 9) {
                    Toast.makeText(mActivity, "最多添加8个收货地址", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    addressList.add(new PublisherChoiceLocationBean());
                }
                // A blank entry is added without running freshCountPrice, because blank addresses
                // are skipped when the route is built.
                addAddressAdapter.notifyDataSetChanged();
                break;
            case R.id.price_details:
                // Checks run in the order sender address, receiver address, then plan, and the
                // first failure stops with a toast.
                if (addressList.get(0).getAddress().equals("")) {
                    mActivity.toast("请输入发货地址");
                    return;
                }
                if (!isFillReciveAddress) {
                    mActivity.toast("请输入收货地址");
                    return;
                }
                if (chooseenCountwayBean == null) {
                    showToast("未获取到计价方案");
                    return;
                }
                Intent intent = new Intent(mActivity, OrderFeeDetailsActivity.class);
                intent.putExtra("countwaybean", chooseenCountwayBean.data.get(currentChooseCountWayItem));
                intent.putExtra("number", goodsNums);
                // currentAddressCount - 1 is the number of receivers; it is -1 if freshCountPrice
                // has not yet counted any address.
                intent.putExtra("unloadnumbers", currentAddressCount - 1);
                intent.putExtra("miles", dis);
                intent.putExtra("total", getDistrictFrient(dis));
                intent.putExtra("feeDetailsType",1);
                startActivity(intent);
                break;
            case R.id.tv_join_status:
                Intent mintent = new Intent(mActivity, PublisherCompanyRenzheng.class);
                startActivity(mintent);
                mActivity.overridePendingTransition(R.anim.right_in, 0);
                break;
            case R.id.usecar_now:
                // Books for the time currently set in the date dialog without opening the dialog.
                intentOrderDetail(timeSlotDialog.getCurrentTime());
                break;
        }
    }

    private void intentOrderDetail(String time) {
        if (chooseenCountwayBean == null) {
            showToast("未获取到计价方案");
            return;
        }
        // Passes the same price, distance, plan item and unload count the screen shows, together
        // with the whole address list, which is an ArrayList and therefore Serializable.
        Intent intent = new Intent(mActivity, PublisherComfirOrderActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("price", getDistrictFrient(dis));
        intent.putExtra("dis", dis);
        intent.putExtra("countwaybean", chooseenCountwayBean.data.get(currentChooseCountWayItem));
        intent.putExtra("unloadnumbers", currentAddressCount - 1);
        intent.putExtra("addresslist", (Serializable) addressList);
        intent.putExtra("number", goodsNums);
        intent.putExtra("businessType", 0);
        startActivity(intent);
    }

    /*获取计费方式*/
    private void getCountWay() {
        // The request uses the logged-in user's id; only doNext acts, so errors leave the previous
        // plan and labels unchanged.
        bind(getDataLayer().getUserDataSource().getDistrictPublisherCountWay(AuthUtil.get().getId()))
                .subscribe(new BaseObserver<DistrictPublisherCountWayBean>() {
                    @Override
                    public void doNext(DistrictPublisherCountWayBean response) {
                        Log.d("dsfsf",response.toString());
                        // Only a response with state 0 is applied; an empty plan list shows a
                        // prompt to contact support instead of a price.
                        if (response.state == 0) {
                            Log.d("sdfsdfsdf",""+response.data);
                            if (response.data != null && response.data.size()>0) {
                                chooseenCountwayBean = response;
                                // currentChooseCountWayItem is kept from earlier choices, so the
                                // same plan index is reapplied after each reload.
                                unitPrice = response.data.get(currentChooseCountWayItem).unitPrice;
                                countTypeName.setText("按" + response.data.get(currentChooseCountWayItem).caseName + "计价");
                                etCountTypeNumber.setHint("请输入" + response.data.get(currentChooseCountWayItem).caseName + "数量");
                                countTypeUnitPrice.setText(response.data.get(currentChooseCountWayItem).unitPrice+"元" + "/" + response.data.get(currentChooseCountWayItem).caseUnit);
                                // The dialog gets the plan list and the current index so it can
                                // call back getItemPostion.
                                districtCountWayDialog.setData(response, currentChooseCountWayItem);
                                totalPrice.setText("￥ " + getDistrictFrient(dis));
                            }else {
                                countTypeUnitPrice.setText("您还没有设置计价方案，请联系客服设置");
                            }
                        }
                    }

                    @Override
                    public void doError(Throwable e) {

                    }

                    @Override
                    public void doSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void doComplete() {

                    }
                });
    }

    /**
     * Called by the plan dialog with the picked index; it relies on chooseenCountwayBean having
     * been set by getCountWay, and it refreshes the labels and price for that plan.
     */
    @Override
    public void getItemPostion(int postion) {
        currentChooseCountWayItem = postion;
        unitPrice = chooseenCountwayBean.data.get(postion).unitPrice;
        countTypeName.setText("按" + chooseenCountwayBean.data.get(postion).caseName + "计价");
        etCountTypeNumber.setHint("请输入" + chooseenCountwayBean.data.get(postion).caseName + "数量");
        countTypeUnitPrice.setText(chooseenCountwayBean.data.get(postion).unitPrice + "元" + "/" + chooseenCountwayBean.data.get(postion).caseUnit);
        totalPrice.setText("￥ " + getDistrictFrient(dis));
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only a successful search with at least one path updates the distance; otherwise dis and
        // the shown price keep their previous values.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Uses the first path and divides its distance by 1000 for the km label, so
                    // 12345 gives dis = 12.345.
                    dis = result.getPaths().get(0).getDistance() / 1000.0F;
                    Log.d("onDriveRouteCode", "" + dis);
                    totalDis.setText(PriceRateCountUtil.count2Point(dis + "") + "km");
                    totalPrice.setText("¥ " + getDistrictFrient(dis));
                } else if (result != null) {
                    result.getPaths();
                }
            }
        }
    }

    /**
     * Sums three parts from the chosen plan item: an unload charge for receivers beyond
     * predictUnload, a distance charge for each started kilometre past startMile, and the larger
     * of goodsNums × unitPrice and startPrice. Example: 4 counted addresses, predictUnload 1 and
     * extraPredictUnload 10 give 2 × 10 = 20; dis 12.3, startMile 10 and extraMilePrice 5 give
     * ceil(2.3) = 3, so 15; 3 goods at unitPrice 20 against startPrice 50 give 60; the total is
     * 95.
     */
    private double getDistrictFrient(double dis) {
        double price = 0;
        if(chooseenCountwayBean==null){
            return 0;
        }
        // Receivers beyond the plan's included stops; a negative result means none are extra.
        int un = currentAddressCount - 1 - chooseenCountwayBean.data.get(currentChooseCountWayItem).predictUnload;
        double UnloadPrice = -1;
        if (un >= 0) {
            UnloadPrice = un * chooseenCountwayBean.data.get(currentChooseCountWayItem).extraPredictUnload;
        } else {
            UnloadPrice = 0;
        }
        double dp;
        dp = dis - chooseenCountwayBean.data.get(currentChooseCountWayItem).startMile;
        if (dp > 0) {
            // Math.ceil charges a partly used kilometre in full, so being 0.1 km over startMile
            // costs one extraMilePrice.
            dp = Math.ceil(dp) * chooseenCountwayBean.data.get(currentChooseCountWayItem).extraMilePrice;
        } else {
            dp = 0;
        }
        // With goodsNums 0 the product is 0, so startPrice is used.
        if (goodsNums * chooseenCountwayBean.data.get(currentChooseCountWayItem).unitPrice > chooseenCountwayBean.data.get(currentChooseCountWayItem).startPrice) {
            price = goodsNums * chooseenCountwayBean.data.get(currentChooseCountWayItem).unitPrice;
        } else {
            price = chooseenCountwayBean.data.get(currentChooseCountWayItem).startPrice;
        }
        price =UnloadPrice + dp + price;
        return price;
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * 经纬度地址选择
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data for this request code, whatever its resultCode, replaces the
        // entry at the returned index (0 when that extra is absent) and triggers a new route
        // search.
        if (requestCode == AddressSelectCode && data != null) {
            addressList.set(data.getIntExtra("postion", 0), (PublisherChoiceLocationBean) data.getSerializableExtra("infobean"));
            addAddressAdapter.notifyDataSetChanged();
            freshCountPrice();
            Log.d("sdfsdf", "-----------" + passByPointList.size());
        }
    }

    @Override
    public void OnItemDelete(int position) {
        // The position is not used; the address list is re-read and the route and price are
        // recomputed.
        freshCountPrice();
    }

    private void freshCountPrice() {
        // Without a sender address nothing is recomputed, so currentAddressCount,
        // isFillReciveAddress and the shown price keep their last values.
        if (addressList.get(0).getAddress().equals("")) {
            return;
        }
        passByPointList.clear();
        currentAddressCount = 0;
        // Blank entries are skipped, so sender, blank, receiver yields currentAddressCount 2 and
        // two points.
        for (int i = 0; i < addressList.size(); i++) {
            if (!addressList.get(i).getAddress().equals("")) {
                currentAddressCount++;
                passByPointList.add(new LatLonPoint(addressList.get(i).getLat(), addressList.get(i).getLon()));
            }
        }
        // A single point cannot form a route, so only the labels are reset to zero while dis keeps
        // its last route distance; the false flag also blocks the fee-detail screen.
        if (passByPointList.size() < 2) {
            totalDis.setText("0.00km");
            isFillReciveAddress = false;
            totalPrice.setText("¥ 0.00");
        } else {
            isFillReciveAddress = true;
            // The first non-blank address is the origin and the last is the destination; removing
            // both from passByPointList leaves the intermediate receivers as waypoints.
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    passByPointList.get(0), passByPointList.get(passByPointList.size() - 1));
            passByPointList.remove(0);
            passByPointList.remove(passByPointList.size() - 1);
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, passByPointList, null, "");
            // The result arrives later in onDriveRouteSearched, which sets dis and the price.
            routeSearch.calculateDriveRouteAsyn(query);
        }
    }

    /**
     * Reached through the closure's run after PermissionAspect lets the click proceed, and it
     * still checks login. Position 0 opens the picker as sender (address_type 0) and any other
     * position as receiver (1); the pick comes back in onActivityResult under AddressSelectCode.
     */
    static final void handleOnItemClick(PublishHomeDistricteFragment fragment, int position, JoinPoint joinPoint) {
        if (!AuthUtil.check()) {
            SRouter.nav(new LoginActivityRouter());
        } else {

            Intent intent = new Intent(fragment.mActivity, PublishSetLocationActivity.class);
            intent.putExtra("infobean", fragment.addressList.get(position));
            intent.putExtra("position", position);
            if (position == 0) {
                intent.putExtra("address_type", 0);
            } else {
                intent.putExtra("address_type", 1);
            }
            fragment.startActivityForResult(intent, AddressSelectCode);
        }
    }

    /*先经 PermissionAspect 申请定位权限，再执行 handleOnItemClick*/
    @Permission(permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    @Override
    public void OnitemClick(int position) {
        // The JoinPoint records this fragment as both this and target, plus the boxed position,
        // matching the signature built in initJoinPoints.
        JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, Conversions.intObject(position));
        PermissionAspect aspect = PermissionAspect.aspectOf();
        // The order must match the indexes the closure's run reads: fragment, boxed position, join
        // point.
        Object[] args = {this, Conversions.intObject(position), joinPoint};
        // The aspect decides whether to proceed; the closure is what calls handleOnItemClick, so
        // this method itself does not open the picker.
        aspect.aroundJoinPoint(new PublishHomeDistricteFragment$OnItemClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
