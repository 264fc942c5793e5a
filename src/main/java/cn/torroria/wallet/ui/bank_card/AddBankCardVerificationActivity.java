/*
 * Works with VerifyTongLianMessageCodePImpl. initView reads the card, creates the presenter and
 * asks it to send a code; getModel, part of the view contract, returns that card. countDownTime
 * receives a countdown that locks the resend button, and checkVerifyCodeResult reports the outcome
 * of the check. The screen keeps one countdown subscription at a time and drops it when a new one
 * arrives or the screen is destroyed.
 */
package cn.torroria.wallet.ui.bank_card;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.ui.tonglian.VerifyTongLianMessageCodeContract;
import cn.torroria.wallet.ui.tonglian.VerifyTongLianMessageCodePImpl;
import cn.torroria.wallet.widget.dialog.CannotReceiveVerifyCodeDialog;

import com.scx.base.util.DesensitizationUtil;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Last step of binding a card with the payment channel: the SMS code sent to the card's phone is
 * typed and checked. The card comes as the Parcelable extra "model"
 * (BindBankCardModel.CpcnBankMessageBean); a code is sent as the screen opens. A bound card posts
 * a BankCardEvent and closes the screen.
 */
public class AddBankCardVerificationActivity extends BaseToolbarActivity<VerifyTongLianMessageCodeContract.P>
        implements VerifyTongLianMessageCodeContract.V {

    // Bound by AddBankCardVerificationActivity_ViewBinding.
    TextView mTelTv;
    TextView mReminderTv;
    TextView tvGetVerificationCode;
    EditText etCode;

    /**
     * Null only until initView runs. A missing extra closes the screen before any presenter is
     * created.
     */
    private BindBankCardModel.CpcnBankMessageBean mModel;
    /**
     * Kept so a new countdown can cancel the old one and onDestroy can stop updates.
     */
    private Disposable mCountDown;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_add_bank_card_verification;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("验证手机号");
    }

    @Override
    protected void initView() {
        super.initView();
        mModel = getIntent().getParcelableExtra("model");
        if (mModel == null) {
            showToast("银行卡信息不存在");
            finish();
            // Returning before setPresenter leaves no presenter, which is why the click handler
            // checks getPresenter() for null.
            return;
        }
        String phone = mModel.getPhoneNumber();
        // A null phone shows the prompt with no number instead of passing null to the masking
        // call.
        mTelTv.setText("验证码将发送至 " + (phone == null ? "" : DesensitizationUtil.desMobilePhoneNumber(phone)));
        mReminderTv.setText("绑定银行卡需要进行短信验证");
        setPresenter(new VerifyTongLianMessageCodePImpl(this));
        // The first code goes out as soon as the screen opens, without a tap.
        getPresenter().sendVerifyCode();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_verification_code) {
            if (getPresenter() != null) getPresenter().sendVerifyCode();
        } else if (id == R.id.tv_next) {
            // trim drops surrounding spaces. An empty result stops here with a toast, and no
            // request is made.
            String code = etCode.getText().toString().trim();
            if (code.isEmpty()) {
                showToast("请输入验证码");
                return;
            }
            if (getPresenter() != null) getPresenter().checkVerifyCode(code);
        } else if (id == R.id.tvCannotReceiveVerifyCode) {
            new CannotReceiveVerifyCodeDialog(getHostActivity()).show();
        }
    }

    @Override
    public BindBankCardModel.CpcnBankMessageBean getModel() {
        return mModel;
    }

    @Override
    public void countDownTime(Observable<Long> countDown) {
        if (countDown == null) return;
        // Disposing the old countdown first keeps two timers from writing to the same button, for
        // example after a second tap on resend.
        if (mCountDown != null) mCountDown.dispose();
        mCountDown = countDown.subscribe(left -> {
            // Each tick disables the button and shows the seconds left, for example 重新获取(42).
            if (tvGetVerificationCode != null) {
                tvGetVerificationCode.setEnabled(false);
                tvGetVerificationCode.setText("重新获取(" + left + ")");
            }
        }, error -> {
        }, () -> {
            // When the countdown completes, the button is enabled again with its starting label.
            if (tvGetVerificationCode != null) {
                tvGetVerificationCode.setEnabled(true);
                tvGetVerificationCode.setText("获取验证码");
            }
        });
    }

    @Override
    public void sendVerifyCodeResult(boolean b) {
    }

    @Override
    public void checkVerifyCodeResult(boolean success) {
        // On failure nothing happens here, so the screen stays open for another try.
        if (success) {
            showToast("绑定成功");
            // Posted before finish(), so listeners learn of the new card even though this screen
            // goes away.
            EventBus.getDefault().post(new BankCardEvent());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch this screen's views once it is
        // destroyed.
        if (mCountDown != null) mCountDown.dispose();
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "添加银行卡验证手机号";
    }
}
