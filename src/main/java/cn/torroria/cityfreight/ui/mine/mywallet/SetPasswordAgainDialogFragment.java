/*
 * Collects a cardholder name, an ID number and a bank card number, and checks them with
 * walletResetPasswordsCheckout. On success it opens SetPasswordDialogFragment in "forget_password"
 * mode, passing the same three values. The flow is: a click on the next-step view, then
 * onViewClicked, then etIsEmpty, then checkStatus. etIsEmpty checks the login id, name, card
 * number and ID number in that order. It toasts on the first empty one and stops there. The
 * loading dialog shown in checkStatus is hidden in onError or onComplete.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.WalletResetPasswordsCheckoutBody;
import cn.torroria.cityfreight.bean.response.WalletResetPasswordsCheckoutResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetPasswordAgainDialogFragment extends BaseFullScreenDialogFragment {
    SimpleToolBar toolbar;
    EditText etCardName;
    EditText etIdentificationCard;
    EditText etBankCardNumber;
    TextView setPasswordNextStep;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();

    }

    private void initToolbar() {
        toolbar.backMode(this, "重设密码");
    }

    /**
     * Inputs are trimmed before checking, so text made only of spaces counts as empty.
     */
    private void etIsEmpty() {
        // Without a logged-in user id the request is not attempted, and the user is told to log in
        // again.
        if (TextUtils.isEmpty(AuthUtil.get().getId())) {
            showToast("请退出账号重新登录");
            return;
        }
        if (TextUtils.isEmpty(etCardName.getText().toString().trim())) {
            showToast("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(etBankCardNumber.getText().toString().trim())) {
            showToast("请输入银行账号");
            return;
        }
        if (TextUtils.isEmpty(etIdentificationCard.getText().toString().trim())) {
            showToast("请输入身份证号码");
            return;
        }
        checkStatus();
    }

    private void checkStatus() {
        // The loader shows before the request is built. Every path through the observer ends in
        // onError or onComplete, and both hide it.
        showLoadingDialog();
        WalletResetPasswordsCheckoutBody walletResetPasswordsCheckoutBody = new WalletResetPasswordsCheckoutBody();
        walletResetPasswordsCheckoutBody.setBankNo(etBankCardNumber.getText().toString().trim());
        walletResetPasswordsCheckoutBody.setIdCard(etIdentificationCard.getText().toString().trim());
        walletResetPasswordsCheckoutBody.setUserName(etCardName.getText().toString().trim());
        bind(getDataLayer().getUserDataSource().walletResetPasswordsCheckout(walletResetPasswordsCheckoutBody))
                .subscribe(new Observer<WalletResetPasswordsCheckoutResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WalletResetPasswordsCheckoutResult walletResetPasswordsCheckoutResult) {
                        // state is compared as the text "0". Any other value shows the server's
                        // message instead.
                        if ("0".equals(walletResetPasswordsCheckoutResult.getState())) {
                            // The three fields are read again when the response arrives, so edits
                            // made while waiting are what gets passed on.
                            SetPasswordDialogFragment fragment = SetPasswordDialogFragment.newInstance(
                                    "forget_password",
                                    etCardName.getText().toString().trim(),
                                    etIdentificationCard.getText().toString().trim(),
                                    etBankCardNumber.getText().toString().trim()
                            );
                            // This uses getFragmentManager, not the child manager, so the new
                            // dialog opens beside this one, which stays open.
                            fragment.show(getFragmentManager(),null);
                        }else{
                            showToast(walletResetPasswordsCheckoutResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        // Every error shows the same network toast, whatever its cause.
                        showToast("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_set_password_again;
    }

    /**
     * Only the next-step id is handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_password_next_step:
                etIsEmpty();
                break;
        }
    }
}
