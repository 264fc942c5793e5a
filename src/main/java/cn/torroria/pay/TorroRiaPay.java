/*
 * Starts WeChat and Alipay payments and reports each outcome to the app as a package-scoped
 * broadcast carrying a PayResultModel. A lazily created singleton holds the context given to init
 * and the running Alipay subscription, so init must come first; without it payWx and every
 * broadcast return silently. The pay model of the payment in progress sits in a static field:
 * payWx or payAliPay store it, the result handlers put it into the broadcast, and sendBroadcast
 * clears it afterwards. WeChat responses must be passed into wxPayResult, while Alipay results
 * come back on the main thread from a background task.
 */
package cn.torroria.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayResultModel;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.pay.alipay.AliPayResultCallBack;
import cn.torroria.pay.constants.TorroRiaPayConstants;
import cn.torroria.pay.wxpay.TorroRiaWXPayReq;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * X 微信支付
 * X 支付宝支付
 */

public final class TorroRiaPay {

    /**
     * Static and volatile because payWx sets it on one call and wxPayResult reads it on a later,
     * separate call; only one payment is tracked, so a new payment overwrites it.
     */
    private static volatile PayModel mCurrentPayModel;
    private static volatile TorroRiaPay mTorroRiaPay;
    /**
     * Set only by init; payWx and sendBroadcast do nothing while it is null.
     */
    private volatile Context mApplicationContext;
    /**
     * Subscription of the latest payAliPay call, kept so destroy can cancel it; each new call
     * replaces it.
     */
    private Disposable mAliPayDisposable;

    private TorroRiaPay() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check skip the lock once
     * the instance exists, and the second check inside the lock stops two threads from each
     * creating one.
     */
    public static TorroRiaPay getInstance() {

        if (mTorroRiaPay == null) {
            synchronized (TorroRiaPay.class) {
                if (mTorroRiaPay == null) {
                    mTorroRiaPay = new TorroRiaPay();
                }
            }
        }
        return mTorroRiaPay;
    }

    public static void init(Context context) {
        TorroRiaPay instance = getInstance();
        // Stored as given; sendBroadcast goes through getApplicationContext(), so passing an
        // Activity still broadcasts via the application context.
        instance.mApplicationContext = context;
    }

    public static void payWx(TorroRiaWXPayReq torroRiaWXPayReq) {
        // A null request, missing appId or missing init ends the call with no broadcast and no
        // stored pay model.
        if (torroRiaWXPayReq == null) {
            return;
        }
        if (torroRiaWXPayReq.appId == null) {
            return;
        }
        if (getInstance().mApplicationContext == null) {
            return;
        }

        IWXAPI wxapi = WXAPIFactory.createWXAPI(getInstance().mApplicationContext, torroRiaWXPayReq.appId,false);
        wxapi.registerApp(torroRiaWXPayReq.appId);
        PayReq request = new PayReq();
        request.appId = torroRiaWXPayReq.appId;
        request.partnerId = torroRiaWXPayReq.partnerId;
        request.prepayId = torroRiaWXPayReq.prepayId;
        // The value comes from packageValue, falling back to "Sign=WXPay" when it is null.
        request.packageValue = torroRiaWXPayReq.packageValue == null ? "Sign=WXPay" : torroRiaWXPayReq.packageValue;
        request.nonceStr = torroRiaWXPayReq.nonceStr;
        request.timeStamp = torroRiaWXPayReq.timeStamp + "";
        request.sign = torroRiaWXPayReq.sign;
        // Stored before sendReq so wxPayResult can attach this model to the broadcast when the
        // response arrives.
        mCurrentPayModel = torroRiaWXPayReq.payModel;
        wxapi.sendReq(request);
    }

