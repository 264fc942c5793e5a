/*
 * Full-screen registration dialog: the user enters a phone number, requests an SMS verification
 * code, fills in a password, its confirmation and an optional invitation code, accepts the
 * agreement and submits. The binder in this package fills the view fields. Its click listeners
 * send the three tappable views to onClick, which starts trySendCaptcha, the agreement web view or
 * tryRegister. Each try method checks the input, shows a toast for the first failure it finds, and
 * only then calls the network method. An SMS receiver registered on the host activity in
 * afterCreate copies incoming text into the code field, and onDestroy unregisters it and cancels
 * the countdown.
 */
package cn.torroria.cityfreight.ui.auth;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.other.Registered;
import cn.torroria.cityfreight.bean.response.RegisterResult;
import cn.torroria.cityfreight.bean.response.SendCaptchaResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.base.WebViewDialogFragment;
import cn.torroria.cityfreight.util.InputFilterSpace;
import cn.torroria.cityfreight.util.SMSReceiver;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;

import config.FlavorConfig;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.regex.Pattern;

public class RegisterDialogFragment extends BaseFullScreenDialogFragment {
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * Accepts exactly 11 digits that start with 1 and have a second digit from 3 to 9:
     * "13812345678" matches, "12812345678" fails on its second digit and "1381234567" fails on
     * length.
     */
    private static Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final String USER_TYPE = "userType";
    /**
     * View fields are package-private so the binder in this package can assign them directly; they
     * are null before binding and again after unbind.
     */
    EditText etTel;
    EditText etVerificationCode;
    TextView mTvVerify;
    EditText etPassword;
    EditText etConfirm;
    EditText etInvitationCode;
    AppCompatCheckBox cbRegister;
    TextView tvAgreement;
    TextView tvRegister;
    SimpleToolBar toolBar;
    private TimeCount time;
    /**
     * True while a countdown is running; trySendCaptcha ignores taps while it is set, and
     * TimeCount.onFinish clears it.
     */
    private boolean isStart = false;
    /**
     * Built in tryRegister from the checked, trimmed phone and the password, and used as the
     * payload of the success event in register.
     */
    private Registered registered;
    private int userType;//传递过来的用户类型身份id
    private SMSReceiver smsReceiver;


    /**
     * The user type goes into the arguments bundle rather than a field, so it is still there when
     * the system re-creates the fragment; initData reads it back.
     */
    public static RegisterDialogFragment newInstance(int userType) {
        Bundle b = new Bundle();
        b.putInt(USER_TYPE, userType);
        RegisterDialogFragment dialogFragment = new RegisterDialogFragment();
        dialogFragment.setArguments(b);
        return dialogFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_register;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Order: toolbar and input filter first, then the user type from the arguments, then the
        // SMS receiver, which stays registered until onDestroy.
        init();
        initData();
        messageListener();
    }

    private void initData() {
        // getArguments() is null when the fragment was built without newInstance, and this line
        // then throws.
        userType = getArguments().getInt(USER_TYPE);
    }


