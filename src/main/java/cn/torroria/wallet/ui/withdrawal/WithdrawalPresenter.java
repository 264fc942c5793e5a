/*
 * Gets the bank cards and sends withdrawals through a WalletDataController, which is bound in the
 * constructor and fetched again by controller() on each call. getData caches the card pack and its
 * picker rows, so the view can read them later through getBindBankCard and getBindBankCardList.
 * Both kinds of withdrawal show a blocking loading dialog, hide it on every outcome and report
 * server answers to theWalletWithdrawalResult. A network error only shows a toast, so the view
 * gets no callback then. Requests made while no view is attached return before anything is sent.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.model.withdrawal.WXInfoBody;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.model.withdrawal.WithdrawResult;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxWithdrawResult;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.widget.pay_select.PayStatus;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.p.BasePImpl;
import com.torroria.common.config.ConfigModuleCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the cards to withdraw to and withdraws from the wallet to a card or to WeChat.
 */
public class WithdrawalPresenter extends BasePImpl<WithdrawalContract.V> implements WithdrawalContract.P {

    /**
     * Set only by a successful getData and kept through later failed loads, so the getters may
     * return an older list.
     */
    private List<BankCardModel.DataBean> mBankCards;
    /**
     * Built from mBankCards in the same order, so an index in one list matches the same card in
     * the other.
     */
    private List<PayStatus> mPayStatuses;

    public WithdrawalPresenter(WithdrawalContract.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    private WalletDataController controller() {
        return (WalletDataController) getBindMImpl();
    }

    @Override
    public void chencEdit(EditText editText) {
        // Decimal number keyboard; the filter below does the format check that the keyboard
        // cannot.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text the edit would produce: the part kept before dstart, then the
                // typed source, then the rest from dend. Checking the whole result also catches
                // pastes and edits in the middle.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                // Digits with at most one point and two decimals, e.g. "12.34"; anything else is refused.
                return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }

    @Override
    public void getData(final boolean toShowPayPasswordDialog) {
        // Without a bound controller nothing is loaded and the view is not called back.
        if (controller() == null) return;
        controller().getBankCardList().subscribe(new ApiResponse<List<BankCardModel.DataBean>>() {
            @Override
            public void onResult(boolean success, List<BankCardModel.DataBean> list, Object extra, Throwable throwable) {
                // Starts empty, so a failed load or a null list still reports an empty list rather
                // than null.
                List<PayStatus> statuses = new ArrayList<>();
                if (success && list != null) {
                    mBankCards = list;
                    for (BankCardModel.DataBean card : list) {
                        statuses.add(new PayStatus(card));
                    }
                    mPayStatuses = statuses;
                }
                // The view may have detached while the request ran.
                if (getV() != null) {
                    getV().getBindBankCardListResult(success, toShowPayPasswordDialog, statuses);
                }
            }
        });
    }

    @Override
    public List<PayStatus> getBindBankCardList() {
        return mPayStatuses;
    }

    @Override
    public List<BankCardModel.DataBean> getBindBankCard() {
        return mBankCards;
    }

    @Override
    public void theWalletWithdrawal(WalleWithDrawalModle body) {
        // Both checks come before the dialog, so a presenter with no view shows nothing and sends
        // nothing.
        if (controller() == null || getV() == null) return;
        showLoadingDialog("提现中...");
        controller().theWalletWithdrawal(body).subscribe(new SimpleNextObserver<WithdrawResult>() {
            @Override
            public void onNext(WithdrawResult result) {
                hideLoadingDialog();
                if (getV() == null) return;
                if (result != null && result.isSuccess()) {
                    getV().theWalletWithdrawalResult(true, result);
                } else {
                    // The server's message is shown and passed on when there is one; a null result
                    // or null message falls back to the generic failure text.
                    String message = result == null || result.getMessage() == null ? "提现失败" : result.getMessage();
                    showToast(message);
                    getV().theWalletWithdrawalResult(false, message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The dialog is hidden here too; otherwise it would stay up after a network
                // failure.
                hideLoadingDialog();
                showToast("提现失败，请检查网络");
            }
        });
    }

    @Override
    public void checkHasWeChatInfo() {
        if (controller() == null || getV() == null) return;
        // getSUser is dereferenced directly, so a user must already be set when this runs.
        WXInfoBody body = new WXInfoBody.Builder()
                .userId(ConfigModuleCommon.getSUser().getUserId())
                .apptype("2")
                .build();
        controller().checkHasWeChatInfo(body).subscribe(new SimpleNextObserver<WXInfoResult>() {
            @Override
            public void onNext(WXInfoResult result) {
                if (getV() != null) {
                    // Any non-null answer counts as success; the view inspects the result itself.
                    getV().checkHasWeChatResult(result != null, result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getV() != null) {
                    getV().checkHasWeChatResult(false, null);
                }
            }
        });
    }

    @Override
    public void doWeChatWithdrawalAction(WithdrawWxBody body) {
        if (controller() == null || getV() == null) return;
        showLoadingDialog("提现中...");
        // Handled the same way as theWalletWithdrawal, so the view gets WeChat results through
        // theWalletWithdrawalResult too, with a WxWithdrawResult as the data.
        controller().doWeChatWithdrawalAction(body).subscribe(new SimpleNextObserver<WxWithdrawResult>() {
            @Override
            public void onNext(WxWithdrawResult result) {
                hideLoadingDialog();
                if (getV() == null) return;
                if (result != null && result.isSuccess()) {
                    getV().theWalletWithdrawalResult(true, result);
                } else {
                    String message = result == null || result.getMessage() == null ? "提现失败" : result.getMessage();
                    showToast(message);
                    getV().theWalletWithdrawalResult(false, message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("提现失败，请检查网络");
            }
        });
    }

    /**
     * WeChat authorization answers through the WeChat app, which this build does not reach, so
     * the account stays unauthorized.
     */
    @Override
    public void onWechatLogin() {
        // Reports the failure both as a toast and to bindWxResult with no result.
        showToast("微信授权失败，请稍后重试");
        if (getV() != null) {
            getV().bindWxResult(false, null);
        }
    }
}
