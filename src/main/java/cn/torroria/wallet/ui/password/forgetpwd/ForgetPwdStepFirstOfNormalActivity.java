/*
 * Walks the user through two network calls on one screen. getCode checks the card number and
 * phone, asks WalletDataController for an SMS code and, on success, locks the code button for a
 * 60-second countdown. reset checks the code and a six-digit password and sends them with the
 * phone to reset the pay password. Every answer path, success, failure or error, hides the loading
 * dialog each call shows. The flow expects getCode first, since reset carries the code the SMS
 * delivered, though nothing here enforces that order. The countdown timer is the only state
 * onDestroy shares with the rest.
 */
package cn.torroria.wallet.ui.password.forgetpwd;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import cn.torroria.wallet.model.pay_password.PayFromResetPasswordRequestBody;
import cn.torroria.wallet.model.pay_password.PayResetCodeBody;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.ui.password.PayPasswordSetOrModifyResultActivity;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.p.SP;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

/**
 * Resets a forgotten pay password for an individual user (route /wallet/pwd/forget_pay_pwd_path):
 * the number of a bound card and its phone get an SMS code; the code and a new six-digit password
 * set the password.
 */
public class ForgetPwdStepFirstOfNormalActivity extends BaseToolbarActivity<SP> {

    private EditText mCardNo;
    private EditText mTel;
    private EditText mCode;
    private EditText mPassword;
    private TextView mGetCode;
    /**
     * Set only by startCountDown after a code was sent; it stays null until then, which is why
     * onDestroy checks it.
     */
    private CountDownTimer mTimer;
    /**
     * One controller per screen, used for both the code request and the reset.
     */
    private final WalletDataController mController = new WalletDataController();

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_forget_pay_pwd;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("找回支付密码");
    }

    @Override
    protected void initView() {
        super.initView();
        mCardNo = findViewById(R.id.et_card_no);
        mTel = findViewById(R.id.et_tel);
        mCode = findViewById(R.id.et_code);
        mPassword = findViewById(R.id.et_pay_password);
        mGetCode = findViewById(R.id.tv_get_verification_code);
        mGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
    }

    private String cardNo() {
        // Spaces are removed anywhere in the text, not just at the ends, so a number typed in
        // groups like "6222 0000 1234" is sent as "622200001234".
        return mCardNo.getText().toString().replace(" ", "").trim();
    }

    private String tel() {
        return mTel.getText().toString().trim();
    }

    private void getCode() {
        if (cardNo().isEmpty()) {
            showToast("请输入已绑定的银行卡号");
            return;
        }
        // Only the length is checked: exactly 11 characters after trimming, whether digits or not.
        if (tel().length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        PayResetCodeBody body = new PayResetCodeBody();
        // The user id comes from the signed-in user held by ConfigModuleCommon.
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());
        body.setAccountNumber(cardNo());
        body.setPhoneNumber(tel());
        showLoadingDialog();
        mController.getVerifyCodeForResetPassword(body)
                .subscribe(new SimpleNextObserver<CheckVerifyCodeResetPasswordGetCodeResponseModel>() {
                    @Override
                    public void onNext(CheckVerifyCodeResetPasswordGetCodeResponseModel result) {
                        hideLoadingDialog();
                        // A null answer or one without success counts as a failure; the server's
                        // message is shown when present, else a fixed failure text.
                        if (result != null && result.isSuccess()) {
                            showToast("验证码已发送");
                            // The countdown starts only after a confirmed send, so a failed
                            // request leaves the button usable for a retry.
                            startCountDown();
                        } else {
                            showToast(result == null || result.getMessage() == null ? "获取验证码失败" : result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        // Network and other errors arrive here instead of onNext, so the dialog
                        // must be hidden on this path too or it would stay on screen.
                        showToast("获取验证码失败，请检查网络");
                    }
                });
    }

    private void startCountDown() {
        // Disabling the button blocks further code requests until onFinish enables it again.
        mGetCode.setEnabled(false);
        mTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder: 59,400 ms left shows as 59.
                mGetCode.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                mGetCode.setEnabled(true);
                // Restores the original label so the user can ask for a new code.
                mGetCode.setText("获取验证码");
            }
        }.start();
    }

    private void reset() {
        String code = mCode.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        if (code.isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        // matches needs the whole string to be six digits: "12345", "1234567" and "12a456" all
        // fail.
        if (!password.matches("\\d{6}")) {
            showToast("请输入6位数字支付密码");
            return;
        }
        PayFromResetPasswordRequestBody body = new PayFromResetPasswordRequestBody();
        body.setUserId(ConfigModuleCommon.getSUser().getUserId());
        // The phone sent is the field's current text, read again at submit time.
        body.setPhoneNumber(tel());
        body.setVerifyCode(code);
        body.setPassword(password);
        showLoadingDialog("提交中...");
        mController.resetPasswordAction(body).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel result) {
                hideLoadingDialog();
                if (result != null && result.isSuccess()) {
                    // On success the result screen opens and this one finishes, so back does not
                    // return to the form.
                    PayPasswordSetOrModifyResultActivity.start(getHostActivity());
                    finish();
                } else {
                    showToast(result == null || result.getMessage() == null ? "重置失败" : result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("重置失败，请检查网络");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep writing to mGetCode after the screen is
        // gone; the timer is null if no code was ever sent.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "忘记支付密码";
    }
}
