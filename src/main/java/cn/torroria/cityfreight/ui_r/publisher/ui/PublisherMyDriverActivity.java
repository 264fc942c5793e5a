/*
 * Keeps a paged list of followed drivers in a BaseQuickAdapter. loadDrivers is the single entry
 * for both the page-1 refresh run on every onResume and the load-more request, and pageNo records
 * the last page that loaded successfully, so the next load-more asks for pageNo + 1. Page 1
 * replaces the adapter's rows, later pages append to them, and each response decides whether more
 * pages remain. The empty label follows the adapter's list after each success, and also when no
 * user is logged in.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherMyDriverLisBean;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.mall.library.util.observer.BaseObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.GlideUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的司机: the drivers the cargo owner follows (userFollow/queryFollowList, ten a page, the next
 * page asked for when the last row shows). A row opens the driver's home page
 * (PublishCheckDriverHomePageActivity, extras "driverid" and "drivertel"), where the driver can
 * be unfollowed; the list reloads from page 1 whenever this screen comes back.
 */
public class PublisherMyDriverActivity extends BaseActivity {

    /**
     * A page that returns fewer rows than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 10;

    private TextView tvEmpty;
    private DriverAdapter adapter;
    /**
     * Advanced only inside a successful response, so a failed load-more asks for the same page
     * again on retry.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publisher_my_driver;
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
        adapter = new DriverAdapter(new ArrayList<PublisherMyDriverLisBean.DataBean.RowsBean>());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // getItem yields null for a position outside the list, and such a tap is ignored.
                PublisherMyDriverLisBean.DataBean.RowsBean driver = adapter.getItem(position);
                if (driver == null) return;
                Intent intent = new Intent(PublisherMyDriverActivity.this, PublishCheckDriverHomePageActivity.class);
                intent.putExtra("driverid", driver.id);
                intent.putExtra("drivertel", driver.tel);
                startActivity(intent);
            }
        });
        // Passing the RecyclerView lets the adapter watch scrolling and call this when the
        // load-more footer comes into view.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadDrivers(pageNo + 1);
            }
        }, recyclerview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show as well as on every return, for example after a driver is
        // unfollowed on the home page, replacing the list from page 1.
        loadDrivers(1);
    }

    private void loadDrivers(final int page) {
        // With no logged-in user nothing is requested and the current rows stay as they are; only
        // the empty label is updated.
        if (!AuthUtil.check()) {
            showEmpty();
            return;
        }
        bind(getDataLayer().getUserDataSource().myDriver(AuthUtil.get().getId(), page))
                .subscribe(new BaseObserver<PublisherMyDriverLisBean>() {
                    @Override
                    public void doSubscribe(Disposable d) {
                    }

                    @Override
                    public void doNext(PublisherMyDriverLisBean bean) {
                        // A non-zero state counts as a failure: the server's message is shown, the
                        // footer switches to its retry state, and the rows are left untouched.
                        if (bean.state != 0) {
                            showToast(bean.message);
                            adapter.loadMoreFail();
                            return;
                        }
                        List<PublisherMyDriverLisBean.DataBean.RowsBean> rows =
                                bean.data == null || bean.data.rows == null
                                        ? new ArrayList<PublisherMyDriverLisBean.DataBean.RowsBean>()
                                        : bean.data.rows;
                        pageNo = page;
                        // Page 1 replaces everything, so a refresh on resume does not duplicate
                        // rows.
                        if (page == 1) {
                            adapter.setNewData(rows);
                        } else {
                            adapter.addData(rows);
                        }
                        int total = bean.data == null ? 0 : bean.data.total;
                        // Paging ends when a page comes back short or when every row is already
                        // held. With total 23, pages 1 and 2 bring 10 rows each (20 < 23, so
                        // paging continues) and page 3 brings 3 (short, so it ends). With total
                        // 20, page 2 already reaches 20, so no empty third request is made. A
                        // missing data object gives total 0, which ends paging after any page.
                        if (rows.size() < PAGE_SIZE || adapter.getData().size() >= total) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        showEmpty();
                    }

                    @Override
                    public void doError(Throwable e) {
                        // The rows and the empty label stay as they were, and the footer offers a
                        // retry.
                        adapter.loadMoreFail();
                        showToast("获取司机列表失败");
                    }

                    @Override
                    public void doComplete() {
                    }
                });
    }

    private void showEmpty() {
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * One followed driver: portrait, name, phone, car type, completed orders and last position.
     */
    private static class DriverAdapter extends BaseQuickAdapter<PublisherMyDriverLisBean.DataBean.RowsBean, BaseViewHolder> {

        DriverAdapter(List<PublisherMyDriverLisBean.DataBean.RowsBean> data) {
            super(R.layout.item_publisher_my_driver, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PublisherMyDriverLisBean.DataBean.RowsBean item) {
            ImageView icon = helper.getView(R.id.driver_icon);
            // An empty photo URL falls back to the default head drawable; setting it every time
            // matters because row views are recycled.
            if (!TextUtils.isEmpty(item.photoUrl)) {
                GlideUtil.loadPortrait(mContext, icon, item.photoUrl);
            } else {
                icon.setImageResource(R.drawable.rs_user_head);
            }
            helper.setText(R.id.driver_name, TextUtils.isEmpty(item.name) ? "" : item.name);
            helper.setText(R.id.driver_tel, TextUtils.isEmpty(item.tel) ? "" : item.tel);
            helper.setText(R.id.driver_car_type, TextUtils.isEmpty(item.carType) ? "" : "车型：" + item.carType);
            helper.setText(R.id.driver_deal_count, "成交" + item.dealCount + "单");
            // Joins the address and the location time with a space, or shows whichever one is
            // present; for example address "A" and time "T" give "A T", and time alone gives "T".
            String where = TextUtils.isEmpty(item.addressDetail) ? "" : item.addressDetail;
            if (!TextUtils.isEmpty(item.locationTimeShow)) {
                where = where.isEmpty() ? item.locationTimeShow : where + " " + item.locationTimeShow;
            }
            helper.setText(R.id.driver_location, where);
        }
    }
}
