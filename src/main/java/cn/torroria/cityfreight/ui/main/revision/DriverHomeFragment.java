/*
 * Runs the driver home screen, which shows either a start panel or a paged list of orders to take.
 * afterCreate wires the views and the list, then asks for location through getCity, whose
 * permission aspect runs doGetCity. Each good location fix updates cureentLocation and tvPosition,
 * and broadcastLocation publishes it app-wide. Pressing the start button needs a fix and a
 * logged-in user; getUserBaseInfo then fetches the profile, and only a data state of "2" calls
 * startAcceptOrder, which shows the list and loads page one through getOrderListInfo. Paging state
 * lives in pageNumber and isFresh, shared by the refresh, load-more and response handlers.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.other.Location;
import cn.torroria.cityfreight.bean.other.Region;
import cn.torroria.cityfreight.bean.response.Ignore;
import cn.torroria.cityfreight.data.repository.RegionRepository;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui.order.DriverOrderDetailActivity;
import cn.torroria.cityfreight.ui.order.OrderRsDetailActivity;
import cn.torroria.cityfreight.ui.order.model.RushOrdersReq;
import cn.torroria.cityfreight.ui.order.revisoin.adapter.OrderReceivingListAdapter;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.cityfreight.util.ToastUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.scx.base.widget.recyclerview.decoration.DefaultItemDecoration;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.order.OrderListReq;
import com.torroria.common.model.order.OrderListResult;
import com.torroria.common.model.pocket.CommonResult;
import com.torroria.common.model.rsuser.UserBaseInfo;
import com.torroria.common.router.LoginActivityRouter;
import com.torroria.common.router.tcps.personInfo.AuthenticationMainRoute;
import com.torroria.common.utils.SweetDailogUtil;
import com.torroria.permissions.library.PermissionAspect;
import com.torroria.permissions.library.annotation.Permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DriverHomeFragment extends BaseFragment {
    // Join point of getCity(), used to run it through the permission aspect
    private static JoinPoint.StaticPart getCityStaticPart;
    public static final String TAG = DriverHomeFragment.class.getSimpleName();
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_start_work)
    ImageView btStartWork;
    @BindView(R.id.ll_owner)
    LinearLayout llOwner;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_delet_btn)
    TextView tvDeletBtn;
    @BindView(R.id.ll_orderPosition)
    LinearLayout llOrderPosition;
    @BindView(R.id.rl_bottom_content)
    RelativeLayout rlBottomContent;
    @BindView(R.id.nodata)
    TextView nodata;
    Unbinder unbinder;
    /**
     * Sent with each request and also used as the threshold: a page with fewer rows than this
     * disables load-more.
     */
    int pageSize = 10;
    /**
     * 1-based page counter; the response handler replaces the list when it is 1 and appends
     * otherwise.
     */
    int pageNumber = 1;
    OrderReceivingListAdapter adapter;
    /**
     * Latest fix with error code 0 from the location listener. It stays null until one arrives,
     * which blocks getBaseInfo and leaves lat/lon out of order requests.
     */
    AMapLocation cureentLocation = null;
    /**
     * The location client started by the latest doGetCity call, released at destroy.
     */
    AMapLocationClient locationClient = null;
    /**
     * Set true by pull-to-refresh and load-more so that their requests skip the blocking loading
     * dialog; nothing here sets it back to false.
     */
    boolean isFresh = false;

    static {
        // Builds the static join point once, at class load, before any getCity call reads it.
        initJoinPoints();
    }

    /**
     * Describes getCity as a method-execution join point with no parameters and a void return, so
     * the permission aspect gets a signature that matches the annotated method.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DriverHomeFragment.java", DriverHomeFragment.class);
        getCityStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getCity", "cn.torroria.cityfreight.ui.main.revision.DriverHomeFragment", "",
                        "", "", "void"), 268);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_home;
    }

    /**
     * Starts in the idle state with the order list hidden, wires the toolbar, list and refresh
     * callbacks, and requests a location fix; the order list itself is loaded only later, by
     * startAcceptOrder.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        refreshLayout.setVisibility(View.INVISIBLE);
        recyclerview.setVisibility(View.INVISIBLE);
        toolbar.backMode(getActivity(), "同城配送");
        toolbar.getTvRight().setClickable(false);
        toolbar.getTvLeft().setVisibility(View.INVISIBLE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The right toolbar action becomes clickable only in startAcceptOrder; clicking it returns
        // to the idle layout and disables the action again.
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbar.getTvRight().setText("");
                toolbar.getTvRight().setClickable(false);
                rlBottomContent.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.INVISIBLE);
                recyclerview.setVisibility(View.INVISIBLE);
                llOrderPosition.setVisibility(View.VISIBLE);
            }
        });
        // The adapter starts empty. Its button callback submits the row's request through
        // rushOrder, and its child callback opens order details only when the order id is
        // non-empty.
        adapter = new OrderReceivingListAdapter(new ArrayList<>(), getActivity(), new OrderReceivingListAdapter.IivBtnClick() {
            @Override
            public void onClick(RushOrdersReq req) {
                rushOrder(req);
            }
        }, new OrderReceivingListAdapter.IChildClick() {
            @Override
            public void onClick(String oId) {
                if (!TextUtils.isEmpty(oId)) {
                    Intent intent = new Intent(getActivity(), DriverOrderDetailActivity.class);
                    intent.putExtra("id", oId);
                    startActivity(intent);
                }
            }
        });
        // The manager refuses vertical scrolling and nested scrolling is turned off, so the list
        // does not scroll by itself; paging still goes through the SmartRefreshLayout callbacks.
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.get()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#F4F4F4"), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(10), true, true));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        // Casts the clicked item to a row bean and opens its detail screen; unlike the child
        // callback, this path does not check the order id first.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DriverOrderDetailActivity.class);
                OrderListResult.DataBean.RowsBean item = (OrderListResult.DataBean.RowsBean) adapter.getItem(position);
                intent.putExtra("id", item.getOrderId());
                startActivity(intent);
            }
        });
        // Location is requested at creation because getBaseInfo refuses to start until a fix has
        // set cureentLocation.
        getCity();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page, so the response appends; for example, after page 1
                // this requests page 2.
                isFresh = true;
                pageNumber += 1;
                getOrderListInfo();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 so the response replaces the whole list.
                isFresh = true;
                pageNumber = 1;
                getOrderListInfo();
            }
        });
        tvPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the position label restarts location; doGetCity stops the previous
                // client before creating a new one.
                getCity();
            }
        });
    }

    /**
     * Requests one page of orders for the current user and sends the latest coordinates when a fix
     * exists. The response stops both indicators, enables or disables load-more by comparing the
     * row count with pageSize, and replaces or appends rows depending on pageNumber.
     */
    private void getOrderListInfo() {
        if (!isFresh) {
            showLoadingDialog();
        }
        // Without a user id, no request is made.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            return;
        }
        OrderListReq req = new OrderListReq();
        // Coordinates go out as decimal strings and are left unset until the first fix.
        if (cureentLocation != null) {
            req.setLat(cureentLocation.getLatitude() + "");
            req.setLon(cureentLocation.getLongitude() + "");
        }
        req.setId(ConfigModuleCommon.getSUser().getUserId());
        // The page fields and user type are sent as strings, and the user class is fixed at "0".
        req.setPageNum(pageNumber + "");
        req.setPageSize(pageSize + "");
        req.setUserClass("0");
        req.setUserType(ConfigModuleCommon.getSUser().getUserAttr() + "");

        bind(getDataLayer().getUserDataSource().getOrderList(req))
                .subscribe(new SimpleNextObserver<OrderListResult>() {
                    @Override
                    public void onNext(OrderListResult orderListResult) {

                        if (!isFresh) {
                            hideLoadingDialog();
                        }
                        // Both indicators are finished here whichever gesture started the load.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (orderListResult.getData() != null) {
                            if (orderListResult.getData().getRows() != null) {
                                nodata.setVisibility(View.GONE);
                                // For example, with pageSize 10, a page of 7 rows marks no more
                                // data and disables load-more. A full page of 10 re-enables it, so
                                // a last page of exactly 10 rows allows one more request, and its
                                // empty result then disables load-more.
                                if (orderListResult.getData().getRows().size() < pageSize) {
                                    refreshLayout.setNoMoreData(true);
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setNoMoreData(false);
                                }
                                // Page 1 replaces the list with the new rows; later pages are
                                // appended after the existing ones.
                                if (pageNumber == 1) {
                                    adapter.setNewData(orderListResult.getData().getRows());
                                } else {
                                    adapter.addData(orderListResult.getData().getRows());
                                }
                            }
                        } else {
                            // A null data block clears the list and shows the empty label;
                            // non-null data with null rows leaves the list and label as they were.
                            adapter.setNewData(null);
                            nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!isFresh) {
                            hideLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Builds a join point for this call and packs the fragment and the join point, in that order,
     * into GetCityClosure, whose run passes them to doGetCity. The annotation names the two
     * location permissions the aspect works with.
     */
    @Permission(permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    private void getCity() {
        JoinPoint joinPoint = Factory.makeJP(getCityStaticPart, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] args = {this, joinPoint};
        // the aspect checks the location permissions before running doGetCity
        aspect.aroundJoinPoint(new GetCityClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Each call creates and starts its own AMap client. Repeated calls from tvPosition or
     * getBaseInfo stop and destroy the previous client first.
     */
    static final void doGetCity(final DriverHomeFragment fragment, JoinPoint joinPoint) {
        if (fragment.locationClient != null) {
            fragment.locationClient.stopLocation();
            fragment.locationClient.onDestroy();
        }
        AMapLocationClient mLocationClient = new AMapLocationClient(fragment.getActivity());
        // The new client is stored before it starts so that onDestroy and the next call can
        // release it.
        fragment.locationClient = mLocationClient;
        //声明mLocationOption对象
        AMapLocationClientOption mLocationOption = null;
        //声明定位回调监听器
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only fixes with error code 0 are used: they are broadcast, stored as
                // cureentLocation and shown as the address. Other codes are only logged and keep
                // the previous fix.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        aMapLocation.getLocationType();
                        if (aMapLocation != null) {
                            fragment.broadcastLocation(aMapLocation);
                            fragment.cureentLocation = aMapLocation;
                            // The label can be null here because the client keeps running after
                            // onDestroyView has cleared the bound views, until onDestroy stops it.
                            if (fragment.tvPosition != null) {
                                fragment.tvPosition.setText(aMapLocation.getAddress());
                            }
                        } else {
                            fragment.tvPosition.setText("定位失败");
                        }
                    } else {
                        //定位失败:
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        };
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The client keeps reporting at this 2000 ms interval until it is stopped, and each report
        // reruns the listener above, including broadcastLocation.
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(mLocationListener);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound after the base class inflates the layout, and the Unbinder is kept for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null while the location client keeps running
        // until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Stops and releases the last client; setting the field to null keeps a later doGetCity
        // from stopping it again.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * The start button begins the start-work checks; the close button only hides the order
     * position panel.
     */
    @OnClick({R.id.bt_start_work, R.id.tv_delet_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_start_work:
                //开始接单
                getBaseInfo();
                break;
            case R.id.tv_delet_btn:
                //关闭接单页面
                llOrderPosition.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Empty overload that the binding class calls just before onViewClicked(View) for the start
     * button.
     */
    public void onViewClicked() {
    }

    /**
     * Submits the row's request through refuseOrder. State 0 opens the detail screen for the
     * request's order id; any other state shows the server message.
     */
    private void rushOrder(RushOrdersReq req) {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().refuseOrder(req))
                .subscribe(new SimpleNextObserver<CommonResult>() {
                    @Override
                    public void onNext(CommonResult commonResult) {
                        hideLoadingDialog();
                        if (commonResult.getState() == 0) {
                            Intent intent = new Intent(getActivity(), OrderRsDetailActivity.class);
                            intent.putExtra("id", req.getOrderId());
                            startActivity(intent);
                        } else {
                            ToastUtil.show(commonResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Gate for starting work. Without a fix it shows a toast and asks for location again; without
     * a login it opens the login route; otherwise it shows the dialog and fetches the profile,
     * whose handlers hide the dialog.
     */
    private void getBaseInfo() {
        if (cureentLocation == null) {
            ToastUtil.show("定位失败,请先定位");
            getCity();
            return;
        }
        if (!AuthUtil.check()) {
            SRouter.nav(new LoginActivityRouter());
        } else {
            showLoadingDialog();
            Log.e("name", AuthUtil.get().getId() + "");
            getUserBaseInfo();
        }
    }

    /**
     * Saves the driver ratio whenever data is present, then decides by the data's state string.
     * "2" calls startAcceptOrder, any other non-empty value shows a dialog that leads to the
     * authentication route, and an empty state does nothing. A non-zero response state shows the
     * server message.
     */
    private void getUserBaseInfo() {
        bind(getDataLayer().getUserDataSource().getBaseUserInfo(AuthUtil.get().getId()))
                .subscribe(new SimpleNextObserver<UserBaseInfo>() {
                    @Override
                    public void onNext(UserBaseInfo userBaseInfo) {
                        hideLoadingDialog();
                        if (userBaseInfo != null) {
                            if (userBaseInfo.getState() == 0) {
                                if (userBaseInfo.getData() != null) {
                                    AuthUtil.saveDriverRatio(userBaseInfo.getData().getDriverRatio());
                                }
                                if (userBaseInfo.getData() != null && !TextUtils.isEmpty(userBaseInfo.getData().getState())) {
                                    if ("2".equals(userBaseInfo.getData().getState())) {
                                        //开始接单
                                        startAcceptOrder();
                                    } else {
                                        SweetDailogUtil.showNormal(getActivity(), "请先进行资料认证", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog dialog) {
                                                SRouter.nav(new AuthenticationMainRoute());
                                            }
                                        });
                                    }
                                }
                            } else {
                                ToastUtil.show(userBaseInfo.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Switches to the order-taking layout, enables the pause action and loads the first page.
     */
    private void startAcceptOrder() {
        refreshLayout.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.VISIBLE);
        rlBottomContent.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        llOrderPosition.setVisibility(View.GONE);
        toolbar.getTvRight().setText("暂停接单");
        toolbar.getTvRight().setClickable(true);
        // Reloads from page 1 so that the response replaces any list left from an earlier session.
        pageNumber = 1;
        getOrderListInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AuthUtil.check()) {
            toolbar.getTvRight().setText("");
            toolbar.getTvRight().setClickable(false);
            rlBottomContent.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.INVISIBLE);
            recyclerview.setVisibility(View.INVISIBLE);
            llOrderPosition.setVisibility(View.VISIBLE);
        } else {
            getUserRatio();
        }
    }

    /**
     * Looks up the fix's adcode as a Region and saves it as the location city, then publishes a
     * Location that pairs the fix with the region to AppContext and to the Apollo event
     * gaode_location_changed.
     */
    final void broadcastLocation(AMapLocation aMapLocation) {
        String cityCode = aMapLocation.getAdCode();
        if (TextUtils.isEmpty(cityCode)) return;
        // Only six-character adcodes are looked up; empty codes or codes of any other length
        // return without broadcasting.
        if (cityCode.length() != 6) return;
        //广播当前定位到达的城市给其他模块
        new RegionRepository().getCityByAdcode(cityCode)
                .flatMap(new Function<Region, ObservableSource<cn.torroria.cityfreight.bean.other.Location>>() {
                    @Override
                    public ObservableSource<cn.torroria.cityfreight.bean.other.Location> apply(Region region) throws Exception {
                        // The Location is emitted only after the save observable emits, so
                        // subscribers see the city already saved.
                        return RegionUtils.getSaveLocationCityObservable(region)
                                .flatMap(new Function<Ignore, ObservableSource<cn.torroria.cityfreight.bean.other.Location>>() {
                                    @Override
                                    public ObservableSource<cn.torroria.cityfreight.bean.other.Location> apply(Ignore ignore) throws Exception {
                                        return Observable.just(new cn.torroria.cityfreight.bean.other.Location(aMapLocation, region)).subscribeOn(Schedulers.io());
                                    }
                                })
                                .subscribeOn(Schedulers.io());
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<cn.torroria.cityfreight.bean.other.Location>() {
                    @Override
                    public void accept(cn.torroria.cityfreight.bean.other.Location location) throws Exception {
                        // The chain applies no observeOn, so these calls run on whichever thread
                        // emits, not necessarily the main thread.
                        AppContext.get().setLocation(location);
                        Apollo.emit("gaode_location_changed", location);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void getUserRatio() {
        // Lighter variant of getUserBaseInfo, used on resume: it stores the driver ratio when the
        // state is 0 and changes no layout.
        bind(getDataLayer().getUserDataSource().getBaseUserInfo(AuthUtil.get().getId()))
                .subscribe(new SimpleNextObserver<UserBaseInfo>() {
                    @Override
                    public void onNext(UserBaseInfo userBaseInfo) {
                        hideLoadingDialog();
                        if (userBaseInfo != null) {
                            if (userBaseInfo.getState() == 0) {
                                AuthUtil.saveDriverRatio(userBaseInfo.getData().getDriverRatio());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }
}
