/*
 * Screen that lists a company's bills one page at a time, filtered by settlement state and
 * optional start and end dates, and shows the total for the chosen state. afterCreate wires the
 * refresh layout, spinner, list, error view, toolbar and both date pickers, then loads the first
 * page. Every query goes through initData, which reads the shared fields pageNumber, pageSize,
 * myStartTime, myEndTime and isBalance. Pull-to-refresh, a spinner change or a picked date resets
 * pageNumber to 1 and replaces the list, while load-more increments it and appends. Tapping an
 * item's ll_item view opens the order detail screen.
 */
package cn.torroria.cityfreight.ui.mine;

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
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.main.revision.DispatchingDetailDialogActivity;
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

public class AccountBookOrderFragment extends BaseActivity implements OnRefreshListener,OnLoadMoreListener {
    /**
     * Flags passed to initData: REFRESH replaces the list and ends a refresh gesture, MORE appends
     * and ends a load-more gesture.
     */
    public static final boolean REFRESH = true;
    public static final boolean MORE = false;
    LinearLayout startTime;
    LinearLayout endTime;
    TextView mAllNotCalculate;
    CapaLayout stateLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerview;
    SimpleToolBar toolbar;
    Spinner spGender;
    TextView startTimeShowText;
    TextView endTimeShowText;
    /**
     * 1-based page index, set back to 1 by refresh and by every filter change.
     */
    private int pageNumber = 1;
    int pageSize = 5;
    /**
     * Spinner position used directly as the settlement filter: 0 is unsettled and 1 is settled, in
     * the same order as isSettlement.
     */
    int isBalance = 0;
    private CompanierOrderListAdapter adapter=new CompanierOrderListAdapter(new ArrayList<>(),this);
    final String[]  isSettlement={"未结算","已结算"};
    private DateTime mMystartTime,mMyendTime;
    /**
     * Timestamp strings built from the picked dates; they stay null until a date is picked and are
     * passed to the query as they are.
     */
    String myStartTime,myEndTime;   //起始时间和结束时间

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_companies_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initRefreshLayout();
        initSpinner();
        initRecyclerView();
        initStateLayout();
        initToolBar();
        initStartTimeSelector();
        initEndTimeSelector();
        initData(AccountBookOrderFragment.REFRESH);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter advances before the request. For example, after the first page, load-more
        // asks for page 2 with 5 rows.
        pageNumber++;
        initData(MORE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        initData(REFRESH);
    }

