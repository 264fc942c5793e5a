/*
 * Loads order pages for the signed-in user through the user data source and keeps them in one list
 * handed to OrderListAdapter. loadOrders asks for a page, and showRows replaces or extends the
 * list by page number. The scroll listener, guarded by loading and total, requests the next page.
 * Cancelling goes through a confirmation dialog, then the cancel call, then a reload from page 1.
 */
package cn.torroria.cityfreight.ui_r.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.CancelOrderResultBean;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui_r.publisher.adapter.OrderListAdapter;
import cn.torroria.cityfreight.ui_r.publisher.bean.OrderResultBean;
import cn.torroria.cityfreight.ui_r.publisher.inter.OnOrderItemClick;
import cn.torroria.cityfreight.ui_r.publisher.postbean.QueryOrderPostBean;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderDetailsActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.mall.library.util.observer.BaseObserver;

import com.torroria.common.utils.SweetDailogUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cargo owner's orders (order/queryOrderList), one row per order through OrderListAdapter.
 * The "type" argument picks the orders the backend sends: 0 all (default), 1 in progress (states
 * 0 to 4), 2 done (5), 3 cancelled (6), newest first, ten a page; the next page is asked for when
 * the last row shows. A row opens OrderDetailsActivity; an order still waiting can be cancelled
 * from its row. The list reloads from page 1 whenever the page comes back.
 */
public class OrderFragment extends BaseFragment implements OnOrderItemClick {

    public static String TAG = OrderFragment.class.getSimpleName();

    public static final int TYPE_ALL = 0;
    public static final int TYPE_ONGOING = 1;
    public static final int TYPE_DONE = 2;
    public static final int TYPE_CANCELLED = 3;
    /**
     * Sent as pageSize; the scroll check compares shown rows with total, not with this size.
     */
    private static final int PAGE_SIZE = 10;

    private RecyclerView recyclerview;
    private TextView tvEmpty;
    private final List<OrderResultBean.DataBean.RowsBean> orders = new ArrayList<>();
    private OrderListAdapter adapter;
    /**
     * The last page shown, updated only when rows arrive, so after a failed request the next
     * scroll asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Total orders the backend reports; 0 stops further paging.
     */
    private int total;
    /**
     * Set while a request is out, so repeated scroll events do not send the same page twice; both
     * answer paths clear it.
     */
    private boolean loading;

    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        recyclerview = getRootView().findViewById(R.id.recyclerview);
        tvEmpty = getRootView().findViewById(R.id.tv_empty);
        adapter = new OrderListAdapter(getActivity(), orders, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Example: total 25, ten rows shown and last visible position 9 ask for page 2;
                // once 25 rows are shown no more requests go out.
                int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                if (!loading && orders.size() < total && last >= orders.size() - 1) {
                    loadOrders(pageNum + 1);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 on each return picks up states changed elsewhere and drops later pages.
        loadOrders(1);
    }

    private int getType() {
        // Missing arguments fall back to all orders.
        return getArguments() == null ? TYPE_ALL : getArguments().getInt("type", TYPE_ALL);
    }

    private void loadOrders(final int page) {
        // Signed out: no request is sent, and page 1 empties the list and shows the empty text.
        if (!AuthUtil.check()) {
            showRows(page, null);
            return;
        }
        QueryOrderPostBean query = new QueryOrderPostBean();
        // fbzId is the signed-in user's id; queryType is this tab's type.
        query.fbzId = AuthUtil.get().getId();
        query.queryType = getType();
        query.pageNum = page;
        query.pageSize = PAGE_SIZE;
        loading = true;
        bind(getDataLayer().getUserDataSource().queryOrder(query))
                .subscribe(new BaseObserver<OrderResultBean>() {
                    @Override
                    public void doSubscribe(Disposable d) {
                    }

                    @Override
                    public void doNext(OrderResultBean result) {
                        loading = false;
                        // A non-zero state shows the backend's message and keeps the rows already
                        // shown.
                        if (result.state == 0) {
                            // Missing data reads as no orders: total 0 and, on page 1, an empty
                            // list.
                            total = result.data == null ? 0 : result.data.total;
                            showRows(page, result.data == null ? null : result.data.rows);
                        } else {
                            showToast(result.message);
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        loading = false;
                        showToast("订单获取失败，请稍后再试");
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    /** Page 1 replaces the rows shown, a later page is added under them. */
    private void showRows(int page, List<OrderResultBean.DataBean.RowsBean> rows) {
        // The views are looked up in afterCreate; an answer that arrives before that is dropped.
        if (recyclerview == null) return;
        if (page == 1) {
            orders.clear();
        }
        pageNum = page;
        if (rows != null) {
            orders.addAll(rows);
        }
        // The empty text shows only when no rows are held after the change, so a later page that
        // returns nothing keeps earlier rows visible.
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void cancelOrder(final String id) {
        // Nothing is sent unless the user confirms.
        SweetDailogUtil.showWarning(getHostActivity(), "确定取消该订单？", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                doCancel(id);
            }
        });
    }

    private void doCancel(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userType", "1");
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().cancel(map)).subscribe(new BaseObserver<CancelOrderResultBean>() {
            @Override
            public void doSubscribe(Disposable d) {
            }

            @Override
            public void doNext(CancelOrderResultBean value) {
                // Shows the backend's message whatever the outcome; the dialog closes and the list
                // reloads in doComplete.
                showToast(value.getMessage());
            }

            @Override
            public void doError(Throwable e) {
                // A failed call closes the loading dialog here and shows a network message.
                hideLoadingDialog();
                showToast("请检查您的网络");
            }

            @Override
            public void doComplete() {
                hideLoadingDialog();
                // Page 1 again, so the cancelled order shows its new state or leaves this tab's
                // list.
                loadOrders(1);
            }
        });
    }

    @Override
    public void ItemClick(String orderNum) {
        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        intent.putExtra("orderid", orderNum);
        startActivity(intent);
    }
}