    public static void wxPayResult(BaseResp baseResp) {
        if (baseResp == null) {
            return;
        }
        // Responses of any other type are ignored and send no broadcast.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 表示支付成功
            if (baseResp.errCode == 0) {
                TorroRiaPay.sendSimpleBroadcast(PayWay.WECHAT_PAY, mCurrentPayModel, true, "0");
            } else {
                // Any other errCode, e.g. -2, is broadcast as a failure with its text form "-2".
                TorroRiaPay.sendSimpleBroadcast(PayWay.WECHAT_PAY, mCurrentPayModel, false, baseResp.errCode + "");
            }
        }
    }

    /**
     * Overload without a pay model; mCurrentPayModel becomes null for this payment.
     */
    public static void payAliPay(Activity activity, String payData, AliPayResultCallBack callBack) {
        payAliPay(activity, payData, null, callBack);
    }

    public static void payAliPay(Activity activity, String payData, PayModel currentPayModel, AliPayResultCallBack callBack) {
        // A null or finishing activity ends the call with neither callback nor broadcast.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mCurrentPayModel = currentPayModel;
        getInstance().mAliPayDisposable = Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // payV2 blocks until Alipay returns, which is why this runs on the io scheduler;
                // the status is handled on the main thread.
                PayTask alipay = new PayTask(activity);
                java.util.Map<String, String> result = alipay.payV2(payData, true);
                //设置结果到返回回调中
                String resultStatus = result.get("resultStatus");
                // If destroy disposed the subscription meanwhile, the status is dropped and no
                // callback or broadcast follows.
                if (emitter != null && !emitter.isDisposed())
                    emitter.onNext(resultStatus);

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String resultStatus) throws Exception {
                // Only "9000" counts as success; any other string, or null when the map lacks the
                // key, is passed on unchanged as a failure, e.g. "6001" gives payResult(false,
                // "6001").
                boolean isSuccess = "9000".equals(resultStatus);
                if (callBack != null) {
                    callBack.payResult(isSuccess, resultStatus);
                }

                // Sent after the callback; the broadcast then clears mCurrentPayModel.
                TorroRiaPay.sendSimpleBroadcast(PayWay.ALI_PAY, mCurrentPayModel, isSuccess, resultStatus);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An exception from PayTask reaches only the callback, with its message as the
                // status; no broadcast is sent, so mCurrentPayModel is not cleared.
                if (callBack != null) {
                    callBack.payResult(false, throwable.getMessage());
                }
            }
        });
    }

    public static void sendSimpleBroadcast(PayWay payWay, PayModel payModel, boolean isPaySuccess, String resultCode) {
        sendBroadcast(payWay, payModel, isPaySuccess, resultCode, null);
    }

    public static void sendBroadcast(PayWay payWay, PayModel payModel, boolean isPaySuccess, String resultCode, String payFailedReason) {

        // Without init the result is dropped and mCurrentPayModel keeps its value.
        if (getInstance().mApplicationContext == null) {
            return;
        }
        Intent intent = new Intent(TorroRiaPayConstants.TorroRiaPayResultReceiverAction);
        // Restricting the intent to this app's package means only receivers in the same app get
        // the result.
        intent.setPackage(getInstance().mApplicationContext.getApplicationContext().getPackageName());
        Bundle bundle = new Bundle();
        PayResultModel payResultModel = new PayResultModel();
        // Filled from the pay model first, then the setters below supply way, reason, success flag
        // and code.
        payResultModel.update(payModel);
        payResultModel.setPayWay(payWay);
        payResultModel.setPayFailedReason(payFailedReason);
        payResultModel.setPaySuccess(isPaySuccess).setPayResultCode(resultCode);
        bundle.putParcelable(TorroRiaPayConstants.key_Pay_Result_Model, payResultModel);
        intent.putExtras(bundle);

        getInstance().mApplicationContext.getApplicationContext().sendBroadcast(intent);

        //清除正在进行支付的model
        mCurrentPayModel = null;
    }

    public static void destroy() {
        // Cancels a pending Alipay subscription so its result is never delivered; once the field
        // is null, calling again does nothing.
        if (getInstance().mAliPayDisposable != null && !getInstance().mAliPayDisposable.isDisposed()) {
            getInstance().mAliPayDisposable.dispose();
            getInstance().mAliPayDisposable = null;
        }

    }

}