    // 初始化RefreshLayout
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    /*初始化RecyclerView*/
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is cast to the bill item type, and a null entry is ignored.
                CompanierOrderListReslut.BusinessBillVoList waybillPools = (CompanierOrderListReslut.BusinessBillVoList) adapter.getData().get(position);
                if (waybillPools == null)
                    return;
                String orderID=waybillPools.getOrderId();
                switch (view.getId()){
                    case R.id.ll_item:
                        DispatchingDetailDialogActivity.start(getHostActivity(),waybillPools.getOrderId());
                        break;

                }

            }
        });
    }

    private void initStateLayout() {
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view returns to the content state, and autoRefresh triggers
                // onRefresh, which reloads page 1.
                stateLayout.toContent();
                refreshLayout.autoRefresh();
            }
        });
    }


    // 订单列表和结算状态
    private void initData(boolean isRefresh) {
        bind(getDataLayer().getUserDataSource()
                .getCompanierOrderList(pageNumber,pageSize,myStartTime,myEndTime,isBalance)
        ).subscribe(new Observer<CompanierOrderListReslut>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CompanierOrderListReslut reslut) {
                stateLayout.toContent();
                // The total is formatted with two decimals, so 12.5 shows as "12.50". It is drawn
                // orange for unsettled bills and blue for settled ones.
                DecimalFormat df = new DecimalFormat("#0.00");
                if (isBalance==0){
                    mAllNotCalculate.setText(Html.fromHtml("合计未结算  ¥"+ "</font><font size=\"12\" color=\"#ee7f3a\"> <big>"+ df.format(reslut.getTotal()) + "</big></font>"));
                }else{
                    mAllNotCalculate.setText(Html.fromHtml("合计已结算  ¥" + "</font><font size=\"12\" color=\"#0090fd\"> <big>"+ df.format(reslut.getTotal()) + "</big> </font>"));
                }
                List<CompanierOrderListReslut.BusinessBillVoList> companierOrderList = reslut.getDate();
                // A null list on refresh switches to the empty state; on load-more the current
                // rows are left as they are.
                if (companierOrderList != null) {
                    if (isRefresh) {
                        adapter.setNewData(companierOrderList);
                    } else {
                        adapter.addData(companierOrderList);
                    }
                    adapter.notifyDataSetChanged();
                } else if (isRefresh)
                    stateLayout.toEmpty();
            }

            @Override
            public void onError(Throwable e) {
                close();
                stateLayout.toError();
            }

            @Override
            public void onComplete() {
              close();
            }

            // Ends whichever gesture started this request. The null check covers a callback
            // arriving after the views were unbound.
            private void close() {
                if (refreshLayout == null)
                    return;
                if (isRefresh)
                    refreshLayout.finishRefresh(true);
                else
                    refreshLayout.finishLoadmore(true);
            }
        });
    }

    private void initToolBar() {
        toolbar.backMode(this, "企业账单");
    }

    private void initSpinner() {
        ArrayAdapter<String> spnAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, isSettlement);
        spGender.setAdapter(spnAdapter);
        spGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new selection changes the filter and reloads from page 1, replacing the list.
                isBalance=position;
                pageNumber=1;
                initData(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Click target for both date rows; the view binding passes the clicked row so its id picks the
     * dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startTime:
                showTime(startTimeShowText);
                break;
            case R.id.endTime:
                showTime(endTimeShowText);
                break;
        }

    }

    /**
     * Both pickers are built once in afterCreate with today's date as the initial value, so they
     * exist before any showTime call.
     */
    private DatePickerDialog dpdStart, dpdEnd;

    private void initStartTimeSelector() {
        Calendar cal = Calendar.getInstance();
        dpdStart = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker month is 0-based and Joda's is 1-based, so picking March
                        // gives monthOfYear 2, which becomes month 3. The time is set to midnight.
                        mMystartTime = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);

                        startTimeShowText.setText(mMystartTime.toString("yyyy-MM-dd"));
                        // The date is formatted as yyyy-MM-dd and converted back by DateUtil into
                        // a timestamp; its string form becomes the query's start bound.
                        myStartTime = DateUtil.date2TimeStamp(mMystartTime.toString("yyyy-MM-dd"), "yyyy-MM-dd")+"";  //把时间转化成时间戳格式
                        Log.d("1111111111111",DateUtil.date2TimeStamp(mMystartTime.toString("yyyy-MM-dd"), "yyyy-MM-dd")+"");
                        pageNumber = 1;
                        initData(true);

                    }
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );

    }
    private void initEndTimeSelector() {
        Calendar cal = Calendar.getInstance();
        dpdEnd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // Same conversion as the start picker, but it fills the end bound and the
                        // end label.
                        mMyendTime = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
                        endTimeShowText.setText(mMyendTime.toString("yyyy-MM-dd"));
                        myEndTime = DateUtil.date2TimeStamp(mMyendTime.toString("yyyy-MM-dd"), "yyyy-MM-dd")+"";  //把时间转化成时间戳格式
                        Log.d("1111111111111",DateUtil.date2TimeStamp(mMyendTime.toString("yyyy-MM-dd"), "yyyy-MM-dd")+"");
                        pageNumber = 1;

                        initData(true);
                    }
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );

    }


    /**
     * The dialog is chosen by the label's id: only startTimeShowText opens the start picker, and
     * any other label opens the end picker.
     */
    private void showTime(TextView textView){
        if (textView.getId() == R.id.startTimeShowText) {
            dpdStart.show(getFragmentManager(), "");
        } else {
            dpdEnd.show(getFragmentManager(), "");
        }
    }


}