    /**
     * 初始化接收短信监听类器
     */
    private void messageListener() {
        smsReceiver = new SMSReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION);
        // Maximum priority puts this receiver ahead of other ordered receivers for the same
        // broadcast action.
        intentFilter.setPriority(Integer.MAX_VALUE);
        // Registered on the activity, not the fragment, so it has to be unregistered against that
        // same activity, which onDestroy does.
        getActivity().registerReceiver(smsReceiver, intentFilter);
        smsReceiver.setOnReceivedMessageListener(new SMSReceiver.MessageListener() {
            @Override
            public void onReceived(String message) {
                // Replaces whatever the user typed with the string the receiver passes on.
                etVerificationCode.setText(message);
            }
        });
    }


    private void initToolbar() {

        toolBar.getTvCenter().setTextColor(getResources().getColor(R.color.text_black));
        toolBar.backMode(this, "注册");
    }

    private void init() {
        initToolbar();
        // The filter is set only on the invitation code field; the phone field is trimmed when it
        // is read instead.
        etInvitationCode.setFilters(new InputFilter[]{new InputFilterSpace()});
    }

    /**
     * 尝试发送验证码
     */
    private void trySendCaptcha() {
        // The empty check uses the raw text and the format check uses the trimmed text, so a phone
        // of only spaces gets the format toast: "   " is not empty, but its trimmed length 0 is
        // not 11.
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            showToast(getString(R.string.phone_null));
            return;
        }
        if (etTel.getText().toString().trim().length() != 11 || !telephoneJudgment(etTel.getText().toString().trim())) {
            showToast(getString(R.string.phone_format_is_not_correct));
            return;
        }
        // The countdown starts before the request is sent, whatever its outcome, so the button
        // stays locked for the full 60 seconds.
        if (!isStart) {
            mTvVerify.setTextColor(getResources().getColor(R.color.text_gray));
            isStart = true;
            //这里填的是获取验证码的时间间隔
            time = new TimeCount(60000, 1000);
            time.start();
            sendCaptcha();
        }
    }

    /**
     * 发送验证码
     */
    private void sendCaptcha() {
        String tel = etTel.getText().toString();
        // The second argument is a fixed string passed to the data source; singleOrError turns the
        // stream into one value and signals an error if it ends with no item or with more than
        // one.
        bind(getDataLayer().getUserDataSource().sendCaptcha(tel, "1"))
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .singleOrError()
                .subscribe(new SingleObserver<SendCaptchaResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SendCaptchaResult sendCaptchaResult) {

                        // A state of "1" shows the server's message; any other state counts as
                        // sent and shows the success string.
                        if ("1".equals(sendCaptchaResult.getState())) {
                            showToast(sendCaptchaResult.getMessage());
                        } else {
                            showToast(getString(R.string.verification_code_sent_successfully));
                            etVerificationCode.onCheckIsTextEditor();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Clearing isStart lets trySendCaptcha send again, and the label and colour go back to the
         * values replaced when the countdown started.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            isStart = false;
            mTvVerify.setText(getResources().getString(R.string.get_code));
            mTvVerify.setTextColor(getResources().getColor(R.color.sl_bt_default_blue));

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (!TextUtils.isEmpty(millisUntilFinished + "")) {
                // Integer division truncates, so 59850 ms remaining shows "59 s ".
                mTvVerify.setText(millisUntilFinished / 1000 + " s ");
            }
        }
    }

    /**
     * 尝试注册
     */
    private void tryRegister() {
        // A new Registered is made on every attempt, even one that fails the checks, but it is
        // filled only after all checks pass.
        registered = new Registered();
        String tel = etTel.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Checks run in order and stop at the first failure: phone empty, phone format, code
        // empty, password shorter than 6, confirmation empty, confirmation different, agreement
        // unchecked.
        if (TextUtils.isEmpty(tel)) {
            showToast(getString(R.string.phone_null));
            return;
        }

        if (tel.length() != 11 || !telephoneJudgment(tel)) {
            showToast(getString(R.string.phone_format_is_not_correct));
            return;
        }
        if (TextUtils.isEmpty(etVerificationCode.getText().toString())) {
            showToast(getString(R.string.verification_code_null));
            return;
        }
        if (password.length() < 6) {
            showToast(getString(R.string.password_insufficient_length));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.password_null));
            return;
        }
        if (TextUtils.isEmpty(etConfirm.getText().toString())) {
            showToast(getString(R.string.input_validation_password_null));
            return;
        }
        // Exact comparison with the untrimmed password, so a trailing space in only one of the two
        // fields fails.
        if (!etConfirm.getText().toString().equals(password)) {
            showToast(getString(R.string.two_password_is_not_inconsistent));
            return;
        }
        if (!cbRegister.isChecked()) {
            showToast(getString(R.string.consent_service_agreement));
            return;
        }
        registered.setTel(tel);
        registered.setPassword(password);
        register();
    }

    /**
     * 进行注册
     */
    private void register() {
        String tel = etTel.getText().toString();
        // An empty invitation code is sent as null, not as an empty string.
        String recommend = TextUtils.isEmpty(etInvitationCode.getText().toString()) ? null : etInvitationCode.getText().toString();
        String password = etPassword.getText().toString();
        String verifCode = etVerificationCode.getText().toString();
        Observable<RegisterResult> observable = bind(getDataLayer().getUserDataSource()
                .register(tel, password, verifCode, recommend, userType));
        // When bind returns null, nothing is sent and no toast appears.
        if (observable != null) {
            // The loading dialog shows on subscribe and hides in doFinally, which runs after
            // success, error or disposal.
            observable.doOnSubscribe(disposable -> {
                showLoadingDialog();
            }).doFinally(() -> {
                hideLoadingDialog();
            }).singleOrError().subscribe(new SingleObserver<RegisterResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(RegisterResult loginResult) {
                    if (loginResult != null) {
                        // "0" is the only success state here. The Registered object from
                        // tryRegister is emitted under the tag "registered_successfully". The
                        // dialog then closes with state loss allowed, so the dismissal goes
                        // through even after state has been saved.
                        if ("0".equals(loginResult.getState())) {
                            showToast(getString(R.string.registered_successfully));
                            //发消息（注册成功）
                            Apollo.emit("registered_successfully", registered);
                            //dismiss
                            dismissAllowingStateLoss();
                        } else {

                            // Falls back to a fixed failure text when the server message is empty.
                            String message = TextUtils.isEmpty(loginResult.getMessage()) ? "注册失败" : loginResult.getMessage();
                            showToast(message);
                        }
                    } else {
                        showToast("注册失败");
                    }

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }

    }


    public void onClick(View view) {
        // Receives the clicks forwarded by the binder's debouncing listeners; ids without a case
        // are ignored.
        switch (view.getId()) {
            case R.id.tv_send_captcha:
                trySendCaptcha();
                break;
            case R.id.tv_agreement:
                // Opens the agreement page, built from FlavorConfig.BASE_URL, in a separate dialog
                // on the activity's fragment manager, leaving this dialog open underneath.
                WebViewDialogFragment webViewDialogFragment = WebViewDialogFragment.newInstance(FlavorConfig.BASE_URL + "page/local.html"
                        , getString(R.string.registration_protocol));
                webViewDialogFragment.show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.tv_register:
                tryRegister();
                break;
        }
    }

    /**
     * 返回手机号是否匹配手机号正则
     */
    private boolean telephoneJudgment(String phone) {
        return PHONE.matcher(phone).matches();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to views
        // after the fragment is destroyed.
        if (time != null) {
            time.cancel();
        }
        // Setting the field to null after unregistering means a second call never unregisters the
        // same receiver again.
        if (smsReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }
}
