/*
 * Lets the user pay an order or a recharge from a bound card. The presenter reloads the card list
 * on every resume. The user picks a card in a dialog built from that list, and the pick is marked
 * through the card's check flag. pay() then finds that card, checks the password length and asks
 * the presenter to verify the password. The presenter answers through checkPasswordIsRightResult,
 * which opens the SMS-code dialog with the amount, order and card; that dialog finishes this
 * screen once the payment goes through.
 */
package cn.torroria.wallet.ui.card_pay;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;
import cn.torroria.wallet.ui.adapter.ThirdPartyPaymentBoundBankCardListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.CheckUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.router.wallet.ForgetWalletPayPwdRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * Pays an amount from a bound bank card: pick the card, type the pay password, then confirm with
 * the SMS code in PayInputVerificationCodeDialogFragment. Extras (route /wallet/pay/bank_card_pay):
 * "money" the amount as text, "orderId", "type" what is paid (PAY_TYPE_*) and "paymentTypes" the
 * payment kind (0 the whole amount).
 */
public class BankCardPayActivity extends BaseActivity<BankCardPayContract.P> implements BankCardPayContract.V {

    /**
     * These values travel in the "type" extra and are passed on to the SMS dialog, which chooses
     * its backend calls by them.
     */
    public static final int PAY_TYPE_FREIGHT = 1;
    public static final int PAY_TYPE_TIPS = 2;
    public static final int PAY_TYPE_GAS = 3;
    public static final int PAY_TYPE_INVOICE = 4;
    public static final int PAY_TYPE_RECHARGE = 5;
    public static final int PAY_TYPE_INSURANCE = 6;

    /**
     * Account number that marks the list's new-card entry, not a real card. That entry is never
     * taken as the card to pay with; picking it routes to adding a card.
     */
    private static final String NEW_BANK_CARD = "newBankCard";

    // Bound by BankCardPayActivity_ViewBinding.
    QMUITopBarLayout toolbar;
    TextView tvMoney;
    TextView tvPaymentMethod;
    TextView tvPaymentBank;
    EditText etInputPassword;
    TextView tvForgetPassword;
    TextView tvImmediatePayment;
    LinearLayout llSelecteBank;

    private String mMoney;
    private String mOrderId;
    private int mType;
    private int mPaymentTypes;

