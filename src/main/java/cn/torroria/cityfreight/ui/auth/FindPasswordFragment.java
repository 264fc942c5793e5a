/*
 * Shows a full-screen dialog to reset a password with a phone number, an SMS code and a new
 * password entered twice. Requesting a code checks the phone format, greys the button, starts a
 * 60-second countdown and calls sendCaptcha. The isStart flag blocks repeat requests until the
 * countdown's onFinish clears it. An SMS broadcast receiver registered on creation fills the code
 * field, and onDestroy cancels the timer and unregisters the receiver. A successful reset emits
 * the phone and password as a "registered_successfully" event and dismisses the dialog.
 */
package cn.torroria.cityfreight.ui.auth;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.ResetPasswordBody;
import cn.torroria.cityfreight.bean.other.Registered;
import cn.torroria.cityfreight.bean.response.ResetPasswordResult;
import cn.torroria.cityfreight.bean.response.SendCaptchaResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.SMSReceiver;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.regex.Pattern;

public class FindPasswordFragment extends BaseFullScreenDialogFragment {
    /**
     * The system broadcast action for incoming SMS, which the receiver listens for so it can fill
     * in the code.
     */
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * Matches 11 digits starting with 1 and a second digit from 3 to 9. For example, 13912345678
     * matches, but 12912345678 fails on its second digit.
     */
    private static Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public FindPasswordFragment() {
    }

    /**
     * True while the countdown runs, which stops tapping again from starting another timer or
     * sending another code.
     */
    private boolean isStart = false;
    private TimeCount time;
    private SMSReceiver receiverCode;

    EditText etTel;
    EditText mEtVerificationcode;
    TextView tvAcquirecode;
    TextView tvSubmit;
    EditText etPassword1;
    EditText etPassword2;
    SimpleToolBar toolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_password;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();

        messageListener();
    }

    /**
     * The receiver is registered on the activity with the highest filter priority, so it must be
     * unregistered in onDestroy. The listener writes the intercepted text straight into the code
     * field.
     */
    private void messageListener() {
        receiverCode = new SMSReceiver();
        IntentFilter filter = new IntentFilter(ACTION);
        filter.setPriority(Integer.MAX_VALUE);
        getActivity().registerReceiver(receiverCode, filter);

        receiverCode.setOnReceivedMessageListener(new SMSReceiver.MessageListener() {
            @Override
            public void onReceived(String intercept) {
                mEtVerificationcode.setText(intercept);
            }
        });
    }

    private void initToolbar() {
        toolBar.getTvCenter().setTextColor(getResources().getColor(R.color.text_black));
        toolBar.backMode(this, "找回密码");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_acquirecode:
                if (TextUtils.isEmpty(etTel.getText().toString())) {
                    showToast(getString(R.string.phone_null));
                } else if (etTel.getText().toString().trim().length() != 11 ||
                        !telephoneJudgment(etTel.getText().toString().trim())) {
                    showToast(getString(R.string.phone_format_is_not_correct));
                } else {
                    // Repeat taps during the countdown do nothing; onFinish sets isStart back to
                    // false.
                    if (!isStart) {
                        tvAcquirecode.setBackgroundColor(getResources().getColor(R.color.line_bg));
                        tvAcquirecode.setTextColor(getResources().getColor(R.color.text_gray));
                        isStart = true;
                        // 60000 ms in total with a 1000 ms tick, so the button counts down once
                        // per second from about 59 seconds.
                        time = new TimeCount(60000, 1000);
                        time.start();
                        loadCode();
                    }
                }
                break;
            case R.id.bt_submit:
                // The checks run in a fixed order, and only the first failing one shows its toast.
                // Passwords are trimmed and need at least 6 characters, and the two entries must
                // match exactly.
                String tel = etTel.getText().toString().trim();
                String password1 = etPassword1.getText().toString().trim();
                String password2 = etPassword2.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    showToast(getString(R.string.phone_null));
                } else if (TextUtils.isEmpty(mEtVerificationcode.getText().toString().trim())) {
                    showToast(getString(R.string.verification_code_null));
                } else if (TextUtils.isEmpty(password1)) {
                    showToast(getString(R.string.password_null));
                } else if (TextUtils.isEmpty(password2)) {
                    showToast(getString(R.string.input_validation_password_null));
                } else if (password1.length() < 6) {
                    showToast("请输入6-18位的正确密码");
                } else if (!password1.equals(password2)) {
                    showToast(getString(R.string.two_password_is_not_inconsistent));
                } else
                    upDataPass();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // time is null if no code was ever requested, so the cancel is guarded.
        if (time != null) {
            time.cancel();
        }
        // The activity check avoids calling unregister when the fragment is already detached.
        // Setting the receiver to null keeps it from being unregistered twice.
        if (receiverCode != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiverCode);
            receiverCode = null;
        }
    }

    /**
     * The phone and password are read again from the fields here, because onClick passes nothing
     * in. The same trimmed values go into both the reset body and the Registered event.
     */
    private void upDataPass() {
        showLoadingDialog();
        ResetPasswordBody resetPasswordBody = new ResetPasswordBody();
        String tel = etTel.getText().toString().trim();
        String pwd1 = etPassword1.getText().toString().trim();

        resetPasswordBody.setTel(tel);
        resetPasswordBody.setValidateCode(mEtVerificationcode.getText().toString().trim());
        resetPasswordBody.setPassword(pwd1);

        Registered registered = new Registered();
        registered.setTel(tel);
        registered.setPassword(pwd1);

        bind(getDataLayer().getUserDataSource().resetPassword(resetPasswordBody))
                .subscribe(new Observer<ResetPasswordResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResetPasswordResult resetPasswordResult) {
                        // Only a state of "0" counts as success. Any other state shows the failure
                        // toast and keeps the dialog open.
                        if ("0".equals(resetPasswordResult.getState())) {
                            Apollo.emit("registered_successfully",registered);
                            showToast(getString(R.string.modify_successfully));
                            dismiss();
                        } else
                            showToast(getString(R.string.modify_defeated));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is hidden on error here and on completion, so it
                        // closes on both outcomes.
                        showToast("请检查您的网络");
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * An inner class, so the timer can reset isStart and restyle the code button of its enclosing
     * fragment.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Clearing isStart lets the next tap request a new code, and the button's label, text
            // colour and background are restored.
            isStart = false;
            tvAcquirecode.setText(getResources().getString(R.string.get_code));
            tvAcquirecode.setTextColor(getResources().getColor(R.color.sl_button));
            tvAcquirecode.setBackgroundDrawable(getResources().getDrawable(R.drawable.sl_bg_btn));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Whole seconds are shown by integer division; for example, 45300 ms remaining shows
            // "45 s ".
            tvAcquirecode.setText(millisUntilFinished / 1000 + " s ");
        }

    }

    /**
     * The code is sent to the trimmed phone number read at the time of the call.
     */
    private void loadCode() {
        bind(getDataLayer()
                .getUserDataSource()
                .sendCaptcha(etTel.getText().toString().trim(), "0"))
                .subscribe(new Observer<SendCaptchaResult>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendCaptchaResult sendCaptchaResult) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Used together with the 11-character length check in onClick.
     */
    private boolean telephoneJudgment(String telephone) {
        return PHONE.matcher(telephone).matches();
    }
}
