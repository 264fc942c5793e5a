/*
 * Shows a fuel-order confirmation built from a PayConfirmBean and, on the pay button, creates the
 * order and hands payment to the pay center. afterCreate reads the bean and the CreatOilOrderReq
 * from the intent, and initView fills the price labels from the bean. Tapping pay sends the
 * request through creatOrder. Only a code 200 reply leads to intentPay, which serializes a
 * PayGasCallBackReq to JSON and routes to the pay center with it as the order id. The screen
 * closes when the "czb_SUccess" receiver runs.
 */
package cn.torroria.cityfreight.ui.addOil;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.CreatOilOrderReq;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.CzbAddOilResult;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.stringUtil.OilTypeString;
import cn.torroria.cityfreight.ui.addOil.model.add_oil.stringUtil.PayConfirmBean;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.util.ToastUtil;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.mall.library.util.GsonUtil;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.model.czb_pay.PayGasCallBackReq;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.capa.CapaLayout;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;

public class OrderConfirmActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  SimpleToolBar toolbar;
  @BindView(R.id.tv_r3)
  TextView tvOilNumber;
  @BindView(R.id.tv_r4)
  TextView tvGunNumber;
  @BindView(R.id.tv_r5)
  TextView tvAmount;
  @BindView(R.id.tv_l)
  TextView tvL;
  @BindView(R.id.tv_r5_gun_price)
  TextView tvGunPrice;
  @BindView(R.id.tv_r5_gun_free_price)
  TextView tvDiscountAmount;
  @BindView(R.id.tv_r5_gun_reduce_price)
  TextView tvReduceAmount;
  @BindView(R.id.tv_r6)
  TextView tvRealPay;
  @BindView(R.id.btn_pay)
  Button btnPay;
  @BindView(R.id.state_layout)
  CapaLayout stateLayout;
  @BindView(R.id.tv_final_amount)
  TextView tvPayAmount;

  /**
   * Filled from the intent extras of the same names, both by the ARouter injector and again in
   * afterCreate.
   */
  @Autowired(name = "mbean")
  PayConfirmBean mbean;
  @Autowired(name = "req")
  CreatOilOrderReq mReq;

  @Override
  protected int getLayoutId() {
    return R.layout.act_addoil_confirm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    Drawable drawable = getResources().getDrawable(R.drawable.back);
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    toolbar.getTvLeft().setCompoundDrawables(null, null, drawable, null);
    toolbar.showBackIcon();
    toolbar.backMode(this, "确认订单");
    // Reading the extras here sets the fields whether or not injection ran; a missing extra leaves
    // the field null.
    if (getIntent() != null) {
      mbean = (PayConfirmBean) getIntent().getSerializableExtra("mbean");
      mReq = (CreatOilOrderReq) getIntent().getSerializableExtra("req");
    }
    initView();
  }

  private void initView() {
    // Without a bean the labels stay empty and the state layout is not switched to content.
    if (null == mbean) {
      return;
    }
    stateLayout.toContent();
    tvOilNumber.setText(
        OilTypeString.getInstance().getOilTypeName(mbean.getOilType()) + "  "
            + mbean.getOilName());
    tvGunNumber.setText(mbean.getGunNumber());
    tvAmount.setText("¥" + mbean.getAmount());
    tvL.setText("(约" + mbean.getRealL() + "L)");
    tvGunPrice.setText(mbean.getGunPrice() + "元/L");
    tvDiscountAmount.setText(mbean.getDiscountPrice() + "元/L");
    tvReduceAmount.setText("-" + mbean.getAddOilReduce());
    tvRealPay.setText("¥" + mbean.getRealPay());
    tvPayAmount.setText("¥" + mbean.getRealPay());
  }

  /**
   * Response of the last successful create call; intentPay reads the order ids from it, so it must
   * be set before intentPay runs.
   */
  CzbAddOilResult addOilResult;

  private void creatOrder() {
    // Without a request, tapping pay does nothing.
    if (null == mReq) {
      return;
    }
    showLoadingDialog();
    bind(getDataLayer().getUserDataSource().creatCzbData(mReq)).subscribe(
        new SimpleNextObserver<Object>() {
          @Override
          public void onNext(Object result) {
            hideLoadingDialog();
            if (null != result) {
              // The result arrives untyped, so it is turned into a string and parsed with Gson;
              // its string form must be the JSON of a CzbAddOilResult. A null result only hides
              // the dialog.
              addOilResult = GsonUtil.get().fromJson("" + result, CzbAddOilResult.class);
              // Code 200 is success here; any other code shows the server message, and no payment
              // starts.
              if (addOilResult.getCode() == 200) {
                intentPay();
              } else {
                ToastUtil.show(addOilResult.getMessage());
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
   * Builds the callback payload from the confirmed bean's amounts and the created order's ids,
   * then opens the pay center for the real-pay amount.
   */
  private void intentPay() {
    PayGasCallBackReq payCallBackReq = new PayGasCallBackReq();
    payCallBackReq.setAmountGun(mbean.getAmount());//加油金额
    payCallBackReq.setDiscountsAmount(mbean.getAddOilReduce());//优惠金额
    payCallBackReq.setLitreNum(mbean.getRealL());//加油升数
    payCallBackReq.setPayAmount(mbean.getRealPay());//支付价格
    payCallBackReq.setOrderNo(addOilResult.getResult().getOrderId());//订单编码
    payCallBackReq.setCzbAmount(mbean.getCzbAmount());//优惠抵扣
    payCallBackReq.setOuterOrderId(addOilResult.getResult().getOuterOrderId());//外部订单Id

    // the whole request is passed to the pay center as the order id
    String currentPayOrderId = GsonUtil.get().toJson(payCallBackReq);
    // Double.parseDouble needs realPay to be a plain number string, so "25.50" gives 25.5; null
    // throws NullPointerException and other text throws NumberFormatException. The current user's
    // id is sent as the shop id.
    SRouter.navBottomAni(this,
        new PayCenterMainRoute(new PayModel().setMoney(Double.parseDouble(mbean.getRealPay()))
            .setGoodsDescription(mbean.getGasName())
            .setOrderId(currentPayOrderId)
            .setPayFrom(PayFrom.APP)
            .setPayTypeStr("WALLET_PAY_CZB")
            .setSupportWeChatPay(true)
            .setSupportAliPay(true)
            .setSupportPocketMoneyPay(true)
            .setSupportBankCardPay(true)
            .setShopId(ConfigModuleCommon.getSUser().getUserId()))
    );
  }

  @OnClick(R.id.btn_pay)
  public void onViewClicked() {
    creatOrder();
  }

  /**
   * Receives the "czb_SUccess" tag and closes this confirmation screen.
   */
  @Receive("czb_SUccess")
  public void finishA() {
    finish();
  }
}
