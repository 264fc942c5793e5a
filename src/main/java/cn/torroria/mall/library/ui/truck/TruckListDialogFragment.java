/*
 * Lists second-hand trucks in a full-screen list, twenty per page, and opens TrukDetailActivity
 * for a tapped truck. The mode comes from the arguments. In "my releases" mode it needs a
 * signed-in user, sends that user's id with each request, offers a long press to delete, and its
 * right toolbar button opens the release form. Otherwise the right button leads to the user's
 * releases. Paging follows the same pattern as the product list: onRefresh and the load-more
 * callback both call fetch, and failures go to onFailed. An Apollo EVENT_RELEASED from
 * TruckReleaseActivity, or a successful delete, reloads page 1.
 */
package cn.torroria.mall.library.ui.truck;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.ui.base.BaseFullDialogFragment;
import cn.torroria.mall.library.ui.truck.new_truck.TruckReleaseActivity;
import cn.torroria.mall.library.ui.truck.new_truck.TrukDetailActivity;
import cn.torroria.mall.library.ui.truck.new_truck.TrukMyReleaseActivity;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.ImageUtil;
import cn.torroria.mall.library.util.RefreshLayoutUtil;
import cn.torroria.mall.library.util.ToolbarUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Second-hand trucks for sale, page by page; a tap opens the truck's page. In "my releases" mode
 * it lists only the signed-in user's trucks, offers 发布 and removes a truck on a long press.
 * Shown as a dialog, or embedded by TrukListActivity and TrukMyReleaseActivity.
 */
