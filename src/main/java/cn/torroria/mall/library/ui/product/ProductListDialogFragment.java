/*
 * Lists the goods of the type given to newInstance in a full-screen three-column grid, twenty per
 * page, and opens ProductWrapperDialogFragment for a tapped item. afterCreate wires the views and
 * ends with onRefresh. A swipe and a tap on the hint also call onRefresh, which always reloads
 * page 1, while the adapter's load-more callback asks for mPageIndex + 1. Both paths run through
 * fetch, which replaces the list for page 1 and appends later pages. Only a successful page moves
 * mPageIndex. Failures go to onFailed, and showHint drives the one text view used for both the
 * empty and the error message.
 */
package cn.torroria.mall.library.ui.product;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.bean.HomePageResult;
import cn.torroria.mall.library.ui.base.BaseFullDialogFragment;
import cn.torroria.mall.library.ui.home.HotAdapter;
import cn.torroria.mall.library.util.RefreshLayoutUtil;
import cn.torroria.mall.library.util.ToolbarUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one type ("common_type" for the mall's general goods), page by page in a
 * three-column grid; a tap opens the product page.
 */
public class ProductListDialogFragment extends BaseFullDialogFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = ProductListDialogFragment.class.getSimpleName();
    private static final String ARG_TYPE = "arg_type";
    private static final int PAGE_SIZE = 20;

    /**
     * Built with an empty list when the field is initialised, so setNewData and addData always
     * have a list to work on.
     */
    private final HotAdapter mAdapter = new HotAdapter(new ArrayList<HomePageResult.DataBean.GoodsDataBean>());
    private SwipeRefreshLayout mRefreshLayout;
    private TextView mTvEmpty;
    private String mType;
    /**
     * The last page shown, counted from 1.
     */
    private int mPageIndex;

    public static ProductListDialogFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        ProductListDialogFragment fragment = new ProductListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.torroria_fragment_product_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Without arguments mType stays null and is still sent to getGoodsList as it is.
        mType = getArguments() == null ? null : getArguments().getString(ARG_TYPE);
        SimpleToolBar toolBar = (SimpleToolBar) bindView(R.id.toolbar);
        ToolbarUtil.setTheme(toolBar);
        toolBar.backMode(this, "商城");

        mTvEmpty = (TextView) bindView(R.id.tv_empty);
        // The hint doubles as a retry button: tapping it after an error or an empty result reloads
        // from page 1.
        mTvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mRefreshLayout = (SwipeRefreshLayout) bindView(R.id.swipe_refresh_layout);
        RefreshLayoutUtil.setUp(mRefreshLayout, this);

        RecyclerView recyclerView = (RecyclerView) bindView(R.id.rv_product);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomePageResult.DataBean.GoodsDataBean goods = mAdapter.getItem(position);
                if (goods != null) {
                    // newInstance takes the goods id as a String, so the item's id goes through
                    // String.valueOf.
                    ProductWrapperDialogFragment.newInstance(String.valueOf(goods.getId()))
                            .show(getFragmentManager(), ProductWrapperDialogFragment.TAG);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mPageIndex only moves on success, so a page that failed is asked for again. For
                // example, if page 3 fails, mPageIndex stays 2 and the retry requests 3.
                fetch(mPageIndex + 1);
            }
        }, recyclerView);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is switched on here because onRefresh is also called from code (the first
        // load and the hint tap), not only by the swipe gesture.
        mRefreshLayout.setRefreshing(true);
        fetch(1);
    }

    private void fetch(final int pageIndex) {
        // Both consumers stop the spinner first, so it stops whichever page was requested and
        // however the request ends.
        bind(getMallService().getGoodsList(mType, pageIndex, PAGE_SIZE))
                .subscribe(new Consumer<BaseResp<List<HomePageResult.DataBean.GoodsDataBean>>>() {
                    @Override
                    public void accept(BaseResp<List<HomePageResult.DataBean.GoodsDataBean>> result) throws Exception {
                        mRefreshLayout.setRefreshing(false);
                        if (result.getState() != 0) {
                            onFailed(pageIndex, result.getMessage());
                            return;
                        }
                        List<HomePageResult.DataBean.GoodsDataBean> goods = result.getData() == null
                                ? new ArrayList<HomePageResult.DataBean.GoodsDataBean>() : result.getData();
                        // The page number is recorded only after a good response, and before the
                        // data is shown, so the next load-more continues from here.
                        mPageIndex = pageIndex;
                        // Page 1 replaces everything shown, including pages loaded before a
                        // refresh; later pages append. For example, a refresh after three full
                        // pages leaves 20 items again.
                        if (pageIndex == 1) {
                            mAdapter.setNewData(goods);
                        } else {
                            mAdapter.addData(goods);
                        }
                        // A short page is the last one.
                        if (goods.size() < PAGE_SIZE) {
                            // With PAGE_SIZE 20, a page of 7 items ends load-more, while a full
                            // page keeps it on. A total of exactly 40 goods therefore costs one
                            // more request that returns an empty page before loading ends.
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // The check is on the whole adapter list, not this page, so an empty later
                        // page never puts 暂无商品 over goods already shown.
                        showHint(mAdapter.getData().isEmpty() ? "暂无商品" : null);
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
            // A failed first page clears the list so the error hint does not sit over stale items.
            // A failed later page keeps what is shown and lets the adapter offer its own retry.
            mAdapter.setNewData(null);
            showHint(message == null ? "加载失败，点击重试" : message);
        } else {
            mAdapter.loadMoreFail();
        }
    }

    /**
     * A null hint hides the view and clears its text; any other text shows it.
     */
    private void showHint(String hint) {
        mTvEmpty.setText(hint == null ? "" : hint);
        mTvEmpty.setVisibility(hint == null ? View.GONE : View.VISIBLE);
    }
}
