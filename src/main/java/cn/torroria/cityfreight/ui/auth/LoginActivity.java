/*
 * Drives a phone-and-password login screen: it checks the input, runs the login request, stores
 * the result and then either closes or asks the user to pick an identity. The view fields are
 * filled from outside before afterCreate runs, so init only touches views that already exist.
 * Keyboard visibility changes pass through mProcessor, are debounced and then slide and fade the
 * logo up or back through mLogoAnimator. The login button's selected state follows both text
 * fields through two TextWatchers. Apollo events "registered_successfully" and "login_success" can
 * prefill the form or close the screen.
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
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.ui.base.BaseActivity;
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

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class LoginActivity extends BaseActivity {
    public static final String TAG = LoginActivity.class.getSimpleName();

    SimpleToolBar toolBar;
    EditText etTel;
    EditText etPassword;
    TextView tvRegister;
    TextView tvServiceContract;
    TextView tvForgetPassword;
    ImageView mIvLogo;
    LinearLayout mLlOverallSituation;
    TextView tvLogin;

    /**
     * Plays forward when the keyboard appears and in reverse when it goes away; isLogoHide reads
     * the result of the last run to decide which direction is due.
     */
    ValueAnimator mLogoAnimator;
    /**
     * Holds the subscription to the debounced keyboard stream that initKeyboardEvent creates.
     */
    Disposable subscribe;

    /**
     * Keyboard visibility events pass through here; toSerialized makes onNext calls from different
     * threads arrive one at a time.
     */
    FlowableProcessor<Boolean> mProcessor = PublishProcessor.<Boolean>create().toSerialized();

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
        // isInput runs last: it clears the fields and attaches the watchers, and any later prefill
        // relies on those watchers being in place.
        isInput();
    }

    private void initToolbar() {
        toolBar.getTvCenter().setTextColor(getResources().getColor(R.color.text_black));
        toolBar.backMode(this, getString(R.string.login));
    }

    private void initLogoAnimator() {
        float dialogShowTopMargin = 50;
        float dialogHiddenTopMargin = -90;
        // The margin runs in dp from 50 (logo shown) to -90 (pushed above its parent). For
        // example, at fraction 0.5 the value is 50 + (-140 × 0.5) = -20 dp.
        mLogoAnimator = ValueAnimator.ofInt((int) dialogShowTopMargin, (int) dialogHiddenTopMargin);
        mLogoAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mIvLogo == null) {
                    return;
                }
                int margin = (int) animation.getAnimatedValue();
                float fraction = animation.getAnimatedFraction();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mIvLogo.getLayoutParams();
                // dip2px converts dp to pixels and keeps the sign, so a margin below 0 dp stays
                // negative in pixels; isLogoHide depends on that.
                lp.topMargin = DisplayUtil.dip2px(AppContext.get(), margin);
                mIvLogo.setLayoutParams(lp);
                // The logo fades as it rises. Alpha is 1 at the start, 0.5 halfway and 0 at the
                // end, and it climbs back when the animator is reversed.
                mIvLogo.setAlpha(1 - fraction);
            }
        });
    }

    private void initKeyboardEvent() {
        KeyboardVisibilityEvent.setEventListener(getHostActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                mProcessor.onNext(isVisible);
            }
        });

        // Only the last value in any 200 ms window gets through. A show followed by a hide 100 ms
        // later delivers only the hide, so the logo does not jerk while the keyboard settles.
        // observeOn moves the handling to the main thread because the animator and the layout
        // params must be touched there.
        subscribe = mProcessor
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean keyboardVisible) throws Exception {
                        // These checks skip runs that would do nothing: start only while the
                        // margin is still at or above 0, and reverse only while it is below 0.
                        if (keyboardVisible) {
                            if (!isLogoHide()) {
                                mLogoAnimator.start();
                            }
                        } else {
                            if (isLogoHide()) {
                                mLogoAnimator.reverse();
                            }
                        }
                    }
                });
    }

    /**
     * When no logo view is bound this reports hidden, so a visible-keyboard event starts nothing.
     */
    private boolean isLogoHide() {
        if (mIvLogo == null) {
            return true;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mIvLogo.getLayoutParams();
        return lp.topMargin < 0;
    }

    /**
     * The checks run in this order: empty phone, then phone format, then empty password. The first
     * one that fails shows its toast and stops, so login is called only after all three pass.
     */
    private void tryLogin() {
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            showToast(getString(R.string.phone_null));
            return;
        }
        // The length rule applies only to all-digit input. "13800138000" (11 digits) passes,
        // "1380013" (7 digits) is rejected, and input that contains any non-digit skips the length
        // check.
        if (TextUtils.isDigitsOnly(etTel.getText().toString()))
            if (etTel.getText().length() != 11) {
                showToast(getString(R.string.phone_format_is_not_correct));
                return;
            }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showToast(getString(R.string.password_null));
            return;
        }
        login();
    }

    private void login() {
        String tel = etTel.getText().toString();
        String psw = etPassword.getText().toString();
        // The loading dialog shows when the request is subscribed. doFinally hides it whether the
        // chain completes, errors or is disposed.
        bind(getDataLayer().getUserDataSource().login(tel, psw))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoadingDialog();
                    }
                })
                .filter(new Predicate<LoginResult>() {
                    @Override
                    public boolean test(LoginResult loginResult) throws Exception {
                        // Only state "0" continues. Any other result shows its message and is
                        // dropped, so the chain completes without reaching the success consumer.
                        boolean testResult = "0".equals(loginResult.getState());
                        if (!testResult) {
                            // The toast is posted to the UI thread so it can show whatever thread
                            // the filter runs on.
                            getHostActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(loginResult.getMessage());
                                }
                            });
                        }
                        return testResult;
                    }
                })
                .flatMap(new Function<LoginResult, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(LoginResult result) throws Exception {
                        // The login result is replaced by the save observable; the success
                        // consumer runs for each item that observable emits.
                        return AuthUtil.getSaveObservable(result);
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object loginResult) throws Exception {
                        // The user type is read only after the save step, so the check below sees
                        // the value that was just stored.
                        JpushUtils.register();
                        showToast(getString(R.string.login_successfully));
                        // 用户类型为未选择的情况
                        if (AuthUtil.get().getUserType() == 99) {
                            // The role chosen in this dialog cannot be changed afterwards. The
                            // activity stays open while the dialog shows.
                            showToast("请选择该用户的角色状态,该状态选择后无法进行更改");
                            SelectIdentityDialogFragment selectIdentityDialogFragment = new SelectIdentityDialogFragment();
                            selectIdentityDialogFragment.show(getSupportFragmentManager(), null);
                        } else {
                            // All "login_success" receivers are notified, including logInSucceed
                            // in this class.
                            Apollo.emit("login_success");
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A request or save failure shows the throwable's message. The filter
                        // path's server message is shown separately above.
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Every bound clickable view sends its clicks here, and the view id selects the action.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_overallSituation:
                //还原布局
                InputMethodManager imm = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // 从控件所在的窗口中隐藏 输入法软键盘
                if (imm.isActive()) {
                    // Hiding the keyboard here produces a not-visible event on mProcessor, which
                    // brings the logo back.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                break;
            case R.id.bt_register:
                SelectIdentityDialogFragment selectIdentityDialogFragment = new SelectIdentityDialogFragment();
                selectIdentityDialogFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_service_contract:
                // The agreement page address is built from the flavor's BASE_URL and opens in a
                // dialog instead of a new screen.
                WebViewDialogFragment.newInstance(FlavorConfig.BASE_URL + "page/local.html"
                        , getString(R.string.registration_protocol))
                        .show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_forget_password:
                FindPasswordFragment findPasswordFragment = new FindPasswordFragment();
                findPasswordFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.btn_login:
                tryLogin();
                break;
        }
    }

    /**
     * Stores the registered account and fills the fields when the views are bound. Setting the
     * text fires the watchers, so the login button becomes selected when both values are
     * non-empty.
     */
    @Receive("registered_successfully")
    public void registeredSuccessfully(Registered registered) {
        mRegistered = registered;
        if (etTel != null && registered != null) {
            etTel.setText(registered.getTel());
            etPassword.setText(registered.getPassword());
        }
    }

    private Registered mRegistered;

    /**
     * The watchers keep tvLogin selected only while both fields hold text. For example, phone
     * filled with password empty gives not selected; typing "a" into the password gives selected;
     * clearing the phone gives not selected again.
     */
    public void isInput() {
        // The fields are cleared before the watchers are added, so these two calls change no
        // button state.
        etTel.setText("");
        etPassword.setText("");
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    if (!TextUtils.isEmpty(etPassword.getText().toString()))
                        tvLogin.setSelected(true);
                } else {
                    tvLogin.setSelected(false);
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
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    if (!TextUtils.isEmpty(etTel.getText().toString()))
                        tvLogin.setSelected(true);
                } else {
                    tvLogin.setSelected(false);
                }
            }
        });
        // The prefill comes after the watchers are registered so that its setText calls update
        // tvLogin's selected state.
        if (mRegistered != null) {
            String password = mRegistered.getPassword();
            String phone = mRegistered.getTel();
            etTel.setText(phone);
            etPassword.setText(password);
        }
    }

    /**
     * Any "login_success" event closes the screen, whichever class sent it.
     */
    @Receive("login_success")
    public void logInSucceed() {
        finish();
    }

}
