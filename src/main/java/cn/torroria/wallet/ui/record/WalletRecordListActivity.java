/*
 * Shows the wallet's trade records in a pull-to-refresh list, loading them from
 * WalletDataController in pages of PAGE_SIZE. initView wires the refresh layout and the adapter,
 * then loads page 1; onRefresh and the empty or error retry reload page 1, while onLoadMore asks
 * for mPage + 1. Each answer ends both the refresh and load-more animations. It then replaces the
 * adapter's rows on page 1 or appends them otherwise, and only after that moves mPage forward, so
 * a failed page is asked for again on the next scroll. Errors take over the screen only on page 1.
 */
package cn.torroria.wallet.ui.record;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.ui.adapter.WalletDetailsListNewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.SP;
import com.scx.base.util.CheckUtil;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * All wallet trade records, newest first, a page at a time: pull to reload, scroll to the end for
 * the next page. A row opens its details.
 */
public class WalletRecordListActivity extends BaseToolbarActivity<SP> implements OnRefreshLoadMoreListener {

    /**
     * Rows asked for per request; a page shorter than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout mRefreshLayout;
    private final WalletDetailsListNewAdapter mAdapter = new WalletDetailsListNewAdapter(new ArrayList<>());
    private final WalletDataController mController = new WalletDataController();
    /**
     * Last page that loaded successfully; it starts at 1 because initView loads page 1 first.
     */
    private int mPage = 1;

    public static void start(Context context) {
        if (CheckUtil.checkContextNull(context)) return;
        Intent intent = new Intent(context, WalletRecordListActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_wallet_record_list;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("交易记录");
    }

    @Override
    protected void initView() {
        super.initView();
        mRefreshLayout = findViewById(R.id.srl_wallet_record);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView recyclerView = findViewById(R.id.rv_wallet_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the id passed on belongs to the
                // tapped row.
                WalletRecordDetailActivity.start(getHostActivity(), mAdapter.getData().get(position).getId());
            }
        });
        // The loading state covers the screen until the first answer calls showContent, showEmpty
        // or showError.
        showLoading();
        load(1);
    }

    private void load(final int page) {
        mController.getWalletDetailList(page, PAGE_SIZE, new SimpleNextObserver<WalletDetailsResult>() {
            @Override
            public void onNext(WalletDetailsResult result) {
                // Both are finished whichever gesture started the load, because one callback
                // serves both refresh and load more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // A non-zero state counts as failure; on a later page it returns quietly with
                // mPage unchanged, so the next load more retries that same page.
                if (result == null || result.getState() != 0) {
                    if (page == 1) showError("加载失败");
                    return;
                }
                // A null list is treated as empty, so a page with no rows still ends paging and
                // can lead to the empty state.
                List<WalletDetailsResult.DataBean> list =
                        result.getData() == null ? new ArrayList<WalletDetailsResult.DataBean>() : result.getData();
                mPage = page;
                if (page == 1) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addData(list);
                }
                // Example: with 20 rows per page, a page of 7 turns load more off, while a full
                // page of 20 leaves it on even if the next page turns out empty.
                mRefreshLayout.setNoMoreData(list.size() < PAGE_SIZE);
                // Checks the adapter's total rather than this page, so an empty later page keeps
                // the rows already shown.
                if (mAdapter.getData().isEmpty()) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Only a failed first page replaces the list with the error view; a failed later
                // page leaves the loaded rows in place.
                if (page == 1) showError(e);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        load(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        load(mPage + 1);
    }

    @Override
    public void onEmptyOrErrorClick(boolean isError) {
        // A retry from the empty or error view starts over from page 1 and shows the loading
        // state.
        showLoading();
        load(1);
    }

    @Override
    protected String getPageName() {
        return "钱包交易记录";
    }
}