    public static void start(Context context, String money, String orderId, int type, int paymentTypes) {
        if (CheckUtil.checkContextNull(context)) return;
        Intent intent = new Intent(context, BankCardPayActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        intent.putExtra("paymentTypes", paymentTypes);
        // NEW_TASK lets a context that is not an activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_bank_card_pay;
    }

    @Override
    protected void initToolbar() {
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("银行卡支付");
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mMoney = intent.getStringExtra("money");
        mOrderId = intent.getStringExtra("orderId");
        mType = intent.getIntExtra("type", 0);
        mPaymentTypes = intent.getIntExtra("paymentTypes", 0);
        // A missing amount is shown as ¥0.00, but mMoney itself stays null and is passed on as
        // null.
        tvMoney.setText("\u00a5" + (mMoney == null ? "0.00" : mMoney));
        tvPaymentMethod.setText("银行卡支付");
        tvPaymentBank.setText("请选择银行卡");
        // Until this line getPresenter may return null, which is why onResume and the card helpers
        // check for it.
        setPresenter(new BankCardPayPImpl(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a card added meanwhile shows up.
        if (getPresenter() != null) {
            getPresenter().getBankListData();
        }
    }

    /** Called through the binding for the card row, the forget link and the pay button. */
    public void onViewClicked(View view) {
        int id = view.getId();
        // The whole row and the bank label both open the card chooser.
        if (id == R.id.ll_selecte_bank || id == R.id.tv_payment_bank) {
            showBankList();
        } else if (id == R.id.tv_forget_password) {
            SRouter.nav(new ForgetWalletPayPwdRoute());
        } else if (id == R.id.tv_immediate_payment) {
            pay();
        }
    }

    private BindBankCardModel.CpcnBankMessageBean checkedCard() {
        // Reads the presenter's list directly, so it sees the check flag that showBankList set on
        // those same card objects.
        List<BindBankCardModel.CpcnBankMessageBean> cards = getPresenter() == null ? null : getPresenter().getBankList();
        if (cards == null) return null;
        for (BindBankCardModel.CpcnBankMessageBean card : cards) {
            // The first checked card wins. The new-card entry is skipped even if it is checked,
            // and with no pick the result is null.
            if (card.isCheck() && !NEW_BANK_CARD.equals(card.getAccountNumber())) {
                return card;
            }
        }
        return null;
    }

    private void pay() {
        BindBankCardModel.CpcnBankMessageBean card = checkedCard();
        if (card == null) {
            showToast("请选择银行卡");
            return;
        }
        String password = etInputPassword.getText().toString().trim();
        // Only the length is checked here, so "12345" is refused locally; whether the password is
        // right is left to the presenter.
        if (password.length() != 6) {
            showToast("请输入6位支付密码");
            return;
        }
        // The card is passed along so that it comes back in checkPasswordIsRightResult.
        getPresenter().isPasswordRight(false, ConfigModuleCommon.getSUser().getUserId(), password, card);
    }

    /** Lists the bound cards, then "使用新的银行卡"; picking a card makes it the one paid with. */
    private void showBankList() {
        final List<BindBankCardModel.CpcnBankMessageBean> cards = getPresenter() == null ? null : getPresenter().getBankList();
        // With no cards to choose from, the user is sent straight to adding one.
        if (cards == null || cards.isEmpty()) {
            SRouter.nav(new AddBankCardRoute());
            return;
        }
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets its own list, but that list holds the same card objects, so the flags
        // set below change the presenter's cards too.
        final ThirdPartyPaymentBoundBankCardListAdapter adapter =
                new ThirdPartyPaymentBoundBankCardListAdapter(new ArrayList<>(cards));
        list.setAdapter(adapter);
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("选择付款银行卡").setView(list).create();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                dialog.dismiss();
                // position indexes the presenter's list, which matches the adapter's copy because
                // both are in the same order.
                BindBankCardModel.CpcnBankMessageBean picked = cards.get(position);
                if (NEW_BANK_CARD.equals(picked.getAccountNumber())) {
                    SRouter.nav(new AddBankCardRoute());
                    return;
                }
                for (BindBankCardModel.CpcnBankMessageBean card : cards) {
                    // Exactly one card ends up checked, which is what checkedCard looks for.
                    card.setCheck(card == picked);
                }
                String number = picked.getAccountNumber();
                // The label shows the last four digits: "6222021234567890" becomes BankName(7890).
                // A null number, or one of four characters or fewer, shows the bank name alone.
                setTvPaymentBank(number != null && number.length() > 4
                        ? picked.getBankName() + "(" + number.substring(number.length() - 4) + ")"
                        : picked.getBankName());
            }
        });
        dialog.show();
    }

    @Override
    public void checkPasswordIsRightResult(boolean toBindTongLian, String userId, String passWord,
                                           BindBankCardModel.CpcnBankMessageBean curBankInfo) {
        // Opens the SMS step with the extras read in initView and the card that was verified.
        PayInputVerificationCodeDialogFragment.newInstance(mMoney, mOrderId, mType, mPaymentTypes, curBankInfo)
                .show(getSupportFragmentManager(), PayInputVerificationCodeDialogFragment.class.getName());
    }

    @Override
    public void finishT() {
        finish();
    }

    @Override
    public void setTvForgetPasswordVisible(boolean visible) {
        tvForgetPassword.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTvPaymentBank(String s) {
        tvPaymentBank.setText(s);
    }

    @Override
    protected String getPageName() {
        return "银行卡支付";
    }
}
