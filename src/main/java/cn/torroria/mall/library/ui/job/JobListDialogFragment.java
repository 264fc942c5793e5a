/*
 * Shows a full-screen, paged list of job offers from the mall service, with pull-to-refresh and
 * load-more at the end of the list. Both paths go through fetch: page 1 replaces the adapter data,
 * later pages append, and mPageIndex advances only once a page has loaded. A short page (fewer
 * than PAGE_SIZE rows) ends load-more. A failure on page 1 empties the list and shows a tappable
 * retry hint; on a later page it marks load-more as failed. Tapping a row opens the dialler with
 * the offer's phone.
 */
package cn.torroria.mall.library.ui.job;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.ui.base.BaseFullDialogFragment;
import cn.torroria.mall.library.util.RefreshLayoutUtil;
import cn.torroria.mall.library.util.ToolbarUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Driver job offers (招聘), page by page; a tap dials the offer's contact phone.
 */
public class JobListDialogFragment extends BaseFullDialogFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = JobListDialogFragment.class.getSimpleName();
    /**
     * Rows asked for per page, and also the threshold for deciding that the last page has been
     * reached.
     */
    private static final int PAGE_SIZE = 20;

    private final JobAdapter mAdapter = new JobAdapter(new ArrayList<Job>());
    private SwipeRefreshLayout mRefreshLayout;
    private TextView mTvEmpty;
    /**
     * The last page that loaded successfully; it is 0 until the first answer arrives, and
     * load-more asks for mPageIndex + 1.
     */
    private int mPageIndex;

    public static JobListDialogFragment newInstance() {
        return new JobListDialogFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.torroria_fragment_job_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        SimpleToolBar toolBar = (SimpleToolBar) bindView(R.id.toolbar);
        ToolbarUtil.setTheme(toolBar);
        toolBar.backMode(this, "招聘");

        mTvEmpty = (TextView) bindView(R.id.tv_empty);
        // The empty hint doubles as a retry button that reloads from page 1.
        mTvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mRefreshLayout = (SwipeRefreshLayout) bindView(R.id.swipe_refresh_layout);
        RefreshLayoutUtil.setUp(mRefreshLayout, this);

        RecyclerView recyclerView = (RecyclerView) bindView(R.id.rv_job);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Job job = mAdapter.getItem(position);
                if (job != null) {
                    dial(job.getContactPhone());
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after the last one that succeeded; a failed page leaves
                // mPageIndex unchanged, so the retry repeats the same page.
                fetch(mPageIndex + 1);
            }
        }, recyclerView);
        // The initial load behaves like a pull, so the spinner shows while page 1 loads.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        fetch(1);
    }

    /**
     * Requests one page through the base class's bind wrapper; a server-level failure (state other
     * than 0) and a transport error both end in onFailed with the page that was asked for.
     */
    private void fetch(final int pageIndex) {
        bind(getMallService().getJobList(pageIndex, PAGE_SIZE))
                .subscribe(new Consumer<BaseResp<List<Job>>>() {
                    @Override
                    public void accept(BaseResp<List<Job>> result) throws Exception {
                        mRefreshLayout.setRefreshing(false);
                        if (result.getState() != 0) {
                            onFailed(pageIndex, result.getMessage());
                            return;
                        }
                        // A null data list counts as an empty page: it ends load-more and, on page
                        // 1, leads to the no-offers hint.
                        List<Job> jobs = result.getData() == null ? new ArrayList<Job>() : result.getData();
                        mPageIndex = pageIndex;
                        if (pageIndex == 1) {
                            mAdapter.setNewData(jobs);
                        } else {
                            mAdapter.addData(jobs);
                        }
                        // With 20 rows per page, a reply of 20 rows keeps load-more on, while a
                        // reply of 7 rows means no further page is asked for.
                        if (jobs.size() < PAGE_SIZE) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // The hint looks at the whole list, not just this page, so an empty later
                        // page keeps the earlier rows and shows no hint.
                        showHint(mAdapter.getData().isEmpty() ? "暂无招聘信息" : null);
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
            // When page 1 fails, old rows are cleared so the hint is all that shows; the server's
            // message is preferred over the generic retry text.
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

    private void dial(String phone) {
        // A null or empty phone shows a toast instead of opening the dialler.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("暂无联系电话");
            return;
        }
        try {
            // ACTION_DIAL only fills in the number and the user still places the call, so no call
            // permission is needed. When no app handles the intent, the number is shown in a toast
            // instead.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (ActivityNotFoundException noDialer) {
            ToastUtils.show("联系电话：" + phone);
        }
    }

    /**
     * Sets four text fields per row as returned and registers no click targets, because the whole
     * row is the click.
     */
    private static class JobAdapter extends BaseQuickAdapter<Job, BaseViewHolder> {

        JobAdapter(List<Job> data) {
            super(R.layout.torroria_item_job, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Job item) {
            helper.setText(R.id.tv_job_title, item.getJobTitle());
            helper.setText(R.id.tv_salary, item.getSalary());
            helper.setText(R.id.tv_company, item.getCompanyName());
            helper.setText(R.id.tv_work_address, item.getWorkAddress());
        }
    }

    /**
     * One job offer; salary is display text, e.g. "6000-8000元/月".
     */
    public static class Job {
        private String jobTitle;
        private String salary;
        private String companyName;
        private String workAddress;
        /**
         * Read by dial when a row is tapped; it may be null or empty, which dial handles.
         */
        private String contactPhone;

        public String getJobTitle() {
            return jobTitle;
        }

        public String getSalary() {
            return salary;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public String getContactPhone() {
            return contactPhone;
        }
    }
}
