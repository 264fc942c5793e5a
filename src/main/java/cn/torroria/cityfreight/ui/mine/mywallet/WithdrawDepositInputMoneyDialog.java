/*
 * A full-screen dialog that asks for a six-character password to confirm a wallet withdrawal,
 * whose amount and bank card id come from its arguments. newInstance stores both in the Bundle,
 * and afterCreate shows the amount and partly fades the background. onViewClicked, wired by the
 * matching binding class, handles close, forgot-password and confirm. Confirm checks the input,
 * builds a WalleWithDrawalModle and subscribes to theWalletWithdrawal, while isCanSelecte blocks
 * repeat confirms until that call reports a result or an error.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.WalleWithDrawalModle;
import cn.torroria.cityfreight.bean.response.WithdrawResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WithdrawDepositInputMoneyDialog extends BaseFullScreenDialogFragment {

    /**
     * Use this factory and not the bare constructor, because init and topUpClick read both keys
     * from getArguments(), which is null on a fragment created without setArguments.
     */
    public static WithdrawDepositInputMoneyDialog newInstance(String moneyNumber, String bankNumber) {
        Bundle args = new Bundle();
        args.putString("moneyNumber", moneyNumber);
        args.putString("bankNumber", bankNumber);
        WithdrawDepositInputMoneyDialog fragment = new WithdrawDepositInputMoneyDialog();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Set by WithdrawDepositInputMoneyDialog_ViewBinding and set back to null by its unbind, so
     * they are valid only while the binding is in place.
     */
    ImageView imgClose;
    TextView tvShowWithdrawDepositMoney;
    TextView tvMakesure;
    View views;
    EditText etAddcard;
    TextView tvForgetPassword;
    RelativeLayout viewsd;
    /**
     * When false, a confirm tap is ignored. It is true at first, cleared when a request starts,
     * and set again in onNext or onError.
     */
    private boolean isCanSelecte =true;
    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_password;
    }
    @Override
    public void afterCreate(Bundle savedInstanceState) {
       init();
    }
    private void init() {
        String moneyNumber = getArguments().getString("moneyNumber");
        tvShowWithdrawDepositMoney.setText(moneyNumber);
        Drawable background = viewsd.getBackground();
        // Alpha runs from 0 to 255, so 200 leaves the background about 78% opaque.
        background.setAlpha(200);
    }

    public  void onViewClicked(View view){
     switch (view.getId()){
         // The close icon and the surrounding viewsd layout both just dismiss the dialog.
         case R.id.img_close:
             dismiss();
             break;
         case R.id.viewsd:
             dismiss();
             break;
         case R.id.tv_forget_password:
             // The password dialog is shown on this dialog's own fragment manager and not its
             // child manager, so it stays open after dismiss() closes this one.
             SetPasswordAgainDialogFragment setPasswordAgainDialogFragment = new SetPasswordAgainDialogFragment();
             setPasswordAgainDialogFragment.show(getFragmentManager(),null);
             dismiss();
             break;
         case R.id.tv_makesure:
             if (isCanSelecte) {
                 isEmptey();
             }
             break;
     }

 }
    private void isEmptey(){
        String trim = etAddcard.getText().toString().trim();
        // The check runs on the trimmed text and counts characters, not digits. "12345" is
        // rejected, while " 123456 " trims to "123456" and passes.
        if (TextUtils.isEmpty(trim)||trim.length()!=6){
            showToast("请输入正确的密码");
            return;
        }
       topUpClick();
    }

    private void topUpClick() {
        showLoadingDialog();
        // The flag is cleared before the request is sent, so taps made while it is in flight do
        // nothing.
        isCanSelecte =false;
            WalleWithDrawalModle walleWithDrawalModle = new WalleWithDrawalModle();
            String bankNumber = getArguments().getString("bankNumber");
            walleWithDrawalModle.setBankCardId(bankNumber);
            String moneyNumber = getArguments().getString("moneyNumber");
            // The stored amount string is parsed here, so "100.50" becomes 100.5, and text that is
            // not a number throws NumberFormatException.
            walleWithDrawalModle.setAmount(Double.valueOf(moneyNumber));
            walleWithDrawalModle.setPassWord(etAddcard.getText().toString().trim());

        Log.d("walleWithDrawalModle",walleWithDrawalModle.getBankCardId().toString()+ "Amoun"+walleWithDrawalModle.getAmount());
            bind(getDataLayer().getUserDataSource().theWalletWithdrawal(walleWithDrawalModle)).subscribe(new Observer<WithdrawResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(WithdrawResult withdrawResult) {
                    // The loading dialog is hidden and confirm re-enabled before the result is
                    // checked, so the dialog is usable again whatever the outcome.
                    hideLoadingDialog();
                    isCanSelecte =true;
                    showToast(withdrawResult.getMessage());
                    // The server message is shown as a toast in every case. Only when state is not
                    // 1 and bankInfo is non-empty does a details dialog open with bankInfo and
                    // amount, on the child fragment manager.
                    if (withdrawResult.getState()!=1) {
                        String bankInfo = withdrawResult.getBankInfo();
                        String amount = withdrawResult.getAmount();
                        if (!TextUtils.isEmpty(bankInfo)) {
                            WithdrawDepositDetailsDialogFragment withdrawDepositDetailsDialogFragment = WithdrawDepositDetailsDialogFragment.newInstance(bankInfo,amount);
                            withdrawDepositDetailsDialogFragment.show(getChildFragmentManager(), null);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // On error the user gets no toast. The code only hides the loading dialog and
                    // re-enables confirm so the password can be submitted again.
                    hideLoadingDialog();
                    isCanSelecte =true;
                }

                @Override
                public void onComplete() {

                }
            });
        }

}
