/*
 * Links the password views to WalletDataController. checkPwd shows a loading dialog, asks the
 * controller to verify the password with the given type, and turns the reply into checkPwdResult.
 * State 0 reports success with a fixed message, any other state passes on the server message, and
 * a null reply is reported as a network failure.
 */
package cn.torroria.wallet.ui.password;

import cn.torroria.wallet.model.pay_password.PayPasswordResult;
import cn.torroria.wallet.ui.WalletDataController;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;

public class CheckPasswordPresenter extends BasePImpl<CheckPasswordContract.V> implements CheckPasswordContract.P {

    CheckPasswordPresenter(CheckPasswordContract.V v) {
        super(v);
        // The controller registered here is the one getBindMImpl returns in checkPwd.
        putBindMImpl(new WalletDataController());
    }



    @Override
    public void checkPwd(String password, String type) {
        // These checks return before the dialog is shown, so no dialog is left open when the call
        // is skipped.
        if (getBindMImpl() == null) return;
        if (getV() == null) return;
        showLoadingDialog("校验中...");
        ((WalletDataController) getBindMImpl()).checkPassword(password, type, new SimpleNextObserver<PayPasswordResult>() {
            @Override
            public void onNext(PayPasswordResult pay) {
                // The dialog is hidden both here and in onComplete, so it closes whichever
                // callback arrives first.
                hideLoadingDialog();
                if (pay != null) {//成功有值
                    if (pay.getState() == 0) {
                        getV().checkPwdResult(true, "校验成功");
                    } else {
                        // Adding "" turns a null message into "null".
                        getV().checkPwdResult(false, pay.getMessage() + "");
                    }
                } else {//失败无值
                    getV().checkPwdResult(false, "网络连接失败");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadingDialog();
            }
        });
    }

}
