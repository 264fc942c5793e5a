/*
 * Lists the user's fuel orders page by page, with a status filter, pull-to-refresh, load-more and
 * a refund action on each row. Every load goes through getData, which appends the returned page to
 * the shared list mlsit and stores the total count for paging. It then either builds the adapter
 * or only notifies it, depending on isLoadmore. onResume, onRefresh and a filter change each reset
 * to page 1, clear mlsit and reload. Load-more advances currentPage only while pages remain, and a
 * successful refund updates the tapped row locally rather than reloading.
 */
package cn.torroria.cityfreight.ui.addOil;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.AddOilHistoryReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.AddOilHistoryResult;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.AddOilRefusedResult;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.RefundReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.stringUtil.OilTypeString;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.util.TimeUtil;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.adapters.CommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;
import cn.torroria.cityfreight.view.MListView;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.ToastUtils;
import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.common.config.ConfigModuleCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as its own refresh listener in afterCreate, so a pull-down lands in onRefresh below.
 */
public class AddOilHistoryListActivity extends BaseActivity implements OnRefreshListener {

  @BindView(R.id.toolbar)
  SimpleToolBar toolbar;
  @BindView(R.id.all_use_amount)
  TextView allUseAmount;
  @BindView(R.id.all_use_free_amount)
  TextView allUseFreeAmount;
  @BindView(R.id.rb_all)
  RadioButton rbAll;
  @BindView(R.id.rb_has_pay)
  RadioButton rbHasPay;
  @BindView(R.id.rb_reback)
  RadioButton rbReback;
  @BindView(R.id.rg_all_status)
  RadioGroup rgAllStatus;
  @BindView(R.id.md_recyclerview_list)
  MListView mdRecyclerviewList;
  @BindView(R.id.srl_fragment_home_new_list)
  SmartRefreshLayout srlFragmentHomeNewList;
  @BindView(R.id.state_layout)
  CapaLayout stateLayout;
  /**
   * Total record count from the last successful load; onLoadMore divides it by pageSize to know
   * how many pages exist. It stays 0 until the first response arrives, which gives 0 pages and
   * blocks load-more.
   */
  private int TotalNumber;//总条数

  @Override
  protected int getLayoutId() {
    return R.layout.act_add_oil_history_list;
  }

