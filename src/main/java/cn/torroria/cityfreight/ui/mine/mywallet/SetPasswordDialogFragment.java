/*
 * Collects a wallet password typed twice and routes it by the "type" argument given to
 * newInstance. Any type other than "forget_password" opens CardholderMessageDialogFragment with
 * the password and a mode string: "change_name" for that type, "first_bank_card" for all others,
 * including a null type. "forget_password" instead posts a reset request built from the stored
 * name, ID number and bank number. The Next button reaches onViewClicked through the view binding,
 * and etIsEmpty runs every check before any routing. A successful reset emits
 * "write_off_completion", and the fragment closes when a "payment_interface_refresh" event
 * arrives.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.WalletResetPasswordsBody;
import cn.torroria.cityfreight.bean.response.WalletResetPasswordsResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetPasswordDialogFragment extends BaseFullScreenDialogFragment {
    /**
     * Compared with the "type" argument to pick the reset path.
     */
    public static final String FORGETPASSWOR = "forget_password";
    /**
     * These four view fields are filled by SetPasswordDialogFragment_ViewBinding and set back to
     * null by its unbind.
     */
    SimpleToolBar toolbar;
    EditText etPursePassword;
    EditText etPursePasswordAgain;
    TextView setPasswordNextStep;

    /**
     * Created on the first reset request and reused by later ones.
     */
    private MaterialDialog mDialog;

    /**
     * All four values go into the arguments bundle, so they survive fragment recreation. Only
     * resetPasswords reads name, idNumber and bankNo, so callers on the other paths may pass null
     * for them.
     */
    public static SetPasswordDialogFragment newInstance(String type, String name, String idNumber, String bankNo) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("name", name);
        bundle.putString("idNumber", idNumber);
        bundle.putString("bankNo", bankNo);
        SetPasswordDialogFragment setPasswordDialogFragment = new SetPasswordDialogFragment();
        setPasswordDialogFragment.setArguments(bundle);
        return setPasswordDialogFragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
    }

    private void initToolbar() {
        toolbar.backMode(this, "设置钱包密码");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_set_password;
    }

    /**
     * Only the Next button is bound to this handler, so the default branch does nothing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.set_password_next_step:
                etIsEmpty();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in a fixed order: first field empty, then second field empty, then length,
     * then equality. Input is trimmed, so surrounding spaces never count. Example: "12345" and
     * "123456" get the length message, and "123456" with "123457" get the mismatch message. Length
     * is the only format check made here.
     */
    private void etIsEmpty() {
        String etPursePasswordText = etPursePassword.getText().toString().trim();
        String etPursePasswordAgainText = etPursePasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(etPursePasswordText)){
            showToast("请设置钱包密码");
        }else if (TextUtils.isEmpty(etPursePasswordAgainText)){
            showToast("请设置钱包密码");
        }else if (etPursePasswordText.length() != 6 || etPursePasswordAgainText.length() != 6){
            showToast("请输入正确的钱包密码");
        }else {
            if (!etPursePasswordText.equals(etPursePasswordAgainText)) {
                showToast("请前后两次密码保持一致");
            } else {
                // getArguments is non-null here because newInstance always sets the bundle.
                String type = getArguments().getString("type");
                if ("change_name".equals(type)){
                    CardholderMessageDialogFragment.newInstance(etPursePasswordText,"change_name").show(getChildFragmentManager(),null);
                }else {
                    if (FORGETPASSWOR.equals(type)){
                        resetPasswords();
                    }else {
                        CardholderMessageDialogFragment.newInstance(etPursePasswordText,"first_bank_card").show(getChildFragmentManager(),null);
                    }
                }
            }
        }
    }

    /**
     * 请求后台 重置钱包密码
     */
    private void resetPasswords() {
        // Building the dialog lazily means repeated submits show the same progress dialog.
        if (mDialog == null) {
            mDialog = new MaterialDialog.Builder(getActivity()).progress(true, 0).build();
        }
        mDialog.show();
        // Re-reads the field, giving the same trimmed text that etIsEmpty accepted.
        String etPursePasswordText = etPursePassword.getText().toString().trim();
        String name = getArguments().getString("name");
        String idNumber = getArguments().getString("idNumber");
        String bankNo = getArguments().getString("bankNo");
        WalletResetPasswordsBody body = new WalletResetPasswordsBody();
        body.setBankNo(bankNo);
        body.setIdCard(idNumber);
        body.setPassword(etPursePasswordText);//新密码
        body.setUserName(name);
        bind(getDataLayer().getUserDataSource().walletResetPasswords(body))
                .subscribe(new Observer<WalletResetPasswordsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WalletResetPasswordsResult walletResetPasswordsResult) {
                        // The dialog is dismissed first, and the server's message is shown
                        // whatever the state.
                        mDialog.dismiss();
                        String state = walletResetPasswordsResult.getState(); //状态值0代表成功
                        String message = walletResetPasswordsResult.getMessage();
                        showToast(message);
                        // Only state "0" counts as success. The event goes to other listeners, and
                        // this fragment stays open here.
                        if ("0".equals(state)){
                            //密码重置成功后发出通知
                            Apollo.emit("write_off_completion");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also dismisses the dialog, so the spinner never stays
                        // on screen.
                        mDialog.dismiss();
                        showToast("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs whenever Apollo emits this tag. dismissAllowingStateLoss lets the close succeed even
     * after the host has saved its state.
     */
    @Receive("payment_interface_refresh")
    public void close(){
        dismissAllowingStateLoss();
    }
}
