/*
 * A full-screen dialog that asks for a six-character password and sends it to the user data
 * source's verifyThePasswordAndLogOut request. If the reply has state 1, it shows the server
 * message as a toast; any other reply opens CancellationCompleteDialogFragment and closes this
 * dialog. Tapping the backdrop or the close icon closes it. The forgot-password text opens
 * SetPasswordAgainDialogFragment. The view fields are filled by
 * CashWithDrawalPasswordDialog_ViewBinding, and afterCreate reads rlView, so the binding must run
 * first.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.SubmitBidResult;
import cn.torroria.cityfreight.bean.body.UserAccountPasswordBody;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CashWithDrawalPasswordDialog extends BaseFullScreenDialogFragment {
    ImageView imgClose;
    TextView tvMakesure;
    EditText etAddcard;
    TextView tvForgetPassword;
    RelativeLayout rlView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_withdrawal_password;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // An alpha of 200 out of 255 leaves the backdrop partly see-through.
        rlView.getBackground().setAlpha(200);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_view:
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_makesure:
                isEmpty();
                break;
        }
    }

    /**
     * The trimmed text must be exactly six characters. "12345" or blank input gets the toast and
     * "123456" goes to the request. Only the length is checked, so six letters would also pass.
     */
    private void isEmpty() {
        String trim = etAddcard.getText().toString().trim();
        if (TextUtils.isEmpty(trim) || trim.length() != 6) {
            showToast("请输入密码");
        } else {
            //发送网络请求销户
            closeAnAccountClick();
        }
    }

    private void closeAnAccountClick() {
        showLoadingDialog();
        UserAccountPasswordBody userAccountPasswordBody = new UserAccountPasswordBody();
        // The field is read and trimmed again here, so it holds the same value that isEmpty just
        // checked.
        userAccountPasswordBody.setPassword(etAddcard.getText().toString().trim());//密码
        bind(getDataLayer().getUserDataSource().verifyThePasswordAndLogOut(userAccountPasswordBody))//这里传入参数对象
                .subscribe(new Observer<SubmitBidResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(SubmitBidResult submitBidResult) {
                        hideLoadingDialog();//关闭加载
                        // Only state 1 counts as failure; 0 or any other value takes the success
                        // branch.
                        if (submitBidResult.getState() == 1) {
                            //失败
                            showToast(submitBidResult.getMessage());
                        } else {
                            //成功
                            //显示
                            new CancellationCompleteDialogFragment().show(getFragmentManager(), null);
                            //退出
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On a transport error the password stays in the field, so the user can
                        // tap confirm again.
                        hideLoadingDialog();//关闭加载
                        showToast("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * This no-argument overload is the one the binding attaches to the forgot-password text.
     */
    public void onViewClicked() {
        new SetPasswordAgainDialogFragment().show(getFragmentManager(), null);
    }
}
