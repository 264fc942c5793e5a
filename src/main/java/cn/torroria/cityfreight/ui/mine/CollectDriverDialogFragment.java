/*
 * Shows the user's collected drivers in a paged list that loads more on pull-up. A toolbar toggle
 * switches into a delete mode with checkboxes, and the ticked drivers are removed in one request.
 * afterCreate wires the toolbar, refresh layout and list before initData(true) loads page one, and
 * onLoadMore raises pageNum and calls initData(false) to append. The isDeletePattern flag is
 * shared by the toolbar toggle, initialModel and each row's show flag, so rows fetched later match
 * the current mode. After a batch removal or an add_collect_driver event the list reloads from
 * page one, and on destroy a refresh_collect_driver_list event is emitted.
 */
package cn.torroria.cityfreight.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.BatchRemoveCollectDriverBody;
import cn.torroria.cityfreight.bean.body.CollectorDriverBody;
import cn.torroria.cityfreight.bean.response.BatchRemoveCollectDriverResult;
import cn.torroria.cityfreight.bean.response.CollectorDriverResult;
import cn.torroria.cityfreight.ui.auth.LoginDialogFragment;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.mine.adapter.CollectDriverAdapter;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.view.MyDividerItemDecoration;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的司机
 */


public class CollectDriverDialogFragment extends BaseFullScreenDialogFragment
    implements OnLoadMoreListener {
    SimpleToolBar toolbar;
    LinearLayout llAddCollectDriver;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    Button btRemove;

    /**
     * This is true while the checkboxes and the remove button are shown. The toolbar's right text
     * toggles it, and initialModel resets it.
     */
    private boolean isDeletePattern = false;
    CollectDriverAdapter adapter = new CollectDriverAdapter(new ArrayList<>());
    //每页条数、当前页
    private int pageSize = 20, pageNum = 1;

    public static CollectDriverDialogFragment newInstance() {
        return new CollectDriverDialogFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_dialog_collect_driver;
    }

    @Override protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
        initData(true);
    }

    private void initToolbar() {
        toolbar.backMode(this, "我的司机");
        toolbar.getTvRight().setText("删除");
        //true代表是删除模式
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // In delete mode the same text acts as cancel, which resets the toolbar and hides
                // every checkbox; otherwise it enters delete mode.
                if (isDeletePattern) {
                    initialModel();
                    showChoice(false);
                } else {
                    isDeletePattern = true;
                    toolbar.getTvRight().setText("取消");
                    //显示多选框
                    showChoice(true);
                    btRemove.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Leaves delete mode by clearing the flag, restoring the label and hiding the remove button.
     * It does not touch the rows' show flags, so callers pair it with showChoice(false) or with a
     * full reload that resets them.
     */
    private void initialModel() {
        isDeletePattern = false;
        toolbar.getTvRight().setText("删除");
        btRemove.setVisibility(View.GONE);
    }

    /**
     * Sets the show flag on every loaded row and redraws the whole list, because checkbox
     * visibility is stored on each bean rather than on a view.
     */
    private void showChoice(boolean show) {
        for (CollectorDriverResult.DataBean dataBean : adapter.getData()) {
            dataBean.setShow(show);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * @param loadState 加载状态 。true 为初次加载
     */
    private void initData(boolean loadState) {
        // Without a logged-in user no request is sent, and the login dialog is shown instead.
        if (AuthUtil.check()) {
            // A first load restarts at page 1 so that setNewData below replaces the list instead
            // of adding a page after stale rows.
            if (loadState) pageNum = 1;
            CollectorDriverBody body = new CollectorDriverBody();
            //当前页
            body.setPageNum(pageNum);
            //每页显示的条数
            body.setPageSize(pageSize);
            showLoadingDialog();
            bind(getDataLayer().getUserDataSource().getCollectorDriver(body))
                .subscribe(new Observer<CollectorDriverResult>() {
                    @Override public void onSubscribe(Disposable d) {
                    }

                    @Override public void onNext(CollectorDriverResult collectorDriverResult) {
                        List<CollectorDriverResult.DataBean> data =
                            collectorDriverResult.getData();
                        // A null data list leaves both the adapter and the list's visibility
                        // unchanged.
                        if (data != null) {
                            recyclerview.setVisibility(View.VISIBLE);
                            for (CollectorDriverResult.DataBean dataBean : data) {
                                // Every incoming row starts unticked. On a full reload it also
                                // starts hidden and delete mode is left. On an appended page it
                                // takes the current mode, so new rows match those already shown.
                                dataBean.setSelect(false);
                                if (loadState) {
                                    //初始化删除模式
                                    dataBean.setShow(false);
                                    initialModel();
                                } else {
                                    dataBean.setShow(isDeletePattern);
                                }
                            }
                            //网络请求回来数据，就更新UI 。
                            if (loadState) {
                                adapter.setNewData(data);
                            } else {
                                adapter.addData(data);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        hideLoadingDialog();
                        close();
                    }

                    @Override public void onComplete() {
                        hideLoadingDialog();
                        close();
                    }

                    // Only an append has started the load-more spinner, so only that case finishes
                    // it. refreshLayout is null once the view binding has been unbound, and then
                    // nothing is done.
                    private void close() {
                        if (refreshLayout == null) return;
                        if (!loadState) refreshLayout.finishLoadmore(true);
                    }
                });
        } else {
            new LoginDialogFragment().show(getFragmentManager(), null);
        }
    }

    /**
     * 上拉加载更多
     */
    @Override public void onLoadMore(RefreshLayout refreshlayout) {
        // The page number advances before the request, so page 1 plus one pull-up asks for page 2.
        pageNum += 1;
        initData(false);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Pull-down refresh is turned off, so the list reloads only through calls to
        // initData(true).
        refreshLayout.setEnableRefresh(false);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(
            new MyDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                getResources().getColor(R.color.text_4e_black)));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CollectorDriverResult.DataBean dataBean =
                    (CollectorDriverResult.DataBean) adapter.getData().get(position);
                // Only a click on a row's cb_select child is handled here, and it only shows a
                // toast without changing the row's select flag.
                if (dataBean == null) return;
                if (view.getId() == R.id.cb_select) {
                    showToast("我被点了");
                }
            }
        });
    }

    /**
     * This is the click target for the add row and the remove button, as wired in the view
     * binding. The add row opens AddCollectDriverDialogFragment in the child fragment manager.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_collect_driver:
                AddCollectDriverDialogFragment addCollectDriver =
                    new AddCollectDriverDialogFragment();
                addCollectDriver.show(getChildFragmentManager(), null);
                break;
            case R.id.bt_remove:
                deleteInBatches();
        }
    }

    /**
     * 批量删除
     */
    private void deleteInBatches() {
        // Copies each ticked row's fields into a request bean; for example, ticking two of five
        // rows gives a body with two entries. If no row is ticked, it only shows a hint and sends
        // nothing.
        List<CollectorDriverResult.DataBean> data = adapter.getData();
        //需删除的
        BatchRemoveCollectDriverBody body = new BatchRemoveCollectDriverBody();
        List<BatchRemoveCollectDriverBody.DataBean> needDeleteItem = new ArrayList<>();
        for (CollectorDriverResult.DataBean item : data) {
            if (item.isSelect()) {
                BatchRemoveCollectDriverBody.DataBean bean =
                    new BatchRemoveCollectDriverBody.DataBean();
                bean.setCarType(item.getCarType());
                bean.setCyzName(item.getCyzName());
                bean.setCyzTel(item.getCyzTel());
                bean.setCyzId(item.getCyzId());
                bean.setOrderCount(item.getOrderCount());
                needDeleteItem.add(bean);
            }
        }
        if (needDeleteItem.size() == 0) {
            showToast("请勾选您要删除的司机");
            return;
        }
        showLoadingDialog();

        body.setData(needDeleteItem);
        bind(getDataLayer().getUserDataSource().batchRemoveCollectDriver(body))
            .subscribe(new Observer<BatchRemoveCollectDriverResult>() {
                @Override public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BatchRemoveCollectDriverResult batchRemoveCollectDriverResult) {
                    // On success the server's message is shown and the list reloads from page 1,
                    // and that reload also leaves delete mode.
                    showToast(batchRemoveCollectDriverResult.getMassage());
                    showLoadingDialog();
                    initData(true);
                    initialModel();
                }

                @Override public void onError(Throwable e) {
                    // A failed removal keeps delete mode and the ticks in place, so the user can
                    // try again.
                    hideLoadingDialog();
                    showToast("请检查您的网络");
                }

                @Override public void onComplete() {
                    hideLoadingDialog();
                }
            });
    }

    /**
     * 作用：添加成功后 请求网络。刷新最新数据
     */
    @Receive("add_collect_driver")
    public void addSucceed() {
        // Reloads from page 1 so the newly added driver appears, and initData(true) also leaves
        // delete mode.
        showLoadingDialog();
        initData(true);
    }

    /**
     * 关闭时通知刷新收藏司机列表
     */
    @Override public void onDestroy() {
        // The event is emitted before the superclass teardown so that listeners registered for
        // this key can refresh their collected-driver list.
        Apollo.emit("refresh_collect_driver_list");
        super.onDestroy();
    }
}
