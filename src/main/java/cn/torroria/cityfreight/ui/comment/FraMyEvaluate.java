/*
 * Fills the list from paged comment requests. afterCreate finds the views, init wires the adapter
 * and refresh callbacks, and requestData loads the page held in page. Refresh sets page to 1 and
 * load-more increments it before calling requestData. A failed or rejected request steps page
 * back, so the next load-more asks again for the same page. Page 1 replaces the adapter rows,
 * later pages append, and a page shorter than rows turns load-more off.
 */
package cn.torroria.cityfreight.ui.comment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.jmessage.SharePreferenceManager;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui.comment.adapter.CommentListAdapter;
import cn.torroria.cityfreight.ui.comment.model.CommentListReq;
import cn.torroria.cityfreight.ui.comment.model.CommentListResult;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.ToastUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.widget.recyclerview.decoration.DefaultItemDecoration;
import com.torroria.common.config.ConfigModuleCommon;

import java.util.ArrayList;

/**
 * "My evaluations": the paged list of comments the user has written (type "1"), the counterpart
 * of FraEvaluateMe (comments about the user, type "2"), on the same layout. Pull to refresh
 * reloads page 1, load-more appends the next page.
 */
public class FraMyEvaluate extends BaseFragment {
    private RecyclerView rvDriveList;
    private SmartRefreshLayout srlFragmentHomeNewList;
    private LinearLayout nodata;
    private CommentListAdapter adapter;
    /**
     * The one-based page to request. It is moved before each request and moved back when the
     * request fails.
     */
    private int page = 1;
    /**
     * The page size, also the count a page must reach for another page to be offered.
     */
    private final int rows = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_evalute_me;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        View root = getRootView();
        rvDriveList = (RecyclerView) root.findViewById(R.id.rv_drive_list);
        srlFragmentHomeNewList = (SmartRefreshLayout) root.findViewById(R.id.srl_fragment_home_new_list);
        nodata = (LinearLayout) root.findViewById(R.id.nodata);
        init();
        requestData();
    }

    private void init() {
        // Starts empty; rows arrive later through setNewData and addData.
        adapter = new CommentListAdapter<>(getActivity(), new ArrayList<>());
        // The list sits in a NestedScrollView, so it does not scroll by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Lets the surrounding scroll parent handle flings instead of the list.
        rvDriveList.setNestedScrollingEnabled(false);
        rvDriveList.setLayoutManager(layoutManager);
        rvDriveList.setAdapter(adapter);
        // Grey dividers, 10dp tall, across the full screen width.
        rvDriveList.addItemDecoration(
                new DefaultItemDecoration(
                        Color.parseColor("#F4F4F4"),
                        ScreenUtils.getScreenWidth(),
                        SizeUtils.dp2px(10),
                        true,
                        true));
        srlFragmentHomeNewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onNext replace the rows instead of appending.
                page = 1;
                requestData();
            }
        });
        srlFragmentHomeNewList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request; onNext and onError step it back if that page fails.
                page++;
                requestData();
            }
        });
    }

    private void requestData() {
        CommentListReq commentListReq = new CommentListReq();
        // Paging values are sent as text; page 3 with rows 10 gives pageNum "3" and pageSize "10".
        commentListReq.setPageSize(rows + "");
        commentListReq.setPageNum(page + "");
        commentListReq.setType("1");
        commentListReq.setUserId(ConfigModuleCommon.getSUser().getUserId());
        SharePreferenceManager manager = SharePreferenceManager.getInstance(getActivity());
        // The user's role type from shared preferences, sent as text.
        commentListReq.setUserType(manager.getUserRoleType() + "");
        bind(getDataLayer().getUserDataSource().getCommentList(commentListReq))
                .subscribe(new SimpleNextObserver<CommentListResult>() {
                    @Override
                    public void onNext(CommentListResult commentListResult) {
                        // Both finish calls run whatever the result, so whichever indicator is
                        // running stops.
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                        nodata.setVisibility(View.GONE);
                        if (!commentListResult.isSuccess()) {
                            // Undoes the load-more increment, so the next load-more asks for the
                            // same page. The check keeps page from dropping below 1.
                            if (page > 1) page--;
                            ToastUtil.show(commentListResult.getMessage());
                            return;
                        }
                        // A missing row list leaves the list and the paging state as they are.
                        if (commentListResult.getData().getRows() == null) return;
                        // A short page is the last one.
                        boolean more = commentListResult.getData().getRows().size() >= rows;
                        // For example, 10 rows with rows at 10 keeps load-more on, while 7 rows
                        // turns it off and marks no more data.
                        srlFragmentHomeNewList.setEnableRefresh(true);
                        srlFragmentHomeNewList.setEnableLoadMore(more);
                        srlFragmentHomeNewList.setNoMoreData(!more);
                        if (page == 1) {
                            adapter.setNewData(commentListResult.getData().getRows());
                            // The empty view shows only for an empty first page.
                            if (commentListResult.getData().getRows().size() == 0) {
                                nodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            adapter.addData(commentListResult.getData().getRows());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base observer's onError, the indicators stop and page steps
                        // back, as in the rejected-answer case.
                        super.onError(e);
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                        if (page > 1) page--;
                    }
                });
    }
}
