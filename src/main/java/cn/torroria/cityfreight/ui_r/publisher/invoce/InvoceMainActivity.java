/*
 * Shows the publisher's invoicing screen as three tabs over one paged list. The first tab
 * (choosBtn 1) loads rows through getInvoceListResult and shows a bottom bar with a select-all box
 * and a next button. The other two tabs (choosBtn 2) load through getInvoceHasListResult, with the
 * field type sent as the invoice state. Refresh, tab change and onResume reset pageNumer to 1,
 * load-more raises it, and a failed request lowers it again. Next joins the selected rows' order
 * numbers, sums their pay totals and passes both to AddTaxInvoiceActivity along with an electronic
 * or paper choice.
 */
package cn.torroria.cityfreight.ui_r.publisher.invoce;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.adapter.InvoceAdapter;
import cn.torroria.cityfreight.ui_r.publisher.postbean.invoce.InvoceListReq;
import cn.torroria.cityfreight.ui_r.publisher.postbean.invoce.InvoceListResult;
import cn.torroria.cityfreight.util.ToastUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.util.DialogUtil;
import com.torroria.common.config.ConfigModuleCommon;

import java.util.ArrayList;
import java.util.List;

public class InvoceMainActivity extends BaseActivity {
    @BindView(R.id.rb_invoce_pre)
    RadioButton rbInvocePre;
    @BindView(R.id.rb_invoce_ing)
    RadioButton rbInvoceIng;
    @BindView(R.id.rb_invoce_has)
    RadioButton rbInvoceHas;
    @BindView(R.id.rg_invoce_all)
    RadioGroup rgInvoceAll;
    @BindView(R.id.tv_invoce_pre_line)
    TextView tvInvocePreLine;
    @BindView(R.id.tv_invoce_ing_line)
    TextView tvInvoceIngLine;
    @BindView(R.id.tv_invoce_has_line)
    TextView tvInvoceHasLine;
    @BindView(R.id.rv_drive_list)
    RecyclerView rvDriveList;
    @BindView(R.id.srl_fragment_home_new_list)
    SmartRefreshLayout srlFragmentHomeNewList;
    @BindView(R.id.ch_bx)
    CheckBox chBx;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_bottom_content)
    RelativeLayout rlBottomContent;
    @BindView(R.id.top_bar)
    SimpleToolBar topBar;
    @BindView(R.id.nodata)
    TextView nodata;
    /**
     * Page size and 1-based page number, shared by both loaders and sent as strings, for example
     * "10" and "2".
     */
    private int pageSize = 10;
    private int pageNumer = 1;
    /**
     * Invoice state sent by getHasInvoceStatus: "0" for the second tab, "1" for the third, and
     * empty until one of those tabs is picked.
     */
    private String type = "";
    /**
     * 1 while the first tab is active, 2 for either of the other two; refresh, load-more and
     * onResume branch on it.
     */
    int choosBtn = 1;
    InvoceAdapter adapter;
    /**
     * Mirrors the pre tab's rows: cleared on page 1 and extended with each page. getInvoceId and
     * getInvocePrice later replace it with a copy of the adapter's list.
     */
    List<InvoceListResult.DataBean.RowsBean> mlist = new ArrayList<>();
    
    /**
     * The adapter is built over mlist before setChooseBtnStatus runs, because the tab listener and
     * the load callbacks it starts both call adapter methods.
     */
    @Override protected void afterCreate(Bundle savedInstanceState) {
        topBar.backMode(this, "发票管理");
        topBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        topBar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });
        adapter = new InvoceAdapter(this, mlist);
        setChooseBtnStatus();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvDriveList.setNestedScrollingEnabled(false);
        rvDriveList.setLayoutManager(layoutManager);
        rvDriveList.setAdapter(adapter);
        // Pull-to-refresh restarts at page 1 on whichever endpoint the current tab uses, and type
        // tells the second and third tabs apart.
        srlFragmentHomeNewList.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                pageNumer = 1;
                if (choosBtn == 1) {
                    getPreInvoce();
                }
                else {
                    getHasInvoceStatus();
                }
            }
        });
        // The page is raised before the request is sent; each onError steps it back so the same
        // page is asked for on the next load-more.
        srlFragmentHomeNewList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                pageNumer++;
                if (choosBtn == 1) {
                    getPreInvoce();
                }
                else {
                    getHasInvoceStatus();
                }
            }
        });
        chooseData();
    }
    
    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    
    /**
     * The toolbar's back view calls finish too, so that exit also plays the left_in/right_out
     * transition.
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
    
    /**
     * Reloads page 1 of the current tab whenever the screen comes back to the front, for example
     * after returning from AddTaxInvoiceActivity.
     */
    @Override protected void onResume() {
        super.onResume();
        pageNumer = 1;
        if (choosBtn == 1) {
            getPreInvoce();
        }
        else {
            getHasInvoceStatus();
        }
    }
    
    /**
     * Starts on the first tab: bottom bar visible, first tab highlighted, first page requested.
     * The listener is attached afterwards.
     */
    private void setChooseBtnStatus() {
        rlBottomContent.setVisibility(View.VISIBLE);
        checkStatus(0);
        getPreInvoce();

        rgInvoceAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(final RadioGroup radioGroup, final int i) {
                pageNumer = 1;
                // Empties the list at once so the old tab's rows are not shown while the new tab's
                // request is in flight.
                adapter.setNewData(null);
                switch (i) {
                    case R.id.rb_invoce_pre:
                        choosBtn = 1;
                        checkStatus(0);
                        rlBottomContent.setVisibility(View.VISIBLE);
                        getPreInvoce();
                        break;
                    case R.id.rb_invoce_ing:
                        choosBtn = 2;
                        checkStatus(1);
                        // type must be set before getHasInvoceStatus, which reads it into the
                        // request.
                        type = "0";
                        rlBottomContent.setVisibility(View.GONE);
                        getHasInvoceStatus();
                        break;
                    case R.id.rb_invoce_has:
                        choosBtn = 2;
                        checkStatus(2);
                        type = "1";
                        rlBottomContent.setVisibility(View.GONE);
                        getHasInvoceStatus();
                        break;
                }
            }
        });
    }
    
    /**
     * Index a follows the order of both arrays: 0 first, 1 second, 2 third tab. With a = 1, the
     * second button and its underline get the primary color, and the others get black text and a
     * white line.
     */
    private void checkStatus(int a) {
        RadioButton[] rb = new RadioButton[]{rbInvocePre, rbInvoceIng, rbInvoceHas};
        TextView[] bt = new TextView[]{tvInvocePreLine, tvInvoceIngLine, tvInvoceHasLine};
        for (int j = 0; j < rb.length; j++) {
            if (a == j) {
                rb[j].setTextColor(getResources().getColor(R.color.torroria_primary_color));
                bt[j].setBackgroundColor(getResources().getColor(R.color.torroria_primary_color));
            }
            else {
                rb[j].setTextColor(getResources().getColor(R.color.black));
                bt[j].setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }
    
    private void getPreInvoce() {
        // Each call shows the loading dialog; both onNext and onError hide it and stop the refresh
        // and load-more animations.
        showLoadingDialog();
        InvoceListReq invoceListReq = new InvoceListReq();
        invoceListReq.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        invoceListReq.setPageNum(pageNumer + "");
        invoceListReq.setPageSize(pageSize + "");
        bind(getDataLayer().getUserDataSource().getInvoceListResult(invoceListReq)).subscribe(
                new SimpleNextObserver<InvoceListResult>() {
                    @Override public void onNext(final InvoceListResult invoceListResult) {
                        hideLoadingDialog();
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                        // The empty view is shown first and hidden only on success with non-null
                        // data. When isSuccess is false it stays visible and the rows are left as
                        // they were.
                        nodata.setVisibility(View.VISIBLE);
                        adapter.setType("1");
                        if (invoceListResult.isSuccess()) {
                            if (invoceListResult.getData() != null) {
                                nodata.setVisibility(View.GONE);
                                // Page 1 replaces the adapter rows and clears mlist, and later
                                // pages append to both. After two full pages of 10, mlist holds 20
                                // rows.
                                if (pageNumer == 1) {
                                    mlist.clear();
                                    adapter.setNewData(invoceListResult.getData().getRows());
                                }
                                else {
                                    adapter.addData(invoceListResult.getData().getRows());
                                }
                                mlist.addAll(invoceListResult.getData().getRows());
                            }
                            else {
                                nodata.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    
                    @Override public void onError(final Throwable t) {
                        super.onError(t);
                        hideLoadingDialog();
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                        // Undoes the load-more increment. The page never drops below 1, so a
                        // failed refresh keeps page 1.
                        if (pageNumer > 1) {
                            pageNumer--;
                        }
                    }
                });
    }
    
    /**
     * Loads the second or third tab with the invoice state in type. Unlike getPreInvoce it leaves
     * mlist alone, shows the empty view when page 1 has no rows, and clears the list when data is
     * null.
     */
    private void getHasInvoceStatus() {
        showLoadingDialog();
        InvoceListReq invoceListReq = new InvoceListReq();
        invoceListReq.setPageSize(pageSize + "");
        invoceListReq.setPageNum(pageNumer + "");
        invoceListReq.setInvoiceState(type);
        invoceListReq.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        bind(getDataLayer().getUserDataSource().getInvoceHasListResult(invoceListReq)).subscribe(
                new SimpleNextObserver<InvoceListResult>() {
                    @Override public void onNext(final InvoceListResult invoceListResult) {
                        // Marks the adapter with "2" for rows from this endpoint; getPreInvoce
                        // marks it with "1".
                        adapter.setType("2");
                        hideLoadingDialog();
                        srlFragmentHomeNewList.finishLoadMore();
                        srlFragmentHomeNewList.finishRefresh();
                        nodata.setVisibility(View.VISIBLE);
                        if (invoceListResult.isSuccess()) {
                            if (invoceListResult.getData() != null) {
                                nodata.setVisibility(View.GONE);
                                if (pageNumer == 1) {
                                    adapter.setNewData(invoceListResult.getData().getRows());
                                    if (invoceListResult.getData().getRows().size() == 0) {
                                        nodata.setVisibility(View.VISIBLE);
                                    }
                                }
                                else {
                                    adapter.addData(invoceListResult.getData().getRows());
                                }
                            }
                            else {
                                adapter.setNewData(null);
                                nodata.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    
                    @Override public void onError(final Throwable t) {
                        super.onError(t);
                        hideLoadingDialog();
                        srlFragmentHomeNewList.finishLoadMore();
                        srlFragmentHomeNewList.finishRefresh();
                        if (pageNumer > 1) {
                            pageNumer--;
                        }
                    }
                });
    }
    
    /**
     * Copies the adapter's current rows into mlist, then joins the order numbers of the selected
     * rows with commas. With rows A and C selected the result is "A,C". With none selected it is
     * "", which chooseData treats as nothing chosen.
     */
    private String getInvoceId() {
        StringBuilder stringBuilder = new StringBuilder();
        mlist = new ArrayList<>(adapter.getData());
        if (mlist != null && mlist.size() > 0) {
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).isSelect()) {
                    // comma-separated order numbers of the selected rows
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(mlist.get(i).getOrderNum());
                }
            }
        }
        return stringBuilder.toString();
    }
    
    /**
     * Adds up getPayTotal of the selected rows in adapter order. Totals 12.5 and 30 give 42.5, and
     * no selection gives 0.
     */
    private double getInvocePrice() {
        double price = 0;
        mlist = new ArrayList<>(adapter.getData());
        if (mlist != null && mlist.size() > 0) {
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).isSelect()) {
                    price = price + mlist.get(i).getPayTotal();
                }
            }
        }
        return price;
    }
    
    /**
     * Sets every row in mlist to the checkbox state and hands the adapter a new list holding the
     * same row objects so all rows redraw. When mlist is empty, nothing happens.
     */
    private void refreshData(boolean isCheck) {
        if (mlist != null && mlist.size() > 0) {
            List<InvoceListResult.DataBean.RowsBean> arr = new ArrayList<>();
            for (int i = 0; i < mlist.size(); i++) {
                InvoceListResult.DataBean.RowsBean rowsBean = mlist.get(i);
                if (isCheck) {
                    rowsBean.setSelect(true);
                }
                else {
                    rowsBean.setSelect(false);
                }
                arr.add(rowsBean);
            }
            adapter.setNewData(arr);
        }
    }
    
    /**
     * Next opens the invoice-type menu only when at least one row is selected, and otherwise shows
     * a toast.
     */
    private void chooseData() {
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                Log.e("name", "返回的数据类型----------" + getInvoceId());
                if (!TextUtils.isEmpty(getInvoceId())) {
                    DialogUtil.showMenuDialog(InvoceMainActivity.this,
                            new String[]{ "电子发票", "纸质发票" }, new DialogInterface.OnClickListener() {
                                @Override public void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                    // Item 0 is the first menu entry, the electronic invoice, so
                                    // it passes true. Every other choice passes false.
                                    if (which == 0) {
                                        intentInvoce(true);
                                    }
                                    else {
                                        intentInvoce(false);
                                    }
                                }
                            });
                }
                else {
                    ToastUtil.show("请选择开票运单");
                }
            }
        });
        chBx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                if (b) {
                    refreshData(true);
                }
                else {
                    refreshData(false);
                }
            }
        });
        
    }
    
    /**
     * The "id" and "pay" extras are computed at click time from the adapter's current selection,
     * so they match what the user sees.
     */
    private void intentInvoce(boolean isElect) {
        Intent intent = new Intent(InvoceMainActivity.this, AddTaxInvoiceActivity.class);
        intent.putExtra("id", getInvoceId());
        intent.putExtra("isElect", isElect);
        intent.putExtra("pay", getInvocePrice());
        startActivity(intent);
    }
    
    @Override protected int getLayoutId() {
        return R.layout.act_invoce_page;
    }
    
    /**
     * Runs on the "has_finish_invoice" event. autoRefresh fires the refresh listener, which
     * reloads page 1 of the current tab. The null check covers a view field that is not bound.
     */
    @Receive("has_finish_invoice") public void getInfo() {
        if (srlFragmentHomeNewList != null) {
            srlFragmentHomeNewList.autoRefresh();
        }
    }
}
