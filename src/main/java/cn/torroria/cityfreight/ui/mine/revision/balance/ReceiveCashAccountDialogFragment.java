/*
 * Full-screen form for entering a real name and an account. The save button checks that both
 * fields are non-empty, then emits "alipay_account_picked" with a Data holder through Apollo and
 * closes the dialog. TakeCashDialogFragment receives that event and stores the values it carries.
 */
package cn.torroria.cityfreight.ui.mine.revision.balance;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.widget.Button;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;

public class ReceiveCashAccountDialogFragment extends BaseFullScreenDialogFragment {
    SimpleToolBar mToolbar;
    TextInputEditText mEtName;
    TextInputEditText mEtAccount;
    Button mBtnSave;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
    }

    private void initToolbar() {
        mToolbar.backMode(this, "收款账户");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_receive_cash;
    }

    public void onSaveClick() {
        trySave();
    }

    private void trySave() {

        // The name is checked first, so when both fields are empty only the name prompt is shown.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(mEtAccount.getText().toString())) {
            showToast("请输入账户");
            return;
        }
        save();
    }

    private void save() {
        Data data = new Data();
        data.name = mEtName.getText().toString();
        data.account = mEtAccount.getText().toString();
        // The event is emitted before dismissing, so receivers get the values while this dialog
        // still exists.
        Apollo.emit("alipay_account_picked", data);
        // dismissAllowingStateLoss lets the dialog close even if the host state has already been
        // saved.
        dismissAllowingStateLoss();
    }

     /**
      * Plain holder for the two entered strings. Its constructor is package-private, so only
      * classes in this package can create it.
      */
     public static class Data {
        public String name;
        public String account;

        Data() {
        }
    }
}
