/*
 * Publisher home screen for building a same-city delivery order: it loads the car types for the
 * picked city into swipeable tabs, collects one start point and one or more destinations, prices
 * the route and opens the order confirmation. Control enters through afterCreate and through many
 * @Receive event handlers keyed by strings, which other dialogs and list rows fire with their
 * results. Each change to the start point, a destination or the selected car type goes through
 * commonImputedPrice, which stores imputedPrice, totalPrice and totalDistance. The next button
 * checks the account's delivery mode on the server before startDeliverGoodsJudge validates the
 * addresses and hands every collected value to OrderConfirmationDialogFragment. The fields
 * startResult, midwayResults, amount, data and mCityId are the shared state that all of these
 * steps read and rewrite.
 */
package cn.torroria.cityfreight.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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
import cn.torroria.cityfreight.bean.body.LocationListBody;
import cn.torroria.cityfreight.bean.other.Location;
import cn.torroria.cityfreight.bean.other.Region;
import cn.torroria.cityfreight.bean.other.UserPickCity;
import cn.torroria.cityfreight.bean.response.AdvertisingResult;
import cn.torroria.cityfreight.bean.response.BannerListResult;
import cn.torroria.cityfreight.bean.response.CarTypeListResult;
import cn.torroria.cityfreight.bean.response.CommonImputedPriceResult;
import cn.torroria.cityfreight.bean.response.DeliverGoodsModelResult;
import cn.torroria.cityfreight.goods.model.PublisherOrderListModel;
import cn.torroria.cityfreight.ui.auth.LoginDialogFragment;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui.base.WebViewDialogFragment;
import cn.torroria.cityfreight.ui.main.revision.CommonDeliverGoodsFragment;
import cn.torroria.cityfreight.ui.main.revision.OrderConfirmationDialogFragment;
import cn.torroria.cityfreight.ui.main.revision.PriceDetailDialogFragment;
import cn.torroria.cityfreight.ui.main.revision.adapter.AddressAdapterBase;
import cn.torroria.cityfreight.ui.mine.revision.SelectIdentityDialogFragment;
import cn.torroria.cityfreight.ui.region.AvailableCityDialogFragment;
import cn.torroria.cityfreight.ui.region.PoiPickDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.time.DateUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.scx.base.util.StringUtil;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PublisherHomeFragment extends BaseFragment {

    public static final String TAG = PublisherHomeFragment.class.getSimpleName();

    /**
     * Shown on the toolbar when no city is picked; getUserPickCity returns this exact text in that
     * case, so comparing against it tells whether a city has been chosen.
     */
    public static final String NONE_LOCATION = "请选择";

    @BindView(R.id.stateLayout)
    CapaLayout stateLayout;
    @BindView(R.id.toolBar)
    SimpleToolBar toolBar;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_start_name)
    TextView tvStartName;
    @BindView(R.id.tv_start_tel)
    TextView tvStartTel;
    @BindView(R.id.tv_start_detailed_address)
    TextView tvStartDetailedAddress;
    @BindView(R.id.ll_start_address)
    LinearLayout llStartAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.vp_common)
    ViewPager vpCommon;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.lv_shipping_address)
    ListView lvShippingAddress;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price_detail)
    LinearLayout llPriceDetail;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_owner_cargo)
    LinearLayout llOwnerCargo;
    @BindView(R.id.tv_broadcast)
    TextView tvBroadcast;
    @BindView(R.id.iv_deliver_goods)
    ImageView ivDeliverGoods;
    @BindView(R.id.ll_broadcast)
    LinearLayout llBroadcast;
    @BindView(R.id.rl_head) LinearLayout rlHead;
    @BindView(R.id.carousel) CarouselView mCarousel;

    private List<Fragment> fragments;
    private static final String COMMON_DELIVER_GOODS = "COMMON_DELIVER_GOODS";  //通用货物接收标识
    private AddressAdapterBase addressAdapter;
    private PoiPickDialogFragment.Result startResult;
    /**
     * Chosen pickup time in epoch milliseconds; it is only meaningful once myTimeString is
     * non-empty, which startDeliverGoodsJudge uses to tell a scheduled order from an immediate
     * one.
     */
    private long millis;
    private String myTimeString;
    /**
     * Highest destination row index handed out so far: 0 when only the initial row exists, and it
     * goes up by one in addDestination and down by one in deleteItemCalculate.
     */
    private int amount;
    private PoiPickDialogFragment.Result midwayResult;
    /**
     * Destination list shared by reference with addressAdapter; each entry's count field is its
     * index here, which showShippingAddress relies on to find the row to update.
     */
    private ArrayList<PoiPickDialogFragment.Result> midwayResults;
    /**
     * Car types from the last successful load, in the same order as the pager tabs, so
     * data.get(vpCommon.getCurrentItem()) gives the selected car type.
     */
    private List<CarTypeListResult.DataBean> data;
    private static final String CAR_DETAILS = "carDetails";
    private static final String NUMBER = "number";
    private static final String SIZE = "size";
    private double totalPrice = 0.00;
    private double totalDistance = 0;
    private static final String CARURL = "carUrl";

    /**
     * Last successful price result; it stays null until a quote succeeds, and acquisitionMode and
     * the price-detail tap both do nothing useful while it is null.
     */
    private CommonImputedPriceResult imputedPrice;

    /**
     * Agent city id sent with car-type and order requests; it is null until getCarTypeList
     * resolves it and is cleared again when the picked city changes.
     */
    private String mCityId;
    List<BannerListResult.DataBean> mBannerList = new ArrayList<>();
    List<AdvertisingResult.DataBean> mNewBannerList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Layout that holds every @BindView view bound in this fragment.
        return R.layout.fragment_order_create;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    /**
     * Toolbar and destination list are set up before the car types load, because the load's
     * success path only fills the pager and tabs.
     */
    private void init() {
        initToolbar();
        initListView();
        initStateLayout();
        getCarTypeList(null);
    }

    /**
     * Loads car types for the current city and builds one CommonDeliverGoodsFragment tab per type;
     * fareId, when it matches a type id, picks which tab opens first, otherwise the first tab
     * opens.
     */
    private void getCarTypeList(String fareId) {
        // Guarantees a non-null start point so that later reads such as commonImputedPrice's
        // startResult.address check do not hit null before a start is picked.
        if (startResult == null) {
            startResult = new PoiPickDialogFragment.Result();
        }
        showLoadingDialog();
        // City id is resolved only when it is still null: it comes from the picked city's agentId,
        // and if that is missing or empty it falls back to "-1", e.g. with no picked city the
        // request goes out with "-1".
        if (mCityId == null && RegionUtils.getUserPickCity() != null)
            mCityId = RegionUtils.getUserPickCity().agentId;
        if (StringUtil.isEmpty(mCityId)) mCityId = "-1";
        // bind ties the request to this fragment; onNext fills the tabs, while onError and
        // onComplete both close the loading dialog.
        bind(getDataLayer().getUserDataSource().getCarTypeList(mCityId)).subscribe(new Observer<CarTypeListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CarTypeListResult carTypeListResult) {
                stateLayout.toContent();
                // data is replaced even when the response state is not 0, so tabs built earlier
                // can fall out of step with data in that case.
                data = carTypeListResult.getData();
                if (carTypeListResult.getState() == 0) {
                    if (data != null && data.size() > 0) {
                        fragments = new ArrayList<>();
                        data = carTypeListResult.getData();
                        int size = data.size();
                        int index = 0;
                        int count = 0;
                        for (int i = 0; i < size; i++) {
                            CarTypeListResult.DataBean item = data.get(i);
                            String carTypeId = "" + item.getId();
                            // Remembers the position of the type whose id equals fareId; with
                            // fareId null count stays 0 and the first tab is selected.
                            if (fareId != null && fareId.equals(carTypeId)) count = i;
                            Fragment fragment = new CommonDeliverGoodsFragment();
                            // Each page gets its title, car type, its own position and the total
                            // count as arguments; MyPagerAdapter later reads the title back for
                            // the tab label.
                            fragments.add(setTitle(fragment, item.getCarTypeName(), item, index, data.size(), item.getImgUrl()));
                            index++;
                        }
                        // Wiring the adapter only after the whole list is built means getCount
                        // never sees a list that is still growing.
                        setCarTypeFragments(count);
                    }
                } else if (carTypeListResult.getState() == 1) {
                    // State 1 is the server's failure code and shows the error view; any other
                    // state code leaves the content view showing unchanged.
                    stateLayout.toError();
                }
            }

            @Override
            public void onError(Throwable e) {
                //获取车辆类型列表失败
                stateLayout.toError();
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                //获取车辆类型列表成功
                hideLoadingDialog();
            }
        });
    }

    /**
     * Packs the tab title, the parcelable car type, the tab's position and the tab count into the
     * fragment's arguments under the key constants above, and returns the same fragment for
     * chaining.
     */
    private Fragment setTitle(Fragment fragment, String title, CarTypeListResult.DataBean carDetails, int number, int size, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putParcelable(CAR_DETAILS, carDetails);
        bundle.putInt(NUMBER, number);
        bundle.putInt(SIZE, size);

        bundle.putString(CARURL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pager adapter over the fragments list; tab titles come from the "title" argument that
     * setTitle stores on each fragment.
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
            Fragment fragment = fragments.get(position);
            // getArguments is non-null here because every fragment in the list went through
            // setTitle.
            return fragment.getArguments().getString("title");
        }
    }

    private void setCarTypeFragments(int index) {
        // Uses the activity's fragment manager, so the tab fragments are owned by the activity
        // rather than by this fragment.
        MyPagerAdapter adapter = new MyPagerAdapter(getActivity().getSupportFragmentManager());
        vpCommon.setAdapter(adapter);
        // Setting the limit to the tab count keeps every car-type page alive, so their state is
        // not rebuilt while swiping.
        vpCommon.setOffscreenPageLimit(fragments.size());
        // Tabs are created from the adapter's page titles; this must come after setAdapter for the
        // labels to exist.
        tablayout.setupWithViewPager(vpCommon);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Selecting the page after the tabs are linked also moves the tab indicator to it.
        vpCommon.setCurrentItem(index);

    }

    private void getBannerList() {
        //发送请求获取图片地址
        bind(getDataLayer().getUserDataSource().getAdvertising(4,2))
                .subscribe(new Consumer<AdvertisingResult>() {
                    @Override
                    public void accept(final AdvertisingResult result) throws Exception {
                        if ("0".equals(result.getState())) {
                            mNewBannerList = result.getData();
                            mCarousel.setPageCount(mNewBannerList.size());
                            initCarousel();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void initCarousel() {
        if (mNewBannerList.size() > 0) {
            mCarousel.setPageCount(mNewBannerList.size());
        } else {
            mCarousel.setPageCount(1);
        }
        mCarousel.setImageListener(new ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                if (mNewBannerList.size() > 0) {
                    AdvertisingResult.DataBean item = mNewBannerList.get(position);
                    Glide.with(getContext()).load(item.getImgUrl()).into(imageView);
                } else {
                    Glide.with(getContext()).load(R.drawable.img_home_banner_preview).into(imageView);
                }
            }
        });
        mCarousel.setImageClickListener(new ImageClickListener() {
            @Override
            public void onClick(int position) {
                if (mNewBannerList.size() > 0) {
                    WebViewDialogFragment.newInstance(
                            mNewBannerList.get(position).getHttpUrl(),
                            mNewBannerList.get(position).getTitle()
                    ).show(getChildFragmentManager(), null);
                }
            }

        });
    }

    private void initStateLayout() {
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initToolbar() {
        // Left toolbar text shows the picked city, cut to five characters, with a down arrow
        // marking it as a city picker.
        toolBar.leftText(getUserPickCity());
        toolBar.getTvLeft().setCompoundDrawablePadding(SizeUtils.dp2px(6));
        toolBar.getTvLeft().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_down_arrow, 0);
        toolBar.getTvCenter().setText("同城配送");
        // Right toolbar text leads to the separate trunk-logistics app through skip().
        toolBar.rightText("干线物流");

        toolBar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AvailableCityDialogFragment().show(getChildFragmentManager(), null);
            }
        });

        toolBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                skip();


            }
        });
    }

    private String getUserPickCity() {
        // Cities with more than five characters are cut to the first five plus "...", so a
        // seven-character name becomes eight characters in total.
        if (RegionUtils.hasUserPickCity()) {
            String cityName = RegionUtils.getUserPickCity().name;
            if (cityName.length() > 5) {
                cityName = cityName.substring(0, 5) + "...";
            }
            return cityName;
        } else {
            return NONE_LOCATION;
        }
    }

    private void saveDefaultLocation4UserPickCityIfNonePick(Location location) {
        if (!NONE_LOCATION.equals(getUserPickCity())) {
            return;
        }
        Region region = location.getRegion();
        UserPickCity userPickCity = new UserPickCity();
        userPickCity.name = location.getAMapLocation().getCity();
        userPickCity.agentId = region != null ? region.getAdcode() : location.getAMapLocation().getAdCode();
        RegionUtils.saveUserPickCity(userPickCity);
        refreshUserPickCityUI();
    }


    /**
     * Bus handler for a city change; clearing mCityId makes the next getCarTypeList call derive it
     * again from the newly picked city's agentId.
     */
    @Receive("user_pick_city_changed")
    public void refreshUserPickCityUI() {
        toolBar.leftText(getUserPickCity());
        mCityId = null;
    }


    private BannerListResult.DataBean getPlaceHolderBanner() {
        BannerListResult.DataBean result = new BannerListResult.DataBean();
        result.setPlaceHolder(true);
        return result;
    }


    private void fetchBannerList() {
        bind(getDataLayer().getUserDataSource().getBannerList()
                .map(new Function<List<BannerListResult.DataBean>, List<BannerListResult.DataBean>>() {
                    @Override
                    public List<BannerListResult.DataBean> apply(List<BannerListResult.DataBean> banners) throws Exception {
                        banners.add(0, getPlaceHolderBanner());
                        return banners;
                    }
                })
        ).subscribe(new Consumer<List<BannerListResult.DataBean>>() {
            @Override
            public void accept(List<BannerListResult.DataBean> result) throws Exception {
                PublisherHomeFragment.this.mBannerList = result;
                mCarousel.setPageCount(mBannerList.size());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    private void skip() {
        // Launches the other app when the package manager finds a launcher intent for its package,
        // and otherwise opens that app's download page in a browser.
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.torroria.android.ylgj");
        if (intent != null) {
            startActivity(intent);
        } else {
            Intent localIntent = new Intent();
            localIntent.setAction(android.content.Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK lets the browser start in its own task, and SINGLE_TOP reuses
            // an existing top instance.
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            localIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            localIntent.setSelector(null);
            Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.torroria.android.ylgj");
            localIntent.setData(uri);
            startActivity(localIntent);
        }
    }


    /**
     * Gate for picking the start point: not logged in opens login; user type 99 means the role has
     * not been chosen yet and opens role selection; a missing city or empty agentId opens city
     * selection; only after all three checks pass does the address picker open.
     */
    public void enterIntoVerify() {
        if (AuthUtil.check()) {
            if (AuthUtil.get().getUserType() == 99) {
                showToast("请选择该用户的角色状态，该状态选择后无法进行更改");
                new SelectIdentityDialogFragment().show(getChildFragmentManager(), null);

            } else if (!RegionUtils.hasUserPickCity() || TextUtils.isEmpty(RegionUtils.getUserPickCity().agentId)) {
                showToast("请选择发货区域");
                new AvailableCityDialogFragment().show(getChildFragmentManager(), null);
            } else {
                // The picker is opened with COMMON_DELIVER_GOODS as its key, so its result arrives
                // at showStartAddress, and startResult is passed in so the current start point can
                // be shown while editing.
                PoiPickDialogFragment.newInstance(COMMON_DELIVER_GOODS, false, true, startResult, true, 1).show(getActivity().getSupportFragmentManager(), PoiPickDialogFragment.TAG);
            }
        } else {
            new LoginDialogFragment().show(getChildFragmentManager(), null);
        }
    }


    /**
     * Both the start-address placeholder text and the filled start-address block lead to the same
     * picker through enterIntoVerify.
     */
    @OnClick({R.id.tv_detail, R.id.ll_start_address, R.id.bt_next, R.id.tv_time, R.id.tv_start_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                // Price details are only shown once a quote has succeeded; before that a tap does
                // nothing.
                if (imputedPrice != null)
                    PriceDetailDialogFragment.newInstance(imputedPrice).show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.ll_start_address:   //跳转至选择发货地
                enterIntoVerify();
                break;
            case R.id.bt_next:
                acquisitionMode();
                break;
            case R.id.tv_time:
                showTimeSelector();
                break;
            case R.id.tv_start_address:   //跳转至选择发货地
                enterIntoVerify();
                break;
            default:
                break;
        }
    }

    private void showTimeSelector() {
        // Allowed range runs from the moment the picker opens to five days later, shown as month,
        // day, hour and minute wheels.
        Date date = new Date(System.currentTimeMillis());//当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 5);
        Date datef = calendar.getTime();//时间往后延五天
        TimePickerDialog dialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The chosen time is checked against the clock when it is confirmed, so a
                        // past time is refused with a toast and the earlier choice, or immediate
                        // delivery, stays in effect.
                        if (System.currentTimeMillis() < millseconds) {
                            millis = millseconds;
                            // myTimeString is what marks a scheduled time as chosen; millis holds
                            // the raw value that is actually sent.
                            myTimeString = DateUtil.timeStamp2Date(millis, "yyyy-MM-dd HH:mm");
                            tvTime.setText(DateUtil.timeStamp2Date(millseconds, "yyyy-MM-dd HH:mm"));
                        } else {
                            showToast("您选择的时间小于当前时间,默认为立即发货,如果您是选择错了,请重新选择!");
                        }
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("用车时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(date.getTime())
                .setMaxMillseconds(datef.getTime())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.ucrop_color_toolbar))
                .setType(Type.MONTH_DAY_HOUR_MIN)
                .setToolBarTextColor(R.color.text_black)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.text_black))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.text_4e_black))
                .setWheelItemTextSize(13).build();
        dialog.show(getChildFragmentManager(), null);
    }


    /**
     * Builds the order confirmation: the time is the fixed word "现在" (now) when no time was
     * picked, otherwise millis as a decimal string; the start point and every destination must
     * have an address; and the units value decides which confirmation variant opens.
     */
    private void startDeliverGoodsJudge() {   //发货两个进行判断合法性
        // Units were just stored by acquisitionMode through AuthUtil.setDeliveryMode, so this
        // method has to run after that call.
        String units = AuthUtil.get().getUnits();
        String myTime = "";
        if (TextUtils.isEmpty(myTimeString)) {
            myTime = "现在";
        } else {
            myTime = millis + "";
        }
        // The start point is checked first, then the loop walks every destination.
        if (TextUtils.isEmpty(startResult.address)) {
            // A start point that was never picked still exists with an empty address, because
            // getCarTypeList and exitLogin create blank ones.
            showToast("请完善发货起始地信息!");
            return;
        } else {
            // Every destination row, including blank rows added by the user, must be filled, or
            // the whole submission stops at the first empty one.
            for (PoiPickDialogFragment.Result result : midwayResults) {
                if (TextUtils.isEmpty(result.address)) {
                    showToast("请完善发货目的地信息!");
                    return;
                }
            }
        }
        // Car type comes from the tab currently shown, since data and the tabs share the same
        // order.
        String fareId = "" + data.get(vpCommon.getCurrentItem()).getId();
        if (StringUtil.isEmpty(mCityId)) {
            showToast("cityId is null");
            return;
        }
        // Empty units, or the literal text "null", selects the variant that also receives
        // imputedPrice; otherwise the variant without the price object is used.
        if (TextUtils.isEmpty(units) || "null".equals(units)) {
            OrderConfirmationDialogFragment
                    .newInstance(false, myTime, startResult, midwayResults, fareId, mCityId, totalPrice, totalDistance, imputedPrice)
                    .show(getActivity().getSupportFragmentManager(), null);
        } else {
            OrderConfirmationDialogFragment
                    .newInstance(true, myTime, startResult, midwayResults, fareId, mCityId, totalPrice, totalDistance)
                    .show(getActivity().getSupportFragmentManager(), null);
        }
    }

    /**
     * Next-button flow: fetches the account's delivery model, stores level, payment mode and
     * units, then moves on only when publishing is allowed and a price has been computed.
     */
    private void acquisitionMode() {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getDeliverGoodsModel()).subscribe(new Observer<DeliverGoodsModelResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DeliverGoodsModelResult deliverGoodsModelResult) {
                if ("0".equals(deliverGoodsModelResult.getState())) {
                    // Stored before startDeliverGoodsJudge runs, because that method reads the
                    // units back through AuthUtil.
                    AuthUtil.setDeliveryMode(deliverGoodsModelResult.getLevel(),
                            deliverGoodsModelResult.getPaymentMode(),
                            deliverGoodsModelResult.getUnits());

                    // isProhibit 0 allows publishing; any other value blocks it and offers a call
                    // to customer service.
                    if (deliverGoodsModelResult.getIsProhibit() == 0) {  //可发布标识
                        if (imputedPrice != null) {
                            startDeliverGoodsJudge();
                        } else {
                            showToast("您还没有计算价格!");
                        }
                    } else {
                        showServiceDialog();
                    }
                } else if ("1".equals(deliverGoodsModelResult.getState())) {
                    showToast(deliverGoodsModelResult.getMessage());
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
     * Bus handler that opens the same dialogs as enterIntoVerify on behalf of other screens: 0 for
     * role selection, 1 for city selection, 2 for login; other values are ignored.
     */
    @Receive("delive_goods_destination_verify")
    public void destinationCheck(int flag) {
        switch (flag) {
            case 0:
                new SelectIdentityDialogFragment().show(getChildFragmentManager(), null);
                break;
            case 1:
                new AvailableCityDialogFragment().show(getChildFragmentManager(), null);
                break;
            case 2:
                new LoginDialogFragment().show(getChildFragmentManager(), null);
                break;
            default:
                break;
        }

    }

    /**
     * Account-problem dialog whose positive button opens the phone dialer with the support number
     * filled in; ACTION_DIAL only fills in the number and does not place the call.
     */
    private void showServiceDialog() {   //弹出客服对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("账号异常,请联系客服");
        builder.setNegativeButton(getActivity().getString(R.string.cancel), null);
        builder.setPositiveButton(getActivity().getString(R.string.ensure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
                getActivity().startActivity(intent);
            }
        });
        builder.show();
    }


    /**
     * Resets the destinations to a single blank row with count 0 and a fresh adapter bound to that
     * new list, so rows from before are dropped.
     */
    private void initListView() {
        midwayResult = new PoiPickDialogFragment.Result();
        midwayResults = new ArrayList<>();
        midwayResults.add(midwayResult);
        amount = 0;
        midwayResult.count = amount;
        // The adapter receives the same list object, so later edits to midwayResults followed by
        // notifyDataSetChanged show up in the rows.
        addressAdapter = new AddressAdapterBase(getActivity(), midwayResults, R.layout.item_address_details, getActivity().getSupportFragmentManager(), lvShippingAddress);
        lvShippingAddress.setAdapter(addressAdapter);
        // The list height is set again after each change in row count, as addDestination also
        // does.
        ViewUtils.setListViewHeight(lvShippingAddress);
    }

    /**
     * Bus handler for picking a car type elsewhere: it moves the pager to that tab first, because
     * commonImputedPrice reads the car type from the current tab.
     */
    @Receive("select_the_type_of")
    public void update(int index) {
        vpCommon.setCurrentItem(index);

        commonImputedPrice();
    }

    @Receive("add_destination")
    public void addDestination() {
        //add one destination
        PoiPickDialogFragment.Result result = new PoiPickDialogFragment.Result();
        // count is set to the new amount, so with rows 0 and 1 present the next row gets count 2,
        // which equals its index while rows are only appended.
        amount++;
        result.count = amount;
        midwayResults.add(result);
        addressAdapter.notifyDataSetChanged();
        ViewUtils.setListViewHeight(lvShippingAddress);
    }

    /**
     * Receives the picked start point, swaps the placeholder text for the filled block and hides
     * the name or phone line when that field is empty.
     */
    @Receive(COMMON_DELIVER_GOODS)
    public void showStartAddress(PoiPickDialogFragment.Result found) {
        tvStartAddress.setVisibility(View.GONE);
        llStartAddress.setVisibility(View.VISIBLE);
        // startResult now refers to the picker's object itself rather than a copy of its fields.
        startResult = found;
        String userName = found.userName;
        String title = found.address;
        String tel = found.tel;
        tvStartDetailedAddress.setText(title);
        if (TextUtils.isEmpty(userName)) {
            tvStartName.setVisibility(View.GONE);
        } else {
            tvStartName.setVisibility(View.VISIBLE);
            tvStartName.setText(userName);
        }
        if (TextUtils.isEmpty(tel)) {
            tvStartTel.setVisibility(View.GONE);
        } else {
            tvStartTel.setVisibility(View.VISIBLE);
            tvStartTel.setText(tel);
        }
        // Re-quotes at once; this returns early while any destination row has no address.
        commonImputedPrice();
    }

    /**
     * Prices the route for the selected car type; the request lists the start point first and then
     * each destination in row order, e.g. a start with two filled destinations sends three points.
     */
    @Receive("car_type_imputed_price")     //计算车型价格并重新刷新
    public void commonImputedPrice() {
        // Without a start address nothing is sent and the last quote shown stays in place.
        if (TextUtils.isEmpty(startResult.address)) {
            return;
        }
        LocationListBody body = new LocationListBody();
        // fareId is the id of the car type on the current tab, so changing tabs through update
        // changes the quote.
        int fareId = data.get(vpCommon.getCurrentItem()).getId();
        body.setFareId(fareId);

        List<LocationListBody.ListsBean> mlist = new ArrayList<>();
        LocationListBody.ListsBean start = new LocationListBody.ListsBean();
        start.setLon(startResult.lon + "");
        start.setLat(startResult.lat + "");
        mlist.add(start);
        for (PoiPickDialogFragment.Result result : midwayResults) {
            if (!TextUtils.isEmpty(result.address)) {
                LocationListBody.ListsBean item2 = new LocationListBody.ListsBean();
                item2.setLon(result.lon + "");
                item2.setLat(result.lat + "");
                mlist.add(item2);
            } else {
                // One empty destination row cancels the whole quote, so no partial route is ever
                // priced.
                return;
            }
        }
        body.setLists(mlist);
        showLoadingDialog();
        // Loading shows only once the request body is complete; both onError and onComplete close
        // it.
        bind(getDataLayer().getUserDataSource().commonImputedPrice(body)).subscribe(new Observer<CommonImputedPriceResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonImputedPriceResult carFindByModelResult) {
                String state = carFindByModelResult.getState();
                if ("0".equals(state)) {
                    // Only state "0" replaces the stored quote and totals; state "1" shows the
                    // server message and keeps the previous values.
                    imputedPrice = carFindByModelResult;
                    //onNext()获取数据
                    totalPrice = carFindByModelResult.getData().getTotalPrice();
                    totalDistance = carFindByModelResult.getData().getTotalDistance();
                    // Two decimal places, with at least one digit before the point: 128.5 shows as
                    // "128.50" and 0.3 as "0.30".
                    DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                    tvPrice.setText("¥" + decimalFormat.format(totalPrice));
                    tvDistance.setText("（总里程" + decimalFormat.format(totalDistance) + "公里）");

                } else if ("1".equals(state)) {
                    showToast(carFindByModelResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                //获取失败
                hideLoadingDialog();
                showToast("请检查您的网络");

            }

            @Override
            public void onComplete() {
                //获取成功
                llPriceDetail.setVisibility(View.VISIBLE);  //控制价格详情隐藏展示
                // onComplete makes the price-detail area visible whatever state the response
                // carried.
                hideLoadingDialog();
            }
        });

    }


    /**
     * Receives a picked destination and copies its fields into the existing row at index
     * found.count, keeping the object the adapter already holds; a count outside the list throws
     * IndexOutOfBoundsException.
     */
    @Receive("TAKE_GOODS_PARTICULARS")
    public void showShippingAddress(PoiPickDialogFragment.Result found) {    //通用货源送货详情
        midwayResults.get(found.count).userName = found.userName;
        midwayResults.get(found.count).tel = found.tel;
        midwayResults.get(found.count).addressName = found.addressName;
        midwayResults.get(found.count).lon = found.lon;
        midwayResults.get(found.count).lat = found.lat;
        midwayResults.get(found.count).address = found.address;
        addressAdapter.notifyDataSetChanged();
        // Each filled row triggers a new quote, which goes out once every row has an address.
        commonImputedPrice();
    }


    /**
     * With amount at 0 only the initial row exists and nothing changes; otherwise amount drops by
     * one and the route is quoted again.
     */
    @Receive("IMPUTED_PRICE")
    public void deleteItemCalculate() {
        if (amount == 0) {
            return;
        } else {
            amount--;
            commonImputedPrice();
        }
    }

    /**
     * Runs on logout and on city change: clears the start point and destinations, hides the price
     * area and brings back the start-address placeholder.
     */
    @Receive({"LOGOUT_SUCCESS", "user_pick_city_changed"})
    public void exitLogin() {
        startResult = new PoiPickDialogFragment.Result();
        // initListView creates a new list and adapter, so the notifyDataSetChanged below acts on
        // the new adapter.
        initListView();
        llPriceDetail.setVisibility(View.GONE);
        addressAdapter.notifyDataSetChanged();
        tvStartAddress.setVisibility(View.VISIBLE);
        llStartAddress.setVisibility(View.GONE);
    }

    /**
     * Refills the form from an earlier order: the first destination entry becomes the start point
     * and the rest fill destination rows in order; lists with fewer than two entries are ignored.
     */
    @Receive("PUBLISH_GOODS_AGAIN_DATA")
    public void receivePublishGoodsAgainData(PublisherOrderListModel.DateBean dateBean) {
        if (dateBean == null) return;

        // The order's city id is used only when the order carries an agent fare id; otherwise
        // mCityId keeps its current value.
        if (dateBean.getAgentFareId() != null) {
            mCityId = dateBean.getCityId();
        }
        if (dateBean.getDestinationList().size() >= 2) {
            List<PublisherOrderListModel.DateBean.DestinationListBean> list = dateBean.getDestinationList();
            if (startResult == null) {
                startResult = new PoiPickDialogFragment.Result();
            }
            startResult.address = list.get(0).getAddress();
            startResult.addressName = list.get(0).getAddress();
            startResult.lat = list.get(0).getLat();
            startResult.lon = list.get(0).getLon();
            startResult.tel = list.get(0).getTel();
            startResult.userName = list.get(0).getContact();
            // Goes through showStartAddress so the views are updated and a quote is attempted,
            // which returns early while the first destination row is still empty.
            showStartAddress(startResult);
            if (midwayResults == null) {
                midwayResults = new ArrayList<>();
            }
            for (int i = 1; i < list.size(); i++) {
                PoiPickDialogFragment.Result item = new PoiPickDialogFragment.Result();
                item.address = list.get(i).getAddress();
                item.addressName = list.get(i).getAddress();
                item.lat = list.get(i).getLat();
                item.lon = list.get(i).getLon();
                item.tel = list.get(i).getTel();
                item.userName = list.get(i).getContact();
                // A row is appended only when the list is shorter than i; with the single initial
                // row, i = 1 fills row 0 directly and i = 2 first adds row 1 and then fills it.
                if (midwayResults.size() < i) {
                    addDestination();
                }
                // Entry i of the order maps to destination row i - 1 because entry 0 was the start
                // point.
                item.count = i - 1;
                // Each filled row triggers commonImputedPrice, so an order with three destination
                // entries sends one quote for the first destination and another after the second
                // is added.
                showShippingAddress(item);
            }


        }
    }



}
