/*
 * Pairs a view and a presenter for SMS-code verification of a bank card: the presenter reads card
 * details from the view, sends and checks the code, and reports back through the view's callbacks.
 */
package cn.torroria.wallet.ui.tonglian;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.scx.base.p.SP;
import com.scx.base.v.SV;

import io.reactivex.Observable;

public interface VerifyTongLianMessageCodeContract {
    interface V extends SV {

        BindBankCardModel.CpcnBankMessageBean getModel();

        void countDownTime(Observable<Long> observableDisposable);

        void sendVerifyCodeResult(boolean b);

        void checkVerifyCodeResult(boolean success);
    }

    interface P extends SP {

        void sendVerifyCode();

        void checkVerifyCode(String code);
    }
}
