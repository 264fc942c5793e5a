/*
 * A fragment version of the password check that reports its result to the caller instead of
 * navigating. The caller builds it with newInstance, which sets pwType and a prompt title, and
 * registers a DismissListener. A non-empty finished entry goes to CheckPasswordPresenter with
 * pwType as its key. On success, onDismiss gets the entered text and the fragment closes; on
 * failure the message is toasted. The forget link calls onForget and closes the fragment.
 */
package cn.torroria.wallet.ui.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.ui.BaseFragment;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.widget.edittext.PasswordEditText;
import com.torroria.common.config.ConfigModuleCommon;

public class CheckPasswordFragment extends BaseFragment<CheckPasswordContract.P> implements CheckPasswordContract.V {
    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.piv_input)
    PasswordEditText mInputPiv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    /**
     * Set through setOnDismissListener. If it is null, success and forget still close the fragment
     * but notify no one.
     */
    private DismissListener onDismissListener;
    /**
     * Read from the arguments, 0 if absent. It is sent as a decimal string; for example, 2 becomes
     * "2".
     */
    private int pwType;
    private String title = "";
    private String state; //userType状态
    @Override
    protected int setLayoutResId() {
        return R.layout.w_fragment_wallet_check_password;
    }

    @Override
    protected void initToolbar(View view) {
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPadding(getHostActivity(), toolbar);
        // The back button closes the fragment without calling either listener method.
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backFragment();
            }
        });
        toolbar.setTitle("校验密码");
    }

    @Override
    protected void initView(View view) {
        state = ConfigModuleCommon.getSUser().getUserType() + "";
        if ("0".equals(state)) {
            tvForget.setVisibility(View.GONE);
        } else {
            tvForget.setVisibility(View.VISIBLE);
        }
        setPresenter(new CheckPasswordPresenter(this));
        // Needs the argument bundle that newInstance sets. Without it, getArguments() returns null
        // and this line throws.
        pwType = getArguments().getInt("pwType", 0);
        // Bundle.getString returns the default when the key is missing or holds null, so
        // newInstance(1, null) gives the prompt "请输入支付密码,以校验身份".
        title = getArguments().getString("title", "校验身份");
        tvTitle.setText("请输入支付密码,以" + title);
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

            // The presenter checks the password; setBackListener runs only through checkPwdResult.
            @Override
            public void inputFinished(String password) {
                if (!TextUtils.isEmpty(password)) getPresenter().checkPwd(password, String.valueOf(pwType));
            }
        });
    }

    @Override
    public void onPause() {
        QMUIKeyboardHelper.hideKeyboard(toolbar);
        super.onPause();
    }

    /**
     * Package-private so the binding class in this package can call it.
     */
    void onClick(View view) {
        if (view.getId() == R.id.tv_forget) {
            // onForget runs before the fragment is closed, so the listener sees it while the
            // fragment is still in place.
            if (onDismissListener != null) onDismissListener.onForget();
            backFragment();
        }
    }

    public static CheckPasswordFragment newInstance(int pwType, String title) {
        CheckPasswordFragment fragment = new CheckPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pwType", pwType);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void checkPwdResult(boolean loading, Object data) {
        if (loading) {//true成功
            setBackListener();
        } else {//false失败
            showToast(data + "");
        }

    }

    private void setBackListener() {
        // Reads the password from the field, trimmed, rather than from the callback. Once unbind
        // has cleared mInputPiv, nothing is reported, but the fragment still closes.
        if (onDismissListener != null && mInputPiv != null) {
            onDismissListener.onDismiss(mInputPiv.getText().toString().trim());
        }
        backFragment();
    }

    public void setOnDismissListener(DismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * 密码输入完成或点击忘记密码时的回调
     */
    public interface DismissListener {
        void onForget();

        void onDismiss(String password);
    }

    @Override
    protected String getPageName() {
        return "校验钱包密码";
    }

    /**
     * The base view state callbacks below have empty bodies, so calls to them do nothing in this
     * fragment.
     */
    @Override
    @Deprecated
    public void showLoading() {

    }

    @Override
    @Deprecated
    public void showContent() {

    }

    @Override
    @Deprecated
    public void showError(String errMsg) {

    }

    @Override
    @Deprecated
    public void showError(Throwable throwable) {

    }

    @Override
    @Deprecated
    public void showEmpty() {

    }

    @Override
    @Deprecated
    public void onButtonClick(boolean isRight) {

    }

    @Override
    @Deprecated
    public void onEmptyOrErrorClick(boolean isError) {

    }
}
