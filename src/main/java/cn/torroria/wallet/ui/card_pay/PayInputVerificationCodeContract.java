/*
 * Declares the view and presenter contract for the dialog that takes an SMS verification code to
 * finish a payment or bind a card. Each flow pairs a presenter method that requests a code using a
 * request body with a confirm method. The view shows the phone number, the countdown, button
 * states and results, and it hands back the code the user entered.
 */
package cn.torroria.wallet.ui.card_pay;

import cn.torroria.wallet.model.card_pay.InsuranceBody;
import cn.torroria.wallet.model.card_pay.SmsVerificationCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentChargeGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentPayOrderGetCodeBody;

import com.scx.base.p.SP;
import com.scx.base.v.SV;

public interface PayInputVerificationCodeContract {
  interface V extends SV {
    void setPhoneNumber(String number);

    void confirmInsuranceResult(boolean result);

    void getInsuranceGetCodeResult();

    void setButtonConfirmEnable(boolean enabled);

    void setButtonGetCodeEnable(boolean enabled);

    /**
     * Receives each countdown value so the view can update the get-code button while it waits.
     */
    void countDownResult(Long countDown);

    /**
     * This is how the presenter reads the code the user typed.
     */
    String getInputVerifyCode();

    /**
     * Asks the view to leave the dialog and return to the previous fragment.
     */
    void backFragmentT();
  }

  interface P extends SP {
    /**
     * This family of methods requests a code, each for one payment type. The matching no-argument
     * confirm method takes no body, so it gets the code from the view through getInputVerifyCode.
     */
    void payAllOrder(ThirdPartyPayAllOrderGetCodeBody allCardPayModel);

    void payFirstPart(ThirdPartyPayFirstPartGetCodeBody partCardOrderModel);

    void payAllLater(ThirdPartyPayLaterGetCodeBody laterModel);

    void payLeftPart(ThirdPartyPayLeftPartGetCodeBody leftModel);

    void bindBankCardGetCode(SmsVerificationCodeBody leftModel);

    void insuranceGetCode(InsuranceBody leftModel);

    //全额支付确认支付
    void confirmPayAllOrder();

    //首付支付确认支付
    void confirmPayFirstPart();

    //稍后支付确认支付
    void confirmPayAllLater();

    //支付尾款确认支付
    void confirmPayLeftPart();

    //保险确认支付
    void confirmInsurance();

    //充值确认
    void confirmCharge();

    void rechargeGetCode(ThirdPartyPaymentChargeGetCodeBody body);

    //确认绑定银行卡
    void confirmBindBankCard();


    void bankCardPayOfOilCardGetCode(ThirdPartyPaymentPayOrderGetCodeBody body);

    /**
     * Unlike the other confirm methods, these two take the same body type as their get-code call.
     */
    void confirmCardPay(ThirdPartyPaymentPayOrderGetCodeBody body);

    void mallOrderPayGetCode(ThirdPartyPaymentPayOrderGetCodeBody thirdPartyPaymentPayOrderGetCodeBody);

    void confirmPay(ThirdPartyPaymentPayOrderGetCodeBody thirdPartyPaymentPayOrderGetCodeBody);
  }
}
