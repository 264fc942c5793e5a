/*
 * Runs the full-screen login dialog. The login button checks the phone and password, calls the
 * user data source's login, and keeps only results whose state is "0". It saves them through
 * AuthUtil, then either shows an identity picker (user type 99) or broadcasts "login_success" and
 * closes. Keyboard open/close events go through a serialized processor, debounced by 200 ms, into
 * an animator that slides and fades the logo. Text watchers keep the login button selected only
 * while both fields hold text. Registration data arriving by broadcast fills the fields.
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
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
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

public class LoginDialogFragment extends BaseFullScreenDialogFragment {

    public static final String TAG = LoginDialogFragment.class.getSimpleName();
    SimpleToolBar toolBar;
    EditText etTel;
    EditText etPassword;
    TextView tvRegister; //注册
    TextView tvServiceContract; //服务协议
    TextView tvForgetPassword; //忘记密码
    ImageView mIvLogo;
    LinearLayout mLlOverallSituation;
    TextView tvLogin; //登录

    /**
     * Serialized so that onNext calls from the keyboard listener stay ordered whatever thread they
     * come from; it carries true for keyboard open and false for closed.
     */
    FlowableProcessor<Boolean> mProcessor = PublishProcessor.<Boolean>create().toSerialized();
    /**
     * Last registration data received; kept even when the views are not yet bound so that isInput
     * can apply it later.
     */
    private Registered mRegistered;
    /**
     * Built once in initLogoAnimator; the keyboard subscriber calls start() to hide the logo and
     * reverse() to bring it back.
     */
    ValueAnimator mLogoAnimator;
    Disposable subscribe;

    public LoginDialogFragment()
    {

    }

    /**
     * Creates the dialog with an empty arguments bundle.
     */
    public static LoginDialogFragment newInstance() {
        Bundle args = new Bundle();
        LoginDialogFragment fragment = new LoginDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_login;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        init();
    }

    /**
     * The animator must exist before keyboard events can start or reverse it. isInput clears the
     * fields before attaching the watchers, so clearing them fires no watcher.
     */
    private void init() {
        initToolbar();
        initLogoAnimator();
        initKeyboardEvent();
        isInput();
    }


    private void initToolbar() {
        toolBar.getTvCenter().setTextColor(getResources().getColor(R.color.text_black));
        toolBar.backMode(this, getString(R.string.login));
    }

    private void initLogoAnimator() {
        // Animates the logo's top margin from 50 dp to -90 dp while alpha fades from 1 to 0; at
        // fraction 0.5 the margin is -20 dp and alpha is 0.5.
        mLogoAnimator = ValueAnimator.ofInt(50, -90);
        mLogoAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Updates can arrive after the binding has set the view to null, so they are
                // skipped then.
                if (mIvLogo == null) return;
                int curValue = (int) animation.getAnimatedValue();
                float alpha = animation.getAnimatedFraction();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIvLogo
                        .getLayoutParams();
                params.topMargin = DisplayUtil.dip2px(AppContext.get(), curValue);
                mIvLogo.setLayoutParams(params);
                // Fraction runs 0→1 on start and back toward 0 on reverse, so opacity follows the
                // margin in both directions.
                mIvLogo.setAlpha(1 - alpha);
            }
        });
    }

    private void initKeyboardEvent() {
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                mProcessor.onNext(isOpen);
            }
        });

        // Debouncing keeps only the last state after 200 ms without a change, so a quick
        // close-then-open does not run the animation twice. Results come on the main thread
        // because they change views.
        subscribe = mProcessor.debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isOpen) throws Exception {
                        if (isOpen) // 开启键盘
                        {
                            // Starts only while the margin is still zero or positive; reverses
                            // only once it has gone negative. This stops the animator from
                            // restarting from an already-reached end.
                            if (!isLogoHide()) mLogoAnimator.start();

                        } else { // 关闭键盘
                            if (isLogoHide()) mLogoAnimator.reverse();
                        }
                    }
                });
    }

    /**
     * The margin turns negative once the animated value passes 0, about 50/140 ≈ 36% of the way. A
     * missing view counts as hidden.
     */
    private boolean isLogoHide() {
        if (mIvLogo == null) return true;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIvLogo.getLayoutParams();
        return params.topMargin < 0;
    }

    /**
     * Checks run in order, and each failure shows one toast and stops. An empty phone fails first.
     * All-digit input must be exactly 11 characters, so "1380013800" (10 digits) is rejected,
     * while "abc" skips the length check. An empty password fails last.
     */
    private void tryLogin() {
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            showToast(getString(R.string.phone_null));
            return;
        }

        if (TextUtils.isDigitsOnly(etTel.getText().toString()) != false) {
            if (etTel.getText().length() != 11) {
                showToast(getString(R.string.phone_format_is_not_correct));
                return;
            }
        }

        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showToast(getString(R.string.password_null));
            return;
        }
        login();
    }

    private void login() {
        String userName = etTel.getText().toString();
        String password = etPassword.getText().toString();
        // The loading dialog shows on subscribe and hides in doFinally, so it also closes on error
        // or when the filter drops the result.
        bind(getDataLayer().getUserDataSource().login(userName, password)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                hideLoadingDialog();
            }
        }).filter(new Predicate<LoginResult>() {
            @Override
            public boolean test(final LoginResult loginResult) throws Exception {
                // Any other state shows the server message and drops the result, so the success
                // consumer never runs. The toast is posted to the UI thread because the predicate
                // runs on whatever thread emits.
                boolean isLoginSuccess = "0".equals(loginResult.getState());
                if (!isLoginSuccess)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(loginResult.getMessage());
                        }
                    });
                return isLoginSuccess;
            }
        }).flatMap(new Function<LoginResult, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(LoginResult loginResult) throws Exception {
                // Continues only after the login result has been saved; the success consumer then
                // runs once for each item the save observable emits.
                return AuthUtil.getSaveObservable(loginResult);
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Push registration follows the save of the login result.
                JpushUtils.register();
                showToast(getString(R.string.login_successfully));
                // For user type 99 the dialog stays open, with an identity picker on top. Every
                // other type broadcasts "login_success", which logInSucceed() below also
                // receives.
                if (AuthUtil.get().getUserType() == 99) {
                    showToast("请选择该用户的角色状态,该状态选择后无法进行更改");
                    new SelectIdentityDialogFragment().show(getChildFragmentManager(),null);
                } else {
                    Apollo.emit("login_success");
                    dismissAllowingStateLoss();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures from either the login call or the save step end here and show the
                // throwable's message.
                showToast(throwable.getMessage());
            }
        });
    }

    /**
     * The view binding routes clicks from five views here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_register: //注册
                // Registration opens the identity picker on the activity's fragment manager,
                // unlike the user-type-99 path, which uses the child manager.
                new SelectIdentityDialogFragment().show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.tv_service_contract: //服务协议
                // The agreement page is loaded from the build flavor's base URL.
                String url = FlavorConfig.BASE_URL + "page/local.html";
                WebViewDialogFragment dialog =
                        WebViewDialogFragment.newInstance(url, getString(R.string.registration_protocol));
                dialog.show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.tv_forget_password: //忘记密码

                new FindPasswordFragment().show(getActivity().getSupportFragmentManager(), null);
                break;
            // Tapping the background hides the soft keyboard; the resulting close event then
            // brings the logo back through the debounced stream.
            case R.id.ll_overallSituation:
                InputMethodManager manager = ((InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE));
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                break;
            case R.id.btn_login: //登录
                tryLogin();
                break;
        }
    }

    /**
     * 注册成功后数据回显
     */
    @Receive("registered_successfully")
    public void registeredSuccessfully(Registered registered) {
        // Filling the fields fires the watchers, so the login button becomes selected when both
        // values are non-empty.
        mRegistered = registered;
        if (etTel != null && registered != null) {
            etTel.setText(registered.getTel());
            etPassword.setText(registered.getPassword());
        }
    }

    /**
     * Clears both fields, attaches watchers that select the login button only when both fields are
     * non-empty, then reapplies any stored registration data.
     */
    public void isInput() {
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
            public void afterTextChanged(Editable s) {
                // Typing into the phone field selects the button only if a password is already
                // present. Emptying it always deselects the button.
                if (s.length() > 0) {
                    if (!TextUtils.isEmpty(etPassword.getText().toString())) {
                        tvLogin.setSelected(true);
                    }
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
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher: selected only when the phone field is also non-empty.
                if (s.length() > 0) {
                    if (!TextUtils.isEmpty(etTel.getText().toString())) {
                        tvLogin.setSelected(true);
                    }
                } else {
                    tvLogin.setSelected(false);
                }
            }
        });
        // Applied after the watchers are attached so that the button state reflects the restored
        // values.
        if (mRegistered != null) {
            String password = mRegistered.getPassword();
            String tel = mRegistered.getTel();
            etTel.setText(tel);
            etPassword.setText(password);
        }
    }

    /**
     * Also runs for this dialog's own "login_success" emission, which has already called
     * dismissAllowingStateLoss.
     */
    @Receive("login_success")
    public void logInSucceed() {
        dismissAllowingStateLoss();
    }
}