public class TruckListDialogFragment extends BaseFullDialogFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = TruckListDialogFragment.class.getSimpleName();
    /**
     * Boolean argument that switches the fragment into "my releases" mode; only
     * newMyReleaseInstance sets it.
     */
    private static final String ARG_MINE = "arg_mine";
    private static final int PAGE_SIZE = 20;

    private final TruckAdapter mAdapter = new TruckAdapter(new ArrayList<Truck>());
    private SwipeRefreshLayout mRefreshLayout;
    private TextView mTvEmpty;
    private boolean mMine;
    /**
     * Last page loaded, counted from 1; it only changes when a page succeeds, so load-more retries
     * a failed page.
     */
    private int mPageIndex;

    public static TruckListDialogFragment newInstance() {
        // No arguments, so afterCreate reads mMine as false.
        return new TruckListDialogFragment();
    }

    /**
     * The signed-in user's own releases.
     */
    public static TruckListDialogFragment newMyReleaseInstance() {
        Bundle args = new Bundle();
        args.putBoolean(ARG_MINE, true);
        TruckListDialogFragment fragment = new TruckListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.torroria_fragment_truck_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Missing arguments, or a missing key, mean the public list.
        mMine = getArguments() != null && getArguments().getBoolean(ARG_MINE, false);
        SimpleToolBar toolBar = (SimpleToolBar) bindView(R.id.toolbar);
        ToolbarUtil.setTheme(toolBar);
        toolBar.backMode(this, mMine ? "我的发布" : "二手货车");
        // The same right button leads forward in each mode: from the public list to "my releases",
        // and from "my releases" to the release form.
        toolBar.rightText(mMine ? "发布" : "我的发布");
        toolBar.setListener(new SimpleToolBar.SimpleClickListener() {
            @Override
            public void onTvLeftClick(TextView tvLeft) {
                close();
            }

            @Override
            public void onTvRightClick(TextView tvRight) {
                // Both targets need a user, so the sign-in page opens instead when nobody is
                // signed in.
                if (ensureLogin()) {
                    ARouter.getInstance().build(mMine ? TruckReleaseActivity.PATH : TrukMyReleaseActivity.PATH)
                            .navigation(getActivity());
                }
            }
        });

        mTvEmpty = (TextView) bindView(R.id.tv_empty);
        mTvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mRefreshLayout = (SwipeRefreshLayout) bindView(R.id.swipe_refresh_layout);
        RefreshLayoutUtil.setUp(mRefreshLayout, this);

        RecyclerView recyclerView = (RecyclerView) bindView(R.id.rv_truck);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Truck truck = mAdapter.getItem(position);
                if (truck != null) {
                    // The truck's id is handed over as the EXTRA_TRUCK_ID string extra.
                    ARouter.getInstance().build(TrukDetailActivity.PATH)
                            .withString(TrukDetailActivity.EXTRA_TRUCK_ID, truck.getId())
                            .navigation(getActivity());
                }
            }
        });
        if (mMine) {
            // Only a user's own releases can be deleted, so the long-press listener exists only in
            // this mode.
            mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    Truck truck = mAdapter.getItem(position);
                    if (truck != null) {
                        confirmDelete(truck);
                    }
                    // Returns true to mark the long press as handled when a dialog was shown; an
                    // empty position returns false.
                    return truck != null;
                }
            });
        }
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                fetch(mPageIndex + 1);
            }
        }, recyclerView);

        // A new release shows up at once.
        bind(Apollo.toFlowable(new String[]{TruckReleaseActivity.EVENT_RELEASED}).toObservable())
                .subscribe(new Consumer<Object>() {
                    // Any release event reloads page 1 in either mode, which also restarts paging.
                    @Override
                    public void accept(Object ignored) throws Exception {
                        onRefresh();
                    }
                });
        // The first load; in "my releases" mode without a user it opens the sign-in page and shows
        // 请先登录 instead.
        onRefresh();
    }

    /**
     * The back arrow closes the dialog, or the activity that embeds the list.
     */
    private void close() {
        // getShowsDialog is false when the fragment is embedded in an activity's layout; then the
        // back arrow finishes that activity instead.
        if (getShowsDialog()) {
            dismiss();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onRefresh() {
        // A swipe may already have started the spinner, so it is stopped before showing the hint.
        // Tapping 请先登录 runs onRefresh again and re-checks sign-in.
        if (mMine && !ensureLogin()) {
            mRefreshLayout.setRefreshing(false);
            showHint("请先登录");
            return;
        }
        mRefreshLayout.setRefreshing(true);
        fetch(1);
    }

    private void fetch(final int pageIndex) {
        // Without a user id the server lists every truck for sale.
        String userId = mMine ? AuthUtil.getAuthProvider().getUserId() : null;
        // The request carries the user id, the page number and PAGE_SIZE; both consumers stop the
        // spinner before anything else.
        bind(getMallService().getTruckList(userId, pageIndex, PAGE_SIZE))
                .subscribe(new Consumer<BaseResp<List<Truck>>>() {
                    @Override
                    public void accept(BaseResp<List<Truck>> result) throws Exception {
                        mRefreshLayout.setRefreshing(false);
                        if (result.getState() != 0) {
                            onFailed(pageIndex, result.getMessage());
                            return;
                        }
                        List<Truck> trucks = result.getData() == null ? new ArrayList<Truck>() : result.getData();
                        // Recorded only after success, so load-more continues from the last good
                        // page.
                        mPageIndex = pageIndex;
                        if (pageIndex == 1) {
                            // Page 1 replaces the list, so a refresh after a delete or a release
                            // drops every page loaded before it.
                            mAdapter.setNewData(trucks);
                        } else {
                            mAdapter.addData(trucks);
                        }
                        // A page of fewer than 20 trucks ends load-more. For example, 45 trucks
                        // arrive as 20, 20 and 5, and the third page ends loading.
                        if (trucks.size() < PAGE_SIZE) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // The check is on the whole adapter list, so an empty later page keeps the
                        // trucks already shown.
                        showHint(mAdapter.getData().isEmpty() ? "暂无车辆" : null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRefreshLayout.setRefreshing(false);
                        onFailed(pageIndex, null);
                    }
                });
    }

    private void onFailed(int pageIndex, String message) {
        if (pageIndex == 1) {
            // A failed first page clears the list and shows the server message or a retry hint; a
            // failed later page keeps the list and lets the adapter offer its own retry.
            mAdapter.setNewData(null);
            showHint(message == null ? "加载失败，点击重试" : message);
        } else {
            mAdapter.loadMoreFail();
        }
    }

    private void showHint(String hint) {
        mTvEmpty.setText(hint == null ? "" : hint);
        mTvEmpty.setVisibility(hint == null ? View.GONE : View.VISIBLE);
    }

    private void confirmDelete(final Truck truck) {
        // Nothing is removed until the user confirms; 取消 just closes the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage("删除这条发布？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete(truck);
                    }
                })
                .show();
    }

    private void delete(Truck truck) {
        // Sends the signed-in user's id with the truck id. On success onRefresh reloads page 1, so
        // the removed truck disappears and paging starts over.
        bind(getMallService().deleteTruck(AuthUtil.getAuthProvider().getUserId(), truck.getId()))
                .subscribe(new Consumer<BaseResp<Object>>() {
                    @Override
                    public void accept(BaseResp<Object> result) throws Exception {
                        if (result.getState() == 0) {
                            ToastUtils.show("已删除");
                            onRefresh();
                        } else {
                            ToastUtils.show(result.getMessage() == null ? "删除失败" : result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show("删除失败，请检查网络");
                    }
                });
    }

    private boolean ensureLogin() {
        AuthProvider auth = AuthUtil.getAuthProvider();
        // Boolean.TRUE.equals treats a null isLogin as signed out; the sign-in page then opens and
        // false is returned.
        if (!Boolean.TRUE.equals(auth.isLogin())) {
            auth.showLoginPage();
            return false;
        }
        return true;
    }

    /**
     * Binds each Truck to torroria_item_truck; item clicks and long presses are attached from
     * afterCreate.
     */
    private static class TruckAdapter extends BaseQuickAdapter<Truck, BaseViewHolder> {

        TruckAdapter(List<Truck> data) {
            super(R.layout.torroria_item_truck, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Truck item) {
            helper.setText(R.id.tv_title, item.getTitle());
            // The price is shown with 万 appended, so "12.5" reads 12.5万.
            helper.setText(R.id.tv_price, item.getPrice() + "万");
            // Joins city, mileage with 万公里 appended, and release time with " | ", all as the
            // server sent them.
            helper.setText(R.id.tv_info, item.getCity() + " | " + item.getMileage() + "万公里 | " + item.getReleaseTime());
            ImageView ivTruck = helper.getView(R.id.iv_truck);
            ImageUtil.load(ivTruck, item.getTruckImg());
        }
    }

    /**
     * One truck for sale in a list; price in 10,000 yuan and mileage in 10,000 km, as text.
     */
    public static class Truck {
        /**
         * All fields are text and only have getters; they are filled from the response by the JSON
         * layer.
         */
        private String id;
        private String title;
        private String price;
        private String mileage;
        private String city;
        private String truckImg;
        private String releaseTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getMileage() {
            return mileage;
        }

        public String getCity() {
            return city;
        }

        public String getTruckImg() {
            return truckImg;
        }

        public String getReleaseTime() {
            return releaseTime;
        }
    }
}
