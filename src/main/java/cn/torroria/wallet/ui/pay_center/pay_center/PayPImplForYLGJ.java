/*
 * Drives a payment screen: it turns the view's pay origin, pay-type string and selected pay way
 * into one server request, then either hands the returned order data to the WeChat Pay or Alipay
 * SDK through TorroRiaPay or reports a wallet payment's outcome through payResultOfPocketMoney.
 * startPay is the entry point. The order id, pay password, amount and pay model are always read
 * from the view through getV(). Every path that fetches data from the server goes through
 * getPayDataController(). Most request methods show the loading dialog before subscribing and hide
 * it in their observer callbacks, so a new branch should keep that pairing.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.pay.TorroRiaPay;
import cn.torroria.pay.wxpay.TorroRiaWXPayReq;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.model.czb_pay.WxPayResult;
import cn.torroria.wallet.model.recharge.WalletALiPayResult;
import cn.torroria.wallet.model.recharge.WalletWechatPayResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;

/**
 * Generic over the view type so the inherited helpers (getV, getPayDataController,
 * showLoadingDialog, showToast, payResultOfPocketMoney) can work with any view that implements
 * PayCenterContract.V.
 */
public class PayPImplForYLGJ<V extends PayCenterContract.V> extends PayCenterPImpl<V> implements PayCenterContract.P {

  /**
   * Package-private, so only code in this package can create this presenter; the view is handed
   * straight to the parent, which keeps it for getV().
   */
  PayPImplForYLGJ(V v) {
    super(v);
  }

