/*
 * Shows a full-screen list of points of interest near a chosen point that match a required
 * keyword, fetched page by page through the Gaode data source. init sets up the toolbar,
 * pull-to-refresh, state layout and list, takes the city and point from the current location, then
 * runs the first fetchQuery. Refresh, error retry, load-more and both pickers all call fetchQuery
 * again. The pickers change mCurrentCity and mDestinationPoint through @Receive events, and
 * fetchQuery reads these with mCurPage to decide whether to send each request and which page it
 * asks for. Buttons on each row open the map location, route navigation or the dialer.
 */
package cn.torroria.cityfreight.ui.mine.helper;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.other.Location;
import cn.torroria.cityfreight.bean.other.Region;
import cn.torroria.cityfreight.bean.response.GaodeAroundPoiListResult.PoisBean;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.navigation.RouteNavigationActivity;
import cn.torroria.cityfreight.ui.region.PoiPickDialogFragment;
import cn.torroria.cityfreight.ui.region.RegionPickDialogFragment;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.DisplayUtil;
import cn.torroria.cityfreight.util.GaodeUtils;
import cn.torroria.cityfreight.util.LngLatUtil;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.cityfreight.view.LinearLayoutColorDivider;
import cn.torroria.cityfreight.view.MarqueeTextView;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class AroundPOIDialogFragment extends BaseFullScreenDialogFragment {


    /**
     * A '|'-joined list of POI categories that callers can pass as the poiType argument; this
     * class itself only forwards whatever type it was given.
     */
    public static final String DEFAULT_POI_TYPE = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务"
            + "|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务"
            + "|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
    public static final String ARG_KEYWORD = "arg_keyword";
    public static final String ARG_POI_TYPE = "arg_poi_type";
    public static final String TAG = AroundPOIDialogFragment.class.getSimpleName();
    public static final String EVENT_POI_CITY_PICK = "event_poi_city_pick";
    public static final String EVENT_POI_LOCATION_PICK = "event_poi_location_pick";
    @BindView(R.id.toolbar) SimpleToolBar mToolBar;
    @BindView(R.id.tv_current_city) TextView mTvCurrentCity;
    @BindView(R.id.tv_destination) MarqueeTextView mTvDestination;
    @BindView(R.id.ll_search) LinearLayout mLlSearch;
    @BindView(R.id.rcv_poi_pick) RecyclerView mRcvPoiPick;
    @BindView(R.id.state_layout) CapaLayout mStateLayout;
    @BindView(R.id.srf_poi) SwipeRefreshLayout mSrfPoi;
    private String mKeyword;
    private String mPoiType;
    private POIAdapter mPOIAdapter;
    /**
     * City chosen in the picker or resolved from location; while it is null, getAdCode falls back
     * to the device location's region.
     */
    private Region mCurrentCity;
    /**
     * 1-based index of the last requested page; handleCurrentPage moves it before each request,
     * and the error handler steps it back after a failed load-more.
     */
    private int mCurPage = 1;

    /**
     * Centre of the search; while it is null, fetchQuery sends no request and shows an empty list
     * instead.
     */
    private LatLonPoint mDestinationPoint;
    /**
     * Turns true once a non-load-more fetch returns a non-empty list; until then the first
     * doOnSubscribe check shows the loading view.
     */
    private boolean mIsInit = false;

    /**
     * The keyword must be non-empty or receiveParams throws when the dialog is created; poiType
     * goes to the request unchanged and may be null.
     */
    public static AroundPOIDialogFragment newInstance(String keyword, String poiType) {
        Bundle args = new Bundle();
        args.putString(ARG_POI_TYPE, poiType);
        args.putString(ARG_KEYWORD, keyword);
        AroundPOIDialogFragment fragment = new AroundPOIDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_dialog_surround_poi;
    }

    @Override protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    /**
     * Order matters: the views are configured before any fetch touches them, and initLocationPoint
     * runs before fetchQuery(false) so the first request has a point to search around.
     */
    private void init() {
        receiveParams();
        initToolbar();
        initSwipeRefreshLayout();
        initStateLayout();
        initRecyclerView();
        initLocationCity();
        initLocationPoint();
        fetchQuery(false);
    }

    private void initSwipeRefreshLayout() {
        mSrfPoi.setColorSchemeColors(getResources().getColor(R.color.torroria_primary_color));
        mSrfPoi.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                fetchQuery(false);
            }
        });
    }

    /**
     * Returns the picked city's adcode, else the located city's, else null; a null result makes
     * fetchQuery return an empty list instead of calling the service.
     */
    private String getAdCode() {
        Region region = mCurrentCity;
        if (region == null) {
//            如果没有选择城市，就默认使用当前定位的城市
            if (AppContext.get().getLocation() == null) {
                return null;
            }
            region = AppContext.get().getLocation().getRegion();
        }
        return region.getAdcode();
    }

    private LatLonPoint getLatLng() {
        return mDestinationPoint == null ? null : mDestinationPoint;
    }

    /**
     * The keyword is mandatory because it appears in the toolbar title and is sent as the search
     * term.
     */
    private void receiveParams() {
        mKeyword = getArguments().getString(ARG_KEYWORD);
        mPoiType = getArguments().getString(ARG_POI_TYPE);
        if (TextUtils.isEmpty(mKeyword)) {
            throw new IllegalArgumentException("关键字 不能为空");
        }
    }

    private void initToolbar() {
        mToolBar.backMode(this, String.format("周边%s", mKeyword));
    }

    private void initStateLayout() {
        mStateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                fetchQuery(false);
            }
        });
    }

    private void initRecyclerView() {
        mPOIAdapter = new POIAdapter(R.layout.item_surround_poi_pick, new ArrayList<>());
        // Reaching the end of the list calls fetchQuery(true), which requests the next page and
        // appends it.
        mPOIAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                fetchQuery(true);
            }
        }, mRcvPoiPick);

        mRcvPoiPick.addItemDecoration(
                new LinearLayoutColorDivider(Color.parseColor("#efefef"),
                        DisplayUtil.dip2px(AppContext.get(), 10), 1));
        mRcvPoiPick.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view,
                    int position) {
                // getItem can return null for a position outside the data, so clicks on such rows
                // are ignored.
                PoisBean item = (PoisBean) adapter.getItem(position);
                if (item == null) return;
                switch (view.getId()) {
                    case R.id.iv_location:
                        PoiLocationActivity.startAction(getActivity(), item);
                        break;
                    case R.id.iv_navigation:
                        // Navigation uses the device location as its start point, so nothing
                        // happens when checkLocation fails.
                        if (!AppContext.get().checkLocation()) {
                            return;
                        }
                        ArrayList<LatLng> points = new ArrayList<>();
                        // 起点经纬度
                        LatLng from =
                                GaodeUtils.convert(AppContext.get().getLocation().getAMapLocation());
                        // 终点经纬度
                        LatLng to = LngLatUtil.split2LatLng(item.getLocation());
                        // 起点和终点。
                        points.add(from);
                        points.add(to);
                        RouteNavigationActivity.startAction(getActivity(), points);
                        break;
                    case R.id.iv_phone:
                        // 没有电话时摇动图标提示；多个电话以分号分隔，取第一个拨打
                        if (TextUtils.isEmpty(item.getTel())) {
                            // The alpha is saved before the swing and set back when it ends, so
                            // the icon returns to its starting alpha whatever the animation left
                            // behind.
                            float originAlpha = view.getAlpha();
                            YoYo.with(Techniques.Swing).duration(300).onEnd(new YoYo.AnimatorCallback() {
                                @Override public void call(Animator animator) {
                                    view.setAlpha(originAlpha);
                                }
                            }).playOn(view);
                            return;
                        }
                        // For a tel value of "123;456" the split gives ["123", "456"] and only
                        // "123" is dialled; a value without ';' is dialled whole.
                        String phone = item.getTel().split(";")[0];
                        dial(phone);
                        break;
                }
            }
        });
        mRcvPoiPick.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRcvPoiPick.setLayoutManager(new LinearLayoutManager(AppContext.get()));
        mRcvPoiPick.setAdapter(mPOIAdapter);
    }

    /**
     * Opens the dialer with the number filled in rather than calling directly; if no app handles
     * ACTION_DIAL the intent is dropped without an error.
     */
    private void dial(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse(String.format("tel:%s", phone));
        intent.setData(data);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Takes only the first city the location observable emits, stores it and shows its name; on
     * failure the city stays unset, so getAdCode keeps falling back to the device location.
     */
    private void initLocationCity() {
        bind(RegionUtils.getLocationCityObservable()).singleElement()
                .subscribe(new Consumer<Region>() {
                    @Override public void accept(Region region) throws Exception {
                        setCurrentCity(region);
                        renderCityName(region.getName());
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Uses the device's position and address as the first search centre; without a location the
     * point stays null and the first fetch shows the empty state.
     */
    private void initLocationPoint() {
        Location location = AppContext.get().getLocation();
        if (location == null) return;
        mTvDestination.setText(location.getAMapLocation().getAddress());
        mDestinationPoint =
                new LatLonPoint(location.getAMapLocation().getLatitude(), location.getAMapLocation().getLongitude());
    }

    /**
     * Example: a refresh followed by two load-mores requests pages 1, 2 and 3; any call that is
     * not a load-more resets the page to 1.
     */
    private void handleCurrentPage(boolean isLoadMore) {
        if (isLoadMore) {
            mCurPage += 1;
        } else {
            mCurPage = 1;
        }
    }

    /**
     * adcode and the point are read before the call only to decide whether to query, while the
     * flatMap runs after handleCurrentPage, so the request uses the updated mCurPage. A missing
     * keyword, adcode or point yields an empty list, which shows the empty view on a first page
     * and ends load-more otherwise.
     */
    private void fetchQuery(boolean isLoadMore) {
        String adcode = getAdCode();
        LatLonPoint latLng = getLatLng();
        handleCurrentPage(isLoadMore);
        bind(Observable.just(mKeyword)
                .flatMap(new Function<String, Observable<List<PoisBean>>>() {
                    @Override
                    public Observable<List<PoisBean>> apply(String s) throws Exception {
                        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(adcode) && latLng != null) {
                            return getDataLayer().getGaodeDataSource()
                                    .getAroundPoiList(latLng.getLongitude(),
                                            latLng.getLatitude(), mCurPage, 10, mKeyword, mPoiType, 10000);
                        } else {
                            return Observable.just(new ArrayList<>());
                        }
                    }
                })).doOnSubscribe(new Consumer<Disposable>() {
            @Override public void accept(Disposable disposable) throws Exception {
                if (!mIsInit && !isLoadMore) {
                    mStateLayout.toLoad();
                }
                // Pull-to-refresh is turned off during a non-pull load so a second request cannot
                // start. doAfterNext, or the error handler, turns it back on.
                if (!mSrfPoi.isRefreshing()) {
                    mSrfPoi.setEnabled(false);
                }
                if (!mSrfPoi.isRefreshing() && !isLoadMore) {
                    mStateLayout.toLoad();
                }
            }
        }).doAfterNext(new Consumer<List<PoisBean>>() {
            @Override public void accept(List<PoisBean> pioItemList) throws Exception {
                mSrfPoi.setRefreshing(false);
                mSrfPoi.setEnabled(true);
            }
        }).subscribe(new Consumer<List<PoisBean>>() {
            @Override public void accept(List<PoisBean> poiItems) throws Exception {
                // An empty page means there are no more results, so load-more is ended; otherwise
                // the adapter allows the next page.
                if (isLoadMore) {
                    mPOIAdapter.addData(poiItems);
                    if (poiItems.isEmpty()) {
                        mPOIAdapter.loadMoreEnd();
                    } else {
                        mPOIAdapter.loadMoreComplete();
                    }
                } else {
                    // A fresh load replaces the whole list, and only a non-empty first page marks
                    // the screen as initialised.
                    mPOIAdapter.setNewData(poiItems);
                    if (poiItems.isEmpty()) {
                        mStateLayout.toEmpty();
                    } else {
                        mStateLayout.toContent();
                        mIsInit = true;
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
                // unbind sets the bound views to null, so an error that arrives after the view is
                // gone is ignored.
                if (mStateLayout == null) return;
                mSrfPoi.setRefreshing(false);
                mSrfPoi.setEnabled(true);
                if (isLoadMore) {
                    // Undoes the step taken in handleCurrentPage so a retry asks for the same
                    // page: a failed page 3 sets mCurPage back to 2, and the next load-more
                    // requests page 3 again.
                    mCurPage -= 1;
                    mPOIAdapter.loadMoreFail();
                } else {
                    mStateLayout.toError();
                }
            }
        });
    }

    /**
     * Picking a point needs a city to search in, so one must be stored first; a city resolved from
     * location also counts, because initLocationCity stores it through setCurrentCity.
     */
    @OnClick(R.id.tv_destination) public void onLocationPick() {
        if (mCurrentCity == null) {
            showToast("请先手动选择所在城市");
            return;
        }
        PoiPickDialogFragment.newInstance(EVENT_POI_LOCATION_PICK, mCurrentCity)
                .show(getChildFragmentManager(), PoiPickDialogFragment.TAG);
    }

    /**
     * Replaces the search centre with the picked point and reloads from page 1.
     */
    @Receive(EVENT_POI_LOCATION_PICK) public void onAddressPicked(PoiPickDialogFragment.Result result) {
        mDestinationPoint = new LatLonPoint(result.lat, result.lon);
        renderDestination(result.addressName);
        fetchQuery(false);
    }

    @OnClick(R.id.tv_current_city) public void onCityPickClick() {
        RegionPickDialogFragment.newInstance(EVENT_POI_CITY_PICK)
                .show(getChildFragmentManager(), RegionPickDialogFragment.TAG);
    }

    @Receive(EVENT_POI_CITY_PICK) public void onCityPicked(Region region) {
        // A different city makes the old point invalid, so it is cleared before fetchQuery, and
        // that fetch returns an empty list until a new point is picked; the first city stored, or
        // the same adcode again, only updates the label.
        if (mCurrentCity != null && !mCurrentCity.getAdcode().equals(region.getAdcode())) {
            renderDestination(null);
            mDestinationPoint = null;
            fetchQuery(false);
        }
        setCurrentCity(region);
        renderCityName(region.getName());
    }

    private void renderCityName(String name) {
        mTvCurrentCity.setText(name);
    }

    private void renderDestination(String text) {
        mTvDestination.setText(text);
    }

    private void setCurrentCity(Region region) {
        this.mCurrentCity = region;
    }
}
