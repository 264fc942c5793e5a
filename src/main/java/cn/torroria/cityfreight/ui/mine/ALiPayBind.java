/*
 * Full-screen dialog where the user enters an account holder name and an Alipay account, then
 * submits them as a binding request. newInstance puts the prefill values into the arguments.
 * afterCreate runs initToolbar, which first has initView copy any non-empty prefill into the two
 * edit texts and then sets the back-mode title. A save click, wired by the view binding, goes
 * through trySave to validate both trimmed fields, then save posts the request and on success
 * broadcasts an update event and closes.
 */
package cn.torroria.cityfreight.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.AddBindALiPayBody;
import cn.torroria.cityfreight.bean.response.AddALiPayResult;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ALiPayBind extends BaseFullScreenDialogFragment {
    SimpleToolBar toolBar;
    EditText etName;
    EditText etAliId;
    Button btSave;

    /**
     * Trimmed inputs set by trySave and read by save, so they hold values only after both checks
     * pass.
     */
    private String name;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_alipay;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
    }

    /**
     * The keys "accountName" and "account" must match the ones initView reads; a null or empty
     * value leaves that field blank.
     */
    public static ALiPayBind newInstance(String name, String id) {
        Bundle args = new Bundle();
        args.putString("accountName", name);
        args.putString("account", id);
        ALiPayBind bind = new ALiPayBind();
        bind.setArguments(args);
        return bind;
    }

    private void initToolbar() {
        initView();
        toolBar.backMode(this, "收款账户");
    }

    private void initView() {
        // getArguments() is read without a null check, so the dialog has to be created through
        // newInstance.
        String accountName = getArguments().getString("accountName");
        String account = getArguments().getString("account");

        if (!TextUtils.isEmpty(accountName)) {
            etName.setText(accountName);
        }
        if (!TextUtils.isEmpty(account)) {
            etAliId.setText(account);
        }
    }

    public void onViewClicked() {
        trySave();
    }

    private void trySave() {
        name = etName.getText().toString().trim();
        id = etAliId.getText().toString().trim();
        // The name is checked before the account, so with both empty only the name toast shows;
        // whitespace-only input counts as empty because of the trim.
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.null_name));
            return;
        }
        if (TextUtils.isEmpty(id)) {
            showToast(getString(R.string.account_null));
            return;
        }
        save();
    }

    private void save() {
        showLoadingDialog();
        AddBindALiPayBody body = new AddBindALiPayBody();
        body.setCyzId(AuthUtil.get().getId());
        body.setAccount(id);
        body.setAccountType("1"); // 账户类型：1 支付宝
        body.setAccountName(name);

        bind(getDataLayer().getUserDataSource()
                .addBindALiPay(body)
        ).subscribe(new Observer<AddALiPayResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AddALiPayResult addALiPayResult) {
                // On success it hides the loading dialog, toasts, and emits
                // "account_number_update" for any subscribers, then dismisses allowing state loss
                // so the close does not throw after the host saved its state.
                hideLoadingDialog();
                showToast(getString(R.string.operation_is_successful));
                Apollo.emit("account_number_update");
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog stays open with the input kept, so the user can retry.
                hideLoadingDialog();
                showToast(getString(R.string.operation_failure));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
