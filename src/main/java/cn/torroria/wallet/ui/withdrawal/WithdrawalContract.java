/*
 * Declares the two sides of the withdrawal screen: V receives results and P starts the loads and
 * withdrawals. P's requests answer through V callbacks rather than return values. For example,
 * getData ends in getBindBankCardListResult, and a server answer to either kind of withdrawal ends
 * in theWalletWithdrawalResult.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.widget.EditText;

import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.model.withdrawal.WXInfoResult;
import cn.torroria.wallet.model.withdrawal.WalleWithDrawalModle;
import cn.torroria.wallet.model.withdrawal.WithdrawWxBody;
import cn.torroria.wallet.model.withdrawal.WxBindResult;
import cn.torroria.wallet.widget.pay_select.PayStatus;

import com.scx.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

import java.util.List;

/**
 * The withdrawal screen (to a bank card or to WeChat) and its presenter.
 */
public interface WithdrawalContract {
    interface V extends BaseToolbarV {
        /**
         * The cards loaded; toShowPayPasswordDialog is the flag getData was called with. The list
         * is empty when loading failed.
         */
        void getBindBankCardListResult(boolean isSuccess, boolean toShowPayPasswordDialog, List<PayStatus> list);

        /** result true when the money left the wallet; data is the answer or the failure text. */
        void theWalletWithdrawalResult(boolean result, Object data);

        /**
         * The presenter calls this with false and null when onWechatLogin is asked for.
         */
        void bindWxResult(boolean result, WxBindResult wxBindResult);

        void checkPwdResult(boolean isSuccess, Object obj);

        /**
         * isSuccess is true whenever a WXInfoResult came back; wxInfoResult is null after a
         * network error.
         */
        void checkHasWeChatResult(boolean isSuccess, WXInfoResult wxInfoResult);

        /**
         * The card the user picked to withdraw to; the view holds it and the presenter does not.
         */
        void setSelectModel(BankCardModel.DataBean model);

        BankCardModel.DataBean getSelectModel();
    }

    interface P extends SP {
        /** Keeps the amount field to a number with at most two decimals. */
        void chencEdit(EditText editText);

        /** Loads the card pack; the result goes to V.getBindBankCardListResult. */
        void getData(boolean toShowPayPasswordDialog);

        /** The card pack as picker rows, null before the first load. */
        List<PayStatus> getBindBankCardList();

        /** The card pack, null before the first load. */
        List<BankCardModel.DataBean> getBindBankCard();

        /**
         * Withdraws to a bank card; a server answer reaches theWalletWithdrawalResult.
         */
        void theWalletWithdrawal(WalleWithDrawalModle body);

        void checkHasWeChatInfo();

        /**
         * Withdraws to WeChat; a server answer also goes to theWalletWithdrawalResult.
         */
        void doWeChatWithdrawalAction(WithdrawWxBody body);

        /** Asks WeChat to authorize the account withdrawals go to. */
        void onWechatLogin();
    }
}
