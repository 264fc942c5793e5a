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
 * The "type" argument picks the orders shown: 0 all (default), 1 in progress (states 0 to 4),
 * 2 done (5), 3 cancelled (6). A row opens OrderDetailsActivity; an order still waiting can be
 * cancelled from its row. The list reloads whenever the page comes back.
 */
public class OrderFragment extends BaseFragment implements OnOrderItemClick {

    public static String TAG = OrderFragment.class.getSimpleName();

    public static final int TYPE_ALL = 0;
    public static final int TYPE_ONGOING = 1;
    public static final int TYPE_DONE = 2;
    public static final int TYPE_CANCELLED = 3;

    private RecyclerView recyclerview;
    private TextView tvEmpty;
    private final List<OrderResultBean.DataBean.RowsBean> orders = new ArrayList<>();
    private OrderListAdapter adapter;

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
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrders();
    }

    private int getType() {
        return getArguments() == null ? TYPE_ALL : getArguments().getInt("type", TYPE_ALL);
    }

    private void loadOrders() {
        if (!AuthUtil.check()) {
            showRows(null);
            return;
        }
        bind(getDataLayer().getUserDataSource().queryOrder(new QueryOrderPostBean()))
                .subscribe(new BaseObserver<OrderResultBean>() {
                    @Override
                    public void doSubscribe(Disposable d) {
                    }

                    @Override
                    public void doNext(OrderResultBean result) {
                        if (result.state == 0) {
                            showRows(result.data == null ? null : result.data.rows);
                        } else {
                            showToast(result.message);
                        }
                    }

                    @Override
                    public void doError(Throwable e) {
                        showToast("订单获取失败，请稍后再试");
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    private void showRows(List<OrderResultBean.DataBean.RowsBean> rows) {
        if (recyclerview == null) return;
        orders.clear();
        if (rows != null) {
            int type = getType();
            for (OrderResultBean.DataBean.RowsBean row : rows) {
                if (matches(type, row.orderState)) {
                    orders.add(row);
                }
            }
        }
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static boolean matches(int type, int orderState) {
        switch (type) {
            case TYPE_ONGOING:
                return orderState >= 0 && orderState <= 4;
            case TYPE_DONE:
                return orderState == 5;
            case TYPE_CANCELLED:
                return orderState == 6;
            default:
                return true;
        }
    }

    @Override
    public void cancelOrder(final String id) {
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
                showToast(value.getMessage());
            }

            @Override
            public void doError(Throwable e) {
                hideLoadingDialog();
                showToast("请检查您的网络");
            }

            @Override
            public void doComplete() {
                hideLoadingDialog();
                loadOrders();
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
