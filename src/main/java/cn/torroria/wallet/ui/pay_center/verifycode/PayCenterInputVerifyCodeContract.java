/*
 * Declares the view and presenter sides of the verify-code screen: the activity implements V and
 * calls P. For each flow, P has a get-code method that takes that flow's request body and a
 * confirm method, which takes the body only for the two third-party order flows. V receives
 * countdown ticks, the phone number to show and an insurance result callback.
 */
package cn.torroria.wallet.ui.pay_center.verifycode;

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

/**
 * @describe 开通支付中心 输入短信验证码
 */

public interface PayCenterInputVerifyCodeContract {

    interface V extends SV {

        /**
         * onFinish false means a tick with millisUntilFinished still remaining; true means the
         * countdown ended, and the activity then ignores the value.
         */
        void countDownResult(boolean onFinish, long millisUntilFinished);

        /**
         * Returns the entered code with surrounding spaces trimmed.
         */
        String getInputVerifyCode();

        void getInsuranceGetCodeResult();

        /**
         * The activity ignores a null or empty value.
         */
        void setPhoneNumber(String phoneNumber);

    }

    interface P extends SP {

        // 开通支付首次绑定验证码
        void confirmBindBankCard();

        // 获取绑定验证码
        void bindBankCardGetCode(SmsVerificationCodeBody data);

        // 确定第三方下单
        void confirmPay(ThirdPartyPaymentPayOrderGetCodeBody data);

        // 使用第三方下单 输入验证码
        void mallOrderPayGetCode(ThirdPartyPaymentPayOrderGetCodeBody data);

        // 使用银行卡支付 油卡订单
        void bankCardPayOfOilCardGetCode(ThirdPartyPaymentPayOrderGetCodeBody data);

        // 确定第三方下单
        void confirmCardPay(ThirdPartyPaymentPayOrderGetCodeBody data);

        /**
         * Takes no body, unlike rechargeGetCode, which is given one.
         */
        void confirmCharge();

        void rechargeGetCode(ThirdPartyPaymentChargeGetCodeBody data);

        void insuranceGetCode(InsuranceBody data);

        void confirmInsurance();

        // 支付第一次的验证码
        void payFirstPartGetCode(ThirdPartyPayFirstPartGetCodeBody data);

        void confirmPayFirstPart();

        // 支付剩余金额的验证码
        void payLeftPartGetCode(ThirdPartyPayLeftPartGetCodeBody data);

        void confirmPayLeftPart();

        // 支付剩余金额 延期支付的验证码
        void payAllLaterGetCode(ThirdPartyPayLaterGetCodeBody data);

        void confirmPayAllLater();

        // 支付总金额的验证码
        void payAllOrderGetCode(ThirdPartyPayAllOrderGetCodeBody data);

        void confirmPayAllOrder();


    }

}