  /**
   * Created by initListData and reused by later notifyDataSetChanged calls; null until the first
   * successful non-load-more response, hence the null checks before notifying.
   */
  CommonAdapter<AddOilHistoryResult.DateBean, RecyclerView.ViewHolder> adapter;
  /**
   * Last successful response, kept so initView can show the summed paid and discount amounts.
   */
  AddOilHistoryResult historyResult;
  /**
   * Backing list handed to the adapter; it is cleared and appended in place, so the adapter sees
   * changes after notifyDataSetChanged.
   */
  List<AddOilHistoryResult.DateBean> mlsit;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
  String currentStatus = "";//1=已支付 ，4=退款中 ，全部不传值
  /**
   * 1-based page number sent with each request; reset to 1 on resume, refresh and filter change.
   */
  int currentPage = 1;
  int pageSize = 10;

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    Drawable drawable = getResources().getDrawable(R.drawable.back);
    // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set to
    // its natural size first.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    toolbar.getTvLeft().setCompoundDrawables(null, null, drawable, null);
    toolbar.backMode(this, "加油记录");
    mlsit = new ArrayList<>();
    // Wires the status radio group; the actual loading is started from onResume.
    btnClick();
    srlFragmentHomeNewList.setOnRefreshListener(this);
    srlFragmentHomeNewList.setEnableRefresh(true);
    srlFragmentHomeNewList.setEnableLoadMore(true);
    srlFragmentHomeNewList.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // Marks the coming response as an append, so initView only notifies the existing adapter
        // instead of rebuilding it.
        isLoadmore = true;
        int page = 0;
        // Ceiling division of the total by pageSize: 25 records at 10 per page leaves remainder 5,
        // so 3 pages; 20 records gives exactly 2.
        if (TotalNumber % pageSize == 0) {
          page = (TotalNumber / pageSize);
        } else {
          page = (TotalNumber / pageSize) + 1;
        }
        // Fetches the next page only while one remains; with 3 pages, page 3 is the last request
        // and the next pull shows the no-more-data state instead.
        if (currentPage < page) {
          currentPage++;
          getData();
        } else {
          srlFragmentHomeNewList.setNoMoreData(true);
        }
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Coming back to this screen, for example from the detail screen, always reloads page 1 with
    // the current filter, so the list is emptied and load-more re-enabled first.
    currentPage = 1;
    srlFragmentHomeNewList.setNoMoreData(false);
    mlsit.clear();
    if (adapter != null) {
      // Notifying right away shows the emptied list instead of stale rows while the request runs.
      adapter.notifyDataSetChanged();
    }
    getData();
  }

  private void getData() {
    showLoadingDialog();
    AddOilHistoryReq addOilHistoryReq = new AddOilHistoryReq();
    addOilHistoryReq.setStatus(currentStatus);
    addOilHistoryReq.setPageSize(pageSize);
    addOilHistoryReq.setPageNum(currentPage);
    bind(getDataLayer().getUserDataSource().getAddOilOrderHistory(addOilHistoryReq)).subscribe(
        new SimpleObservable<AddOilHistoryResult>() {

          @Override
          public void onNext(AddOilHistoryResult result) {
            hideLoadingDialog();
            stateLayout.toContent();
            // Code 0 means success for this endpoint; the refund endpoint below checks 200
            // instead.
            if (result.getCode() == 0) {
              historyResult = result;
              // Appends rather than replaces, so every caller that wants a fresh list clears mlsit
              // before calling getData.
              mlsit.addAll(historyResult.getDate());
              TotalNumber = historyResult.getAccumulation().getTotalNum();//设置总条数
              // Closes whichever gesture started this request; a load started from onResume or a
              // filter change has neither active.
              if (srlFragmentHomeNewList.isLoading()) {
                srlFragmentHomeNewList.finishLoadMore();
              }
              if (srlFragmentHomeNewList.isRefreshing()) {
                srlFragmentHomeNewList.finishRefresh();
              }
              initView();
            } else {
              finishPullOnFailure();
              ToastUtils.showShort(result.getMessage());
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
            stateLayout.toContent();
            finishPullOnFailure();
            ToastUtils.showShort(e.getMessage());
          }
        });
  }

  /**
   * Ends the active pull gesture after a failed load. For a load-more, currentPage is decremented
   * so the next pull asks for the same page again instead of skipping it.
   */
  private void finishPullOnFailure() {
    if (srlFragmentHomeNewList.isLoading()) {
      currentPage--;
      srlFragmentHomeNewList.finishLoadMore();
    }
    if (srlFragmentHomeNewList.isRefreshing()) {
      srlFragmentHomeNewList.finishRefresh();
    }
  }

  private void initView() {
    allUseAmount.setText("¥" + historyResult.getAmountCount().getPayAmountCount());
    allUseFreeAmount.setText("¥" + historyResult.getAmountCount().getDiscountsAmountCount());
    // isLoadmore is set true by onLoadMore and reset only by a filter change, so after the first
    // load-more even refreshes and onResume reloads reuse the existing adapter.
    if (!isLoadmore) {
      initListData();
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  private void initListData() {
    // The adapter wraps mlsit itself, so later clears and additions appear after a notify.
    adapter = new CommonAdapter<AddOilHistoryResult.DateBean, RecyclerView.ViewHolder>(this,
        mlsit, R.layout.item_add_oil_history) {
      @Override
      public void convert(ViewHolder holder, AddOilHistoryResult.DateBean item, int position) {
        holder.setText(R.id.pay_title, item.getGasName());
        holder.setText(R.id.add_oil_amt, "加油金额:" + "¥" + item.getAmountGun());
        holder.setText(R.id.add_oil_des,
            OilTypeString.getInstance().getOilTypeName(item.getOilType()) + " " + item.getOilName()
                + "  " + item.getGunNo()
                + "号枪");
        holder.setText(R.id.add_oil_real_amt, "实付金额:" + "¥" + item.getPayAmount());
        holder.setText(R.id.add_oil_time, "" + TimeUtil.getTimeHs("" + item.getCreateTime()));
        TextView hasPay = holder.getView(R.id.add_oil_has_pay);
        TextView reFind = holder.getView(R.id.add_oil_refund);
        // Status is compared as a string. Status 1 shows the paid badge plus the refund button; 0,
        // 4, 5, 6 and 7 show a grey badge and hide refund; any other value leaves the recycled
        // row's badge and button as they were.
        if ("1".equals("" + item.getStatus())) {
          hasPay.setVisibility(View.VISIBLE);
          reFind.setVisibility(View.VISIBLE);
          hasPay.setText("已支付");
          reFind.setText("退  款");
          hasPay.setBackground(getResources().getDrawable(R.drawable.bg_green_shap));
          hasPay.setTextColor(getResources().getColor(R.color.white));
        } else if ("0".equals("" + item.getStatus())) {
          hasPay.setText("未支付");
          reFind.setVisibility(View.GONE);
          hasPay.setVisibility(View.VISIBLE);
          hasPay.setBackground(getResources().getDrawable(R.drawable.bg_gray_3_corner));
          hasPay.setTextColor(getResources().getColor(R.color.black));
        } else if ("4".equals("" + item.getStatus())) {
          hasPay.setText("退款中");
          reFind.setVisibility(View.GONE);
          hasPay.setVisibility(View.VISIBLE);
          hasPay.setBackground(getResources().getDrawable(R.drawable.bg_gray_3_corner));
          hasPay.setTextColor(getResources().getColor(R.color.black));
        } else if ("5".equals("" + item.getStatus())) {
          hasPay.setText("已退款");
          reFind.setVisibility(View.GONE);
          hasPay.setVisibility(View.VISIBLE);
          hasPay.setBackground(getResources().getDrawable(R.drawable.bg_gray_3_corner));
          hasPay.setTextColor(getResources().getColor(R.color.black));
        } else if ("6".equals("" + item.getStatus())) {
          hasPay.setText("退款失败");
          reFind.setVisibility(View.GONE);
          hasPay.setVisibility(View.VISIBLE);
          hasPay.setBackground(getResources().getDrawable(R.drawable.bg_gray_3_corner));
          hasPay.setTextColor(getResources().getColor(R.color.black));
        } else if ("7".equals("" + item.getStatus())) {
          hasPay.setText("已取消");
          reFind.setVisibility(View.GONE);
          hasPay.setVisibility(View.VISIBLE);
          hasPay.setBackground(getResources().getDrawable(R.drawable.bg_gray_3_corner));
          hasPay.setTextColor(getResources().getColor(R.color.black));
        }
        // The status is checked again at click time, so a row switched to 4 after a refund ignores
        // further taps.
        reFind.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if ("1".equals("" + item.getStatus())) {
              // position is this row's index in mlsit, which refund uses to mark the same entry.
              refund("" + item.getOrderId(), position);
            }
          }
        });
      }
    };
    mdRecyclerviewList.setAdapter(adapter);
    ViewUtils.setListViewHeight(mdRecyclerviewList);
    mdRecyclerviewList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(AddOilHistoryListActivity.this,
            AddOilHistoryDetailActivity.class);
        // The detail screen receives the order id as a string extra under "orderId".
        intent.putExtra("orderId", "" + mlsit.get(position).getOrderId());
        startActivity(intent);
      }
    });
  }

  /**
   * Requests a refund for orderId using the logged-in user's phone. On code 200 the entry at
   * position gets status 4 and the list is redrawn, which shows the refund-in-progress badge and
   * hides the refund button. Other codes toast the server message, and errors only hide the
   * loading dialog.
   */
  private void refund(String orderId, int position) {
    showLoadingDialog();
    RefundReq refundReq = new RefundReq();
    refundReq.setOrderId(orderId);
    refundReq.setPhone(ConfigModuleCommon.getSUser().getMobilePhoneNumber());
    bind(getDataLayer().getUserDataSource().oilRefund(refundReq)).subscribe(
        new SimpleObservable<AddOilRefusedResult>() {
          @Override
          public void onNext(AddOilRefusedResult result) {
            hideLoadingDialog();
            if (result.getCode() == 200) {
              ToastUtils.showShort("申请退款成功");
              for (int i = 0; i < mlsit.size(); i++) {
                if (i == position) {
                  mlsit.get(i).setStatus(4);
                }
              }
              adapter.notifyDataSetChanged();
            } else {
              ToastUtils.showShort(result.getMessage());
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
          }
        });
  }

  private void btnClick() {
    // Checking the default button before the listener is registered keeps this initial selection
    // from triggering a load.
    rgAllStatus.check(R.id.rb_all);
    rgAllStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A filter change restarts paging from an empty list and clears isLoadmore, so the
        // response rebuilds the adapter.
        currentPage = 1;
        isLoadmore = false;
        srlFragmentHomeNewList.setEnableLoadMore(true);
        srlFragmentHomeNewList.setEnableRefresh(true);
        srlFragmentHomeNewList.setNoMoreData(false);
        mlsit.clear();
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
        // Status sent to the server: empty for all, 1 for paid, 4 for refund in progress; an
        // unmatched id keeps the previous filter.
        switch (checkedId) {
          case R.id.rb_all:
            currentStatus = "";
            break;
          case R.id.rb_has_pay:
            currentStatus = "1";
            break;
          case R.id.rb_reback:
            currentStatus = "4";
            break;
        }
        getData();
      }
    });
  }

  private boolean isLoadmore = false;

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // Undoes any earlier no-more-data state and reloads page 1 into an emptied list, keeping the
    // current filter.
    srlFragmentHomeNewList.setEnableLoadMore(true);
    srlFragmentHomeNewList.setEnableRefresh(true);
    srlFragmentHomeNewList.setNoMoreData(false);
    currentPage = 1;
    mlsit.clear();
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
    getData();
  }
}
