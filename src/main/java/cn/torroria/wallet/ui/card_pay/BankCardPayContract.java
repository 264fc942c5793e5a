/*
 * Pairs the view (V) and presenter (P) interfaces for the bank-card payment screen. The presenter
 * loads the bound cards, checks the pay password and holds a verification state, and it reports
 * back through the view callbacks.
 */
package cn.torroria.wallet.ui.card_pay;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.scx.base.p.SP;
import com.scx.base.v.SV;

import java.util.List;

public interface BankCardPayContract {
  interface V extends SV {
    /**
     * Called only after the server accepts the password; the four arguments are the ones given to
     * isPasswordRight, passed through unchanged.
     */
    void checkPasswordIsRightResult(boolean toBindTongLian, String userId, String
        passWord, BindBankCardModel.CpcnBankMessageBean curBankInfo);

    void finishT();

    void setTvForgetPasswordVisible(boolean visible);

    void setTvPaymentBank(String s);
  }

  interface P extends SP {
    void getBankListData();

    void isPasswordRight(boolean toBindTongLian, String userId, String password, BindBankCardModel.CpcnBankMessageBean curBankInfo);

    void getUserPayPasswordStatus();

    /**
     * The state is a plain int that the presenter stores; the view reads it back through
     * getVerificationState.
     */
    void setVerificationState(int verificationState);

    int getVerificationState();

    /**
     * The list may end with an extra "add new card" entry that the presenter appends.
     */
    List<BindBankCardModel.CpcnBankMessageBean> getBankList();
  }
}
