/*
 * Shows one user's orders for a single status tab as a paged list with pull-to-refresh and
 * load-more. afterCreate turns the "state" argument into an order status filter, then sets up the
 * refresh layout, the list and the retry view. Every reload goes through getData, triggered from
 * onVisible, onResume, the refresh and load-more gestures, the error view, and three received
 * events via autoRefresh. pageNumber is shared state: it is 1 for a full reload, grows for
 * load-more and is rolled back on failure. The response handler reads it to decide between
 * replacing and appending rows.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.DriverOrdersListResult;
import cn.torroria.cityfreight.ui.base.BaseViewPagerLazyFragment;
import cn.torroria.cityfreight.ui.order.OrderRsDetailActivity;
import cn.torroria.cityfreight.ui.order.model.OrderListResultBean;
import cn.torroria.cityfreight.ui.order.model.OrderRsListReq;
import cn.torroria.cityfreight.ui.order.revisoin.adapter.DriverOrderListAdapter;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;
import cn.torroria.cityfreight.util.ToastUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.widget.recyclerview.decoration.DefaultItemDecoration;
import com.torroria.common.config.ConfigModuleCommon;

import java.util.ArrayList;
import java.util.List;

/*个人用户订单列表*/
public class DriverOrderListFragment extends BaseViewPagerLazyFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_order_list;
    }

    /**
     * Named values for isLoadOrRefresh; both gesture listeners below set REFRESH.
     */
    public static final boolean REFRESH = true;
    public static final boolean MORE = false;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page size sent with each request and compared with the returned row count to detect the last
     * page.
     */
    private int size = 10;
    /**
     * One-based page index, reset to 1 before every full reload.
     */
    private int pageNumber = 1;
    //参数中传入的标签页序号
    private int state = -1;

    /**
     * Status filter sent as-is in every request; it stays empty for tab 0, for a missing bundle
     * and for any state outside 0 to 3.
     */
    private String orderStatus = "";
    List<DriverOrdersListResult.DateBean> dateBeanList = new ArrayList<>();
    DriverOrderListAdapter adapter;
    boolean isLoadOrRefresh = MORE;

    @BindView(R.id.state_layout)
    CapaLayout stateLayout;

    /**
     * Returns to the content view and reloads from the first page; the error view's retry calls
     * this too.
     */
    @Override
    public void onVisible() {
        stateLayout.toContent();
        pageNumber = 1;
        getData();
    }

    @Override
    public void onHidden() {
        // Switches to the loading view while the page is not visible.
        stateLayout.toLoad();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Without arguments, state stays -1 and orderStatus stays empty.
        if (getArguments() != null) {
            state = getArguments().getInt("state");
            pageNumber = 1;
            // Tabs 1 to 3 map to the same digit as a string, for example state 2 gives "2".
            if (0 == state) {
                orderStatus = "";
            } else if (1 == state) {
                orderStatus = "1";
            } else if (2 == state) {
                orderStatus = "2";
            } else if (3 == state) {
                orderStatus = "3";
            }
        }
        // initRecyclerView creates the adapter that getData's response handler writes to.
        initRefreshLayout();
        initRecyclerView();
        initStateLayout();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on each resume, so returning from the detail screen shows current
        // data.
        pageNumber = 1;
        getData();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadOrRefresh = REFRESH;
                // A pull resets to page 1 so the response replaces the list.
                pageNumber = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadOrRefresh = REFRESH;
                // Advances one page; onError in getData steps it back if the request fails.
                pageNumber++;
                getData();
            }
        });
        // Lets the content scroll to reveal the new rows after a load-more finishes.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    private void initRecyclerView() {
        // Vertical scrolling is switched off in the layout manager, so the list itself does not
        // scroll vertically.
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.get()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Divider drawn in a light grey, as wide as the screen and 10 dp high.
        recyclerview.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#F4F4F4"), ScreenUtils.getScreenWidth(), SizeUtils.dp2px(10), true, true));
        recyclerview.setLayoutManager(manager);
        //加载的时候滚动
        recyclerview.setNestedScrollingEnabled(true);
        // Child clicks open the order detail screen with the given id; an empty id is ignored.
        adapter = new DriverOrderListAdapter(new ArrayList<>(), getActivity(),
                new DriverOrderListAdapter.IChildClick() {
                    @Override
                    public void onClick(String id) {
                        if (!TextUtils.isEmpty(id)) {
                            Intent intent = new Intent(getActivity(), OrderRsDetailActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        }
                    }
                });
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderRsDetailActivity.class);
                // Rows come from OrderListResultBean, so the item is cast to that row type; the
                // order id is turned into a string by concatenation.
                intent.putExtra("id", "" + ((OrderListResultBean.DataBean.RowsBean) adapter.getItem(position)).getOrderId());
                startActivity(intent);

            }
        });
    }

    private void initStateLayout() {
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error view goes through onVisible, reloading page 1.
                onVisible();
            }
        });
    }

    private void showServiceDialog() {
        CallServiceMaterialDialogUtil.show(getActivity());
    }


    @Receive("order_evaluate_accomplish")
    public void evaluateSucceed() {
        // autoRefresh fires the refresh listener above, which resets to page 1 and calls getData.
        refreshLayout.autoRefresh();
    }

    @Receive("close_order_detail_refresh")
    public void setRefresh() {
        refreshLayout.autoRefresh();
    }

    @Receive("refresh_order_details")
    public void refreshOrderDetails() {

        refreshLayout.autoRefresh();
    }

    private void getData() {
        // Without a signed-in user id no request is made; only the refresh spinner is stopped.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            refreshLayout.finishRefresh();
            return;
        }
        final boolean isLoadOrRefresh = this.isLoadOrRefresh;
        // All paging and filter values are sent as strings, for example page 2 with size 10 gives
        // "2" and "10".
        OrderRsListReq req = new OrderRsListReq();
        req.setCyzId(ConfigModuleCommon.getSUser().getUserId());
        req.setOrderState(orderStatus + "");
        req.setPageNum(pageNumber + "");
        req.setPageSize(size + "");
        bind(getDataLayer().getUserDataSource().getOrderListResultInfo(req))
                .subscribe(new SimpleNextObserver<OrderListResultBean>() {
                    @Override
                    public void onNext(OrderListResultBean o) {
                        // Both finish calls run because the response may answer either gesture.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        stateLayout.toContent();
                        // State 0 marks success; data or rows being null leaves the list
                        // untouched.
                        if (o.getState() == 0) {
                            if (o.getData() != null && o.getData().getRows() != null) {
                                // A short page marks the end: 7 rows with size 10 disables
                                // load-more, while exactly 10 keeps it on, so a further request
                                // may return nothing.
                                if (o.getData().getRows().size() < size) {
                                    refreshLayout.setEnableLoadMore(false);
                                    refreshLayout.setNoMoreData(true);
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                    refreshLayout.setNoMoreData(false);
                                }
                                // pageNumber is read when the response arrives, so page 1 replaces
                                // the rows and later pages append.
                                if (pageNumber == 1) {
                                    adapter.setNewData(o.getData().getRows());
                                } else {
                                    adapter.addData(o.getData().getRows());
                                }
                            }
                        } else {
                            // Any non-zero state empties the list and shows the server message.
                            adapter.setNewData(null);
                            ToastUtil.show(o.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment from load-more so the next attempt asks for the
                        // same page again; page 1 is never lowered.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        hideLoadingDialog();
                    }
                });
    }
}
