/*
 * Shows a paged, pull-to-refresh list of wallet records in a full-screen dialog, and opens a
 * detail dialog when a row is tapped. afterCreate sets up the toolbar, list, refresh layout and
 * error view, then calls autoRefresh, which reaches onRefresh, resets pageNumber to 1 and calls
 * initData with REFRESH. Loading more calls onLoadMore, which advances pageNumber and calls
 * initData with MORE. initData requests one page, replaces or appends the adapter rows, switches
 * the state layout between content, empty and error, and finishes the indicator named by the flag.
 * pageNumber is shared by both listeners and the request callbacks.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.WalletDetailsBody;
import cn.torroria.cityfreight.bean.response.WalletDetailsResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.mine.mywallet.adapter.WalletDetailsListAdapter;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细
 */

public class WalletDetailsDialogFragment extends BaseFullScreenDialogFragment
        implements OnRefreshListener, OnLoadMoreListener {

    /**
     * View fields that the binding class fills by id; its unbind sets them back to null.
     */
    SimpleToolBar toolbar;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    CapaLayout stateLayout;

    /**
     * Starts with an empty list, so getData().size() stays 0 until a page arrives; onNext uses
     * that count to choose between the empty state and the end-of-list toast.
     */
    WalletDetailsListAdapter adapter = new WalletDetailsListAdapter(new ArrayList<>());
    //刷新状态
    public static final boolean REFRESH = true;
    public static final boolean MORE = false;
    /**
     * One-based page sent to the server. Refresh sets it to 1, load-more raises it before the
     * request, and a failed load-more lowers it again, so after pages 1 and 2 have loaded it reads
     * 2.
     */
    private int pageNumber = 1;
    private int size = 10;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initRecyclerView();
        initRefreshLayout();
        initStateLayout();
        // Shows the content view so the refresh indicator is visible during the first load.
        stateLayout.toContent();
        // autoRefresh reaches onRefresh, which performs the first load, so no direct initData call
        // is needed here.
        refreshLayout.autoRefresh();
    }


    private void initToolbar() {
        toolbar.backMode(this, "钱包明细");
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is typed raw, so the row at position is cast back to the record type
                // before it is passed on.
                WalletDetailsResult.DataBean data = (WalletDetailsResult.DataBean) adapter.getData().get(position);
                if (data == null) return;
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Opens the record's detail dialog as a child of this fragment.
                        WalletPaymentDetailsDialogFragment.newInstance(data).show(getChildFragmentManager(), null);
                        break;
                }
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Lets the list scroll to reveal newly appended rows once a load-more finishes.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Raised before the request so the body asks for the next page, for example 2 after the
        // first page; onNext or onError lowers it again if the request fails.
        pageNumber++;
        initData(MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNumber = 1;
        initData(REFRESH);
    }

    /**
     * b is true for refresh and false for load-more, and every callback below reads it to decide
     * between replacing and appending rows, rolling back the page number, and which indicator to
     * finish.
     */
    private void initData(boolean b) {
        WalletDetailsBody body = new WalletDetailsBody();
        body.setPageNum(pageNumber);
        body.setPageSize(size);
        bind(getDataLayer().getUserDataSource().getWalletDetailsList(body)).subscribe(new Observer<WalletDetailsResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(WalletDetailsResult walletDetailsResult) {
                // Only state "0" counts as success. Calling equals on the literal gives false for
                // a null state.
                if ("0".equals(walletDetailsResult.getState())){
                    List<WalletDetailsResult.DataBean> data = walletDetailsResult.getData();
                    // On a non-empty page, refresh swaps in the new rows with setNewData and
                    // load-more appends them with addData.
                    if (data != null && data.size() != 0) {
                        stateLayout.toContent();
                        if (b == true) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page with rows already shown means the list has reached its end
                        // and a toast is shown; with no rows at all the empty view is shown.
                        if (adapter.getData().size() != 0) {
                            showToast("我是有底线的");
                        } else {
                            stateLayout.toEmpty();
                        }
                    }
                }else {
                    // A non-success state undoes the load-more increment so that a retry asks for
                    // the same page, for example 3 goes back to 2.
                    if (!b) pageNumber--;
                    showToast("请检查您的网络");
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the increment is undone as well, the indicator is finished, and the
                // error view replaces the list.
                if (!b) pageNumber--;
                close();
                stateLayout.toError();
                showToast("请检查您的网络");
            }

            @Override
            public void onComplete() {
                // Finishes the indicator after a completed request.
                close();
            }

            // Finishes the refresh or load-more indicator that matches b. The null check covers a
            // response that arrives after unbind has cleared refreshLayout.
            private void close() {
                if (b) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore(true);
                    }
                }
            }
        });
    }


    private void initStateLayout() {
        // Tapping the error view returns to the content view and reruns autoRefresh, so the load
        // restarts from page 1.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.toContent();
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_wallet_details;
    }

    @Override
    public void onDestroy() {
        // Emits "wallet_alipay_result" before the fragment is destroyed. withdrawalToComplete in
        // WithdrawDepositDialogFragment receives that tag and dismisses its dialog.
        Apollo.emit("wallet_alipay_result");
        super.onDestroy();
    }
}
