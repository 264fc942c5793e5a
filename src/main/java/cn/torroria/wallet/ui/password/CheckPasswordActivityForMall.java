/*
 * Shows a payment-password screen for the mall flow and, on a correct password, sends the user to
 * the add-bank-card page. On start it shows or hides the forget link by the current user type,
 * attaches a CheckPasswordPresenter, opens the keyboard and waits for a full entry. A finished
 * entry goes to the presenter with key "1". The presenter replies through checkPwdResult: on
 * success it navigates and closes, otherwise it shows the message as a toast.
 */
package cn.torroria.wallet.ui.password;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.router.SRouter;
import com.scx.base.widget.edittext.PasswordEditText;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

/**
 * 校验密码 viewpage 供校验支付密码 使用
 */
public class CheckPasswordActivityForMall extends BaseToolbarActivity<CheckPasswordContract.P> implements CheckPasswordContract.V {
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.piv_input)
    PasswordEditText mInputPiv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    /**
     * The user type as text: "0" hides the forget link and any other value shows it.
     */
    private String state; //userType状态
    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_wallet_check_password_for_mall;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("校验密码");
    }

    @Override
    protected void initView() {
        super.initView();
        // Adding "" turns the user type into a string so the "0" check compares text; for example,
        // a type of 0 becomes "0".
        state = ConfigModuleCommon.getSUser().getUserType() + "";
        if ("0".equals(state)) {
            tvForget.setVisibility(View.GONE);
        } else {
            tvForget.setVisibility(View.VISIBLE);
        }
        // The presenter is attached before the intent check, so a screen that finishes at once
        // still has a presenter set.
        setPresenter(new CheckPasswordPresenter(this));
        if (getIntent() == null) {
            finish();
            return;
        }

        tvTitle.setText("请输入支付密码,以校验身份");
        // Requests the soft keyboard for the password field after a 350 ms delay.
        QMUIKeyboardHelper.showKeyboard(mInputPiv, 350);
        initInput();
    }

    private void initInput() {
        mInputPiv.setComparePassword(new PasswordEditText.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                Log.e("onDifference", "passwords differ");
            }

            @Override
            public void onEqual(String psd) {
                Log.e("inputFinished", "passwords equal");
            }

            @Override
            public void inputFinished(String password) {
                // The fixed key "1" is passed as the check type. If there is no presenter, the
                // entry is dropped without feedback.
                if (getPresenter() != null) getPresenter().checkPwd(password, "1");
            }
        });
    }

    @Override
    public void onPause() {
        // Hides the keyboard before pausing so it does not stay open over the next screen.
        QMUIKeyboardHelper.hideKeyboard(toolbar);
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The forget link only closes this screen and reports nothing to a caller.
        if (view.getId() == R.id.tv_forget) {
            finish();
        }
    }

    @Override
    public void checkPwdResult(boolean loading, Object data) {
        // A true flag means the presenter saw state 0; the success text in data is not shown.
        if (loading) {
            SRouter.nav(new AddBankCardRoute());
            finish();
        } else {
            // Adding "" turns a null message into the text "null".
            showToast(data + "");
        }

    }

    @Override
    protected String getPageName() {
        return "为商城而copy的校验钱包密码页面";
    }


}
