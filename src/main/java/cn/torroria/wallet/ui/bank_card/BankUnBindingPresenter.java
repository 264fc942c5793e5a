/*
 * Unbinds one card by id and pay password through the controller's unBindingBankCardForOld call,
 * with a loading dialog around the request. A success posts BankCardEvent before the view hears of
 * it. A refusal or a network error shows a toast and reports false, passing the message or the
 * Throwable.
 */
package cn.torroria.wallet.ui.bank_card;

import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.ui.WalletDataController;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.p.BasePImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * Unbinds the card shown on the card detail screen.
 */
public class BankUnBindingPresenter extends BasePImpl<BankUnBindingContract.V> implements BankUnBindingContract.P {

    public BankUnBindingPresenter(BankUnBindingContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    @Override
    public void unBindingBankCard(String password, String bankCardId) {
        // Nothing is sent unless both a model and a view exist, so no dialog is left showing for a
        // screen that has gone.
        if (getBindMImpl() == null || getV() == null) return;
        showLoadingDialog("解绑中...");
        ((WalletDataController) getBindMImpl()).unBindingBankCardForOld(password, bankCardId)
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel result) {
                        // Hidden before the view check, so the dialog closes even when the screen
                        // has gone in the meantime.
                        hideLoadingDialog();
                        if (getV() == null) return;
                        if (result != null && result.isSuccess()) {
                            // Card lists elsewhere reload, the add-card form closes.
                    EventBus.getDefault().post(new BankCardEvent());
                            getV().onUnBindingBankResult(true, result);
                        } else {
                            // After a refusal the view gets the message text, after a network
                            // error the Throwable itself, so onUnBindingBankResult must handle
                            // both types in t.
                            String message = result == null ? "解绑失败" : result.getMessage();
                            showToast(message);
                            getV().onUnBindingBankResult(false, message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        showToast("解绑失败，请检查网络");
                        if (getV() != null) {
                            getV().onUnBindingBankResult(false, e);
                        }
                    }
                });
    }
}
