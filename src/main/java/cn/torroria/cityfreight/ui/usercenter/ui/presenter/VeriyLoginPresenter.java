/*
 * Drives the verification-code screen: it requests codes, runs a 60-second resend countdown on a
 * TextView, and submits either a login or a registration. veriyClick or initVeriCodeBtn must run
 * first, because they store the context and the TextView that the countdown handler draws into. A
 * background Timer ticks each second and posts to a Handler, which updates the text and re-enables
 * the button once the count runs out. Network calls go through bind and hide their loading dialog
 * on both result and error.
 */
package cn.torroria.cityfreight.ui.usercenter.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;
import cn.torroria.cityfreight.ui.usercenter.model.login.LoginReq;
import cn.torroria.cityfreight.ui.usercenter.model.login.LoginResult;
import cn.torroria.cityfreight.ui.usercenter.model.register.RegisterReq;
import cn.torroria.cityfreight.ui.usercenter.model.register.RegisterResult;
import cn.torroria.cityfreight.ui.usercenter.ui.IPresenter.IVeriyCodeContract;
import cn.torroria.mall.library.util.rx.RxErrorHandler;
import cn.torroria.mall.library.util.rx.RxLife;
import cn.torroria.mall.library.util.rx.RxSchedulers;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.rsuser.vcode.VeriCodeReq;
import com.torroria.common.model.rsuser.vcode.VeriCodeResult;
import com.torroria.common.router.WebViewRouterPath;

import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;

import java.util.Timer;
import java.util.TimerTask;

public class VeriyLoginPresenter extends BasePImpl<IVeriyCodeContract.V> implements IVeriyCodeContract.P {
    //计时器
    private Context context;
    /**
     * Length of the countdown in seconds; mtimer is reset to this value when a countdown ends.
     */
    private int countTimer = 60;
    /**
     * Seconds left. It is decremented on the Timer thread and read by the handler.
     */
    private int mtimer = countTimer;
    private TextView tvTimer;
    private final BehaviorProcessor<Integer> behavior = BehaviorProcessor.create();
    protected DataLayer mDataLayer = ApplicationComponent.Instance.get().getDataLayer();

