/*
 * Drives the two-step bank card SMS check. sendVerifyCode builds a request from the view's card
 * model and calls the wallet data controller. On success it keeps the response and starts a
 * 60-second countdown that the view subscribes to. checkVerifyCode then sends the typed code
 * together with the binding serial from that kept response, and tells the view to finish on
 * success. destroy stops the countdown and drops the kept response.
 */
package cn.torroria.wallet.ui.tonglian;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindBankCardRequestModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardGetCodeResponseModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardResponseModel;
import cn.torroria.wallet.ui.WalletDataController;

import com.blankj.utilcode.util.SnackbarUtils;
import com.hjq.toast.ToastUtils;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.scx.base.util.RxUtil;
import com.scx.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class VerifyTongLianMessageCodePImpl extends BasePImpl<VerifyTongLianMessageCodeContract.V> implements VerifyTongLianMessageCodeContract.P {
    /**
     * Holds the countdown subscription, captured in doOnSubscribe when the view subscribes, so
     * destroy can dispose it.
     */
    private Disposable mDisposable;
    /**
     * Set only by a successful send; checkVerifyCode needs its getTxSNBinding and asks the user to
     * fetch a code again while this is null.
     */
    private CheckVerifyCodeBindCardGetCodeResponseModel mBindCardGetCodeResponseModel;

    public VerifyTongLianMessageCodePImpl(VerifyTongLianMessageCodeContract.V mV) {
        super(mV);
        // The controller is registered here and cast back from getBindMImpl in both requests.
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void sendVerifyCode() {
        // Both guards return silently, so no request is made and no dialog is shown.
        if (getV() == null) {
            return;
        }
        if (getV().getModel() == null) {
            return;
        }
        BindBankCardModel.CpcnBankMessageBean model = getV().getModel();
        CheckVerifyCodeBindBankCardRequestModel request = new CheckVerifyCodeBindBankCardRequestModel();
        request.setAccountName(getV().getModel().getAccountName());
        request.setAccountNumber(model.getAccountNumber());
        request.setAppType(0);
        request.setBankId(model.getBankId());
        // Debit cards map to card type "10", and every other card maps to "20". Identification
        // type and app type are fixed values.
        if (model.isDebitCard()) {
            request.setCardType("10");
        } else {
            request.setCardType("20");
        }
        request.setImg(model.getCardLogImg());
        request.setBankName(model.getBankName());
        request.setIdentificationNumber(model.getIdentificationNumber());
        request.setIdentificationType("0");
        request.setPhoneNumber(model.getPhoneNumber());
        request.setUserId(ConfigModuleCommon.getSUser().getUserId());

        // The loading dialog is hidden in both onNext and onError, so each outcome closes it.
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).getVerifyCodeFormZhongJin(request, new SimpleNextObserver<CheckVerifyCodeBindCardGetCodeResponseModel>() {
            @Override
            public void onNext(CheckVerifyCodeBindCardGetCodeResponseModel response) {
                hideLoadingDialog();
                if (response != null) {
                    if (response.isSuccess()) {
                        // The response is saved before the countdown starts, so a check can begin
                        // while the timer runs.
                        mBindCardGetCodeResponseModel = response;
                        ToastUtils.show("获取验证码成功");
                        // The countdown observable is handed to the view unsubscribed;
                        // doOnSubscribe records the subscription once the view's subscribeWith
                        // runs.
                        getV().countDownTime(RxUtil.rxCountdownSecond(60).doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                mDisposable = disposable;
                            }
                        }));
                    } else {
                        // A failed response shows the server's own message. A null response falls
                        // through to the generic network text.
                        ToastUtils.show(response.getMessage());
                    }

                } else {
                    ToastUtils.show("网络走丢了哟");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                ToastUtils.show("获取验证失败，请稍后再试！");
            }
        });
    }


    @Override
    public void checkVerifyCode(String code) {
        if (getV() == null) {
            return;
        }
        // An empty code returns without any message; the fragment has already rejected empty and
        // short input.
        if (StringUtil.isEmpty(code)) {
            return;
        }
        if (mBindCardGetCodeResponseModel == null) {
            ToastUtils.show("请重新获取验证码");
            return;
        }
        showLoadingDialog();
        ((WalletDataController) getBindMImpl()).bindBankCardOnZhongJin(code, mBindCardGetCodeResponseModel.getTxSNBinding())
                .subscribe(new SimpleNextObserver<CheckVerifyCodeBindCardResponseModel>() {
                    @Override
                    public void onNext(CheckVerifyCodeBindCardResponseModel model) {
                        hideLoadingDialog();
                        if (model != null) {
                            if (model.isSuccess()) {
                                // Only the success path calls back to the view, which records true
                                // and pops the page.
                                getV().checkVerifyCodeResult(true);
                                SnackbarUtils.dismiss();
                            } else {
                                ToastUtils.show(model.getMessage());
                            }
                        } else {
                            ToastUtils.show("网络走丢了哟");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        ToastUtils.show("验证失败，请稍后再试！");
                    }
                });

    }

    @Override
    public void destroy() {
        // Disposing stops further countdown ticks. Clearing the response then means any later
        // check must start from a new send.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        mBindCardGetCodeResponseModel = null;
        super.destroy();
    }
}
