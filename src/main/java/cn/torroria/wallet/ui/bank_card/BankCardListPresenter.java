/*
 * Fetches the card list and unbinds a card through a WalletDataController that it registers as its
 * model, and reports each outcome back to the view. getBankCardList hands every answer, good or
 * failed, straight to getBankCardListResult. unBindingBankCard wraps its call in a loading dialog,
 * toasts failures and posts a BankCardEvent on success.
 */
package cn.torroria.wallet.ui.bank_card;

import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.model.bank_card.UnBindingBody;
import cn.torroria.wallet.model.bank_card.UnBindingResult;
import cn.torroria.wallet.ui.WalletDataController;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.p.BasePImpl;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Loads the wallet's card pack and unbinds a card from it.
 */
public class BankCardListPresenter extends BasePImpl<BankCardContract.V> implements BankCardContract.P {

    public BankCardListPresenter(BankCardContract.V v) {
        super(v);
        // Registered here so controller() can reach it in both requests below; each request does
        // nothing if the model is null.
        putBindMImpl(new WalletDataController());
    }

    private WalletDataController controller() {
        return (WalletDataController) getBindMImpl();
    }

    @Override
    public void getBankCardList() {
        if (controller() == null) return;
        controller().getBankCardList().subscribe(new ApiResponse<List<BankCardModel.DataBean>>() {
            @Override
            public void onResult(boolean success, List<BankCardModel.DataBean> list, Object extra, Throwable throwable) {
                // The view may be gone by the time the answer arrives, so it is checked in every
                // callback and not only once.
                if (getV() != null) {
                    getV().getBankCardListResult(success, list, throwable);
                }
            }
        });
    }

    @Override
    public void unBindingBankCard(UnBindingBody body) {
        if (controller() == null || getV() == null) return;
        // Every way out of the request hides this dialog again: success, refusal or error.
        showLoadingDialog("解绑中...");
        controller().unBindPocketBankCard(body).subscribe(new SimpleNextObserver<UnBindingResult>() {
            @Override
            public void onNext(UnBindingResult result) {
                hideLoadingDialog();
                if (getV() == null) return;
                if (result != null && result.isSuccess()) {
                    // Card lists elsewhere reload, the add-card form closes.
                    EventBus.getDefault().post(new BankCardEvent());
                    getV().onUnBindingBankResult(true, result);
                } else {
                    // A null answer falls back to the fixed failure text, and the view gets the
                    // message string, not the result object.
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
