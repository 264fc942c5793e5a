/*
 * Screen where the user enters an SMS verification code for one of several bank-card payment
 * flows. The flow is chosen by an integer type passed in the launch intent, together with a
 * Parcelable request body and a phone number. On open, initView reads these extras, installs the
 * presenter and asks it for a code at once. The resend link and the next button go through
 * onViewClicked into two switches on the same type: one requests a code and the other confirms it.
 * Each branch casts the shared mData to the body class its flow expects, so the type and the data
 * given to start must match.
 */
package cn.torroria.wallet.ui.pay_center.verifycode;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.card_pay.InsuranceBody;
import cn.torroria.wallet.model.card_pay.SmsVerificationCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayAllOrderGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayFirstPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLaterGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPayLeftPartGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentChargeGetCodeBody;
import cn.torroria.wallet.model.card_pay.ThirdPartyPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.widget.dialog.CannotReceiveVerifyCodeDialog;

import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.CheckUtil;
import com.scx.base.util.DesensitizationUtil;
import com.scx.base.util.StatusBarUtil;

/**
 * @describe 开通支付中心 输入短信验证码
 */

public class PayCenterInputVerifyCodeActivity extends BaseActivity<PayCenterInputVerifyCodeContract.P> implements PayCenterInputVerifyCodeContract.V {

    /*首次绑卡验证码*/
    public static final int FIRST_BANK_CARD_VERIFY = 0;
    /*mall第三方输入验证码*/
    public static final int PAYMENT_VERIFICATION = 1;
    /*充值预付费钱包输入验证码*/
    public static final int PREPAID_PHONE_WALLET = 2;
    /*保险输入验证码*/
    public static final int PAYMENT_INSURANCE = 3;
    /*支付第一次的验证码*/
    public static final int PAY_FIRST_PART = 4;
    /*支付剩余金额的验证码*/
    public static final int PAY_LEFT_PART = 5;
    /*支付剩余金额 延期支付的验证码*/
    public static final int PAY_ALL_LATER = 6;
    /*一次性支付 总金额的验证码*/
    public static final int PAY_ALL_ORDER = 7;
    /*使用第三方下单 支付订单*/
    public static final int CARD_PAYMENT_VERIFICATION = 9;

    // 视图由 PayCenterInputVerifyCodeActivity_ViewBinding 绑定
    QMUITopBarLayout toolbar;
    /**
     * Shows the masked phone number; only setPhoneNumber writes it, and an empty number leaves it
     * unchanged.
     */
    TextView mTelTv;
    TextView mRinderTv;
    /**
     * Resend link; countDownResult disables it and shows the remaining count while a countdown
     * runs, then re-enables it when the countdown ends.
     */
    TextView tvGetVerificationCode;
    EditText etVerificationCode;
    TextView btn;
    /**
     * Flow selector read from the intent extra "type". It defaults to 0 (FIRST_BANK_CARD_VERIFY)
     * when the extra is absent, and a value matching no constant makes both the request and the
     * confirm do nothing.
     */
    private int mType;
    private String mPhoneNumber;
    /**
     * Request body for the current flow, held as a Parcelable and cast where it is used. For
     * example, type 3 requires an InsuranceBody, and an object of any other class throws
     * ClassCastException at the cast.
     */
    private Parcelable mData;

