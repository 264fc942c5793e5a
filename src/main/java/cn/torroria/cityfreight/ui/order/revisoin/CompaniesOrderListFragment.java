/*
 * Shows a paged list of company bills, filtered by settlement status and an optional start and end
 * date, with a total above it. Every filter change, pull-to-refresh or error-view tap resets
 * pageNumber to 1 and calls initData with REFRESH, which replaces the adapter's data. Load-more
 * first advances pageNumber and then calls initData with MORE, which appends. initData reads
 * pageNumber, pageSize, myStartTime, myEndTime and isBalance at call time, so they must be set
 * before each call. Row taps open the order detail or a payment-method picker.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.info.CompanierOrderListReslut;
import cn.torroria.cityfreight.bean.response.info.OrderPayBean;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.main.revision.DispatchingDetailDialogActivity;
import cn.torroria.cityfreight.ui.order.PayWayPickerDialogFragment;
import cn.torroria.cityfreight.ui.order.revisoin.adapter.CompanierOrderListAdapter;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.time.DateUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

public class CompaniesOrderListFragment extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    LinearLayout endTime;
    TextView endTimeShowText;
    LinearLayout startTime;
    TextView startTimeShowText;
    /**
     * Starts empty. initData fills it with setNewData on refresh and addData on load-more.
     */
    private CompanierOrderListAdapter adapter = new CompanierOrderListAdapter(new ArrayList<>(), this);
    /**
     * Spinner options. The selected index becomes isBalance, so index 0 is the unsettled filter
     * and 1 the settled one.
     */
    final String[] isSettlement = {"未结算", "已结算"};
    RecyclerView recyclerview;
    Spinner spGender;
    SmartRefreshLayout refreshLayout;
    TextView mAllNotCalculate;
    CapaLayout stateLayout;

    /**
     * Set only by the date pickers, so they stay null in the request until a date is picked.
     */
    String myStartTime;
    String myEndTime;

    SimpleToolBar toolbar;

    /**
     * Page numbers start at 1 and are reset to 1 before every REFRESH load.
     */
    private int pageNumber = 1;
    int pageSize = 5;
    int isBalance = 0;
    /**
     * Values for initData's action flag: REFRESH replaces the list and ends a refresh, while MORE
     * appends and ends a load-more.
     */
    public static final boolean REFRESH = true;
    public static final boolean MORE = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_companies_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Listeners are wired before the first request loads page 1. Both date selectors are built
        // here because showTime uses dpdStart and dpdEnd directly.
        initRefreshLayout();
        initSpinner();
        initRecyclerView();
        initStateLayout();
        initToolBar();
        initStartTimeSelector();
        initEndTimeSelector();
        initData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page advances before the request, so after pages 1 and 2 are shown the next
        // load-more asks for page 3.
        ++pageNumber;
        initData(MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNumber = 1;
        initData(REFRESH);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // position indexes the adapter's current data, which holds BusinessBillVoList
                // items. A null entry is ignored.
                final CompanierOrderListReslut.BusinessBillVoList data = (CompanierOrderListReslut.BusinessBillVoList)
                        a.getData().get(position);
                if (data == null)
                    return;
                data.getOrderId();
                switch (view.getId()) {
                    // A tap on the whole row opens the dispatch detail. The operation button
                    // starts payment for the bill's payTotal.
                    case R.id.ll_item:
                        DispatchingDetailDialogActivity.start(getHostActivity(), data.getOrderId());
                        break;
                    case R.id.tv_company_operation:
                        payment(data.getOrderId(), data.getPayTotal());
                }
            }
        });
    }

    /**
     * Wraps the order id and amount in an OrderPayBean with entry type 0 and hands it to the
     * payment-method picker dialog.
     */
    private void payment(String orderId, double b) {
        OrderPayBean bean = new OrderPayBean();
        bean.setOrderId(orderId);
        bean.setPayMoney(b);
        bean.setEntryType(0);

        PayWayPickerDialogFragment.newInstance(bean).show(getSupportFragmentManager(), null);
    }

    private void initStateLayout() {
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh runs the pull-to-refresh animation, which calls onRefresh, so page 1
                // reloads through the normal path.
                stateLayout.toContent();
                refreshLayout.autoRefresh();
            }
        });
    }

    private void initData(final boolean action) {
        // The request is built from the current field values. The Observer updates the total text,
        // the list and the state layout, then finishes whichever loading indicator matches action.
        bind(getDataLayer().getUserDataSource().getCompanierOrderList(pageNumber, pageSize, myStartTime, myEndTime, isBalance))
                .subscribe(new Observer<CompanierOrderListReslut>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CompanierOrderListReslut data) {
                        stateLayout.toContent();
                        // Totals print with two decimals, so 3.5 becomes "3.50" and 12 becomes
                        // "12.00".
                        DecimalFormat df = new DecimalFormat("#0.00");
                        // The label text and colour follow the current filter: orange for
                        // unsettled, blue for settled.
                        if (isBalance == 0) {
                            mAllNotCalculate.setText(Html.fromHtml(""
                                    + "合计未结算  ¥" + "</font>" +
                                    "<font size=\"12\" color=\"#ee7f3a\"> <big>" + df.format(data.getTotal()) + "</big></font>"
                            ));

                        } else {
                            mAllNotCalculate.setText(Html.fromHtml(
                                    "合计已结算  ¥" + "</font>"
                                            + "<font size=\"12\" color=\"#0090fd\"> <big>" + df.format(data.getTotal()) + "</big> " + "</font>"

                            ));
                        }
                        List<CompanierOrderListReslut.BusinessBillVoList> date = data.getDate();
                        // A non-null list, even an empty one, replaces or extends the data. Only a
                        // null list on refresh shows the empty view; a null list on load-more
                        // changes nothing.
                        if (date != null) {
                            if (action)
                                adapter.setNewData(date);
                            else
                                adapter.addData(date);
                            adapter.notifyDataSetChanged();
                        } else if (action)
                            stateLayout.toEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both error and completion stop the indicator. On error the error view is
                        // shown, and tapping it retries through initStateLayout.
                        close();
                        stateLayout.toError();
                    }

                    @Override
                    public void onComplete() {
                        close();
                    }

                    private void close() {
                        if (refreshLayout == null) return;
                        // Ends the indicator that matches how the load began: refresh for REFRESH,
                        // load-more for MORE.
                        if (action) refreshLayout.finishRefresh(true);
                        else refreshLayout.finishLoadmore(true);
                    }
                });
    }

    private void initToolBar() {
        toolbar.backMode(this, "企业账单");
    }

    private void initSpinner() {
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, isSettlement);
        spGender.setAdapter(arrayAdapter);
        spGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position maps directly to isBalance (0 or 1), and the list restarts at page 1.
                isBalance = position;
                pageNumber = 1;
                initData(REFRESH);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // view点击事件处理
    public void onViewClicked(View view) {
        // The start and end containers each pass their own text view, so showTime can pick the
        // matching dialog.
        switch (view.getId()) {
            case R.id.startTime:
                showTime(startTimeShowText);
                break;
            case R.id.endTime:
                showTime(endTimeShowText);
                break;
        }
    }

    private DatePickerDialog dpdStart;
    private DatePickerDialog dpdEnd;
    private DateTime mMystartTime;
    private DateTime mMyendTime;

    private void initStartTimeSelector() {
        // The dialog opens on today's date. Calendar.MONTH is 0-based, which is what
        // DatePickerDialog takes.
        final Calendar calendar = Calendar.getInstance();
        dpdStart = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // The picker reports months from 0, so 1 is added for Joda's 1-based months:
                // January arrives as 0 and becomes 1. The time is set to midnight.
                mMystartTime = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
                startTimeShowText.setText(mMystartTime.toString("yyyy-MM-dd"));
                // The stored filter is DateUtil's timestamp for the yyyy-MM-dd text, turned into a
                // string. The list then reloads from page 1.
                myStartTime = DateUtil.date2TimeStamp(mMystartTime.toString("yyyy-MM-dd"), "yyyy-MM-dd") + "";
                Log.d("1111111111111", DateUtil.date2TimeStamp(mMystartTime.toString("yyyy-MM-dd"), "yyyy-MM-dd") + "");
                pageNumber = 1;
                initData(REFRESH);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void initEndTimeSelector() {
        final Calendar calendar = Calendar.getInstance();
        dpdEnd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // Same conversion as the start picker, but it writes myEndTime and the end label.
                mMyendTime = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
                endTimeShowText.setText(mMyendTime.toString("yyyy-MM-dd"));
                myEndTime = DateUtil.date2TimeStamp(mMyendTime.toString("yyyy-MM-dd"), "yyyy-MM-dd") + "";
                Log.d("1111111111111", DateUtil.date2TimeStamp(mMyendTime.toString("yyyy-MM-dd"), "yyyy-MM-dd") + "");
                pageNumber = 1;
                initData(REFRESH);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void showTime(TextView textView) {

        // The dialog is chosen by the passed view's id: startTimeShowText opens the start picker,
        // and any other view opens the end picker.
        if (textView.getId() == R.id.startTimeShowText) {
            dpdStart.show(getFragmentManager(), "");
        } else {
            dpdEnd.show(getFragmentManager(), "");
        }
    }
}
