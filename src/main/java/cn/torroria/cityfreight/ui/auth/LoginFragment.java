/*
 * Runs the phone-and-password login screen: tryLogin checks both fields, login sends them through
 * the user data source, and a result whose state is "0" is saved through AuthUtil before push
 * registration, a success toast and the "login_success" Apollo event. Keyboard show and hide
 * callbacks go into mProcessor and are debounced, then drive mLogoAnimator to slide the logo up
 * and fade it out, or to bring it back. Text watchers added in isInput keep the login button
 * selected only while both fields hold text. A "registered_successfully" event stores the new
 * account and fills the fields, either at once or when isInput runs. The bound view fields must
 * already be set when afterCreate runs, because init uses them straight away.
 */
package cn.torroria.cityfreight.ui.auth;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.other.Registered;
import cn.torroria.cityfreight.ui.base.BaseFragment;
import cn.torroria.cityfreight.ui.base.WebViewDialogFragment;
import cn.torroria.cityfreight.ui.mine.revision.SelectIdentityDialogFragment;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.DisplayUtil;
import cn.torroria.cityfreight.util.JpushUtils;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import config.FlavorConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = LoginFragment.class.getSimpleName();

    SimpleToolBar toolBar;
    EditText etTel;
    EditText etPassword;
    TextView tvRegister;
    TextView tvServiceContract;
    TextView tvForgetPassword;
    ImageView mIvLogo;
    LinearLayout mLlOverallSituation;
    TextView tvLogin;

    Disposable subscribe;
    /**
     * Carries keyboard visibility changes from the listener into the chain built in
     * initKeyboardEvent; toSerialized allows onNext to be called from more than one thread.
     */
    FlowableProcessor<Boolean> mProcessor = PublishProcessor.<Boolean>create().toSerialized();
    /**
     * Animates the logo's top margin in dp and its alpha; it is started when the keyboard appears
     * and reversed when it hides.
     */
    ValueAnimator mLogoAnimator;
    private Registered mRegistered;

    public LoginFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_login;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initToolbar();
        initLogoAnimator();
        initKeyboardEvent();
        isInput();
    }

    private void initToolbar() {
        toolBar.getTvCenter().setText("登录");
    }

    private void initLogoAnimator() {
        // Runs from 50 dp to -90 dp, and a negative margin is what isLogoHide treats as hidden. At
        // an animated fraction of 0.5 the int value is 50 + 0.5 × (−140) = −20 dp and the alpha is
        // 1 − 0.5 = 0.5, so the logo is fully faded at −90 dp.
        mLogoAnimator = ValueAnimator.ofInt(50, -90);
        mLogoAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames can still arrive after the views are unbound, so a null logo skips the
                // frame.
                if (mIvLogo == null) return;
                int curValue = (int) animation.getAnimatedValue();
                float curFraction = animation.getAnimatedFraction();

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIvLogo
                        .getLayoutParams();
                params.topMargin = DisplayUtil.dip2px(AppContext.get(), curValue);
                mIvLogo.setLayoutParams(params);
                mIvLogo.setAlpha(1.f - curFraction);
            }
        });
    }

    private void initKeyboardEvent() {
        KeyboardVisibilityEvent.setEventListener(
                getActivity(),
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean visible) {
                        mProcessor.onNext(Boolean.valueOf(visible));
                    }
                });

        // Debounce passes on only the last value after 200 ms with no change, so a quick show-hide
        // flicker gives at most one animation. Results are observed on the main thread because the
        // subscriber changes view layout.
        subscribe =
                mProcessor
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean visible) throws Exception {
                                        // The margin check stops a repeated slide-up once the logo
                                        // is above 0. Reverse runs only when it is, and returns
                                        // the margin to 50 dp and the alpha to 1.
                                        if (visible) {
                                            if (!isLogoHide()) {
                                                mLogoAnimator.start();
                                            }
                                        } else {
                                            if (isLogoHide()) mLogoAnimator.reverse();
                                        }
                                    }
                                });
    }

    private boolean isLogoHide() {
        // A missing logo counts as hidden, so a show event then starts nothing.
        return mIvLogo == null
                ? true
                : ((ViewGroup.MarginLayoutParams) mIvLogo.getLayoutParams()).topMargin < 0;
    }

    private void tryLogin() {
        // Validate inputs
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            showToast(getString(R.string.phone_null));
            return;
        }

        // The 11-character rule applies only to all-digit input. "1380000000" (10 digits) is
        // rejected, while input with any non-digit skips this check and goes on to the password
        // checks.
        if (TextUtils.isDigitsOnly(etTel.getText().toString())) {
            if (etTel.getText().length() != 11) {
                showToast(getString(R.string.phone_format_is_not_correct));
                return;
            }
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showToast(getString(R.string.password_null));
            return;
        }
        // Length is measured after trimming, so "  abcde  " counts as 5 and is rejected, but login
        // sends the untrimmed text.
        if (etPassword.getText().toString().trim().length() < 6
                || etPassword.getText().toString().trim().length() > 18) {
            showToast("请输入6-18位登录密码");
            return;
        }

        login();
    }

    private void login() {
        final String tel = etTel.getText().toString();
        String password = etPassword.getText().toString();
        // The loading dialog is shown on subscribe and hidden in doFinally, which runs on success,
        // error or disposal.
        bind(getDataLayer().getUserDataSource().login(tel, password))
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(this::hideLoadingDialog)
                .filter(
                        loginResult -> {
                            // Any state other than "0" shows the server message and is filtered
                            // out, so nothing after the filter runs for it. The toast is posted to
                            // the UI thread because the data source chain decides which thread
                            // this callback runs on.
                            boolean isSuccess = "0".equals(loginResult.getState());
                            if (!isSuccess) {
                                getActivity()
                                        .runOnUiThread(() -> showToast(loginResult.getMessage()));
                            }
                            return isSuccess;
                        })
                .flatMap(s -> AuthUtil.getSaveObservable(s))
                .subscribe(
                        o -> {
                            // Runs for each item the save observable emits.
                            JpushUtils.register();
                            showToast(getString(R.string.login_successfully));
                            // The "login_success" event is emitted over Apollo only after saving
                            // succeeded.
                            Apollo.emit("login_success");
                        },
                        throwable -> {
                            // Errors are received here so they don't go to RxJava's
                            // undelivered-error handling; doFinally still hides the loading
                            // dialog.
                            return;
                        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view ID for the five views that the binding class wires to this listener.
        switch (v.getId()) {
            case R.id.bt_register:
                new SelectIdentityDialogFragment().show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.tv_service_contract:
                WebViewDialogFragment.newInstance(FlavorConfig.BASE_URL + "page/local.html", getString(R.string.registration_protocol)).show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.tv_forget_password:
                // 寻找密码
                new FindPasswordFragment().show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.btn_login:
                tryLogin();
                break;
            case R.id.ll_overallSituation: {
                // Tapping the background hides the soft keyboard with the tapped view's window
                // token, which in turn fires the keyboard listener and brings the logo back.
                InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                break;
            }
        }
    }

    /**
     * mRegistered is read in isInput, which init calls once. An event received after that fills
     * the fields here.
     */
    @Receive("registered_successfully")
    public void registeredSuccessfully(Registered mRegistered) {
        this.mRegistered = mRegistered;
        // Before the views are bound the value is only stored, and isInput fills the fields from
        // it. Setting the text fires the watchers.
        if (etTel != null && mRegistered != null) {
            etTel.setText(mRegistered.getTel());
            etPassword.setText(mRegistered.getPassword());
        }
    }

    /**
     * 判断番号密码是不都为空
     */
    public void isInput() {
        //清空输入
        etTel.setText("");
        etPassword.setText("");
        //监听
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty tel always deselects the button, and non-empty tel selects it only if the
                // password has text. With tel "13800000000" and an empty password the button stays
                // unselected until a password character is typed.
                if (s.length() <= 0) {
                    tvLogin.setSelected(false);
                } else {
                    if (!TextUtils.isEmpty(etPassword.getText().toString())) {
                        tvLogin.setSelected(true);
                    }
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() <= 0) {
                    tvLogin.setSelected(false);
                } else {
                    if (!TextUtils.isEmpty(etTel.getText().toString())) {
                        tvLogin.setSelected(true);
                    }
                }
            }
        });

        //当注册成功，回显番号密码
        if (mRegistered != null) {
            // Runs after the watchers exist, so filling the fields also passes through them; the
            // button is then marked selected directly.
            String password = mRegistered.getPassword();
            String tel = mRegistered.getTel();
            etTel.setText(tel);
            etPassword.setText(password);
            tvLogin.setSelected(true);
        }
    }
}
