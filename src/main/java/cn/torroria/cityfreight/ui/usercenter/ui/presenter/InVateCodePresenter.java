/*
 * Registers a phone number with an optional invite code through the one-key register endpoint,
 * which takes no verification code. register builds the request from the phone, the location and
 * the current user's role, sends it through bind, and reports back to the view. The loading dialog
 * shown at the start is hidden on both a result and an error.
 */
package cn.torroria.cityfreight.ui.usercenter.ui.presenter;

import android.text.TextUtils;

import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;
import cn.torroria.cityfreight.ui.usercenter.model.register.RegisterReq;
import cn.torroria.cityfreight.ui.usercenter.model.register.RegisterResult;
import cn.torroria.cityfreight.ui.usercenter.ui.IPresenter.InvatCode;
import cn.torroria.mall.library.util.rx.RxErrorHandler;
import cn.torroria.mall.library.util.rx.RxLife;
import cn.torroria.mall.library.util.rx.RxSchedulers;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;

import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;

public class InVateCodePresenter extends BasePImpl<InvatCode.V> implements InvatCode.P {
    private String TAG = "InVateCodePresenter";

    private final BehaviorProcessor<Integer> behavior = BehaviorProcessor.create();
    protected DataLayer mDataLayer = ApplicationComponent.Instance.get().getDataLayer();

    public InVateCodePresenter(InvatCode.V v) {
        super(v);
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    /**
     * Applies the shared lifecycle, scheduler and error transformers, in that order, to each
     * request, linked to this presenter's behavior processor.
     */
    protected <T> Observable<T> bind(Observable<T> observable) {
        return observable
                .compose(RxLife.dismiss(behavior))
                .compose(RxSchedulers.ioMain())
                .compose(RxErrorHandler.handle());
    }

    @Override
    public void register(String phone, String invate, AMapLocation amapLoacation) {
        showLoadingDialog();
        RegisterReq registerReq = new RegisterReq();
        registerReq.setTel(phone);
        // Location is optional; without it the coordinates and address stay unset. Numbers become
        // strings by concatenation, so 120.15 gives "120.15".
        if (amapLoacation != null) {
            registerReq.setRegisterLon(amapLoacation.getLongitude() + "");
            registerReq.setRegisterLat(amapLoacation.getLatitude() + "");
            registerReq.setRegisterAddress(amapLoacation.getAddress());
        }
        // Only roles 0 and 1 map to a user class; any other role leaves it unset.
        if (ConfigModuleCommon.getSUser().getRoleType() == 0)
            registerReq.setUserClass("0");
        else if (ConfigModuleCommon.getSUser().getRoleType() == 1)
            registerReq.setUserClass("1");

        // A null or empty invite is sent as an empty string, never as null.
        registerReq.setParentCode(!TextUtils.isEmpty(invate) ? invate : "");
        Observable<RegisterResult> registerObservable = getDataLayer().getUserDataSource().onekeyRegister(registerReq);
        bind(registerObservable).subscribe(new SimpleNextObserver<RegisterResult>() {
            @Override
            public void onNext(RegisterResult registerResult) {
                hideLoadingDialog();
                // Any non-null result shows its message, but the view is told only when status is
                // true.
                if (registerResult != null) {
                    ToastUtils.showShort(registerResult.getMessage());

                    if (registerResult.isStatus()) {
                        getV().registerResult(registerResult);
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
