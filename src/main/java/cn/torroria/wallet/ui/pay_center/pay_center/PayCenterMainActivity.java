/*
 * Builds the pay screen from a PayModel and shows only the pay ways that model supports. It
 * answers the presenter's questions about amount, order, password and chosen way by reading the
 * model and the views. A missing extra is replaced by a recharge model before any view is set up,
 * so mPayModel is never null afterwards. Clicking pay checks the amount, then leaves everything
 * else to the presenter set at the end of initView.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.ui.BaseActivity;

import java.util.Locale;

/**
 * The pay center (route /wallet/pay_center/pay_center_main): shows the amount of the PayModel it
 * is opened with (extra "KEY_PAY_DATA") and the pay ways the model supports; the pay password is
 * asked for a wallet payment. Opened without a model (the wallet's recharge route) it recharges
 * the wallet by bank card, with the amount typed here.
 */
public class PayCenterMainActivity extends BaseActivity<PayCenterContract.P> implements PayCenterContract.V {

    private PayModel mPayModel;
    private TextView tvMoney;
    private EditText etMoney;
    private RadioGroup rgPayWay;
    private EditText etPassword;

    @Override
    protected int setLayoutResId() {
        return R.layout.pay_activity_pay_center_main;
    }

    @Override
    protected void initToolbar() {
        QMUITopBarLayout toolbar = findViewById(R.id.topBar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("支付中心");
    }

    @Override
    protected void initView() {
        mPayModel = getIntent().getParcelableExtra("KEY_PAY_DATA");
        if (mPayModel == null) {
            // The recharge model carries no amount, so the screen below switches to its
            // typed-amount mode; bank-card pay is switched on for it.
            mPayModel = new PayModel().setPayTypeStr("WALLET_PAY_RECHARGE").setPayFrom(PayFrom.APP)
                    .setSupportBankCardPay(true);
        }
        tvMoney = findViewById(R.id.tvMoney);
        etMoney = findViewById(R.id.etMoney);
        rgPayWay = findViewById(R.id.rgPayWay);
        etPassword = findViewById(R.id.etPassword);
        // An amount of zero or less means recharge mode: a label replaces the price and the amount
        // field is shown.
        boolean recharge = mPayModel.getMoney() <= 0;
        tvMoney.setText(recharge ? "余额充值" : "\u00a5" + getMoneyFormatE());
        etMoney.setVisibility(recharge ? View.VISIBLE : View.GONE);
        show(R.id.rbPocketMoney, mPayModel.isSupportPocketMoneyPay());
        show(R.id.rbBankCard, mPayModel.isSupportBankCardPay());
        show(R.id.rbAliPay, mPayModel.isSupportAliPay());
        show(R.id.rbWeChat, mPayModel.isSupportWeChatPay());
        rgPayWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The password field shows only while wallet balance is picked, the one way that
                // reads getInputPayPassword.
                etPassword.setVisibility(checkedId == R.id.rbPocketMoney ? View.VISIBLE : View.GONE);
            }
        });
        findViewById(R.id.btnPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMoney falls back to the typed amount, so this stops a recharge with an empty,
                // zero or unparsable entry before the presenter runs; a model with a positive
                // amount always passes.
                if (getMoney() <= 0) {
                    showToast("请输入充值金额");
                    return;
                }
                getP().startPay();
            }
        });
        // The presenter is set last, after the views it reads through this class exist.
        setPresenter(new PayPImplForTCPS<PayCenterContract.V>(this));
    }

    private void show(int id, boolean supported) {
        findViewById(id).setVisibility(supported ? View.VISIBLE : View.GONE);
    }

    @Override
    public PayModel getPayModel() {
        return mPayModel;
    }

    @Override
    public PayFrom getPayFrom() {
        return mPayModel.getPayFrom();
    }

    @Override
    public String getPayTypeStr() {
        return mPayModel.getPayTypeStr();
    }

    @Override
    public String getOrderId() {
        return mPayModel.getOrderId();
    }

    /** The model's amount, or the typed one for a recharge. */
    @Override
    public double getMoney() {
        // A positive model amount wins; otherwise the typed text is parsed, so "12.5" gives 12.5
        // and "" or "abc" gives 0.
        if (mPayModel.getMoney() > 0) {
            return mPayModel.getMoney();
        }
        try {
            return Double.parseDouble(etMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getMoneyFormatE() {
        // Locale.US keeps a dot as the decimal separator whatever the device locale: 12.5 becomes
        // "12.50".
        return String.format(Locale.US, "%.2f", getMoney());
    }

    @Override
    public String getInputPayPassword() {
        return etPassword.getText().toString().trim();
    }

    @Override
    public PayTypeForYLGJ getPayTypeForYLGJ() {
        return mPayModel.getPayTypeForYLGJ();
    }

    @Override
    public PayCenterContract.PayWayModel getSelectPayWayModel() {
        // Maps the checked radio button to its PayWay and builds a new PayWayModel on each call;
        // with nothing checked RadioGroup returns -1 and the method returns null.
        int checked = rgPayWay.getCheckedRadioButtonId();
        if (checked == R.id.rbPocketMoney) {
            return new PayCenterContract.PayWayModel(PayWay.POCKET_MONEY_PAY);
        } else if (checked == R.id.rbBankCard) {
            return new PayCenterContract.PayWayModel(PayWay.BANK_CARD_PAY);
        } else if (checked == R.id.rbAliPay) {
            return new PayCenterContract.PayWayModel(PayWay.ALI_PAY);
        } else if (checked == R.id.rbWeChat) {
            return new PayCenterContract.PayWayModel(PayWay.WECHAT_PAY);
        }
        return null;
    }

    @Override
    protected String getPageName() {
        return "支付中心";
    }
}
