/*
 * Pairs the add-card form with a presenter that sends the SMS code and then binds the card with
 * it. The presenter reads the ID card number back from the view when it binds.
 */
package cn.torroria.wallet.ui.bank_card;

import android.content.Context;
import android.widget.TextView;

import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;

import com.scx.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

import java.util.List;

/**
 * The add-card form and the presenter that sends its SMS code and binds the card.
 */
public interface BindBankCardZhongJinContract {
    /**
     * getIdCardText must answer at once, because the presenter reads it while it builds the bind
     * request.
     */
    interface V extends BaseToolbarV {
        void showBankListDialog(List<BindBankCardZhongJinModel.CpcnBankListBean> dataBean);

        /** isNext is true when the card was bound. */
        void verificationBankCardResult(boolean isNext, ValidateBankInfoResult validateBankInfoResult);

        /** The ID card number typed, "" when none. */
        String getIdCardText();
    }

    interface P extends SP {
        /** Binds the card: holder name, phone, card number, SMS code and the user's type. */
        void verificationBankCard(String userName, String tel, String bankNo, String verifyCode, String userType);

        /** Sends an SMS code to tel and counts down on timer until another may be asked for. */
        void getVeriCode(Context context, String tel, TextView timer);
    }
}