  /**
   * Uses three levels of dispatch: pay origin, then pay-type string, then selected pay way.
   * Unsupported combinations throw UnsupportedOperationException synchronously to the caller
   * instead of failing later in a callback.
   */
  @Override
  public void startPay() {
    // If the pre-check fails, nothing is sent and no exception is thrown; the method just returns.
    if (!checkCanStartPay()) {
      return;
    }
    // An intermediate key that lets several pay-type strings share one branch below. For example,
    // "YLGJ_FA_PIAO" maps to 4 and takes the same branch as 3. An unrecognised string maps to -1
    // and reaches the throwing default.
    int code = 0;
    // This is an enum switch, so a null pay origin throws NullPointerException. An origin other
    // than APP or MALL matches no case and ends the call without any request.
    switch (getV().getPayFrom()) {
      case APP:
        // A string switch: the string is compared with equals, so case matters, and a null string
        // throws NullPointerException.
        switch (getV().getPayTypeStr()) {
          // Leaves code at its starting value of 0, so this string takes the first branch below.
          case "PAY_YUN_FEI":
            break;
          case "YLGJ_PAY_YUN_FEI_FOR_DZ_GOODS":
            code = 1;
            break;
          case "YLGJ_PAY_BATCH_YUN_FEI_FOR_DZ_GOODS":
            code = 2;
            break;
          case "YLGJ_PAY_SHUI_JIN":
            code = 3;
            break;
          case "YLGJ_FA_PIAO":
            code = 4;
            break;
          case "YLGJ_PAY_BATCH_SHUI_JIN_FOR_DZ_GOODS":
            code = 5;
            break;
          case "YLGJ_PAY_BATCH_SHUI_JIN":
            code = 6;
            break;
          case "YLGJ_PAY_INSURANCE":
            code = 7;
            break;
          case "WALLET_PAY_RECHARGE":
            code = 8;
            break;
          case "SAME_CITY_MORE_PAY":
            code = 9;
            break;
          // Any other string, including an empty one, becomes -1.
          default:
            code = -1;
            break;
        }
        // The selected pay way is read separately inside each branch. The same pay way can
        // therefore lead to different endpoints depending on the code.
        switch (code) {
          case 0:
            // For code 0, the wallet path goes through payPocketMoneyForFreight, which picks its
            // endpoint from getPayTypeForYLGJ rather than from the pay-type string.
            switch (getSelectPayWayModel().getPayWay()) {
              case POCKET_MONEY_PAY:
                payPocketMoneyForFreight();
                break;
              case BANK_CARD_PAY:
                // The first argument tells the bank-card flow which kind of payment started it.
                // This branch passes 1, the mall branch passes 2, and codes 3 and 4 pass 3.
                getLianLianPayPermission(1, null);
                break;
              case WECHAT_PAY:
              case ALI_PAY:
                // The exception escapes startPay itself, so the caller must not offer these pay
                // ways for this code.
                throw new UnsupportedOperationException("The AppType of YLGJ_FBZ_PAY_FREIGHT"
                    + " not support wxPay or AliPay for 运力管家");
            }
            break;
          case 1:
            // Code 1 accepts only the wallet; all three other pay ways throw.
            switch (getSelectPayWayModel().getPayWay()) {
              case POCKET_MONEY_PAY:
                payPocketMoneyForFreightForDZGoods();
                break;
              case BANK_CARD_PAY:
              case WECHAT_PAY:
              case ALI_PAY:
                throw new UnsupportedOperationException("The AppType of YLGJ_FBZ_PAY_FREIGHT"
                    + " not support BankCardPay, wxPay or AliPay for 运力管家");
            }
            break;
          case 2:
            // Code 2 likewise accepts only the wallet.
            switch (getSelectPayWayModel().getPayWay()) {
              case POCKET_MONEY_PAY:
                payPocketMoneyForDZBatchPayFreight();
                break;
              case BANK_CARD_PAY:
              case WECHAT_PAY:
              case ALI_PAY:
                throw new UnsupportedOperationException("The AppType of YLGJ_FBZ_PAY_FREIGHT"
                    + " not support BankCardPay, wxPay or AliPay for 运力管家");
            }
            break;
          case 3:
          case 4:
            // Codes 3 and 4 are the only branch that supports all four pay ways.
            switch (getSelectPayWayModel().getPayWay()) {
              case POCKET_MONEY_PAY:
                payPocketMoneyForFaPiao();
                break;
              case BANK_CARD_PAY:
                // Uses argument 3 for the bank-card flow; see the note above on how the argument
                // varies by branch.
                getLianLianPayPermission(3, null);
                break;
              case WECHAT_PAY:
                getWeChatPayData();
                break;
              case ALI_PAY:
                getAliPayData();
                break;
            }
            break;
          // Codes 5 and 6 never look at the selected pay way. They always run a wallet batch
          // request, whichever way the user picked.
          case 5:
            payPocketMoneyForDZBatchPayTax();
            break;
          case 6:
            normalGoodsBatchPayTax();
            break;
          case 7: // 保险
            // Code 7 supports all four pay ways, each through its own endpoint.
            switch (getSelectPayWayModel().getPayWay()) {
              case POCKET_MONEY_PAY:
                // Reuses the code-0 wallet path, so the endpoint is again chosen by
                // getPayTypeForYLGJ.
                payPocketMoneyForFreight(); // 现金钱包保险费支付
                break;
              case BANK_CARD_PAY:
                // The binding check is asynchronous. The bank-card page opens only when the
                // observer receives true; false leaves the screen unchanged with no message from
                // here.
                checkBankCardBindToTongLian(new SimpleNextObserver<Boolean>() {
                  @Override public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                      // 银行卡界面
                      toBankCardPayPage();
                    }
                  }
                });
                break;
              case WECHAT_PAY:
                payInsuranceWechat();
                break;
              case ALI_PAY:
                payInsuranceAliplay();
                break;
            }
            break;
          case 8: // 钱包任性充
            switch (getSelectPayWayModel().getPayWay()) {
              case POCKET_MONEY_PAY:
                break;
              case BANK_CARD_PAY:
                break;
              case WECHAT_PAY:
                break;
              case ALI_PAY:
                break;
            }
            break;
          case 9: // 同城多配
            // For code 9, only WeChat Pay and Alipay start a request; the wallet and bank-card
            // cases return without doing anything.
            switch (getSelectPayWayModel().getPayWay()) {
              case POCKET_MONEY_PAY:
                break;
              case BANK_CARD_PAY:
                break;
              case WECHAT_PAY:
                payBatchWechat();
                break;
              case ALI_PAY:
                payBatchAliplay();
                break;
            }
            break;
          // Reached only by code -1, that is, an unrecognised pay-type string from the APP origin.
          default:
            throw new UnsupportedOperationException(
                "The PayPImplForYLGJ.class not support GOODS_SHOP or GOODS_ORDER"
                    + " of PayType for 运力管家");
        }
        break;
      case MALL:
        // The MALL origin accepts exactly three pay-type strings, and all three share one branch.
        switch (getV().getPayTypeStr()) {
          case "OIL_CARD":
          case "MALL_SHOP_ID":
          case "MALL_ORDER_ID":
            // Wallet and bank card are handled here. WeChat Pay and Alipay are delegated whole to
            // the mall presenter.
            switch (getSelectPayWayModel().getPayWay()) {
              case POCKET_MONEY_PAY:
                payPocketMoneyForGoods();
                break;
              case BANK_CARD_PAY:
                // Uses argument 2 for the bank-card flow; see the note above on how the argument
                // varies by branch.
                getLianLianPayPermission(2, null);
                break;
              case WECHAT_PAY:
              case ALI_PAY:
                // The mall presenter's own startPay runs the payment, so no loading dialog is
                // shown here for these two ways.
                getMallPImpl().startPay();
                break;
            }
            break;
          // Any other mall pay-type string throws.
          default:
            throw new UnsupportedOperationException(
                "The PayPImplForYLGJ.class not support YLGJ_FBZ_PAY_FREIGHT or OTHER"
                    + " of PayType for 运力管家 from PayFrom.MALL");
        }
        break;
    }
  }

  /**
   * Opens a new pay-center page for the same amount and order, with the pay-type string and
   * PayTypeForYLGJ chosen by the ID. 0 gives "YLGJ_PAY_INSURANCE" with TYPE_1, and 1 gives the
   * same string with TYPE_3. IDs 2 to 5 give "PAY_YUN_FEI" with TYPE_4 through TYPE_7 in order, so
   * 4 yields TYPE_6. Any other ID opens nothing.
   */
  private void payInsuranceBankCardPay(int payTypeID) {
    if (payTypeID == 0) { // 普通货-支付押运费
      SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel().setMoney(getV().getMoney())
            .setOrderId(getV().getOrderId())
            .setPayTypeStr("YLGJ_PAY_INSURANCE")
            .setPayFrom(PayFrom.APP)
            .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_1)));
    } else if (payTypeID == 1) { // 危险货-支付押运费
      SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel().setMoney(getV().getMoney())
          .setOrderId(getV().getOrderId())
          .setPayTypeStr("YLGJ_PAY_INSURANCE")
          .setPayFrom(PayFrom.APP)
          .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_3)));
    } else if (payTypeID == 2) { // 批量支付.普通货->运费
      SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel().setMoney(getV().getMoney())
          .setOrderId(getV().getOrderId())
          .setPayTypeStr("PAY_YUN_FEI")
          .setPayFrom(PayFrom.APP)
          .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_4)));
    } else if (payTypeID == 3) { // 批量支付.危险品货
      SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel().setMoney(getV().getMoney())
          .setOrderId(getV().getOrderId())
          .setPayFrom(PayFrom.APP)
          .setPayTypeStr("PAY_YUN_FEI")
          .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_5)));
    } else if (payTypeID == 4) { // 单个支付.普通货
      SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel().setMoney(getV().getMoney())
          .setOrderId(getV().getOrderId())
          .setPayFrom(PayFrom.APP)
          .setPayTypeStr("PAY_YUN_FEI")
          .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_6)));
    } else if (payTypeID == 5) { // 单个支付.危险品货
      SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel().setMoney(getV().getMoney())
          .setOrderId(getV().getOrderId())
          .setPayFrom(PayFrom.APP)
          .setPayTypeStr("PAY_YUN_FEI")
          .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_7)));
    }
  }

  /**
   * Shows the loading dialog first; only the APP origin then issues a request here.
   */
  @Override
  public void getWeChatPayData() {
    showLoadingDialog();
    // An enum switch, so a null origin throws NullPointerException.
    switch (getV().getPayFrom()) {
      case APP:
        getWeChatPayDataForFaPiao();
        break;
      case MALL:
        break;
    }
  }

  /**
   * 货物微信支付保险
   */
  public void payInsuranceWechat() {
    // Requests signed prepay data for the view's order id. No loading dialog is shown in this
    // method, but both callbacks hide it.
    getPayDataController().payInsuranceWechat(getV().getOrderId())
        .subscribe(new SimpleNextObserver<WalletWechatPayResult>() {
          @Override
          public void onNext(WalletWechatPayResult payModelWechatModel) {
            hideLoadingDialog();
            if (payModelWechatModel != null) {
              // Every request field except appId comes from the server response; appId is taken
              // from local configuration.
              TorroRiaWXPayReq payReq = new TorroRiaWXPayReq();
              // The app id must match the one the WeChat SDK was registered with, so it comes from
              // configuration and not from the response.
              payReq.appId = ConfigModuleCommon.getSPayConfig().getWXAppId();
              payReq.payModel = getV().getPayModel();
              payReq.partnerId = payModelWechatModel.getPartnerid();
              payReq.prepayId = payModelWechatModel.getPrepayid();
              // The fixed package value the WeChat app-payment request expects.
              payReq.packageValue = "Sign=WXPay";
              payReq.nonceStr = payModelWechatModel.getNoncestr();
              // The timestamp is turned into a string by concatenation; for example, 1700000000
              // becomes "1700000000".
              payReq.timeStamp = payModelWechatModel.getTimestamp() + "";
              payReq.sign = payModelWechatModel.getSign();
              TorroRiaPay.payWx(payReq);
            } else {
              showToast("服务器错误，返回数据为空");
            }
          }

          // Calls the parent handler first, then clears the dialog and shows the throwable's
          // message after a fixed prefix.
          @Override public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
            showToast("获取数据失败 " + e.getMessage());
          }
        });
  }

  /**
   * 货物微信支付批量配送费
   */
  public void payBatchWechat() {
    // Reads a compound id from the pay model (not from getV().getOrderId()) in the form
    // orderId-jiaGeId. For example, "88-3" gives orderId "88" and jiaGeId "3". It must contain at
    // least one '-', and any parts after the second are ignored.
    String[] strings = getV().getPayModel().getOrderId().split("-");
    String orderId = strings[0];
    String jiaGeId = strings[1];
    // The controller takes jiaGeId first, then the order id.
    getPayDataController().payBatchWechat(jiaGeId, orderId)
        .subscribe(new SimpleNextObserver<WxPayResult>() {
          @Override
          public void onNext(WxPayResult payModelWechatModel) {
            hideLoadingDialog();
            if (payModelWechatModel != null) {
              TorroRiaWXPayReq payReq = new TorroRiaWXPayReq();
              payReq.appId = ConfigModuleCommon.getSPayConfig().getWXAppId();
              payReq.payModel = getV().getPayModel();
              // This response wraps its fields in getData(), unlike the flat WalletWechatPayResult
              // used by the other WeChat requests.
              payReq.partnerId = payModelWechatModel.getData().getPartnerid();
              payReq.prepayId = payModelWechatModel.getData().getPrepayid();
              payReq.packageValue = "Sign=WXPay";
              payReq.nonceStr = payModelWechatModel.getData().getNoncestr();
              payReq.timeStamp = payModelWechatModel.getData().getTimestamp() + "";
              payReq.sign = payModelWechatModel.getData().getSign();
              TorroRiaPay.payWx(payReq);
            } else {
              showToast("服务器错误，返回数据为空");
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
            showToast("获取数据失败 " + e.getMessage());
          }
        });
  }

  /**
   * 货物支付宝支付保险
   */
  public void payInsuranceAliplay() {
    // Fetches an Alipay order string for the order id. This presenter passes itself as the SDK
    // callback, so the payment result comes back to it.
    getPayDataController().payInsuranceAliplay(getV().getOrderId())
        .subscribe(new SimpleNextObserver<WalletALiPayResult>() {
          @Override
          public void onNext(WalletALiPayResult walletALiPayResult) {
            if (walletALiPayResult != null) {
              // The host activity is needed because the Alipay SDK opens its own screen on top of
              // it.
              TorroRiaPay.payAliPay(getV().getHostActivity(), walletALiPayResult.getData(),
                  getV().getPayModel(), PayPImplForYLGJ.this);
            } else {
              showToast("服务器错误，返回数据为空");
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
            showToast("获取数据失败 " + e.getMessage());
          }
        });
  }

  /**
   * 货物支付宝支付货物批量配送费
   */
  public void payBatchAliplay() {
    // Splits the same compound orderId-jiaGeId id as payBatchWechat, with the same precondition of
    // at least one '-'.
    String[] strings = getV().getPayModel().getOrderId().split("-");
    String orderId = strings[0];
    String jiaGeId = strings[1];
    // Again jiaGeId comes first, then the order id.
    getPayDataController().payBatchAliplay(jiaGeId, orderId)
        .subscribe(new SimpleNextObserver<WalletALiPayResult>() {
          @Override
          public void onNext(WalletALiPayResult walletALiPayResult) {
            hideLoadingDialog();
            if (walletALiPayResult != null) {
              TorroRiaPay.payAliPay(getV().getHostActivity(), walletALiPayResult.getData(),
                  getV().getPayModel(), PayPImplForYLGJ.this);
            } else {
              showToast("服务器错误，返回数据为空");
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
            showToast("获取数据失败 " + e.getMessage());
          }
        });
  }

  /**
   * Shows the loading dialog first; only the APP origin then issues a request here.
   */
  @Override
  public void getAliPayData() {
    showLoadingDialog();
    // An enum switch, so a null origin throws NullPointerException.
    switch (getV().getPayFrom()) {
      case APP:
        getAliPayDataOfGoodsForFaPiao();
        break;
      case MALL:
        break;
    }
  }

  /**
   * Serves codes 3 and 4 when WeChat Pay is selected. It builds the SDK request the same way as
   * payInsuranceWechat, from a flat response.
   */
  private void getWeChatPayDataForFaPiao() {
    getPayDataController().ylgjGetWeChatPayDataForFaPiao(getV().getOrderId())
        .subscribe(new SimpleNextObserver<WalletWechatPayResult>() {
          @Override
          public void onNext(WalletWechatPayResult payModelWechatModel) {
            hideLoadingDialog();
            if (payModelWechatModel != null) {
              TorroRiaWXPayReq payReq = new TorroRiaWXPayReq();
              payReq.appId = ConfigModuleCommon.getSPayConfig().getWXAppId();
              payReq.payModel = getV().getPayModel();
              payReq.partnerId = payModelWechatModel.getPartnerid();
              payReq.prepayId = payModelWechatModel.getPrepayid();
              payReq.packageValue = "Sign=WXPay";
              payReq.nonceStr = payModelWechatModel.getNoncestr();
              payReq.timeStamp = payModelWechatModel.getTimestamp() + "";
              payReq.sign = payModelWechatModel.getSign();
              TorroRiaPay.payWx(payReq);
            } else {
              showToast("服务器错误，返回数据为空");
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
            showToast("获取数据失败 " + e.getMessage());
          }
        });
  }

  /**
   * Serves codes 3 and 4 when Alipay is selected. The Alipay SDK reports the result back to this
   * presenter.
   */
  private void getAliPayDataOfGoodsForFaPiao() {
    getPayDataController().ylgjGetAliPayDataForFaPiao(getV().getOrderId())
        .subscribe(new SimpleNextObserver<WalletALiPayResult>() {
          @Override
          public void onNext(WalletALiPayResult walletALiPayResult) {
            if (walletALiPayResult != null) {
              TorroRiaPay.payAliPay(getV().getHostActivity(), walletALiPayResult.getData(),
                  getV().getPayModel(), PayPImplForYLGJ.this);
            } else {
              showToast("服务器错误，返回数据为空");
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
            showToast("获取数据失败 " + e.getMessage());
          }
        });
  }

  /**
   * Chooses one of six wallet endpoints by comparing the view's PayTypeForYLGJ number with TYPE_0
   * through TYPE_5. Every branch reports success and the server message through
   * payResultOfPocketMoney.
   */
  private void payPocketMoneyForFreight() {
    // Comparing numbers instead of enum constants means any PayTypeForYLGJ that carries the same
    // number takes the same branch.
    final int type = getV().getPayTypeForYLGJ().getYlgjPayType();
    showLoadingDialog();
    // The loading dialog is shown before a branch is chosen.
    if (type == PayTypeForYLGJ.TYPE_0.getYlgjPayType()) { // 现金钱包支付
      // TYPE_0 is the only branch that sends the amount and user id, wrapped in a model object.
      // The other branches send just the order id and password.
      WalleWithDrawalModle walleWithDrawalModle = new WalleWithDrawalModle();
      // Sends the view's formatted amount rather than the raw one.
      walleWithDrawalModle.setAmount(getV().getMoneyFormatE());
      walleWithDrawalModle.setPassword(getV().getInputPayPassword());
      walleWithDrawalModle.setUserId(ConfigModuleCommon.getSUser().getUserId());
      walleWithDrawalModle.setOrderId(getV().getOrderId());
      // Type "1" separates this request from payPocketMoneyForFaPiao, which calls the same
      // walletPayOfType0 endpoint with type "2".
      walleWithDrawalModle.setType("1");
      getPayDataController().walletPayOfType0(walleWithDrawalModle)
          .subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
              hideLoadingDialog();
              if (apiModel != null) {
                // Concatenating with "" turns a null server message into the text "null" instead
                // of passing null on.
                payResultOfPocketMoney(apiModel.isSuccess(), apiModel.getMessage() + "");
              } else {
                showToast("服务器错误，返回数据为空");
              }
            }

            // Wallet requests prefix errors with a payment-failed message, while SDK data requests
            // use a fetch-failed prefix.
            @Override public void onError(Throwable e) {
              super.onError(e);
              hideLoadingDialog();
              showToast("支付失败 " + e.getMessage());
            }
          });
    } else if (type == PayTypeForYLGJ.TYPE_1.getYlgjPayType()) { // 支付运费 -> 托运方支付 -> 支付配送费
      // TYPE_1 sends only the order id and password.
      getPayDataController().walletPayOfType1(getV().getOrderId(), getV().getInputPayPassword())
          .subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
              hideLoadingDialog();
              if (apiModel != null) {
                payResultOfPocketMoney(apiModel.isSuccess(), apiModel.getMessage() + "");
              } else {
                showToast("服务器错误，返回数据为空");
              }
            }

            @Override public void onError(Throwable e) {
              super.onError(e);
              hideLoadingDialog();
              showToast("支付失败 " + e.getMessage());
            }
          });
    } else if (type == PayTypeForYLGJ.TYPE_2.getYlgjPayType()) { // 支付运费
      // TYPE_2 uses its own endpoint with the same two arguments.
      getPayDataController().walletPayOfType2(getV().getOrderId(), getV().getInputPayPassword())
          .subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
              hideLoadingDialog();
              if (apiModel != null) {
                payResultOfPocketMoney(apiModel.isSuccess(), apiModel.getMessage() + "");
              } else {
                showToast("服务器错误，返回数据为空");
              }
            }

            @Override public void onError(Throwable e) {
              super.onError(e);
              hideLoadingDialog();
              showToast("支付失败 " + e.getMessage());
            }
          });
    } else if (type == PayTypeForYLGJ.TYPE_3.getYlgjPayType()) { // 支付运费  -> 承运方支付 支付押运费
      // TYPE_3 is the type the insurance route with ID 1 sets.
      getPayDataController().walletPayOfType3(getV().getOrderId(), getV().getInputPayPassword())
          .subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
              hideLoadingDialog();
              if (apiModel != null) {
                payResultOfPocketMoney(apiModel.isSuccess(), apiModel.getMessage() + "");
              } else {
                showToast("服务器错误，返回数据为空");
              }
            }

            @Override public void onError(Throwable e) {
              super.onError(e);
              hideLoadingDialog();
              showToast("支付失败 " + e.getMessage());
            }
          });
    } else if (type == PayTypeForYLGJ.TYPE_4.getYlgjPayType()) { // 承运方支付 支付押运费
      // TYPE_4 shares this endpoint with payPocketMoneyForFreightForDZGoods.
      getPayDataController().walletPayOfType4(getV().getOrderId(), getV().getInputPayPassword())
          .subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
              hideLoadingDialog();
              if (apiModel != null) {
                payResultOfPocketMoney(apiModel.isSuccess(), apiModel.getMessage() + "");
              } else {
                showToast("服务器错误，返回数据为空");
              }
            }

            @Override public void onError(Throwable e) {
              super.onError(e);
              hideLoadingDialog();
              showToast("支付失败 " + e.getMessage());
            }
          });
    } else if (type == PayTypeForYLGJ.TYPE_5.getYlgjPayType()) { // 支付运费（接单）-> 支付押运费
      // TYPE_5 is the last type handled here; the callbacks match the branches above.
      getPayDataController().walletPayOfType5(getV().getOrderId(), getV().getInputPayPassword())
          .subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel apiModel) {
              hideLoadingDialog();
              if (apiModel != null) {
                payResultOfPocketMoney(apiModel.isSuccess(), apiModel.getMessage() + "");
              } else {
                showToast("服务器错误，返回数据为空");
              }
            }

            @Override public void onError(Throwable e) {
              super.onError(e);
              hideLoadingDialog();
              showToast("支付失败 " + e.getMessage());
            }
          });
    }
  }

  /**
   * 运单托运 - 运力端 - 支付运输费用
   */
  private void payPocketMoneyForFreightForDZGoods() {
    // Used for code 1. Unlike payPocketMoneyForFreight, it ignores getPayTypeForYLGJ.
    showLoadingDialog();
    // Always calls the TYPE_4 endpoint with the order id and password.
    getPayDataController().walletPayOfType4(getV().getOrderId(), getV().getInputPayPassword())
        .subscribe(new SimpleNextObserver<ApiModel>() {
          @Override
          public void onNext(ApiModel apiModel) {
            hideLoadingDialog();
            if (apiModel != null) {
              payResultOfPocketMoney(apiModel.isSuccess(), apiModel.getMessage() + "");
            } else {
              showToast("服务器错误，返回数据为空");
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
            showToast("支付失败 " + e.getMessage());
          }
        });
  }

  /**
   * Wallet payment for the three MALL pay-type strings.
   */
  private void payPocketMoneyForGoods() {
    showLoadingDialog();
    getPayDataController().ylgjMallGoodsPocketMoneyPay(getV().getOrderId(),
        getV().getInputPayPassword()).subscribe(new SimpleNextObserver<ApiModel>() {
      @Override
      public void onNext(ApiModel apiModel) {
        hideLoadingDialog();
        if (apiModel != null) {
          // The message is passed without concatenation, so a null message stays null here.
          payResultOfPocketMoney(apiModel.isSuccess(), apiModel.getMessage());
        } else {
          showToast("服务器错误，返回数据为空");
        }
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
        hideLoadingDialog();
        showToast("支付失败 " + e.getMessage());
      }
    });
  }

  /**
   * 发票现金钱包支付
   */
  private void payPocketMoneyForFaPiao() {
    // Wallet payment for codes 3 and 4. It sends no amount, only the password, user id, order id
    // and a type flag.
    showLoadingDialog();
    WalleWithDrawalModle walleWithDrawalModle = new WalleWithDrawalModle();
    walleWithDrawalModle.setPassword(getV().getInputPayPassword());
    walleWithDrawalModle.setUserId(ConfigModuleCommon.getSUser().getUserId());
    walleWithDrawalModle.setOrderId(getV().getOrderId());
    // Type "2" is what separates this request from the TYPE_0 freight payment on the same
    // endpoint.
    walleWithDrawalModle.setType("2");
    getPayDataController().walletPayOfType0(walleWithDrawalModle)
        .subscribe(new SimpleNextObserver<ApiModel>() {
          @Override
          public void onNext(ApiModel apiModel) {
            hideLoadingDialog();
            if (apiModel != null) {
              payResultOfPocketMoney(apiModel.isSuccess(), apiModel.getMessage() + "");
            } else {
              showToast("服务器错误，返回数据为空");
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
            showToast("支付失败 " + e.getMessage());
          }
        });
  }

  /**
   * 第三方合作商货物-当托运方支付 -> 配送费现金钱包批量支付
   */
  private void payPocketMoneyForDZBatchPayFreight() {
    // Used for code 2. ApiResponse merges success and failure into one onResult callback with a
    // boolean flag.
    showLoadingDialog();
    // The argument order here is password first, then order id, which is the reverse of
    // dzBatchPayTax.
    getPayDataController().dzBatchPayFreight(getV().getInputPayPassword(), getV().getOrderId())
        .subscribe(new ApiResponse<ApiModel>() {
          @Override public void onResult(boolean b, ApiModel apiModel, Object o, Throwable e) {
            hideLoadingDialog();
            // Relies on apiModel being present when b is true and on e being present when b is
            // false; the message is taken from whichever applies.
            payResultOfPocketMoney(b, b ? apiModel.getMessage() : e.getMessage());
          }
        });
  }

  /**
   * 第三方合作商货物-当托运方支付 -> 现金钱包支付(货源批量支付税金)
   */
  private void payPocketMoneyForDZBatchPayTax() {
    // Used for code 5, whatever pay way is selected.
    showLoadingDialog();
    // Order id first, then password.
    getPayDataController().dzBatchPayTax(getV().getOrderId(), getV().getInputPayPassword())
        .subscribe(new ApiResponse<ApiModel>() {
          @Override public void onResult(boolean b, ApiModel apiModel, Object o, Throwable e) {
            hideLoadingDialog();
            payResultOfPocketMoney(b, b ? apiModel.getMessage() : e.getMessage());
          }
        });
  }

  /**
   * 普通货物批量交税金
   */
  private void normalGoodsBatchPayTax() {
    // Used for code 6, whatever pay way is selected. Like the other ApiResponse-based requests, it
    // takes the message from the model on success and from the throwable on failure.
    showLoadingDialog();
    // Order id first, then password, the same order as dzBatchPayTax.
    getPayDataController().normalGoodsBatchPayTax(getV().getOrderId(), getV().getInputPayPassword())
        .subscribe(new ApiResponse<ApiModel>() {
          @Override
          public void onResult(boolean b, ApiModel apiModel, Object tag,
              Throwable throwable) {
            hideLoadingDialog();
            payResultOfPocketMoney(b, b ? apiModel.getMessage() : throwable.getMessage());
          }
        });
  }
}
