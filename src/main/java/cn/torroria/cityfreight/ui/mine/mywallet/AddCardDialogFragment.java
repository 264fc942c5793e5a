/*
 * Checks a six-character password with the user data source and, on success, opens the
 * cardholder-details dialog. The binding class fills the view fields and sends clicks to
 * onViewClicked. That handler validates and stores the input, then calls isPasswordRight. The
 * stored password is read again inside the asynchronous callback, so it must be set before the
 * request starts.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.ComparePasswordBody;
import cn.torroria.cityfreight.bean.body.SubmitBidResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddCardDialogFragment extends BaseFullScreenDialogFragment {
    SimpleToolBar toolbar;
    LinearLayout lineAddCard;
    TextView tvMakesure;
    View views;
    EditText etAddcard;
    /**
     * Trimmed text from etAddcard, set by etIsEmpty and read both for the request body and for the
     * cardholder dialog.
     */
    String password;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();

    }

    private void initToolbar() {
        toolbar.backMode(this, "添加银行卡");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_add_card;
    }

    /**
     * Both bound views call this method, but only tv_makesure leads to an action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_addCard:
                break;
            case R.id.tv_makesure:
                etIsEmpty();
                break;
        }
    }


    /**
     * Rejects empty input or any length other than 6 after trimming: " 12345 " trims to five
     * characters and only shows the toast, while "123456" goes on to the server check.
     */
    private void etIsEmpty() {

        password = etAddcard.getText().toString().trim();
        if (TextUtils.isEmpty(password) || password.length() != 6) {
            showToast("请您输入正确的银行密码");
            return;
        }
        isPasswordRight();

    }

    /**
     * dismissAllowingStateLoss lets this event close the dialog even after its state is saved.
     */
    @Receive("bank_card_add_clos")
    public void closeFragment() {
        dismissAllowingStateLoss();
    }

    /**
     * onNext and onError both hide the loading dialog; an error shows nothing and leaves this
     * dialog open.
     */
    public void isPasswordRight() {
        showLoadingDialog();
        ComparePasswordBody body = new ComparePasswordBody();
        body.setPassword(password);
        bind(getDataLayer().getUserDataSource().getPasswordIsRight(body)).subscribe(new Observer<SubmitBidResult>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SubmitBidResult submitBidResult) {
                hideLoadingDialog();
                // State 0 opens the cardholder form with the password and "second_bank_card". Any
                // other state shows the server message and keeps this dialog open.
                if (submitBidResult.getState() != 0) {
                    showToast(submitBidResult.getMessage());
                } else {
                    CardholderMessageDialogFragment cardholderMessageDialogFragment =
                            CardholderMessageDialogFragment
                                    .newInstance(password, "second_bank_card");
                    cardholderMessageDialogFragment.show(getFragmentManager(), null);
                }

            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
