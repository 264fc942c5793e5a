/*
 * Pairs a view with a presenter for the card list. The presenter fetches the cards or unbinds one
 * from an UnBindingBody, and it answers through the two view callbacks, each of which takes a
 * success flag.
 */
package cn.torroria.wallet.ui.bank_card;

import cn.torroria.wallet.model.bank_card.BankCardModel;
import cn.torroria.wallet.model.bank_card.UnBindingBody;

import com.scx.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

import java.util.List;

public interface BankCardContract {
    interface V extends BaseToolbarV {

        void getBankCardListResult(boolean statue, List<BankCardModel.DataBean> bankCardListModel,
                                   Object t);

        void onUnBindingBankResult(boolean b, Object t);
    }

    interface P extends SP {
        void getBankCardList();

        void unBindingBankCard(UnBindingBody body);
    }
}