    /**
     * Puts the three extras that initView reads back under the same keys "type", "data" and
     * "phoneNumber"; type must be one of the constants above and data the matching body class.
     */
    public static void start(Context context,
                             int type, // mType
                             Parcelable data, // 不同类型 提供不用数据
                             String phoneNumber // 手机号码
    ) {
        // Returns without launching when CheckUtil reports the context as null.
        if (CheckUtil.checkContextNull(context)) return;
        Intent intent = new Intent(context, PayCenterInputVerifyCodeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        intent.putExtra("phoneNumber", phoneNumber);
        // 非Activity启动Activity，加入 Intent.FLAG_ACTIVITY_NEW_TASK 标签后可确保正常启动
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_add_bank_card_verification;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPadding(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("手机验证码");

        // The same reminder text is shown for every flow type.
        mRinderTv.setText("银行卡支付需要进行短信验证");
    }

    @Override
    protected void initView() {
        // Extras are read before the presenter is created and the first request is made, because
        // tryTypeGetCode casts mData according to mType.
        if (getIntent() != null) {
            mType = getIntent().getIntExtra("type", 0);
            mData = getIntent().getParcelableExtra("data");
            mPhoneNumber = getIntent().getStringExtra("phoneNumber");
        }
        // The presenter must be set before tryTypeGetCode: every request helper silently skips
        // when getPresenter() is null, so otherwise no code would be requested on open.
        setPresenter(new PayCenterInputVerifyCodePImpl(this));
        setPhoneNumber(mPhoneNumber);
        // A code is requested as soon as the screen opens, without a tap on the resend link.
        tryTypeGetCode();
    }

    @Override
    public void countDownResult(boolean onFinish, long millisUntilFinished) {
        // While counting, the link shows the value as given, so 30 becomes "重新获取(30)", and is
        // disabled so it cannot start another request. On finish it reverts to "获取验证码" and is
        // clickable again.
        if (!onFinish) {
            tvGetVerificationCode.setText("重新获取(" + millisUntilFinished + ")");
            tvGetVerificationCode.setEnabled(false);
        } else {
            tvGetVerificationCode.setEnabled(true);
            tvGetVerificationCode.setText("获取验证码");
        }
    }

    @Override
    public void getInsuranceGetCodeResult() {
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        // A null or empty number keeps the previous mPhoneNumber and leaves the label as it was;
        // otherwise the stored number is replaced and shown masked by DesensitizationUtil.
        if (!StringUtils.isEmpty(phoneNumber)) {
            mPhoneNumber = phoneNumber;
            mTelTv.setText("接收验证码:" + DesensitizationUtil.desMobilePhoneNumber(mPhoneNumber));
        }
    }

    @Override
    public String getInputVerifyCode() {
        // Leading and trailing spaces are removed, so " 1234 " is returned as "1234".
        return etVerificationCode.getText().toString().trim();
    }

    /**
     * Single click handler for the three views wired in the binding class: next confirms, the
     * resend link requests again, and the third opens the cannot-receive dialog. Any other id is
     * ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_next) {
            tryBindBankCardConfirm();
        } else if (id == R.id.tv_get_verification_code) {
            tryTypeGetCode();
        } else if (id == R.id.tvCannotReceiveVerifyCode) {
            new CannotReceiveVerifyCodeDialog(getHostActivity()).show();
        }
    }

    /**
     * Maps each type constant to one presenter request. PAYMENT_VERIFICATION and
     * CARD_PAYMENT_VERIFICATION both send a ThirdPartyPaymentPayOrderGetCodeBody but call
     * different presenter methods.
     */
    private void tryTypeGetCode() {
        switch (mType) {
            case FIRST_BANK_CARD_VERIFY: // 开通支付中心
                bindBankCardGetCode();
                break;
            case PAYMENT_VERIFICATION: // 从商城下单支付
                mallOrderPayGetCode();
                break;
            case PREPAID_PHONE_WALLET: //充值中心
                rechargeGetCode();
                break;
            case PAYMENT_INSURANCE: //保险服务
                insuranceGetCode();
                break;
            case PAY_FIRST_PART: // 本次支付获取验证码
                payFirstPartGetCode();
                break;
            case PAY_LEFT_PART: // 剩余部分支付获取验证码
                payLeftPartGetCode();
                break;
            case PAY_ALL_ORDER: // 一次支付获取验证码
                payAllOrderGetCode();
                break;
            case PAY_ALL_LATER: // 延期支付获取验证码
                payAllLaterGetCode();
                break;
            case CARD_PAYMENT_VERIFICATION: // 使用第三方结算
                bankCardPayOfOilCardGetCode();
                break;
            default:
                break;
        }

    }

    // 开通支付获取验证码
    private void bindBankCardGetCode() {
        // Every request helper below follows this pattern: skip when no presenter is attached,
        // otherwise cast mData to the flow's body and pass it on.
        if (getPresenter() != null) {
            getPresenter().bindBankCardGetCode((SmsVerificationCodeBody) mData);
        }
    }

    // 使用第三方支付 订单付款
    private void mallOrderPayGetCode() {
        if (getPresenter() != null) {
            getPresenter().mallOrderPayGetCode((ThirdPartyPaymentPayOrderGetCodeBody) mData);
        }
    }

    // 使用银行卡 支付油卡订单
    private void bankCardPayOfOilCardGetCode() {
        if (getPresenter() != null) {
            getPresenter().bankCardPayOfOilCardGetCode((ThirdPartyPaymentPayOrderGetCodeBody) mData);
        }
    }


    // 充值中心
    private void rechargeGetCode() {
        if (getPresenter() != null) {
            getPresenter().rechargeGetCode((ThirdPartyPaymentChargeGetCodeBody) mData);
        }
    }

    //保险服务获取验证码
    private void insuranceGetCode() {
        if (getPresenter() != null) {
            getPresenter().insuranceGetCode((InsuranceBody) mData);
        }
    }

    //支付第一次的验证码
    private void payFirstPartGetCode() {
        if (getPresenter() != null) {
            getPresenter().payFirstPartGetCode((ThirdPartyPayFirstPartGetCodeBody) mData);
        }
    }

    //支付剩余金额的验证码
    private void payLeftPartGetCode() {
        if (getPresenter() != null) {
            getPresenter().payLeftPartGetCode((ThirdPartyPayLeftPartGetCodeBody) mData);
        }
    }

    //支付剩余金额 延期支付的验证码
    private void payAllLaterGetCode() {
        if (getPresenter() != null) {
            getPresenter().payAllLaterGetCode((ThirdPartyPayLaterGetCodeBody) mData);
        }
    }

    //一次性支付 总金额的验证码
    private void payAllOrderGetCode() {
        if (getPresenter() != null) {
            getPresenter().payAllOrderGetCode((ThirdPartyPayAllOrderGetCodeBody) mData);
        }
    }


    /**
     * Confirm counterpart of tryTypeGetCode; it switches on the same mType, so the confirmation
     * matches the flow whose code was requested.
     */
    private void tryBindBankCardConfirm() {
        switch (mType) {
            case FIRST_BANK_CARD_VERIFY:
                confirmBindBankCard();
                break;
            case PAYMENT_VERIFICATION:
                confirmPay();
                break;
            case PREPAID_PHONE_WALLET:
                confirmCharge();
                break;
            case PAYMENT_INSURANCE:
                confirmInsurance();
                break;
            case PAY_FIRST_PART: //本次支付确认
                confirmPayFirstPart();
                break;
            case PAY_LEFT_PART: //剩余部分支付确认
                confirmPayLeftPart();
                break;
            case PAY_ALL_ORDER: //一次支付确认
                confirmPayAllOrder();
                break;
            case PAY_ALL_LATER: //延期支付确认
                confirmPayAllLater();
                break;
            case CARD_PAYMENT_VERIFICATION: //使用第三方下单
                confirmCardPay();
                break;
            default:
                break;
        }
    }

    //首次验证码
    private void confirmBindBankCard() {
        // Only confirmPay and confirmCardPay pass the body to the presenter; the other confirm
        // helpers call it with no arguments.
        if (getPresenter() != null) {
            getPresenter().confirmBindBankCard();
        }
    }

    // 使用第三方下单
    private void confirmPay() {
        if (getPresenter() != null) {
            ThirdPartyPaymentPayOrderGetCodeBody data = (ThirdPartyPaymentPayOrderGetCodeBody) mData;
            getPresenter().confirmPay(data);
        }
    }

    // 使用第三方下单
    private void confirmCardPay() {
        if (getPresenter() != null) {
            ThirdPartyPaymentPayOrderGetCodeBody data = (ThirdPartyPaymentPayOrderGetCodeBody) mData;
            getPresenter().confirmCardPay(data);
        }
    }


    private void confirmCharge() {
        if (getPresenter() != null) {
            getPresenter().confirmCharge();
        }
    }

    private void confirmInsurance() {
        if (getPresenter() != null) {
            getPresenter().confirmInsurance();
        }
    }

    private void confirmPayFirstPart() {
        if (getPresenter() != null) {
            getPresenter().confirmPayFirstPart();
        }
    }

    private void confirmPayLeftPart() {
        if (getPresenter() != null) {
            getPresenter().confirmPayLeftPart();
        }
    }

    private void confirmPayAllLater() {
        if (getPresenter() != null) {
            getPresenter().confirmPayAllLater();
        }
    }

    private void confirmPayAllOrder() {
        if (getPresenter() != null) {
            getPresenter().confirmPayAllOrder();
        }
    }

    @Override
    protected String getPageName() {
        return "支付中心验证手机号";
    }
}
