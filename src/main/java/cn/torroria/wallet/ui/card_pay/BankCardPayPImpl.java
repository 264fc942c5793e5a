/*
 * Presenter for the bank-card payment screen. getBankListData loads the user's bound cards,
 * appends an "add new card" entry, marks the first card as selected and shows it on the view. When
 * that stream completes, it chains into getUserPayPasswordStatus, which stores the server's
 * verificationState. isPasswordRight checks the password remotely and calls the view back only on
 * success. The card list and verificationState are shared between these calls and exposed through
 * getters.
 */
package cn.torroria.wallet.ui.card_pay;

import android.text.TextUtils;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.card_pay.ComparePasswordBody;
import cn.torroria.wallet.model.card_pay.SubmitBidResult;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentBankCardBody;
import cn.torroria.wallet.model.card_pay.UserPayPasswordStatusBody;
import cn.torroria.wallet.model.card_pay.UserPayPasswordStatusResult;
import cn.torroria.wallet.ui.WalletDataController;

import com.hjq.toast.ToastUtils;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;

import java.util.List;

public class BankCardPayPImpl extends BasePImpl<BankCardPayContract.V> implements BankCardPayContract.P {
  /**
   * Holds the list exactly as the bank-list request delivered it, including the appended
   * "newBankCard" entry. It stays null until the first successful response.
   */
  private List<BindBankCardModel.CpcnBankMessageBean> cpcnBankMessageData;
  /**
   * Stays 0 until the status request succeeds or setVerificationState is called.
   */
  private int verificationState;

  public BankCardPayPImpl( BankCardPayContract.V v) {
    super(v);
  }

  /**
   * Creates the controller lazily and stores it with putBindMImpl, so every later request reuses
   * the same instance.
   */
  private WalletDataController getDataController() {
    {
      if (getBindMImpl() == null) {
        putBindMImpl(new WalletDataController());
      }
    }
    return (WalletDataController) getBindMImpl();
  }

  @Override
  public void getBankListData() {
    String userId = ConfigModuleCommon.getSUser().getUserId();

    // With no user id the method only shows a toast: there is no loading dialog and no request.
    if(TextUtils.isEmpty(userId)){
      ToastUtils.show("您还没有登录,请前往登录!");
      return;
    }

    if (getV() == null)return;
    showLoadingDialog();
    ThirdPartyPaymentBankCardBody userId1=new ThirdPartyPaymentBankCardBody();
    userId1.setUserId(userId);

    getDataController().getThirdPartyPaymentBoundBankCard(userId1).
        subscribe(new SimpleNextObserver<List<BindBankCardModel.CpcnBankMessageBean>>() {
          @Override public void onNext( List<BindBankCardModel.CpcnBankMessageBean> list) {
            hideLoadingDialog();

              cpcnBankMessageData = list;
              // For a null or empty list, only the forget-password link is hidden and no card is
              // shown or selected.
              if (cpcnBankMessageData != null && cpcnBankMessageData.size() != 0) {

                getV().setTvForgetPasswordVisible(true);

                // The sentinel is added only when there is at least one real card, so n cards
                // become n+1 entries with the sentinel last.
                BindBankCardModel.CpcnBankMessageBean addNewBankCard = new BindBankCardModel.CpcnBankMessageBean();
                addNewBankCard.setAccountNumber("newBankCard");
                cpcnBankMessageData.add(addNewBankCard);

                // All check flags are cleared and then only the first entry is checked, which
                // makes the first real card the default selection.
                for (BindBankCardModel.CpcnBankMessageBean item : cpcnBankMessageData) {
                  item.setCheck(false);
                }
                cpcnBankMessageData.get(0).setCheck(true);
                String accountNumber2 = cpcnBankMessageData.get(0).getAccountNumber();

                // The label keeps the last four digits. For example, "6222021234567890" (16 chars)
                // gives substring(12) = "7890" and shows "BankName(7890)". An account of four
                // chars or fewer shows the bank name alone.
                if (accountNumber2.length() > 4) {
                  getV().setTvPaymentBank(cpcnBankMessageData.get(0).getBankName()+"(" + accountNumber2
                      .substring(cpcnBankMessageData.get(0).getAccountNumber().length() - 4) + ")");
                } else {
                  getV().setTvPaymentBank(cpcnBankMessageData.get(0).getBankName());
                }
              }else{
                getV().setTvForgetPasswordVisible(false);
              }

          }

          // A failed card-list request closes the screen, and the password status is never
          // fetched.
          @Override public void onError(Throwable e) {
            hideLoadingDialog();
            ToastUtils.show("请检查您的网络!");
            getV().finishT();
          }

          @Override 
          public void onComplete() {
            hideLoadingDialog();
            //获取支付密码状态
            getUserPayPasswordStatus();
          }
        });
  }

  @Override public void getUserPayPasswordStatus() {
    showLoadingDialog();

    UserPayPasswordStatusBody body = new UserPayPasswordStatusBody();
    body.setUserId(ConfigModuleCommon.getSUser().getUserId());
    // The app type is turned into a String by concatenating it with "".
    body.setAppType(ConfigModuleCommon.getSUser().getAppType()+"");

    getDataController().getUserPayPasswordStatus(body).
            subscribe(new SimpleNextObserver<UserPayPasswordStatusResult>() {
              @Override public void onNext( UserPayPasswordStatusResult result) {

                hideLoadingDialog();
                if(result !=null){
                  // State 0 means success, and only then is verificationState overwritten. Other
                  // states show the server message, and a null result is ignored.
                  if(result.getState() == 0){
                    verificationState = result.getVerificationState();
                  }else{
                    ToastUtils.show(result.getMessage());
                  }
                }
              }
              @Override
              public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtils.show("获取数据失败");
              }
            });
  }

  @Override
  public void isPasswordRight(boolean toBindTongLian, String userId, String password, BindBankCardModel.CpcnBankMessageBean cpcnBankMessageDatas) {
    if (getV() == null)return;
    showLoadingDialog();
    ComparePasswordBody userPayPassword = new ComparePasswordBody();
    userPayPassword.setPassword(password);
    // The user id sent to the server comes from the stored session user, not from the userId
    // parameter.
    userPayPassword.setUserId(ConfigModuleCommon.getSUser().getUserId());

    getDataController().getPasswordIsRight(userPayPassword)
        .subscribe(new SimpleNextObserver<SubmitBidResult>() {
          @Override
          public void onNext(SubmitBidResult submitBidResult) {
            hideLoadingDialog();
            // Only state 0 counts as a match. Any other state shows the server's message.
            if (submitBidResult == null || submitBidResult.getState() != 0){
              // A null response has no message, so a fixed failure text is shown instead.
              ToastUtils.show(submitBidResult == null ? "校验密码失败，请稍后再试" : submitBidResult.getMessage());
            }else{
              getV().checkPasswordIsRightResult(toBindTongLian, userId, password, cpcnBankMessageDatas);
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            hideLoadingDialog();
            ToastUtils.show("校验密码失败，请稍后再试");
          }
        });
  }

  @Override
  public List<BindBankCardModel.CpcnBankMessageBean> getBankList() {
    // Returns the same list object the presenter keeps, so changes a caller makes to it are seen
    // here as well.
    return cpcnBankMessageData;
  }

  @Override
  public void setVerificationState(int verificationState) {
    this.verificationState = verificationState;
  }

  @Override
  public int getVerificationState() {
    return verificationState;
  }
}
