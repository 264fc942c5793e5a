/*
 * Shows a paged list of comments fetched for the current user, with pull-to-refresh and load-more.
 * afterCreate hides the keyboard, sets up the adapter and listeners, then requests page 1. Refresh
 * resets page to 1 and load-more advances it, each before calling requestData. The result either
 * replaces or extends the adapter's data, toggles the no-data view, and enables or stops further
 * loading. A failed request steps page back, so the next load-more asks for the same page again.
 */
package cn.torroria.cityfreight.ui.comment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.jmessage.SharePreferenceManager;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui.comment.adapter.CommentListAdapter;
import cn.torroria.cityfreight.ui.comment.model.CommentListReq;
import cn.torroria.cityfreight.ui.comment.model.CommentListResult;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.ToastUtil;

import com.blankj.utilcode.util.KeyboardUtils;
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

public class FraEvaluateMe extends BaseFragment {
    private View view;
    @BindView(R.id.rv_drive_list)
    RecyclerView rvDriveList;
    @BindView(R.id.srl_fragment_home_new_list)
    SmartRefreshLayout srlFragmentHomeNewList;
    CommentListAdapter adapter;
    /**
     * One-based page number sent as pageNum. The refresh and load-more listeners change it, and a
     * failure steps it back.
     */
    private int page = 1;
    /**
     * Page size: a reply shorter than this marks the end of the list.
     */
    private int rows = 10;
    private int midx = 0;
    @BindView(R.id.ssView)
    NestedScrollView ssView;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    Unbinder unbinder1;

    private void init() {
        adapter = new CommentListAdapter<>(getActivity(), new ArrayList<>());
        // The list does not scroll by itself: vertical scrolling is turned off here and nested
        // scrolling below, which leaves scrolling to the enclosing layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get()) {
            @Override
            public boolean canScrollVertically() {
                //重写的方法
                return false;
            }
        };
        rvDriveList.setNestedScrollingEnabled(false);
        rvDriveList.setLayoutManager(layoutManager);
        rvDriveList.setAdapter(adapter);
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
                page = 1;
                requestData();
            }
        });
        srlFragmentHomeNewList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request; onError or a non-success reply undoes the
                // step.
                page++;
                requestData();
            }
        });


    }

    private void requestData() {
        String userId = ConfigModuleCommon.getSUser().getUserId();
        CommentListReq commentListReq = new CommentListReq();
        commentListReq.setPageSize(rows + "");
        commentListReq.setPageNum(page + "");
        // Type and user role are sent as strings; the role is the value saved in
        // SharePreferenceManager.
        commentListReq.setType("2");
        commentListReq.setUserId(userId);
        SharePreferenceManager manager = SharePreferenceManager.getInstance(getActivity());
        commentListReq.setUserType(manager.getUserRoleType() + "");
        bind(getDataLayer().getUserDataSource().getCommentList(commentListReq))
                .subscribe(new SimpleNextObserver<CommentListResult>() {
                    @Override
                    public void onNext(CommentListResult commentListResult) {
                        // Both indicators are stopped whichever gesture started the request. The
                        // no-data view is hidden until an empty first page shows it again.
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                        nodata.setVisibility(View.GONE);
                        if (commentListResult.isSuccess()) {
                            // A null row list ends handling here and leaves the adapter data and
                            // load-more state as they were.
                            if (commentListResult.getData().getRows() == null) return;
                            // With rows at 10, a reply of 7 items turns off load-more and marks no
                            // more data; a full reply of 10 keeps load-more on.
                            if (commentListResult.getData().getRows().size() < rows) {
                                srlFragmentHomeNewList.setEnableLoadMore(false);
                                srlFragmentHomeNewList.setEnableRefresh(true);
                                srlFragmentHomeNewList.setNoMoreData(true);
                            } else {
                                srlFragmentHomeNewList.setEnableRefresh(true);
                                srlFragmentHomeNewList.setEnableLoadMore(true);
                                srlFragmentHomeNewList.setNoMoreData(false);
                            }
                            // Page 1 replaces the list, on refresh or first load; later pages
                            // append to it.
                            if (page == 1) {
                                adapter.setNewData(commentListResult.getData().getRows());
                                if (commentListResult.getData().getRows().size() == 0) {
                                    nodata.setVisibility(View.VISIBLE);
                                }
                            } else {
                                adapter.addData(commentListResult.getData().getRows());
                            }
                        } else {
                            // On a non-success result the server message is shown and the page
                            // number is stepped back so the same page is requested again.
                            if (page > 1) page--;
                            ToastUtil.show(commentListResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                        // Uses the same step-back as a non-success reply, so the failed page is
                        // requested again on the next load-more. page never drops below 1.
                        if (page > 1) page--;
                        super.onError(e);
                    }
                });
    }

    protected void closeInput() {
        // The keyboard is only hidden once the window has a decor view.
        if (getActivity().getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        unbinder1.unbind();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        closeInput();
        init();
        // init must run first, because the response handler uses the adapter it creates.
        requestData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is kept so that onDestroyView can unbind it.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fra_evalute_me;
    }
}