    public VeriyLoginPresenter(IVeriyCodeContract.V v) {
        super(v);
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    /**
     * Applies the shared lifecycle, scheduler and error transformers, in that order, to each
     * request.
     */
    protected <T> Observable<T> bind(Observable<T> observable) {
        return observable
                .compose(RxLife.dismiss(behavior))
                .compose(RxSchedulers.ioMain())
                .compose(RxErrorHandler.handle());
    }

    /**
     * 登录提交时调用接口
     *
     * @param phone
     * @param veriCode
     */
    public void login(String phone, String veriCode) {
        showLoadingDialog();
        LoginReq loginReq = new LoginReq();
        loginReq.setTel(phone);
        // Role 0 sends user class "0", and any other role sends "1".
        if (ConfigModuleCommon.getSUser().getRoleType() == 0)
            loginReq.setUserClass("0");
        else loginReq.setUserClass("1");
        loginReq.setVcode(veriCode);
        Observable<LoginResult> loginObservable = getDataLayer().getUserDataSource().login(loginReq);
        bind(loginObservable).subscribe(new SimpleNextObserver<LoginResult>() {
            @Override
            public void onNext(LoginResult loginResult) {
                Log.d("fsfsdfsd", loginResult.toString());
                hideLoadingDialog();
                // Only a successful status reaches the view; otherwise the server's message is
                // shown as a toast.
                if (loginResult.status()) {
                    getV().loginResult(loginResult);
                } else {
                    ToastUtils.showShort(loginResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoadingDialog();
            }
        });
    }

    public void register(String phone, String invate, String veriCode, AMapLocation amapLoacation) {
        showLoadingDialog();
        RegisterReq registerReq = new RegisterReq();
        // The invite code is set only when non-empty, so otherwise it stays unset.
        if (!TextUtils.isEmpty(invate))
            registerReq.setParentCode(invate);
        if (amapLoacation != null) {
            // A blank address is replaced by a single space, so the field is never empty when a
            // location is present.
            registerReq.setRegisterAddress(TextUtils.isEmpty(amapLoacation.getAddress()) ? " " : amapLoacation.getAddress());
            registerReq.setRegisterLat(amapLoacation.getLatitude() + "");
            registerReq.setRegisterLon(amapLoacation.getLongitude() + "");
        }
        registerReq.setTel(phone);
        registerReq.setVcode(veriCode);
        if (ConfigModuleCommon.getSUser().getRoleType() == 0)
            registerReq.setUserClass("0");
        else registerReq.setUserClass("1");

        Observable<RegisterResult> registerObservable = getDataLayer().getUserDataSource().register(registerReq);
        bind(registerObservable).subscribe(new SimpleNextObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult loginResult) {
                hideLoadingDialog();
                // The message is shown for every result, success or not, but the view is told only
                // on success.
                ToastUtils.showShort(loginResult.getMessage());
                if (loginResult.isStatus()) {
                    getV().registerResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void submitClick(String phone, String invate, String veriCode, String typeCode, AMapLocation amapLoacation) {
        // Type "2" means login. Any other value, including null, registers with the invite code
        // and location.
        if ("2".equals(typeCode)) {
            login(phone, veriCode);
        } else
            //注册直接注册
            register(phone, invate, veriCode, amapLoacation);
    }

    @Override
    public void agreeClick() {
        // Opens the service agreement in a web view at a fixed path under the configured base URL.
        SRouter.nav(new WebViewRouterPath("快运通服务协议",
                ConfigModuleCommon.getBaseUrl() + "/city-zuul/user/city-user/local.html"));
    }


    @Override
    public void veriyClick(Context context, TextView tvTimer, String phone) {
        // Stores the view and context that the countdown handler draws into, then requests a code;
        // the countdown starts over once the code is sent.
        this.tvTimer = tvTimer;
        this.context = context;
        getVeriCode(phone);
    }

    @Override
    public void initVeriCodeBtn(Context context, TextView tvTimer) {
        // Starts the countdown at once, without asking for a code.
        this.tvTimer = tvTimer;
        this.context = context;
        creatTimer();
    }

    Timer timer;

    private void creatTimer() {
        // Each call makes a new Timer and stores it in the field, so the handler's cancel stops
        // the latest one.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                mtimer--;
                handler.sendEmptyMessage(-1);
            }
        };
        // The first tick runs immediately, so the text shows 59 at once; later ticks follow every
        // 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Created with no Looper argument, the handler runs on the thread that created the presenter,
     * so a tick from the Timer thread updates the TextView there.
     */
    android.os.Handler handler = new android.os.Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: 60 ticks show 59 down to 0. The next tick makes mtimer -1, which resets it to
            // 60, re-enables the view, restores its text, colour and background, and cancels the
            // timer.
            if (mtimer < 0) {
                mtimer = countTimer;
                tvTimer.setClickable(true);
                tvTimer.setText("获取验证码");
                timer.cancel();
                tvTimer.setTextColor(context.getResources().getColor(R.color.white));
                tvTimer.setBackground(context.getResources().getDrawable(R.drawable.bg_white_5_corner));
            } else {
                // While counting, the view shows a value such as "42秒", cannot be clicked and has
                // no background.
                tvTimer.setText(mtimer + "秒");
                tvTimer.setClickable(false);
                tvTimer.setBackground(null);
                tvTimer.setTextColor(context.getResources().getColor(R.color.text_edit_hint_color));
            }
        }
    };

    /**
     * Sends the same request as the login screen's code request, but here the phone is not checked
     * for emptiness.
     */
    private void getVeriCode(String phone) {
        showLoadingDialog();
        VeriCodeReq veriCodeReq = new VeriCodeReq();
        veriCodeReq.setTel(phone);
        if (ConfigModuleCommon.getSUser().getRoleType() == 0)
            veriCodeReq.setUserType("0");
        else veriCodeReq.setUserType("1");
        veriCodeReq.setSource("2");
        Observable<VeriCodeResult> observable = getDataLayer().getUserDataSource().getVeri(veriCodeReq);
        bind(observable).subscribe(new SimpleNextObserver<VeriCodeResult>() {
            @Override
            public void onNext(VeriCodeResult result) {
                hideLoadingDialog();
                // A code was sent again: the countdown starts over.
                if (result.isStatus()) {
                    creatTimer();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoadingDialog();
            }
        });
    }
}
