/*
 * Lets a shipper pick a start address, one or more destinations and a car type, prices the trip,
 * and opens an order confirmation. Car types are loaded from the user data source at start, and
 * each becomes a tab page in the pager. The current page supplies the fare id used for pricing and
 * ordering. Addresses arrive through @Receive events, which update the start holder (goodsInfo or
 * vipGoodsInfoBody) or an entry of takeGoodsResponses and then request a new price. The VIP or
 * common path is chosen at each step by whether the user's units string is non-empty and not
 * "null", and the payment-finished events close the activity.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.GoodsInfo;
import cn.torroria.cityfreight.bean.body.LocationListBody;
import cn.torroria.cityfreight.bean.body.PlaceOrderBody;
import cn.torroria.cityfreight.bean.body.VIPGoodsInfoBody;
import cn.torroria.cityfreight.bean.body.VipImputedPriceBody;
import cn.torroria.cityfreight.bean.response.CarTypeListResult;
import cn.torroria.cityfreight.bean.response.CommonImputedPriceResult;
import cn.torroria.cityfreight.bean.response.CreateOrderInfoResult;
import cn.torroria.cityfreight.bean.response.TakeGoodsResponse;
import cn.torroria.cityfreight.bean.response.VipDeliveryModeResult;
import cn.torroria.cityfreight.bean.response.VipImputedPriceResult;
import cn.torroria.cityfreight.ui.auth.LoginDialogFragment;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.main.revision.adapter.AddressAdapterBase;
import cn.torroria.cityfreight.ui.mine.certification.DriverInfoPreviewDialogFragment;
import cn.torroria.cityfreight.ui.region.AvailableCityDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.scx.base.util.StringUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DeliverGoodsActivity extends BaseActivity {


    public static final String TAG = DriverInfoPreviewDialogFragment.class.getSimpleName();
    private static final String COMMON_DELIVER_GOODS = "COMMON_DELIVER_GOODS";
    private static final String VIP_DELIVER_GOODS = "VIP_DELIVER_GOODS";
    SimpleToolBar toolBar;
    LinearLayout llStartAddress;
    TextView tvStartAddress;
    TextView tvStartName;
    TextView tvStartTel;
    TextView tvStartDetailedAddress;
    ListView lvShippingAddress;
    TabLayout tablayout;
    ViewPager vpCommonr;
    TextView tvPrice;
    TextView tvDetail;
    TextView tvDistance;
    Button btNext;
    CapaLayout stateLayout;
    LinearLayout llPriceDetail;
    TextView tvTime;
    private AddressAdapterBase addressAdapter;
    /**
     * Destinations in visiting order. initListView seeds this list with one blank entry, and it
     * grows through add_destination. An index here matches the position carried by
     * TAKE_GOODS_PARTICULARS events.
     */
    private TakeGoodsResponse takeGoodsResponse;
    private List<TakeGoodsResponse> takeGoodsResponses;
    /**
     * Common-mode start address and goods, filled in place by showShippingAddress, so the instance
     * handed to the dialog stays the one read for pricing and ordering.
     */
    private GoodsInfo goodsInfo;
    private List<Fragment> fragments;
    /**
     * Loaded car types; index i matches pager page i, so data.get(vpCommonr.getCurrentItem()) is
     * the selected type.
     */
    private List<CarTypeListResult.DataBean> data;
    /**
     * Last successful common price. Null means there is no price for the current car type, which
     * blocks tryCommonOrder and the detail dialog.
     */
    private CommonImputedPriceResult imputedPrice;
    /**
     * Request body reused by every VIP price call; vipImputedPrice overwrites its points and units
     * each time.
     */
    private VipImputedPriceBody vipImputedPriceBody;
    /**
     * VIP start address and unit choices; stays null until the first VIP_DELIVER_GOODS event.
     */
    private VIPGoodsInfoBody vipGoodsInfoBody;
    /**
     * Argument keys for each car-type fragment, written by setTitle.
     */
    private final static String SIZE = "size";
    private final static String NUMBER = "number";
    private final static String CAR_DETAILS = "carDetails";
    private final static String CARURL = "carUrl";
    /**
     * Last successful VIP price; its distance entries become the order destinations in
     * tryVipOrder.
     */
    private VipImputedPriceResult vipImputedPrice;
    /**
     * Delivery time in milliseconds; while myTimeString is empty, the order paths use the current
     * time instead.
     */
    private long millis;
    private String myTimeString;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initListView();
        initStateLayout();
        initData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_deliver_goods;
    }

    private void initStateLayout() {
        // Tapping the error view retries the car-type load.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }

    private void initData() {
        // The loading dialog is hidden in onComplete or onError of the request below.
        showLoadingDialog();
        String units = AuthUtil.get().getUnits();
        if (!TextUtils.isEmpty(units) || !("null").equals(units)) {
            // The body is created here once and later filled by vipImputedPrice.
            vipImputedPriceBody = new VipImputedPriceBody();
        }

        String userCityId = RegionUtils.getUserPickCity() != null ? RegionUtils.getUserPickCity().agentId : null;
        // With no picked city, "-1" is sent as the city id.
        if (StringUtil.isEmpty(userCityId)) {
            userCityId = "-1";
        }
        if (!TextUtils.isEmpty(userCityId)) {


            bind(getDataLayer().getUserDataSource().getCarTypeList(userCityId))
                    .subscribe(new Observer<CarTypeListResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CarTypeListResult result) {

                            // The content view is shown for any response before the state is
                            // checked; state 1 switches back to the error view.
                            stateLayout.toContent();
                            List<CarTypeListResult.DataBean> data = result.getData();
                            // Only state 0 with a non-empty list builds pages. A null or empty
                            // list leaves the pager without an adapter while the content view is
                            // still shown.
                            if (result.getState() == 0) {
                                if (data != null){
                                    if (data.size() > 0) {
                                        fragments = new ArrayList<>();
                                        DeliverGoodsActivity.this.data = result.getData();

                                        int i = 0;
                                        for (CarTypeListResult.DataBean dataBean : DeliverGoodsActivity.this.data) {
                                            String carTypeName = dataBean.getCarTypeName();
                                            CommonDeliverGoodsFragment commonDeliverGoodsFragment = new CommonDeliverGoodsFragment();
                                            // Each fragment gets its title, the car-type bean, its
                                            // index and the total count, e.g. three types give
                                            // indexes 0, 1, 2 with size 3.
                                            fragments.add(setTitle(commonDeliverGoodsFragment, carTypeName, dataBean, i, DeliverGoodsActivity.this.data.size(),dataBean.getImgUrl()));
                                            i++;
                                        }
                                        // Called after fragments is filled, because the pager
                                        // adapter reads that list directly.
                                        initFragment();
                                    }

                                }

                            } else if (result.getState() == 1) {
                                // The loading dialog is hidden by onComplete, not here.
                                stateLayout.toError();

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            stateLayout.toError();
                            hideLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            hideLoadingDialog();
                        }
                    });
        } else {
            new AvailableCityDialogFragment().show(getSupportFragmentManager(), null);
        }
    }

    private void initListView() {
        goodsInfo = new GoodsInfo();
        takeGoodsResponse = new TakeGoodsResponse();
        takeGoodsResponses = new ArrayList<>();
        takeGoodsResponses.add(takeGoodsResponse);
        lvShippingAddress.setAdapter(addressAdapter);
    }

    private void initFragment() {


        vpCommonr.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The offscreen limit equals the page count, so every car-type page stays alive and
        // switching tabs does not recreate fragments.
        vpCommonr.setOffscreenPageLimit(fragments.size());
        vpCommonr.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The price depends on the page's fare id, so the old price is dropped before
                // repricing. Only the common path is repriced here; it returns early unless
                // goodsInfo has a start latitude.
                imputedPrice = null;
                commonImputedPrice();
            }
        });
        // Tab labels come from getPageTitle of the adapter set above.
        tablayout.setupWithViewPager(vpCommonr);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    /**
     * Serves the prebuilt fragments list rather than creating pages on demand.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the "title" argument that setTitle stored on each fragment.
            return fragments.get(position).getArguments().getString("title");
        }
    }

    /**
     * Packs a car type's details into the fragment's arguments and returns the same fragment so it
     * can be added to the list in one call.
     */
    private Fragment setTitle(Fragment fragment, String title, CarTypeListResult.DataBean dataBean, int number, int size, String carUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putParcelable(CAR_DETAILS, dataBean);
        bundle.putInt(NUMBER, number);
        bundle.putInt(SIZE, size);
        bundle.putString(CARURL, carUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Receive("select_the_type_of")
    public void update(int response) {
        vpCommonr.setCurrentItem(response);
    }

    @Receive("add_destination")
    public void addDestination() {
        TakeGoodsResponse takeGoodsResponse = new TakeGoodsResponse();
        takeGoodsResponses.add(takeGoodsResponse);
        addressAdapter.notifyDataSetChanged();
        ViewUtils.setListViewHeight(lvShippingAddress);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:

                String units = AuthUtil.get().getUnits();
                // Same units test as determineBilling: a non-empty value other than "null" selects
                // the VIP path.
                if (!TextUtils.isEmpty(units) && !"null".equals(units)) {
                    tryVipOrder();
                } else {
                    tryCommonOrder();
                }
                break;
            case R.id.ll_start_address:
                startDeliverGoodsJudge();
                break;
            case R.id.tv_detail:
                // Price details open only for a common price; a VIP price hides tv_detail.
                if (imputedPrice != null) {
                    PriceDetailDialogFragment.newInstance(imputedPrice).show(getSupportFragmentManager(), null);
                }

                break;
            case R.id.tv_start_address:
                startDeliverGoodsJudge();
                break;
        }
    }

    private void tryVipOrder() {
        // Needs a start address, coordinates on every destination, and a VIP price, checked in
        // that order with a toast and early return on the first failure.
        if (vipGoodsInfoBody == null) {
            showToast("请选择发货收货地址");
            return;
        }
        for (TakeGoodsResponse takeGoodsResponse : takeGoodsResponses) {
            String endLon = takeGoodsResponse.getEndLon();
            if (TextUtils.isEmpty(endLon)) {
                showToast("请填写完您添加的地址");
                return;
            }
        }
        // When a time string is set, millis keeps its earlier value.
        if (TextUtils.isEmpty(myTimeString)) {
            millis = System.currentTimeMillis();
        }
        if (vipImputedPrice == null) {
            showToast("请选择发货收货地址,进行运费价格计算");
            return;
        }
        // One destination bean per distance entry, carrying its mileage. The entries follow the
        // point order sent by vipImputedPrice: start first, then each destination.
        ArrayList<CreateOrderInfoResult.DestinationsBean> destinationsBeans = new ArrayList<>();
        List<VipImputedPriceResult.DistenceInfoBean> distenceInfo = vipImputedPrice.getDistenceInfo();
        for (VipImputedPriceResult.DistenceInfoBean distenceInfoBean : distenceInfo) {
            CreateOrderInfoResult.DestinationsBean destinationsBean = new CreateOrderInfoResult.DestinationsBean();
            destinationsBean.setMileage(distenceInfoBean.getDistence());
            destinationsBeans.add(destinationsBean);
        }
        // entry 0 is the start address, the destinations follow it
        destinationsBeans.get(0).setContact(tvStartName.getText().toString());
        destinationsBeans.get(0).setTel(tvStartTel.getText().toString());
        destinationsBeans.get(0).setAddress(tvStartDetailedAddress.getText().toString());
        destinationsBeans.get(0).setLat(vipGoodsInfoBody.getEndLat());
        destinationsBeans.get(0).setLon(vipGoodsInfoBody.getEndLon());

        // Destination i fills slot i + 1, so distenceInfo must hold takeGoodsResponses.size() + 1
        // entries. For example, two destinations need three entries, or get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < takeGoodsResponses.size(); i++) {
            destinationsBeans.get(i + 1).setTel(takeGoodsResponses.get(i).getTel());
            destinationsBeans.get(i + 1).setContact(takeGoodsResponses.get(i).getName());
            destinationsBeans.get(i + 1).setAddress(takeGoodsResponses.get(i).getEndAdressDetail());
            destinationsBeans.get(i + 1).setLat(takeGoodsResponses.get(i).getEndLat());
            destinationsBeans.get(i + 1).setLon(takeGoodsResponses.get(i).getEndLon());
        }

        // Passes the id of the car type on the current page.
        OrderGoodsConfirmDialogFragment.newInstance(data.get(vpCommonr.getCurrentItem()).getId(), millis, vipImputedPrice, destinationsBeans, vipGoodsInfoBody).show(getSupportFragmentManager(), null);
    }

    private void startDeliverGoodsJudge() {
        String units = AuthUtil.get().getUnits();
        if (!TextUtils.isEmpty(units) && !"null".equals(units)) {
            if (vipGoodsInfoBody == null) {
                // On the first VIP pick, a fresh body goes to the dialog; the activity keeps
                // nothing until VIP_DELIVER_GOODS arrives.
                StartAddressDetailsDialogFragment.newInstance(VIP_DELIVER_GOODS, new VIPGoodsInfoBody()).show(getSupportFragmentManager(), null);
            } else {
                StartAddressDetailsDialogFragment.newInstance(VIP_DELIVER_GOODS, vipGoodsInfoBody).show(getSupportFragmentManager(), null);
            }
        } else {
            // Common mode passes the shared goodsInfo instance.
            StartAddressDetailsDialogFragment.newInstance(COMMON_DELIVER_GOODS, goodsInfo).show(getSupportFragmentManager(), null);
        }
    }

    private void tryCommonOrder() {
        PlaceOrderBody placeOrderBody = new PlaceOrderBody();
        PlaceOrderBody.OrderBidBean orderBidBean = new PlaceOrderBody.OrderBidBean();
        // Uses the current time unless a time string is set.
        if (TextUtils.isEmpty(myTimeString)) {
            orderBidBean.setDeliveryTime(System.currentTimeMillis());
        } else {
            orderBidBean.setDeliveryTime(millis);
        }
        orderBidBean.setFbzId(AuthUtil.get().getId());

        // The price is checked before the start address. A price exists only if the start and
        // every destination had coordinates at the last successful common price request for the
        // current page.
        if (imputedPrice == null) {
            showToast("请填写完起始地和目的地");
            return;
        }
        // The total and distance sent come from the last price response, not recomputed here.
        orderBidBean.setPayTotal(imputedPrice.getData().getTotalPrice());
        orderBidBean.setVol(goodsInfo.getVol());
        orderBidBean.setWei(goodsInfo.getWei());
        orderBidBean.setAmo(goodsInfo.getAmo());
        String endLat = goodsInfo.getEndLat();
        if (TextUtils.isEmpty(endLat)) {
            showToast("请填写起始地址");
            return;
        }


        PlaceOrderBody.GoodsInfoBean goodsInfoBean = new PlaceOrderBody.GoodsInfoBean();
        goodsInfoBean.setGoodsName(goodsInfo.getGoodsName());
        goodsInfoBean.setDistance(imputedPrice.getData().getTotalDistance());
        goodsInfoBean.setGoodsNum(goodsInfo.getGoodsNum());
        goodsInfoBean.setReceipt(goodsInfo.getReceipt());
        goodsInfoBean.setUpload(goodsInfo.getUpload());

        // The start address goes in first; destinations follow in list order.
        PlaceOrderBody.DestinationsBean destinationsBean = new PlaceOrderBody.DestinationsBean();
        List<PlaceOrderBody.DestinationsBean> dest = new ArrayList<>();

        destinationsBean.setAddress(goodsInfo.getEndAdressDetail());
        destinationsBean.setContact(goodsInfo.getAdressee());
        destinationsBean.setTel(goodsInfo.getAdresseeTel());
        destinationsBean.setLat(goodsInfo.getEndLat());
        destinationsBean.setLon(goodsInfo.getEndLon());
        dest.add(destinationsBean);
        for (TakeGoodsResponse takeGoodsResponse : takeGoodsResponses) {

            String endLon1 = takeGoodsResponse.getEndLon();
            // The first blank destination aborts the order with a toast, discarding the partly
            // built list.
            if (!TextUtils.isEmpty(endLon1)) {
                PlaceOrderBody.DestinationsBean destinationsBean1 = new PlaceOrderBody.DestinationsBean();

                destinationsBean1.setAddress(takeGoodsResponse.getEndAdressDetail());
                destinationsBean1.setContact(takeGoodsResponse.getName());
                destinationsBean1.setTel(takeGoodsResponse.getTel());
                destinationsBean1.setLat(takeGoodsResponse.getEndLat());
                destinationsBean1.setLon(takeGoodsResponse.getEndLon());
                dest.add(destinationsBean1);
            } else {
                showToast("请填写完目的地");
                return;
            }
        }
        PlaceOrderBody.AgentFareBean agentFareBean = new PlaceOrderBody.AgentFareBean();
        // Same fare id the price was computed for, since a page change clears imputedPrice.
        agentFareBean.setId(data.get(vpCommonr.getCurrentItem()).getId());
        placeOrderBody.setOrderBid(orderBidBean);
        placeOrderBody.setGoodsInfo(goodsInfoBean);
        placeOrderBody.setDestinations(dest);
        placeOrderBody.setAgentFare(agentFareBean);
        commonOrderConfirm(placeOrderBody);
    }

    private void commonOrderConfirm(PlaceOrderBody placeOrderBody) {
        // Without login, the login dialog is shown and no request is made.
        if (AuthUtil.check()) {
            showLoadingDialog();
            bind(getDataLayer().getUserDataSource().newCreateOrderInfo(placeOrderBody))
                    .subscribe(new Observer<CreateOrderInfoResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CreateOrderInfoResult result) {
                            String state = result.getState();
                            if ("0".equals(state)) {
                                // On success, loading is hidden before the confirm dialog opens;
                                // onComplete hides it again.
                                hideLoadingDialog();
                                OrderGoodsConfirmDialogFragment.newInstance(result, placeOrderBody).show(getSupportFragmentManager(), null);
                            } else if ("1".equals(state)) {
                                // State 1 shows the server message; any other state shows nothing.
                                showToast(result.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast(e.getMessage());
                            hideLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            hideLoadingDialog();
                        }
                    });
        } else {
            new LoginDialogFragment().show(getSupportFragmentManager(), null);
        }

    }

    private void initToolbar() {
        toolBar.backMode(this, "发货");
    }

    @Receive(VIP_DELIVER_GOODS)
    public void showVipShippingAddress(VIPGoodsInfoBody vipGoodsInfoBody) {
        // Keeps the received object itself as the VIP start holder.
        this.vipGoodsInfoBody = vipGoodsInfoBody;
        // Hides the placeholder text and shows the filled start block.
        tvStartAddress.setVisibility(View.GONE);
        llStartAddress.setVisibility(View.VISIBLE);
        String adressee = vipGoodsInfoBody.getAdressee();

        String address = vipGoodsInfoBody.getEndAdressDetail();

        String telephone = vipGoodsInfoBody.getAdresseeTel();

        tvStartDetailedAddress.setText(address);
        tvStartName.setText(adressee);
        tvStartTel.setText(telephone);
        this.vipGoodsInfoBody.setEndLon(vipGoodsInfoBody.getEndLon());
        this.vipGoodsInfoBody.setEndLat(vipGoodsInfoBody.getEndLat());
        // Reprices; this returns early while any destination lacks coordinates.
        vipImputedPrice();
    }


    @Receive(COMMON_DELIVER_GOODS)
    public void showShippingAddress(GoodsInfo goodsInfo) {
        tvStartAddress.setVisibility(View.GONE);
        llStartAddress.setVisibility(View.VISIBLE);
        String adressee = goodsInfo.getAdressee();

        String address = goodsInfo.getEndAdressDetail();

        String telephone = goodsInfo.getAdresseeTel();
        tvStartDetailedAddress.setText(address);
        tvStartName.setText(adressee);
        tvStartTel.setText(telephone);
        this.goodsInfo.setAdressee(adressee);
        this.goodsInfo.setAdresseeTel(telephone);
        this.goodsInfo.setEndAdress(goodsInfo.getEndAdress());
        this.goodsInfo.setEndAdressDetail(address);
        this.goodsInfo.setEndLon(goodsInfo.getEndLon());
        this.goodsInfo.setEndLat(goodsInfo.getEndLat());
        this.goodsInfo.setGoodsName(goodsInfo.getGoodsName());
        this.goodsInfo.setGoodsNum(goodsInfo.getGoodsNum());
        this.goodsInfo.setReceipt(goodsInfo.getReceipt());
        this.goodsInfo.setUpload(goodsInfo.getUpload());
        this.goodsInfo.setSeqNo(goodsInfo.getSeqNo());

        this.goodsInfo.setWei(goodsInfo.getWei());
        this.goodsInfo.setVol(goodsInfo.getVol());
        this.goodsInfo.setAmo(goodsInfo.getAmo());

        commonImputedPrice();
    }

    private void commonImputedPrice() {
        // Nothing is requested until the start latitude is set.
        String endLat = goodsInfo.getEndLat();

        if (!TextUtils.isEmpty(endLat)) {
            LocationListBody locationListBody = new LocationListBody();
            // The fare id comes from the current page, so car types must already be loaded.
            locationListBody.setFareId(data.get(vpCommonr.getCurrentItem()).getId());
            List<LocationListBody.ListsBean> listsBeans = new ArrayList<>();
            LocationListBody.ListsBean listsBean = new LocationListBody.ListsBean();
            listsBean.setLon(goodsInfo.getEndLon());
            listsBean.setLat(endLat);
            listsBeans.add(listsBean);
            // Points are the start plus each destination in order, e.g. start and two filled
            // destinations give three. A blank destination returns silently and keeps the old
            // imputedPrice.
            for (TakeGoodsResponse takeGoodsResponse : takeGoodsResponses) {
                if (!TextUtils.isEmpty(takeGoodsResponse.getEndLat())) {
                    LocationListBody.ListsBean listsBeanLog = new LocationListBody.ListsBean();
                    listsBeanLog.setLon(takeGoodsResponse.getEndLon());
                    listsBeanLog.setLat(takeGoodsResponse.getEndLat());
                    listsBeans.add(listsBeanLog);
                } else {
                    return;
                }
            }
            locationListBody.setLists(listsBeans);
            // Without login, the login dialog opens instead of a request.
            if (AuthUtil.check()) {
                showLoadingDialog();
                bind(getDataLayer().getUserDataSource().commonImputedPrice(locationListBody))
                        .subscribe(new Observer<CommonImputedPriceResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(CommonImputedPriceResult result) {
                                String state = result.getState();
                                if ("0".equals(state)) {
                                    // Stored for the detail dialog and for tryCommonOrder.
                                    imputedPrice = result;

                                    double totalPrice = result.getData().getTotalPrice();

                                    double totalDistance = result.getData().getTotalDistance();
                                    // Two decimals with at least one integer digit, e.g. 12.5
                                    // gives "12.50" and 0.456 gives "0.46".
                                    DecimalFormat df = new DecimalFormat("######0.00");
                                    tvPrice.setText("¥" + df.format(totalPrice));
                                    tvDistance.setText("（总里程" + df.format(totalDistance) + "公里）");

                                } else if ("1".equals(state)) {
                                    // State 1 shows the server message and leaves imputedPrice
                                    // unchanged.
                                    showToast(result.getMessage());
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request leaves the previous price in place.
                                hideLoadingDialog();
                                showToast(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                // The price row is shown once the request completes, whatever the
                                // state was.
                                llPriceDetail.setVisibility(View.VISIBLE);
                                hideLoadingDialog();
                            }
                        });
            } else {
                new LoginDialogFragment().show(getSupportFragmentManager(), null);
            }
        }

    }


    @Receive("TAKE_GOODS_PARTICULARS")
    public void showShippingAddress(TakeGoodsResponse takeGoodsResponse1) {
        takeGoodsResponses.get(takeGoodsResponse1.getPosition()).setName(takeGoodsResponse1.getName());
        takeGoodsResponses.get(takeGoodsResponse1.getPosition()).setTel(takeGoodsResponse1.getTel());
        takeGoodsResponses.get(takeGoodsResponse1.getPosition()).setEndAdressDetail(takeGoodsResponse1.getEndAdressDetail());
        takeGoodsResponses.get(takeGoodsResponse1.getPosition()).setEndLon(takeGoodsResponse1.getEndLon());
        takeGoodsResponses.get(takeGoodsResponse1.getPosition()).setEndLat(takeGoodsResponse1.getEndLat());
        takeGoodsResponses.get(takeGoodsResponse1.getPosition()).setEndAdress(takeGoodsResponse1.getEndAdress());

        addressAdapter.notifyDataSetChanged();

        determineBilling();
    }

    private void determineBilling() {
        // Chooses VIP or common pricing by the same units test used for ordering.
        String units = AuthUtil.get().getUnits();
        if (!TextUtils.isEmpty(units) && !"null".equals(units)) {
            vipImputedPrice();
        } else {
            commonImputedPrice();
        }
    }

    @Receive("IMPUTED_PRICE")
    public void deleteItemCalculate() {
        determineBilling();
    }

    private void vipImputedPrice() {
        // Builds the point list as the start followed by each destination, then copies the start
        // holder's units into the request.
        List<VipImputedPriceBody.LatAndLonsBean> latAndLons = new ArrayList<>();
        VipImputedPriceBody.LatAndLonsBean latAndLonsBean = new VipImputedPriceBody.LatAndLonsBean();
        // no start address picked yet
        if (vipGoodsInfoBody == null) {
            return;
        }
        // A start address without a longitude is not priced.
        String endLon = vipGoodsInfoBody.getEndLon();
        if (TextUtils.isEmpty(endLon)) {
            return;
        }
        latAndLonsBean.setLon(vipGoodsInfoBody.getEndLon());
        latAndLonsBean.setLat(vipGoodsInfoBody.getEndLat());
        latAndLons.add(latAndLonsBean);
        // A blank destination stops silently, keeping the old vipImputedPrice.
        for (TakeGoodsResponse takeGoodsResponse : takeGoodsResponses) {
            String endLat = takeGoodsResponse.getEndLat();
            if (!TextUtils.isEmpty(endLat)) {
                VipImputedPriceBody.LatAndLonsBean latAndLonsBeanes = new VipImputedPriceBody.LatAndLonsBean();
                latAndLonsBeanes.setLon(takeGoodsResponse.getEndLon());
                latAndLonsBeanes.setLat(takeGoodsResponse.getEndLat());
                latAndLons.add(latAndLonsBeanes);
            } else {
                return;
            }
        }
        vipImputedPriceBody.setLatAndLons(latAndLons);
        ArrayList<VipImputedPriceBody.UnitsBean> unitsBeans = new ArrayList<>();
        // Each unit bean from the start holder is copied field by field into the request's unit
        // list.
        List<VipDeliveryModeResult.DataBean> dataBeans = vipGoodsInfoBody.getData();

        for (VipDeliveryModeResult.DataBean dataBean : dataBeans) {
            VipImputedPriceBody.UnitsBean unitsBean = new VipImputedPriceBody.UnitsBean();
            unitsBean.setId(dataBean.getId());
            unitsBean.setIsUse(dataBean.getIsUse());
            unitsBean.setName(dataBean.getName());
            unitsBean.setNameEn(dataBean.getNameEn());
            unitsBean.setNumber(dataBean.getNumber());
            unitsBean.setState(dataBean.getState());
            unitsBean.setType(dataBean.getType());
            unitsBean.setUnitName(dataBean.getUnitName());
            unitsBeans.add(unitsBean);
        }
        vipImputedPriceBody.setUnits(unitsBeans);
        // Without login, the login dialog opens instead of a request.
        if (AuthUtil.check()) {
            showLoadingDialog();
            bind(getDataLayer().getUserDataSource().vipImputedPrice(vipImputedPriceBody))
                    .subscribe(new Observer<VipImputedPriceResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(VipImputedPriceResult result) {
                            String state = result.getState();
                            if ("0".equals(state)) {
                                // Kept for tryVipOrder, whose destinations come from this result's
                                // distance entries.
                                vipImputedPrice = result;

                                // The detail link is hidden because PriceDetailDialogFragment
                                // takes a common price result.
                                tvDetail.setVisibility(View.GONE);
                                // Pay and total distance are shown with the same two-decimal
                                // format as the common path.
                                double totalPrice = result.getPay();

                                double totalDistance = result.getTotalDistence();
                                DecimalFormat df = new DecimalFormat("######0.00");
                                tvPrice.setText("¥" + df.format(totalPrice));
                                tvDistance.setText("（总里程" + df.format(totalDistance) + "公里）");

                            } else if ("1".equals(state)) {
                                showToast(result.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            showToast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            // The price row is shown once the request completes, whatever the
                            // state was.
                            llPriceDetail.setVisibility(View.VISIBLE);
                            hideLoadingDialog();
                        }
                    });
        } else {
            new LoginDialogFragment().show(getSupportFragmentManager(), null);
        }
    }

    @Receive("ali_pay_accomplish")
    public void aliPayAccomplish() {
        finish();
    }

    @Receive("wx_pay_accomplish")
    public void wxPayAccomplish() {
        finish();
    }

    @Receive("pay_confirmation_return")
    public void getBack() {
        finish();
    }
}
