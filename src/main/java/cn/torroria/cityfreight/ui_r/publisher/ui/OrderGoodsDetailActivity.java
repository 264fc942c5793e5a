/*
 * Shows the goods items of one order as a list. The order id from the launching intent drives a
 * single request, and its detail rows replace the adapter's empty list. The empty label is worked
 * out again after every outcome (missing id, rows loaded, request failed) from the adapter's
 * current data, so it always matches what the list shows. The loading dialog opened before the
 * request is closed on completion or on error.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.adapter.OrderGoodsDetailAdapter;
import cn.torroria.cityfreight.ui_r.publisher.bean.OrderGoodsDetailResult;
import cn.torroria.mall.library.util.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 货品明细: the goods items of the order given by the string extra "orderId"
 * (order/queryGoodsDetail), one row each through OrderGoodsDetailAdapter.
 */
public class OrderGoodsDetailActivity extends BaseActivity {

    private TextView tvEmpty;
    private OrderGoodsDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_goods_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty, non-null list so showEmpty can call isEmpty before any response
        // has arrived.
        adapter = new OrderGoodsDetailAdapter(R.layout.item_order_goods_detail,
                new ArrayList<OrderGoodsDetailResult.DataBean.DetailsBean>());
        recyclerview.setAdapter(adapter);

        String orderId = getIntent().getStringExtra("orderId");
        // Without an id no request is made, so no loading dialog was opened and only the toast and
        // the empty label are shown.
        if (orderId == null) {
            showToast("订单信息有误");
            showEmpty();
            return;
        }
        loadDetails(orderId);
    }

    private void loadDetails(String orderId) {
        showLoadingDialog();
        bind(getDataLayer().getUserDataSource().getOrderGoodsDetail(orderId))
                .subscribe(new BaseObserver<OrderGoodsDetailResult>() {
                    @Override
                    public void doSubscribe(Disposable d) {
                    }

                    @Override
                    public void doNext(OrderGoodsDetailResult result) {
                        // A missing data object or details list becomes an empty list rather than
                        // null, which keeps the adapter's data non-null for showEmpty.
                        List<OrderGoodsDetailResult.DataBean.DetailsBean> details =
                                result.getData() == null ? null : result.getData().getDetails();
                        adapter.setNewData(details == null
                                ? new ArrayList<OrderGoodsDetailResult.DataBean.DetailsBean>() : details);
                        // The dialog is not closed here; doComplete closes it once the value has
                        // been delivered.
                        showEmpty();
                    }

                    @Override
                    public void doError(Throwable e) {
                        hideLoadingDialog();
                        showToast("获取货品明细失败");
                        showEmpty();
                    }

                    @Override
                    public void doComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    private void showEmpty() {
        // Visibility comes only from the adapter's list, so this must run after setNewData, not
        // before it.
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
