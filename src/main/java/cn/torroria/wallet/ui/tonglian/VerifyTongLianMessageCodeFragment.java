/*
 * Shows the screen where the user enters the SMS code sent for binding a bank card. The card model
 * arrives through the fragment arguments. The fragment creates its presenter in initView and asks
 * it to send a code at once. Clicks on the resend text and the submit button reach onClick through
 * the generated binding. The presenter reports back through the view callbacks: countDownTime
 * drives the resend label, and checkVerifyCodeResult records the outcome and pops the page.
 */
package cn.torroria.wallet.ui.tonglian;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.blankj.utilcode.util.SnackbarUtils;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.ui.BaseFragment;
import com.scx.base.util.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.observers.ResourceObserver;

public class VerifyTongLianMessageCodeFragment extends BaseFragment<VerifyTongLianMessageCodeContract.P> implements VerifyTongLianMessageCodeContract.V {
    QMUITopBarLayout topBar;
    TextView tvSendToPhone;
    EditText etCode;
    TextView tvSendVerifyCode;

    private BindBankCardModel.CpcnBankMessageBean mModel;

    /**
     * The model is stored under "MODEL", the same key initView reads it back from.
     */
    public static VerifyTongLianMessageCodeFragment newInstance(BindBankCardModel.CpcnBankMessageBean model) {
        VerifyTongLianMessageCodeFragment fragment = new VerifyTongLianMessageCodeFragment();
        Bundle args = new Bundle();
        args.putParcelable("MODEL", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_fragment_verify_tong_lian_message_code;
    }

    @Override
    protected void initToolbar(View mView) {
        StatusBarUtil.setPaddingSmart(getHostActivity(), topBar);
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backFragment();
            }
        });
        topBar.setTitle("银行卡校验");
    }

    @Override
    protected void initView(View mView) {
        if (getArguments() == null) {
            SnackbarUtils.dismiss();
        }
        mModel = getArguments().getParcelable("MODEL");
        if (mModel == null) {
            SnackbarUtils.dismiss();
        }
        // The presenter must be set before sendVerifyCode is called, because the request reads the
        // card model through getModel on this view.
        setPresenter(new VerifyTongLianMessageCodePImpl(this));
        tvSendToPhone.setText("手机验证码已发送至：" + mModel.getPhoneNumber());
        if (getPresenter() != null) {
            getPresenter().sendVerifyCode();
        }
    }

    /**
     * Package-private and not wired in the layout; the generated binding calls it for both
     * tvSendVerifyCode and btn.
     */
    void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvSendVerifyCode) {
            if (getPresenter() != null) {
                getPresenter().sendVerifyCode();
            }
        } else if (i == R.id.btn) {
            // Appending "" turns the Editable into a String for the length checks. Those checks
            // use the untrimmed text, while the trimmed text is sent. For example, "12345" (5
            // chars) is rejected and "123456" passes.
            if ((etCode.getText() + "").length() == 0) {
                ToastUtils.show("请输入验证码");
                return;
            }
            if ((etCode.getText() + "").length() < 6) {
                ToastUtils.show("请输入正确的验证码");
                return;
            }
            if (getPresenter() != null) {
                getPresenter().checkVerifyCode(etCode.getText().toString().trim());
            }
        }
    }

    @Override
    protected String getPageName() {
        return "银行卡绑定通联支付";
    }

    //----------------------------------------------UI见面-------------------------------

    private boolean isVerifyCodeSuccessAndRight;

    /**
     * Stays false until checkVerifyCodeResult stores the outcome; the presenter only calls that
     * with true.
     */
    public boolean isVerifyCodeSuccessAndRight() {
        return isVerifyCodeSuccessAndRight;
    }

    @Override
    public BindBankCardModel.CpcnBankMessageBean getModel() {
        return mModel;
    }

    @Override
    public void checkVerifyCodeResult(boolean b) {
        isVerifyCodeSuccessAndRight = b;
        backFragment();
    }

    @Override
    public void countDownTime(Observable<Long> observableDisposable) {
        if (observableDisposable == null) {
            return;
        }
        // Each tick disables the resend label and shows the remaining count. Completion re-enables
        // it and restores the prompt text.
        observableDisposable.subscribeWith(new ResourceObserver<Long>() {
            @Override
            public void onNext(Long countDownTime) {
                // tvSendVerifyCode is nulled by the binding's unbind, so ticks that arrive after
                // the view is gone change nothing.
                if (tvSendVerifyCode != null) {
                    tvSendVerifyCode.setEnabled(false);
                    tvSendVerifyCode.setText("重新发送" + countDownTime);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                if (tvSendVerifyCode != null) {
                    tvSendVerifyCode.setEnabled(true);
                    tvSendVerifyCode.setText("获取验证码");
                }
            }
        });
    }

    @Override
    public void sendVerifyCodeResult(boolean b) {

    }

    @Override
    public void onDestroy() {
        // The model is cleared before the base class tears down.
        mModel = null;
        super.onDestroy();
    }
}
