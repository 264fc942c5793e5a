/*
 * Shows one freight order and the actions allowed in its current state. The order id from the
 * intent feeds getOrderDetail. Its response goes through fillData, which fills the summary views,
 * the stop list and the bottom button. Photo actions share state across several calls: creatDialog
 * opens a picker dialog, onActivityResult hands the chosen paths to it, and saving uploads each
 * path to OSS through uploadToOss. Once every upload has returned, the comma-joined URLs go to one
 * of two endpoints, chosen by isFirstStep and orderOfArrival. Every successful server action ends
 * by calling getOrderDetail again, which redraws the whole screen.
 */
package cn.torroria.cityfreight.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.order.map.AMapActivity;
import cn.torroria.cityfreight.ui.order.model.OrderRsDetailResult;
import cn.torroria.cityfreight.ui_r.publisher.adapter.PicShowAdapter;
import cn.torroria.cityfreight.ui_r.publisher.ui.OrderFeeDetailsActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;
import cn.torroria.cityfreight.util.PriceRateCountUtil;
import cn.torroria.cityfreight.util.StringUtil;
import cn.torroria.cityfreight.util.ToastUtil;
import cn.torroria.cityfreight.util.ViewUtils;
import cn.torroria.cityfreight.util.adapters.CommonAdapter;
import cn.torroria.cityfreight.util.adapters.ViewHolder;
import cn.torroria.cityfreight.view.MListView;
import cn.torroria.cityfreight.view.OrderSelectPicDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.sdk.android.oss.OSS;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.scx.base.util.CheckUtil;
import com.torroria.common.m.oss.OssMImpl;
import com.torroria.common.model.pocket.CommonResult;
import com.torroria.common.router.ScanPictureRouterPath;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderRsDetailActivity extends BaseActivity {
  private String activeCode = "";
  @Nullable
  @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
  @Nullable
  @BindView(R.id.tv_rs_order_number)
  TextView tvOrderNumber;
  @Nullable
  @BindView(R.id.tv_order_count_price_by)
  TextView tvOrderCountPriceBy;
  @Nullable
  @BindView(R.id.tv_order_flow)
  TextView tvOrderFlow;
  @Nullable
  @BindView(R.id.tv_order_mark)
  TextView tvOrderMark;
  @Nullable
  @BindView(R.id.tv_order_service)
  TextView tvOrderService;
  @Nullable
  @BindView(R.id.mlistview)
    MListView mlistView;
  @Nullable
  @BindView(R.id.tv_amount)
  TextView tvAmount;
  @Nullable
  @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout refreshLayout;
  @Nullable
  @BindView(R.id.tv_distance)
  TextView tvDistance;
  @Nullable
  @BindView(R.id.ll_service)
  LinearLayout llService;
  @Nullable
  @BindView(R.id.ll_follow)
  LinearLayout llFllow;
  @Nullable
  @BindView(R.id.ll_mark)
  LinearLayout llMark;
  @Nullable
  @BindView(R.id.ll_count_price)
  LinearLayout llCountPrice;

  @Nullable
  @BindView(R.id.tv_car_type)
  TextView tvCarType;
  @Nullable
  @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
  @Nullable
  @BindView(R.id.tv_price_detail)
    TextView tvPriceDetail;

  @Nullable
  @BindView(R.id.start_btn)
    TextView tvStartBtn;
  @Nullable
  @BindView(R.id.capalayout)
    CapaLayout stateContent;

    /**
     * Read from the intent extra "id" and used by every request and reload; when it is null or
     * empty, getOrderDetail only shows a toast and sends nothing.
     */
    String orderid;

    /**
     * Kept as a field so onActivityResult can pass picked image paths back to the dialog that is
     * open; each creatDialog call replaces it with a new instance.
     */
    OrderSelectPicDialog orderSelectPicDialog;
    PicShowAdapter loanAdapter;

    // 阿里sdk
    OSS oss;
    private File mfile;

    /**
     * Collects the OSS URLs returned for the current save; it is cleared when a save starts and
     * compared with countPicNum to tell when every upload has come back.
     */
    List<String> picUrlString = new ArrayList<>();
    /**
     * Set to the number of paths in each save, so a batch of three images is submitted only after
     * the third URL arrives.
     */
    private int countPicNum = 1; // 待上传的图片数量

    private String TAG = "GoodsOrderDetailActivity";
    /**
     * Holds only the last response whose state was 0 and is read by intentStart;
     * orderRsDetailResult below holds the latest response of any state and backs the fee detail
     * link.
     */
    OrderRsDetailResult rsResult;
    private OrderRsDetailResult orderRsDetailResult;
    private String mTitle = "";
  private boolean isShowConfirmBtn = false;
  /**
   * Chooses where uploaded URLs go: true sends them to confirmUploadGoods, false to
   * hasDoneDeliveryGoods; tapping a row's confirm button sets it to false.
   */
  private boolean isFirstStep = true; // 确认上传
  private String currentOrderId = ""; // 当前点击的子id
  /**
   * Copied from the tapped row and passed with the uploaded URLs so the server knows which stop
   * was delivered.
   */
  private String orderOfArrival = ""; // 当前点击的到达顺序

  @Override
  protected int getLayoutId() {
    return R.layout.act_rs_order_detail;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Every @BindView field stays null until this call, so any code that reads the views must run
    // after it.
    ButterKnife.bind(this);
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    // Uses bound views such as toolbar, refreshLayout and tvPriceDetail, so binding must already
    // have happened when this runs.
    toolbar.getTvCenter().setText("订单详情");
    toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    toolbar.showBackIcon();
    toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    if (null != getIntent()) {
      // A missing extra gives null, which getOrderDetail rejects with a toast instead of a
      // request.
      orderid = getIntent().getStringExtra("id");
      getOrderDetail(orderid);
    }
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The pull indicator is closed at once; the loading dialog that getOrderDetail shows
        // covers the request instead.
        refreshLayout.finishRefresh();
        if (!TextUtils.isEmpty(orderid)) {
          getOrderDetail(orderid);
        }
      }
    });

    tvPriceDetail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens fee details only after a response carrying price details has arrived; taps made
        // before that do nothing. The order data is passed as a Serializable together with
        // feeDetailsType 4.
        if (null != orderRsDetailResult && null != orderRsDetailResult.getData() && null != orderRsDetailResult.getData().getOrderPriceDetails()) {
          Intent intentDetail = new Intent(OrderRsDetailActivity.this, OrderFeeDetailsActivity.class);
          Bundle mBundleDetail = new Bundle();
          mBundleDetail.putSerializable("orderinfo", orderRsDetailResult.getData());
          intentDetail.putExtras(mBundleDetail);
          intentDetail.putExtra("feeDetailsType", 4);
          startActivity(intentDetail);
        }
      }
    });
  }


  /**
   * Loads the order detail and redraws the screen. It is the single reload path used by pull to
   * refresh, the event receiver and every successful action.
   */
  private void getOrderDetail(String id) {
    if (TextUtils.isEmpty(id)) {
      ToastUtil.show("订单数据异常");
      return;
    }
    showLoadingDialog();
    bind(getDataLayer().getUserDataSource().getRsOrderDetail(id)).subscribe(new SimpleNextObserver<OrderRsDetailResult>() {
      @Override
      public void onNext(OrderRsDetailResult orderRsDetailResult) {
        hideLoadingDialog();
        // Stored before fillData runs and whatever the response state, so the fee link always sees
        // the newest response even when fillData ignores it.
        OrderRsDetailActivity.this.orderRsDetailResult = orderRsDetailResult;
        fillData(orderRsDetailResult);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // On failure only the dialog is hidden; the views keep whatever the previous load drew.
        hideLoadingDialog();
      }
    });
  }

  /**
   * Renders only responses with state 0; any other state returns without touching the views, so
   * the previous content stays on screen. Each optional block is shown when its text is non-empty
   * and hidden otherwise.
   */
  private void fillData(OrderRsDetailResult rsResult) {
    if (rsResult == null) return;
    if (rsResult.getState() == 0) {
      this.rsResult = rsResult;
      // Switches the CapaLayout to its content view before any field is filled.
      stateContent.toContent();

      if (rsResult.getData() != null) {

        //填写订单数据
        if (null != rsResult.getData().getOrder()) {
          if (!TextUtils.isEmpty(rsResult.getData().getOrder().getOrderType() + "")) {
            // The type is compared as a string; "1" and "2" set their labels, and any other value
            // leaves the label from the previous load.
            if ("1".equals(rsResult.getData().getOrder().getOrderType() + "")) {
              tvCarType.setText("整车");
            } else if ("2".equals(rsResult.getData().getOrder().getOrderType() + "")) {
              tvCarType.setText("零担");
            }
          }
          // 装货时间
          if (!TextUtils.isEmpty(rsResult.getData().getOrder().getVehicleTime())) {
            tvLoadTime.setText("装货时间:" + rsResult.getData().getOrder().getVehicleTime());
          }

          if (!TextUtils.isEmpty(rsResult.getData().getOrder().getOrderId())) {
            tvOrderNumber.setText("订单号:  " + rsResult.getData().getOrder().getOrderId());
          }

          //其他
          if (!TextUtils.isEmpty(rsResult.getData().getOrder().getOrderRemark())) {
            llMark.setVisibility(View.VISIBLE);
            tvOrderMark.setText(rsResult.getData().getOrder().getOrderRemark());
          } else {
            llMark.setVisibility(View.GONE);
          }
          //结算单位
          if (!TextUtils.isEmpty(rsResult.getData().getOrder().getChargeUnit())) {
            llCountPrice.setVisibility(View.VISIBLE);
            tvOrderCountPriceBy.setText(rsResult.getData().getOrder().getChargeUnit());
          } else {
            llCountPrice.setVisibility(View.GONE);
          }
          // 跟车需求
          if (!TextUtils.isEmpty(rsResult.getData().getOrder().getFollowingDemand())) {
            llFllow.setVisibility(View.VISIBLE);
            tvOrderFlow.setText(rsResult.getData().getOrder().getFollowingDemand());
          } else {
            llFllow.setVisibility(View.GONE);
          }

          StringBuilder stringBuilderModel = new StringBuilder();
          //其他服务
          if (!TextUtils.isEmpty(rsResult.getData().getOrder().getLoadingOrUnloadingRequired() + "") && "1".equals(rsResult.getData().getOrder().getLoadingOrUnloadingRequired() + "")) {
            stringBuilderModel.append("需装卸货");
          }
          if (!TextUtils.isEmpty(rsResult.getData().getOrder().getDemandReceipt() + "") && "1".equals(rsResult.getData().getOrder().getDemandReceipt() + "")) {
            stringBuilderModel.append(TextUtils.isEmpty(stringBuilderModel.toString()) ? "需回执单" : " | 需回执单");
          }
          if (!TextUtils.isEmpty(stringBuilderModel.toString())) {
            llService.setVisibility(View.VISIBLE);
            tvOrderService.setText(stringBuilderModel.toString());
          } else {
            llService.setVisibility(View.GONE);
          }


          if (!TextUtils.isEmpty(rsResult.getData().getOrder().getTotalMileage() + "")) {
            tvDistance.setText("(总里程:" + rsResult.getData().getOrder().getTotalMileage() + "公里)");
          }
          if (!TextUtils.isEmpty(rsResult.getData().getOrder().getFreight() + "")) {
            // The freight value is passed as a string through PriceRateCountUtil.countFreight, and
            // the result is shown after a yuan sign.
            tvAmount.setText("\u00a5" + PriceRateCountUtil.countFreight(rsResult.getData().getOrder().getFreight() + ""));
          }
        }


        //填写list数据
        if (rsResult.getData().getOrderArriveDetails() != null) {
          // The stop list starts with a row built from the order's start point, followed by the
          // arrival details. For example, a start address plus two arrivals gives three rows:
          // start, waypoint, destination.
          List<OrderRsDetailResult.DataBean.OrderArriveDetailsBean> fillListBeans = new ArrayList<>();
          if (null != rsResult.getData().getOrder()) {
            // The start row is added only when both the start address and the start latitude are
            // present. It reuses the order's start fields, sender contact and loading photos, so
            // row 0 renders like any other stop.
            if (!TextUtils.isEmpty(rsResult.getData().getOrder().getStartAddress()) && !TextUtils.isEmpty(rsResult.getData().getOrder().getStartLat())) {
              OrderRsDetailResult.DataBean.OrderArriveDetailsBean firstBean = new OrderRsDetailResult.DataBean.OrderArriveDetailsBean();
              firstBean.setArrivalAddressFloorNumber(rsResult.getData().getOrder().getStartAddressFloorNumber());
              firstBean.setArriveAddress(rsResult.getData().getOrder().getStartAddress());
              firstBean.setArriveLat(rsResult.getData().getOrder().getStartLat());
              firstBean.setArriveLon(rsResult.getData().getOrder().getStartLon());
              firstBean.setArriveTel(rsResult.getData().getOrder().getFbzTel());
              firstBean.setArriveName(rsResult.getData().getOrder().getFbzName());
              firstBean.setUnloadingPhotos(rsResult.getData().getOrder().getLoadUrl());
              fillListBeans.add(firstBean);
            }
            // Arrival details are appended in the order the server returned them, and row
            // positions follow that order.
            fillListBeans.addAll(rsResult.getData().getOrderArriveDetails());
          }
          fillListInfo(fillListBeans, rsResult.getData().getOrder().getOrderState() + "");
          // The bottom button and toolbar action are refreshed only when the response includes
          // arrival details.
          setBottomOrder(rsResult);
        }

      }
    }
  }

  /**
   * Builds a new adapter on each load instead of updating the old one. The height helper runs
   * after setAdapter so it measures the new rows.
   */
  private void fillListInfo(List<OrderRsDetailResult.DataBean.OrderArriveDetailsBean> list, String orderState) {
    if (list != null) {
      CommonAdapter<OrderRsDetailResult.DataBean.OrderArriveDetailsBean, RecyclerView.ViewHolder> adapter =
        new CommonAdapter<OrderRsDetailResult.DataBean.OrderArriveDetailsBean, RecyclerView.ViewHolder>(this, list, R.layout.item_rs_detail_list) {
          @Override
          public void convert(ViewHolder holder, OrderRsDetailResult.DataBean.OrderArriveDetailsBean item, final int position) {
            if (!TextUtils.isEmpty(item.getArriveAddress())) {
              holder.setText(R.id.tv_address, item.getArriveAddress());
            }

            TextView tvConfirm = holder.getView(R.id.tv_confirm_sd);
            TextView tvContract = holder.getView(R.id.tv_contact_btn);
            RecyclerView gv_truth = holder.getView(R.id.gv_unload);
            ImageView ivPoint = holder.getView(R.id.iv_point);
            TextView tvMapBtn = holder.getView(R.id.tv_navigation);
            TextView tvLine1 = holder.getView(R.id.tv_line1);
            TextView tvLine2 = holder.getView(R.id.tv_line2);

            // The row's role comes from its position: the first row is the start, the last is the
            // destination, and the rest are waypoints. A single row counts as the start because
            // this check comes first. The connector line above the first row and the one below the
            // last row are hidden.
            if (position == 0) {
              tvLine1.setVisibility(View.INVISIBLE);
              tvLine2.setVisibility(View.VISIBLE);
              ivPoint.setImageDrawable(getResources().getDrawable(R.mipmap.order_detail_list_start));
              mTitle = "发货地";
            } else if (position == getCount() - 1) {
              tvLine1.setVisibility(View.VISIBLE);
              tvLine2.setVisibility(View.INVISIBLE);
              mTitle = "收货地";
              ivPoint.setImageDrawable(getResources().getDrawable(R.mipmap.order_detail_list_end));
            } else {
              tvLine1.setVisibility(View.VISIBLE);
              tvLine2.setVisibility(View.VISIBLE);
              mTitle = "途径地";
              ivPoint.setImageDrawable(getResources().getDrawable(R.mipmap.order_detail_list_middle));
            }

            // The row's own label: mTitle is rewritten by every row bound after this one.
            final String title = mTitle;
            tvMapBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Intent intentMap = new Intent();
                Bundle mBundleMap = new Bundle();
                mBundleMap.putString("lat", String.valueOf(item.getArriveLat() + ""));
                mBundleMap.putString("lng", String.valueOf(item.getArriveLon() + ""));
                mBundleMap.putString("name", title);
                mBundleMap.putString("addr", item.getArriveAddress());
                intentMap.putExtras(mBundleMap);
                intentMap.setClass(OrderRsDetailActivity.this, AMapActivity.class);
                startActivity(intentMap);
              }
            });

            // 联系人
            tvContract.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getArriveTel())) {
                  CallServiceMaterialDialogUtil.showTel(OrderRsDetailActivity.this, item.getArriveTel());
                } else {
                  ToastUtil.show("电话号码异常");
                }
              }
            });

            // Each confirm tap records this row's arrival order and id, switches uploads to the
            // per-stop delivery endpoint, and opens a new photo dialog.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                isFirstStep = false;
                orderOfArrival = item.getOrderOfArrival() + "";
                currentOrderId = item.getOrderId();
                creatDialog();
              }
            });

            // 设置订单状态
            String arrivalOrder = item.getArriveState() + "";
            // Arrival state "1" shows the confirm button only while the order state is "4". State
            // "2" hides the button and marks the stop delivered. Any other state just hides the
            // button.
            if (!TextUtils.isEmpty(arrivalOrder)) {
              if ("1".equals(item.getArriveState() + "")) {
                holder.setText(R.id.tv_status, "");
                if ("4".equals(orderState)) {
                  tvConfirm.setVisibility(View.VISIBLE);
                } else {
                  tvConfirm.setVisibility(View.GONE);
                }
              } else if ("2".equals(item.getArriveState() + "")) {
                // The start row never gets the delivered label, even when its arrival state is
                // "2".
                if (position != 0) {
                  holder.setText(R.id.tv_status, "已送达");
                }
                tvConfirm.setVisibility(View.GONE);
              } else {
                tvConfirm.setVisibility(View.GONE);
              }
            }


            TextView tvFloorNumber = holder.getView(R.id.tv_floor_number);
            if (!TextUtils.isEmpty(item.getArrivalAddressFloorNumber())) {
              tvFloorNumber.setVisibility(View.VISIBLE);
              tvFloorNumber.setText(item.getArrivalAddressFloorNumber());
            } else {
              tvFloorNumber.setVisibility(View.GONE);
            }
            TextView tvDetailContact = holder.getView(R.id.tv_tel);
            // The contact line and call button show only when a phone number exists; with a number
            // but no name, the line is shown empty.
            if (!TextUtils.isEmpty(item.getArriveTel())) {
              tvContract.setVisibility(View.VISIBLE);
              tvDetailContact.setVisibility(View.VISIBLE);
              tvDetailContact.setText(TextUtils.isEmpty(item.getArriveName()) ? "" : (item.getArriveName() + "  " + item.getArriveTel()));
            } else {
              tvDetailContact.setVisibility(View.GONE);
              tvContract.setVisibility(View.GONE);
            }

            // 填入数据
            if (!TextUtils.isEmpty(item.getUnloadingPhotos())) {
              gv_truth.setVisibility(View.VISIBLE);
              addTruthPic(item.getUnloadingPhotos(), gv_truth);
            } else {
              gv_truth.setVisibility(View.GONE);
            }
          }
        };
      mlistView.setAdapter(adapter);
      mlistView.setDivider(null);
      ViewUtils.setListViewHeight(mlistView);
    }
  }

  /**
   * Each call shows a new dialog. On save, the batch state is reset and every returned path is
   * uploaded on its own. With an empty list, countPicNum becomes 0, no upload starts and nothing
   * is submitted.
   */
  private void creatDialog() {
    orderSelectPicDialog = new OrderSelectPicDialog(OrderRsDetailActivity.this, false);
    orderSelectPicDialog.show();
    orderSelectPicDialog.setOnOrderSelectPicOnClickListener(new OrderSelectPicDialog.OnOrderSelectPicOnClickListener() {
      @Override
      public void onSaveClickListener(String remark, List<String> urlList, String actCode) {
        activeCode = actCode;
        if (urlList != null) {
          picUrlString.clear();
          countPicNum = urlList.size();
          for (int i = 0; i < urlList.size(); i++) {
            uploadToOss(urlList.get(i));
          }
        }
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Cancelled picker or camera results are ignored.
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      // Gallery and camera results are handled the same way: the chosen paths replace the images
      // in the open dialog.
      case PictureConfig.CHOOSE_REQUEST: {
        // 图片选择结果回调
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (CheckUtil.checkListIsEmpty(selectList)) {
          return;
        }
        List<String> newselectImagePath = getPath(selectList);
        if (orderSelectPicDialog != null && newselectImagePath != null) {
          orderSelectPicDialog.setImage(newselectImagePath);
        }

      }
      break;
      case PictureConfig.REQUEST_CAMERA: {
        // 相机拍照结果回调
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (CheckUtil.checkListIsEmpty(selectList)) {
          return;
        }
        List<String> newselectImagePath = getPath(selectList);
        if (orderSelectPicDialog != null && newselectImagePath != null) {
          orderSelectPicDialog.setImage(newselectImagePath);
        }
      }
      break;
    }
  }

  /**
   * 通过localmedia转换获取本地路径
   */
  protected List<String> getPath(List<LocalMedia> originLists) {
    // Uses the cropped file path for cropped items and the original path otherwise; a null or
    // empty input gives an empty list.
    List<String> newselectImagePath = new ArrayList<>();
    if (!CheckUtil.checkListIsEmpty(originLists)) {
      for (LocalMedia localPath : originLists) {
        if (localPath.isCut()) {
          newselectImagePath.add(localPath.getCutPath());
        } else {
          newselectImagePath.add(localPath.getPath());
        }
      }
    }
    return newselectImagePath;
  }

  // 上传文件至oss
  private void uploadToOss(String absolutePath) {
    // Uploads one file under a name built from the current time in milliseconds plus ".jpg", and
    // hides the loading dialog after each result.
    if (TextUtils.isEmpty(absolutePath)) {
      return;
    }
    showLoadingDialog();
    new OssMImpl(this).uploadFileToOSS(System.currentTimeMillis() + ".jpg", absolutePath).subscribe(
      new SimpleNextObserver<String>() {
        @Override
        public void onNext(String s) {
          hideLoadingDialog();
          if (!TextUtils.isEmpty(s)) {
            picUrlString.add(s);
            // Submission starts only when the count reaches countPicNum. For example, URLs a, b
            // and c arriving for countPicNum 3 are joined as "a,b,c" and sent once.
            if (picUrlString != null && picUrlString.size() > 0 && picUrlString.size() == countPicNum) {
              StringBuilder loadPicUrls = new StringBuilder();
              for (int i = 0; i < picUrlString.size(); i++) {
                if (i == picUrlString.size() - 1) {
                  loadPicUrls.append(picUrlString.get(i));
                } else {
                  loadPicUrls.append(picUrlString.get(i) + ",");
                }
              }
              // The start-transport flow sends the URLs with the order id; the per-stop flow also
              // sends the recorded arrival order.
              if (isFirstStep) {
                confirmUploadGoods(loadPicUrls.toString(), orderid);
              } else {
                hasDoneDeliveryGoods(loadPicUrls.toString(), orderid,orderOfArrival);
              }
            }
          }
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          hideLoadingDialog();
          // A failed upload adds no URL, so the count for that save never reaches countPicNum and
          // nothing is submitted.
          ToastUtil.show("上传图片异常");
        }
      });
  }

  /**
   * Splits a comma-separated URL string into a grid of three columns. For example, "a,b" gives two
   * cells, and a string without commas gives one.
   */
  private void addTruthPic(String truthPic, RecyclerView gv) {
    final List<String> picData = new ArrayList<>();
    if (TextUtils.isEmpty(truthPic)) {
      return;
    }
    if (truthPic.contains(",")) {
      String[] str = truthPic.split(",");
      if (str != null && str.length > 0) {
        for (int i = 0; i < str.length; i++) {
          picData.add(str[i]);
        }
      }
    } else {
      picData.add(truthPic);
    }
    // A new adapter is created for each row bind, so tap handling always refers to this row's
    // picData.
    loanAdapter = new PicShowAdapter(OrderRsDetailActivity.this, new ArrayList());
    gv.setLayoutManager(new GridLayoutManager(OrderRsDetailActivity.this, 3));
    gv.setAdapter(loanAdapter);
    loanAdapter.setNewData(picData);
    loanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The picture viewer receives the whole URL list and the tapped index, so it can open on
        // the tapped image.
        SRouter.navFadeAni(OrderRsDetailActivity.this, new ScanPictureRouterPath(picData, position));
      }
    });
  }

  private void setBottomOrder(OrderRsDetailResult rsResult) {
    // The right toolbar text is cleared first, so the cancel label appears only while the order
    // state is "2".
    toolbar.getTvRight().setText("");
    if (rsResult == null) return;
    if (rsResult.getData() != null && rsResult.getData().getOrder() != null) {
      // 根据业务类型显示费用明细
      if (!TextUtils.isEmpty(rsResult.getData().getOrder().getBusinessType() + "")) {
        if ("1".equals(rsResult.getData().getOrder().getBusinessType() + "")) {
          tvPriceDetail.setVisibility(View.VISIBLE);
        } else if ("0".equals(rsResult.getData().getOrder().getBusinessType() + "")) {
          // Business type "0" uses INVISIBLE, which keeps the layout space; other values leave the
          // visibility unchanged.
          tvPriceDetail.setVisibility(View.INVISIBLE);
        }
      }
      if (!TextUtils.isEmpty(rsResult.getData().getOrder().getOrderState() + "")) {

        // 判断到达送货现场
        if ("2".equals(rsResult.getData().getOrder().getOrderState() + "")) {
          // State "2" offers the arrival action and also sets up cancel from the toolbar.
          tvStartBtn.setVisibility(View.VISIBLE);
          tvStartBtn.setText("我已到达送货现场");
          //  设置取消按钮
          toolbar.getTvRight().setText("取消订单");
          toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              cancelOrder();
            }
          });
        } else if ("3".equals(rsResult.getData().getOrder().getOrderState() + "")) {
          //  开始运输
            tvStartBtn.setVisibility(View.VISIBLE);
            tvStartBtn.setText("开始运输");
        } else if ("5".equals(rsResult.getData().getOrder().getOrderState() + "")) {
          // 未评价时显示评价
          if(!TextUtils.isEmpty(rsResult.getData().getOrder().getToFbzComment())){
            // In state "5" the comment button shows only when toFbzComment is "0"; an empty or
            // different value hides it.
            if("0".equals(rsResult.getData().getOrder().getToFbzComment())){
              tvStartBtn.setVisibility(View.VISIBLE);
              tvStartBtn.setText("评价");
            }else{
              tvStartBtn.setVisibility(View.GONE);
            }
          }else{
            tvStartBtn.setVisibility(View.GONE);
          }

        } else {
          // 其他 不展示
          tvStartBtn.setVisibility(View.GONE);
        }
      }

    }
  }

  @OnClick(R.id.start_btn)
  public void onViewClicked() {
    intentStart();
  }

  /**
   * Uses the same state checks as setBottomOrder, so the button's action matches its label. It
   * reads rsResult, which fillData sets only from a response with state 0.
   */
  private void intentStart() {
    if (rsResult.getData() != null && rsResult.getData().getOrder() != null) {
      if (!TextUtils.isEmpty(rsResult.getData().getOrder().getOrderState() + "")) {
        if ("2".equals(rsResult.getData().getOrder().getOrderState() + "")) {
          driverArrivePlace();
        } else if ("3".equals(rsResult.getData().getOrder().getOrderState() + "")) {
          // State "3" opens the photo dialog; where the URLs go still depends on the current
          // isFirstStep value.
          creatDialog();
        } else if ("5".equals(rsResult.getData().getOrder().getOrderState() + "")) {
          if(!TextUtils.isEmpty(rsResult.getData().getOrder().getToFbzComment())){
            if("0".equals(rsResult.getData().getOrder().getToFbzComment())){
              Intent intent = new Intent(this, OrderCommentActivity.class);
              intent.putExtra("id", orderid);
              // The comment screen receives the order id and the value of getFbzId as "userid".
              intent.putExtra("userid", rsResult.getData().getOrder().getFbzId());
              startActivity(intent);
            }
          }
        }
      }
    }
  }

  // 送货到达
  private void driverArrivePlace() {
    // Reports arrival for the whole order. On state 0 the screen reloads, and the server message
    // is shown whatever the state.
    if (!TextUtils.isEmpty(orderid)) {
      showLoadingDialog();
      bind(getDataLayer().getUserDataSource().arrivePlace(orderid))
        .subscribe(new SimpleNextObserver<CommonResult>() {
          @Override
          public void onNext(CommonResult commonResult) {
            hideLoadingDialog();
            if (commonResult != null) {
              if (commonResult.getState() == 0) {
                getOrderDetail(orderid);
              }
              ToastUtil.show(commonResult.getMessage());
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
          }
        });
    }
  }



  // 开始发车
  private void confirmUploadGoods(String picUrls, final String orderid) {
    // Sends the joined photo URLs with the order id; on state 0 the screen reloads, and the server
    // message is always shown when a result arrives.
    if (TextUtils.isEmpty(orderid)) {
      return;
    }
    Log.e("name","---------"+orderid);
    showLoadingDialog();
    bind(getDataLayer().getUserDataSource().driverConfirmUploadGoods(picUrls, orderid))
      .subscribe(new SimpleNextObserver<CommonResult>() {
        @Override
        public void onNext(CommonResult commonResult) {
          hideLoadingDialog();
          if (commonResult != null) {
            if (commonResult.getState() == 0) {
              isShowConfirmBtn = false;
              getOrderDetail(orderid);
            }
            ToastUtil.show(commonResult.getMessage());
          }
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          hideLoadingDialog();
        }
      });
  }

  // 分段已送达
  private void hasDoneDeliveryGoods(String picUrls, final String orderid,String arrivalOrder) {
    // Sends the joined URLs, the activity's order id and the arrival order recorded from the
    // tapped row; a state 0 result reloads the screen.
    showLoadingDialog();
    bind(getDataLayer().getUserDataSource().driverDeliveryHasDone(picUrls, orderid,arrivalOrder))
      .subscribe(new SimpleNextObserver<CommonResult>() {
        @Override
        public void onNext(CommonResult commonResult) {
          hideLoadingDialog();
          if (commonResult != null) {
            if (commonResult.getState() == 0) {
              getOrderDetail(orderid);
            }
            ToastUtil.show(commonResult.getMessage());
          }
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          hideLoadingDialog();
        }
      });
  }

  // 取消订单
  private void cancelOrder() {

    // Rejects an empty id before any request. The server message is shown before the reload that
    // follows a state 0 result.
    if (TextUtils.isEmpty(orderid)) {
      ToastUtil.show("订单id异常");
      return;
    }
    showLoadingDialog();
    bind(getDataLayer().getUserDataSource().cancelOrder(orderid)).subscribe(new SimpleNextObserver<CommonResult>() {
      @Override
      public void onNext(CommonResult commonResult) {
        hideLoadingDialog();
        if (commonResult != null) {
          ToastUtil.show(commonResult.getMessage());
          if (commonResult.getState() == 0) {
            getOrderDetail(orderid);
          }
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        hideLoadingDialog();
      }
    });
  }

  /**
   * Subscribed to the "has_cri_success" event; when an order id is present, it reloads the detail
   * so the screen reflects the change.
   */
  @Receive("has_cri_success")
  public void criSuccess() {
    if (!TextUtils.isEmpty(orderid)) {
      getOrderDetail(orderid);
    }
  }
  private String countFreight(String data) {
    return (1.0 - StringUtil.strToDouble(AuthUtil.getDriverRatio())) * StringUtil.strToDouble(data) + "";
  }


}
