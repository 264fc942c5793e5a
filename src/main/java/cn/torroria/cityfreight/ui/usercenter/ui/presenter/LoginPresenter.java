/*
 * Handles two sign-in steps for the login screen: requesting an SMS verification code for a typed
 * phone number, and one-key login with a token. Each step builds a request tagged with the current
 * user's role and sends it through bind to the user data source. Each also shows a loading dialog,
 * which is hidden on both success and error before the view is called.
 */
package cn.torroria.cityfreight.ui.usercenter.ui.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;
import cn.torroria.cityfreight.ui.usercenter.model.onekeylogin.OneKeyLoginReq;
import cn.torroria.cityfreight.ui.usercenter.model.onekeylogin.OneKeyLoginResult;
import cn.torroria.cityfreight.ui.usercenter.ui.IPresenter.ILoginContract;
import cn.torroria.mall.library.util.rx.RxErrorHandler;
import cn.torroria.mall.library.util.rx.RxLife;
import cn.torroria.mall.library.util.rx.RxSchedulers;

import com.blankj.utilcode.util.ToastUtils;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.rsuser.vcode.VeriCodeReq;
import com.torroria.common.model.rsuser.vcode.VeriCodeResult;
import com.torroria.common.utils.AppDeviceUtils;

import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;

/**
 * 用于登录，和 获取验证码
 */
public class LoginPresenter extends BasePImpl<ILoginContract.V> implements ILoginContract.P {
    private String TAG = "LoginPresenter";

    private final BehaviorProcessor<Integer> behavior = BehaviorProcessor.create();
    protected DataLayer mDataLayer = ApplicationComponent.Instance.get().getDataLayer();

    public LoginPresenter(ILoginContract.V v) {
        super(v);
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    /**
     * Each request gets the shared lifecycle, scheduler and error transformers, in this order,
     * linked to the behavior processor.
     */
    protected <T> Observable<T> bind(Observable<T> observable) {
        return observable
                .compose(RxLife.dismiss(behavior))
                .compose(RxSchedulers.ioMain())
                .compose(RxErrorHandler.handle());
    }

    @Override
    public void veriyReq(EditText etMobil) {
        final String tel = etMobil.getText().toString().trim();
        // An empty or whitespace-only number stops here with a toast, before any dialog is shown
        // or any request is sent.
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        showLoadingDialog();
        VeriCodeReq veriCodeReq = new VeriCodeReq();
        veriCodeReq.setTel(tel);
        // Role 0 sends user type "0", and every other role sends "1".
        if (ConfigModuleCommon.getSUser().getRoleType() == 0)
            veriCodeReq.setUserType("0");
        else veriCodeReq.setUserType("1");

        veriCodeReq.setSource("2");

        Observable<VeriCodeResult> observable = getDataLayer().getUserDataSource().getVeri(veriCodeReq);
        bind(observable).subscribe(new SimpleNextObserver<VeriCodeResult>() {
            @Override
            public void onNext(VeriCodeResult result) {
                hideLoadingDialog();
                // The result goes to the view whatever its status, so the view decides how to
                // treat a failed send.
                getV().veriyResult(result);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void oneKeyLogin(Context context, String token) {
        showLoadingDialog();
        OneKeyLoginReq loginReq = new OneKeyLoginReq();
        loginReq.setToken(token);
        // A fixed app type string and the device's Android id are sent along with the token.
        loginReq.setAppType("android_tcps");
        loginReq.setMobileCode(AppDeviceUtils.getInstance().getAndroidId(context));

        // Unlike the code request, roles other than 0 and 1 leave the user class unset.
        if (ConfigModuleCommon.getSUser().getRoleType() == 0)
           loginReq.setUserClass("0");
        else if (ConfigModuleCommon.getSUser().getRoleType() == 1)
            loginReq.setUserClass("1");

        Observable<OneKeyLoginResult> observable = getDataLayer().getUserDataSource().onekeyLogin(loginReq);
        bind(observable).subscribe(new SimpleNextObserver<OneKeyLoginResult>() {
            @Override
            public void onNext(OneKeyLoginResult loginResult) {
                hideLoadingDialog();
                // A null result only hides the dialog. A failed status shows the server's message
                // instead of calling the view.
                if (loginResult != null) {
                    if (loginResult.isStatus()) {
                        getV().onekeyLoginResult(loginResult);
                    } else {
                        ToastUtils.showShort(loginResult.getMessage());
                    }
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
