/*
 * Shows a driver's account-period order list as an activity, paged through a pull-to-refresh
 * layout and filtered by settlement state and an optional start and end date. Creation,
 * pull-to-refresh, load-more, a spinner choice and either date pick all end in initData, which
 * sends pageNumber, pageSize, the two timestamp strings and isBalance to the user data source. The
 * boolean passed to initData decides whether the returned page replaces the adapter's rows or is
 * appended, and which refresh-layout animation close() finishes. The settled or unsettled total
 * from the same response is written into the summary text on every result.
 */
package cn.torroria.cityfreight.ui.order;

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
import cn.torroria.cityfreight.bean.response.info.DriverOrderListPayload;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.order.revisoin.GoodsOrderDetailDialogFragment;
import cn.torroria.cityfreight.ui.order.revisoin.adapter.MineDriverOrderListAdapter;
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

public class DriverOrderListFragment extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The view fields are null until DriverOrderListFragment_ViewBinding assigns them and become
     * null again after its unbind(); close() returns early when refreshLayout is null.
     */
    LinearLayout startTime;
    LinearLayout endTime;
    TextView mAllNotCalculate;
    CapaLayout stateLayout;
    SmartRefreshLayout refreshLayout;

    /**
     * Values for initData's state flag: true replaces the list and finishes a refresh, false
     * appends and finishes a load-more.
     */
    public static final boolean REFRESH = true;
    public static final boolean MORE = false;
    private DateTime mMyendTime;
    private DateTime mMystartTime;
    RecyclerView recyclerview;
    SimpleToolBar toolbar;
    /**
     * 1-based page index. It is reset to 1 on pull-to-refresh, spinner and date change, and goes up
     * by one per load-more.
     */
    private int pageNumber = 1;
    /**
     * Rows asked for per request, so each load-more fetches the next 5 rows.
     */
    int pageSize = 5;
    Spinner spGender;
    TextView startTimeShowText;
    TextView endTimeShowText;

    private DatePickerDialog dpdStart;
    private DatePickerDialog dpdEnd;
    /**
     * Timestamp strings built from the picked day; they stay null until a date is picked and are
     * passed to the request as they are.
     */
    String myStartTime;
    String myEndTime;
    /**
     * Settlement filter sent with each request and used to pick the summary label; it holds the
     * spinner position directly, so 0 is 未结算 and 1 is 已结算.
     */
    int isBalance = 0;
    /**
     * Starts with an empty list, and the same instance stays attached to the RecyclerView for the
     * whole screen.
     */
    private MineDriverOrderListAdapter adapter = new MineDriverOrderListAdapter(new ArrayList<>(), this);


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The views and listeners are set up before the first initData(REFRESH), so the first
        // response finds the adapter attached and the state layout ready.
        initRefreshLayout();
        initSpinner();
        initRecyclerView();
        initStateLayout();
        initToolBar();
        initStartTimeSelector();
        initEndTimeSelector();
        initData(REFRESH);

    }

    /**
     * Spinner labels whose index becomes isBalance, so their order sets the filter value that is
     * sent.
     */
    final String[] isSettlement = {"未结算", "已结算"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_companies_list;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page counter moves before the request, so the first load-more asks for page 2 and
        // the result is appended.
        pageNumber++;
        initData(MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starting again at page 1 with REFRESH makes the response replace all rows.
        pageNumber = 1;
        initData(REFRESH);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // 启用 finishLoadmore(true) 方法或属性 enableScrollContentWhenLoaded(true) 在 LoadMore 时立刻滚动到底部
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the tapped row's entry is read
                // back from it; a null entry is ignored.
                List<DriverOrderListPayload.Data.AccountBillVoList> data = adapter.getData();
                DriverOrderListPayload.Data.AccountBillVoList entity = data.get(position);
                if (entity == null)
                    return;
                String orderId = entity.getOrderId();
                switch (view.getId()) {
                    // Only taps on the ll_item child open the order detail dialog, which is given
                    // the row's orderId.
                    case R.id.ll_item:
                        GoodsOrderDetailDialogFragment.newInstance(orderId, false, null, true).show(getSupportFragmentManager(), GoodsOrderDetailDialogFragment.TAG);
                        break;
                }
            }
        });

    }


    private void initStateLayout() {
        // Tapping the error view switches back to content and starts an automatic refresh on the
        // refresh layout, which reaches onRefresh and restarts from page 1.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.toContent();
                refreshLayout.autoRefresh();
            }
        });
    }


    /**
     * The state flag is captured by the observer, so the response and close() both act on the mode
     * of the call that started it.
     */
    private void initData(final boolean state) {
        bind(getDataLayer().getUserDataSource().getDriverAccountOrderList(pageNumber, pageSize, myStartTime, myEndTime, isBalance))
                .subscribe(new Observer<DriverOrderListPayload>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DriverOrderListPayload data) {
                        stateLayout.toContent();
                        // Two fixed decimals with no grouping, for example 1234.5 shows as
                        // 1234.50.
                        DecimalFormat df = new DecimalFormat("#0.00");
                        DriverOrderListPayload.Data mData = data.getData();
                        List<DriverOrderListPayload.Data.AccountBillVoList> accountBillVoList = mData.getAccountBillVoList();
                        // On a refresh a null list shows the empty view; on a load-more it leaves
                        // the rows as they are. An empty but non-null list is set into the adapter
                        // and does not switch to the empty view.
                        if (accountBillVoList != null) {
                            if (state) {
                                adapter.setNewData(accountBillVoList);
                            } else {
                                adapter.addData(accountBillVoList);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (state)
                                stateLayout.toEmpty();
                        }
                        //未结算金额
                        Double notAccountTotal = mData.getNotAccountTotal();
                        // The label and color follow the current isBalance, not the rows: 0 shows
                        // the unsettled wording in #ee7f3a, any other value the settled wording in
                        // #0090fd.
                        if (isBalance == 0) {
                            mAllNotCalculate.setText(Html.fromHtml("合计未结算  ¥</font><font size=\"12\" color=\"#ee7f3a\"> <big>" + df.format(notAccountTotal) + "</big></font>"));
                        } else {
                            mAllNotCalculate.setText(Html.fromHtml("合计已结算  ¥</font><font size=\"12\" color=\"#0090fd\"> <big>" + df.format(notAccountTotal) + "</big> </font>"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the running animation first, then replaces the content with the
                        // error view.
                        close();
                        stateLayout.toError();
                    }

                    @Override
                    public void onComplete() {
                        close();
                    }

                    // Ends the animation this request started, finishRefresh for REFRESH and
                    // finishLoadmore for MORE. onError and onComplete both call it.
                    private void close() {
                        if (refreshLayout == null) {
                            return;
                        }
                        if (state) {
                            refreshLayout.finishRefresh(true);
                        } else {
                            refreshLayout.finishLoadmore(true);
                        }
                    }
                });
    }

    private void initToolBar() {
        toolbar.backMode(this, "账期订单");
    }

    /**
     * Picks the dialog by the text view's id, so any view other than startTimeShowText opens the
     * end-date picker.
     */
    private void showTime(TextView tv) {
        if (tv.getId() == R.id.startTimeShowText) {
            dpdStart.show(getFragmentManager(), "");
        } else {
            dpdEnd.show(getFragmentManager(), "");
        }
    }


    private void initSpinner() {
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, isSettlement);
        spGender.setAdapter(adapter);
        spGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is stored as the filter value, and the list restarts from page 1
                // and is replaced.
                isBalance = i;
                pageNumber = 1;
                initData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Reached through the click listeners that DriverOrderListFragment_ViewBinding puts on the
     * startTime and endTime rows.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startTime:
                showTime(startTimeShowText);
                break;
            case R.id.endTime:
                showTime(endTimeShowText);
                break;
            default:
                break;
        }
    }

    private void initStartTimeSelector() {
        // The picker opens on today's date; Calendar.MONTH is 0-based and is passed to the dialog
        // unchanged.
        Calendar now = Calendar.getInstance();
        dpdStart = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear arrives 0-based, so picking March gives 2, and the +1 makes
                        // it Joda's month 3; the time is set to midnight.
                        mMystartTime = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
                        startTimeShowText.setText(mMystartTime.toString("yyyy-MM-dd"));
                        // The timestamp is taken from the yyyy-MM-dd string, so only the day
                        // counts, and appending "" turns the number into the String sent with
                        // requests.
                        myStartTime = DateUtil.date2TimeStamp(mMystartTime.toString("yyyy-MM-dd"), "yyyy-MM-dd") + "";
                        Log.d("1111111111111", DateUtil.date2TimeStamp(mMystartTime.toString("yyyy-MM-dd"), "yyyy-MM-dd") + "");
                        // A new date range starts again from page 1 and replaces the list.
                        pageNumber = 1;
                        DriverOrderListFragment.this.initData(REFRESH);
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));

    }

    private void initEndTimeSelector() {
        Calendar now = Calendar.getInstance();
        dpdEnd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // Same 0-based month conversion as the start picker.
                        mMyendTime = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
                        endTimeShowText.setText(mMyendTime.toString("yyyy-MM-dd"));
                        myEndTime = DateUtil.date2TimeStamp(mMyendTime.toString("yyyy-MM-dd"), "yyyy-MM-dd") + "";
                        Log.d("1111111111111", DateUtil.date2TimeStamp(mMyendTime.toString("yyyy-MM-dd"), "yyyy-MM-dd") + "");
                        // A new end date also restarts from page 1 and replaces the list.
                        pageNumber = 1;
                        DriverOrderListFragment.this.initData(REFRESH);
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
    }
}
