/*
 * Pairs the card detail screen with a presenter that unbinds one card by its id after the pay
 * password; the screen learns the outcome through one callback.
 */
package cn.torroria.wallet.ui.bank_card;

import com.scx.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

/**
 * The card detail screen and the presenter that unbinds its card.
 */
public interface BankUnBindingContract {
    interface V extends BaseToolbarV {
        /** b is true when the card was unbound; t carries the answer or the failure. */
        void onUnBindingBankResult(boolean b, Object t);
    }

    interface P extends SP {
        /** Unbinds the card with this id after the pay password. */
        void unBindingBankCard(String password, String bankCardId);
    }
}
