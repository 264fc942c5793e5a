/*
 * Shows one fuel order fetched by its orderId and lets the user request a refund for it.
 * afterCreate sets up the toolbar, reads orderId from the intent and calls getData. A successful
 * detail response is stored in detaiResult and rendered by initView, which shows the refund button
 * only for status 1. Clicking that button sends a refund request with the current user's phone
 * number. A successful refund calls getData again, so the status and button reflect the new order
 * state. Each request shows the loading dialog first and hides it in both of its callbacks.
 */
package cn.torroria.cityfreight.ui.addOil;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.AddOilRefusedResult;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.OilOrderDetaiReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.OrderDetaiResult;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.RefundReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.stringUtil.OilTypeString;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.util.TimeUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalix.capa.CapaLayout;
import com.torroria.common.config.ConfigModuleCommon;

public class AddOilHistoryDetailActivity extends BaseActivity {


  /**
   * The "orderId" extra, as the route and the history list give it.
   */
  @Autowired(name = "orderId")
  String orderId;
  @BindView(R.id.toolbar)
  SimpleToolBar toolbar;
  @BindView(R.id.tv_order_number)
  TextView tvOrderNumber;
  @BindView(R.id.tv_add_station)
  TextView tvAddStation;
  @BindView(R.id.tv_oil_gun_num)
  TextView tvOilGunNum;
  @BindView(R.id.tv_gun_amount)
  TextView tvGunAmount;
  @BindView(R.id.tv_discount_rate)
  TextView tvDiscountRate;
  @BindView(R.id.add_oil_amount)
  TextView addOilAmount;
  @BindView(R.id.tv_real_pay_amount)
  TextView tvRealPayAmount;
  @BindView(R.id.tv_reduce_amount)
  TextView tvReduceAmount;
  @BindView(R.id.add_oil_date)
  TextView addOilDate;
  @BindView(R.id.tv_order_status)
  TextView tvOrderStatus;
  @BindView(R.id.btn_refused)
  Button btnRefused;
  @BindView(R.id.state_layout)
  CapaLayout stateLayout;

  /**
   * Holds the last successful detail response. It stays null until a response with code 0 arrives,
   * and initView reads only this field.
   */
  OrderDetaiResult detaiResult;

  @Override
  protected int getLayoutId() {
    return R.layout.act_history_order_detail;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    Drawable drawable = getResources().getDrawable(R.drawable.back);
    // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
    // minimum size first or the icon would not appear.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    toolbar.getTvLeft().setCompoundDrawables(null, null, drawable, null);
    toolbar.backMode(this, "订单详情");
    if (getIntent() != null) {
      // Both requests use this value. It becomes null when the intent has no "orderId" extra.
      orderId = getIntent().getStringExtra("orderId");
    }
    getData();
  }


  @OnClick(R.id.btn_refused)
  public void onViewClicked() {
    applayRefused();
  }

  private void getData() {

    showLoadingDialog();
    OilOrderDetaiReq req = new OilOrderDetaiReq();
    req.setOrderId(orderId);
    bind(getDataLayer().getUserDataSource().getOrderDetail(req))
        .subscribe(new SimpleObservable<OrderDetaiResult>() {
          @Override
          public void onNext(OrderDetaiResult detaiResult) {
            stateLayout.toContent();
            hideLoadingDialog();
            // Here success is code 0, and the response is kept and rendered. Any other code only
            // shows its message and leaves earlier data on screen.
            if (detaiResult.getCode() == 0) {
              // Qualified because the callback parameter has the same name as the field.
              AddOilHistoryDetailActivity.this.detaiResult = detaiResult;
              initView();
            } else {
              ToastUtils.showShort(detaiResult.getMessage());
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
            stateLayout.toContent();
            ToastUtils.showShort(e.getMessage());
          }
        });

  }

  private void initView() {
    if (detaiResult == null) {
      return;
    }
    tvOrderNumber.setText(detaiResult.getDate().getOrderId());
    tvAddStation.setText( detaiResult.getDate().getGasName());
    // With oilNo 92 and gunNo 3 this builds "<type name>  92、3号枪", where the type name is looked
    // up from the oil type code.
    tvOilGunNum.setText(OilTypeString.getInstance().getOilTypeName(detaiResult.getDate().getOilType())
        + "  " + detaiResult.getDate().getOilNo() + "、" + detaiResult.getDate().getGunNo() + "号枪");
    tvGunAmount.setText(detaiResult.getDate().getPriceGun()+ "元/L");
    tvDiscountRate.setText(detaiResult.getDate().getPriceYfq()+ "元/L");
    addOilAmount.setText("¥" + detaiResult.getDate().getAmountGun());
    tvRealPayAmount.setText("¥" + detaiResult.getDate().getPayAmount());
    tvReduceAmount.setText("¥" + detaiResult.getDate().getDiscountsAmount());
    // createTime is turned into a string before TimeUtil formats it.
    addOilDate.setText( TimeUtil.getTimeHs( detaiResult.getDate().getCreateTime()+""));

    tvOrderStatus.setText(OilTypeString.getInstance().getPayStatusName(detaiResult.getDate().getStatus()+""));

    // Status 1 is the only value that shows the refund button; status 2, for example, hides it.
    if (1 == detaiResult.getDate().getStatus()) {
      btnRefused.setVisibility(View.VISIBLE);
    } else {
      btnRefused.setVisibility(View.GONE);
    }

  }


  private void applayRefused() {
    showLoadingDialog();
    RefundReq req = new RefundReq();
    // Uses the orderId from the intent rather than the id in the loaded detail.
    req.setOrderId(orderId);
    req.setPhone(ConfigModuleCommon.getSUser().getMobilePhoneNumber());
    bind(getDataLayer().getUserDataSource().oilRefund(req))
        .subscribe(new SimpleObservable<AddOilRefusedResult>() {
          @Override
          public void onNext(AddOilRefusedResult result) {
            hideLoadingDialog();
            // This endpoint reports success as 200, not 0 as the detail call does. On success the
            // detail is reloaded to refresh the status and button.
            if (result.getCode()==200){
              ToastUtils.showShort("申请退款成功");
              getData();
            }else {
              ToastUtils.showShort(result.getMessage());
            }
          }

          @Override
          public void onError(Throwable e) {
            // Only the dialog is closed here; the views and stateLayout keep their previous state.
            super.onError(e);
            hideLoadingDialog();

          }
        });

  }
}
