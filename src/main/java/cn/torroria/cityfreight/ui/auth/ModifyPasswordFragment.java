/*
 * Full-screen dialog that changes the signed-in user's password. A submit click runs tryRequest,
 * which checks the three fields, and if they pass, modification sends the phone number from
 * AuthUtil with the old and new passwords through the user data source. tryRequest stores
 * oldPassword and newPassword in fields for modification to read, so the two must run in that
 * order. On success a toast is shown and the dialog closes.
 */
package cn.torroria.cityfreight.ui.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ModifyPasswordFragment extends BaseFullScreenDialogFragment {

    SimpleToolBar toolBar;
    EditText etOldPassword;
    EditText etNewPassword;
    EditText etAffirmPassword;
    Button btSubmit;

    private String oldPassword;
    private String newPassword;
    private MaterialDialog dialog;

    public ModifyPasswordFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_changepassword;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
    }

    private void initToolbar() {
        toolBar.backMode(this, "修改密码");
    }

    /**
     * Called by the binding class when the submit button is clicked.
     */
    public void onClick() {
        tryRequest();
    }

    private void tryRequest() {
        // Values are trimmed before they are checked and sent, so leading or trailing spaces never
        // reach the request.
        oldPassword = etOldPassword.getText().toString().trim();
        newPassword = etNewPassword.getText().toString().trim();
        String affirmPassword = etAffirmPassword.getText().toString().trim();

        if (TextUtils.isEmpty(oldPassword)) {
            showToast(getString(R.string.at_present_password_null));
            return;
        }

        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(affirmPassword)) {
            showToast(getString(R.string.new_password_null));
            return;
        }

        // Equality is checked before length, so "abc" against "abd" reports a mismatch and not a
        // short password.
        if (!newPassword.equals(affirmPassword)) {
            showToast(getString(R.string.two_password_is_not_inconsistent));
            return;
        }

        // Both values are equal by this point, so a pair such as "abcde" (5 characters) fails and
        // a 6-character pair passes.
        if (newPassword.length() < 6 || affirmPassword.length() < 6) {
            showToast("请输入6-18位的密码");
            return;
        }

        modification();
    }


    private void modification() {
        String tel = AuthUtil.get().getTel();
        // singleOrError expects exactly one item. An empty result or a result with more than one
        // item becomes an error, and the dialog stays open.
        bind(getDataLayer().getUserDataSource().modifyPassword(tel, oldPassword, newPassword))
                .doOnSubscribe((disposable) -> showLoadingDialog())
                .doFinally(this::hideLoadingDialog)
                .singleOrError()
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        showToast(getString(R.string.modify_successfully));
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
