/*
 * Drives the add-card form. getVeriCode asks WalletDataController for an SMS code and, once the
 * code is sent, runs a 60-second countdown on the given TextView. verificationBankCard builds a
 * ValidateBankInfoBody from the form and the logged-in user and binds the card. The countdown and
 * destroy share mTimer, and destroy cancels it so no tick reaches a view that has gone. A bound
 * card posts BankCardEvent after the view has been told.
 */
package cn.torroria.wallet.ui.bank_card;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoBody;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;
import cn.torroria.wallet.ui.WalletDataController;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.rsuser.vcode.VeriCodeResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends the SMS code for the add-card form and binds the card with it.
 */
public class BindBankCardZhongJinPresenter extends BasePImpl<BindBankCardZhongJinContract.V>
        implements BindBankCardZhongJinContract.P {

    /**
     * Non-null only while a countdown runs; getVeriCode refuses new requests during that time, and
     * onFinish or destroy clear it.
     */
    private CountDownTimer mTimer;

    public BindBankCardZhongJinPresenter(BindBankCardZhongJinContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    private WalletDataController controller() {
        return (WalletDataController) getBindMImpl();
    }

    @Override
    public void getVeriCode(Context context, String tel, final TextView timer) {
        if (controller() == null || getV() == null) return;
        // A code was sent less than a minute ago, so the tap is ignored without any request.
        if (mTimer != null) return;
        showLoadingDialog();
        controller().getVriyCode(tel).subscribe(new SimpleNextObserver<VeriCodeResult>() {
            @Override
            public void onNext(VeriCodeResult result) {
                hideLoadingDialog();
                if (result != null && result.isStatus()) {
                    showToast("验证码已发送");
                    startCountDown(timer);
                } else {
                    // A refused answer shows the server's message, with the fixed text as fallback
                    // when the answer or its message is null.
                    showToast(result == null || result.getMessage() == null ? "获取验证码失败" : result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("获取验证码失败，请检查网络");
            }
        });
    }

    private void startCountDown(final TextView timer) {
        // Without a TextView no countdown starts and mTimer stays null, so the next tap may ask
        // for a code at once.
        if (timer == null) return;
        timer.setEnabled(false);
        mTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59 400 ms left shows as 59.
                timer.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                timer.setEnabled(true);
                timer.setText("获取验证码");
                // Clearing mTimer here lets getVeriCode send again.
                mTimer = null;
            }
        }.start();
    }

    @Override
    public void verificationBankCard(String userName, String tel, String bankNo, String verifyCode, String userType) {
        if (controller() == null || getV() == null) return;
        ValidateBankInfoBody body = new ValidateBankInfoBody();
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());
        body.setAccountName(userName);
        body.setPhoneNumber(tel);
        body.setAccountNumber(bankNo);
        body.setVerifyCode(verifyCode);
        body.setUserType(userType);
        // The ID card number comes from the view at this moment, not from the method arguments.
        body.setIdentificationNumber(getV().getIdCardText());
        showLoadingDialog("绑定中...");
        controller().verificationBankCard(body).subscribe(new SimpleNextObserver<ValidateBankInfoResult>() {
            @Override
            public void onNext(ValidateBankInfoResult result) {
                hideLoadingDialog();
                if (getV() == null) return;
                if (result != null && result.isSuccess()) {
                    getV().verificationBankCardResult(true, result);
                    // Card lists elsewhere reload, the add-card form closes.
                    EventBus.getDefault().post(new BankCardEvent());
                } else {
                    showToast(result == null || result.getMessage() == null ? "绑卡失败" : result.getMessage());
                    // Here the view gets the result object, which may be null; a network error
                    // passes null outright.
                    getV().verificationBankCardResult(false, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("绑卡失败，请检查网络");
                if (getV() != null) {
                    getV().verificationBankCardResult(false, null);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Cancelling stops further ticks from writing to the TextView after the presenter is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.destroy();
    }
}
