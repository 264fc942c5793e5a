/*
 * Full-screen dialog that pages through the user's earnings records in a RecyclerView inside a
 * pull-to-refresh layout. A refresh, whether from a pull-down, from startup or from an error-view
 * tap, resets pageNumber to 1 and replaces the adapter data. A pull-up increments pageNumber and
 * appends the new page. Each request sends the user id, page number and page size. A response with
 * state "0" and rows updates the list, any other state shows the error view, and the refresh or
 * load-more indicator is closed when the stream completes or fails.
 */
package cn.torroria.cityfreight.ui.mine.revision.balance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.GetDetailEarningsBody;
import cn.torroria.cityfreight.bean.response.GetDetailEarningsResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.mine.revision.adapter.BalanceOfPaymentAdapter;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BalanceOfPaymentDialogFragment extends BaseFullScreenDialogFragment implements OnRefreshListener, OnLoadMoreListener {
    SimpleToolBar toolbar;

    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    CapaLayout stateLayout;
    /**
     * Page size, sent with every request.
     */
    private int size = 20;
    /**
     * One-based page index. After a refresh requests page 1, the first pull-up requests page 2.
     */
    private int pageNumber = 1;
    /**
     * The adapter is created with an empty list at field initialisation, so it already exists when
     * initRecyclerView attaches it.
     */
    BalanceOfPaymentAdapter adapter = new BalanceOfPaymentAdapter(new ArrayList<>());
    /**
     * These flags are passed to initData: true replaces the list and false appends to it.
     */
    public final static boolean REFRESH = true; //刷新
    public final static boolean MORE = false; //加载更多


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();


    }

    /**
     * Listeners are set before autoRefresh, so the automatic refresh reaches onRefresh and loads
     * page 1.
     */
    private void init() {
        initToolbar();
        initRefreshLayout();
        initStateLayout();
        initRecyclerView();
        stateLayout.toContent();
        refreshLayout.autoRefresh();


    }

    /**
     * loadState decides two things: whether rows replace or extend the adapter, and which
     * indicator close() finishes.
     */
    private void initData(final boolean loadState) {
        GetDetailEarningsBody getDetailEarningsBody = new GetDetailEarningsBody();
        getDetailEarningsBody.setUserId(AuthUtil.get().getId());
        getDetailEarningsBody.setPageNo(pageNumber);
        getDetailEarningsBody.setPageSize(size);
        bind(getDataLayer().getUserDataSource().getDetailEarnings(getDetailEarningsBody))

                .subscribe(new Observer<GetDetailEarningsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetDetailEarningsResult result) {
                        // State "0" is treated as success. Any other state switches to the error
                        // view and leaves the current rows in place.
                        if ("0".equals(result.getState())) {
                            List<GetDetailEarningsResult.DataBean> list = result.getData();
                            // A null or empty page returns without touching the adapter, so a
                            // refresh that returns nothing keeps the old rows. The indicator is
                            // still closed in onComplete.
                            if (list == null || list.size() < 1) {
                                return;
                            }
                            if (loadState) {
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            stateLayout.toError();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is finished before the error view is shown, so the spinner
                        // does not stay on.
                        close();
                        stateLayout.toError();

                    }

                    @Override
                    public void onComplete() {
                        close();

                    }

                    // This finishes the refresh or the load-more indicator according to the same
                    // flag used for the request. It skips the call if unbind has already cleared
                    // refreshLayout when the response arrives.
                    private void close() {
                        if (loadState) {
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


    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // After a load-more finishes, the content scrolls to show the newly added rows.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    private void initStateLayout() {
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view returns to the content and starts a new refresh from page
                // 1.
                stateLayout.toContent();
                refreshLayout.autoRefresh();

            }
        });


    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
    }

    private void initToolbar() {
        toolbar.backMode(this, "收支明细");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_balance_of_payment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the request asks for the next page.
        pageNumber++;
        initData(MORE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset to 1 so the new result replaces the list instead of extending it.
        pageNumber = 1;
        initData(REFRESH);
    }
}
