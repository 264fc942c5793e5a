/*
 * Checks that both password fields hold the same six digits, sends the password through
 * WalletDataController and, on success, goes either to the add-card route or to the shared result
 * screen, then finishes. The two intent extras are read once during setup and only steer the title
 * and where success leads.
 */
package cn.torroria.wallet.ui.password.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.ui.password.PayPasswordSetOrModifyResultActivity;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.p.SP;
import com.scx.base.router.SRouter;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

/**
 * Sets the wallet pay password: six digits typed twice. Extras (route
 * /wallet/wallet_pay_password_set): "key_bingding" true goes on to bind a bank card once the
 * password is set; "key_type" 1 titles the screen as a reset instead of a first setting.
 */
public class PayPasswordSetActivity extends BaseToolbarActivity<SP> {

    private EditText mPassword;
    private EditText mPasswordAgain;
    private boolean mToBindCard;
    private int mType;
    private final WalletDataController mController = new WalletDataController();

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_pay_password_set;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Read here rather than in initView because the title is set in this step; any value other
        // than 1, a missing extra included, gives the first-time title.
        mType = getIntent().getIntExtra("key_type", 0);
        toolbar.setTitle(mType == 1 ? "重置支付密码" : "设置支付密码");
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra means false, so the result screen is the default destination after
        // success.
        mToBindCard = getIntent().getBooleanExtra("key_bingding", false);
        mPassword = findViewById(R.id.et_pay_password);
        mPasswordAgain = findViewById(R.id.et_pay_password_again);
        TextView next = findViewById(R.id.tv_next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String password = mPassword.getText().toString().trim();
        String again = mPasswordAgain.getText().toString().trim();
        // Only the first field's format is checked; the second must simply equal it, so "123456"
        // twice passes while "123456" and "123457" stop at the mismatch toast.
        if (!password.matches("\\d{6}")) {
            showToast("请输入6位数字支付密码");
            return;
        }
        if (!password.equals(again)) {
            showToast("两次输入的密码不一致");
            return;
        }
        showLoadingDialog("设置中...");
        mController.setPayPassword(password).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel result) {
                hideLoadingDialog();
                if (result != null && result.isSuccess()) {
                    // Either way finish follows, so the password form is not left on the back
                    // stack.
                    if (mToBindCard) {
                        SRouter.nav(new AddBankCardRoute());
                    } else {
                        PayPasswordSetOrModifyResultActivity.start(getHostActivity());
                    }
                    finish();
                } else {
                    // A null answer or a missing message falls back to a fixed failure text.
                    showToast(result == null || result.getMessage() == null ? "设置失败" : result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                showToast("设置失败，请检查网络");
            }
        });
    }

    @Override
    protected String getPageName() {
        return "设置支付密码";
    }
}
