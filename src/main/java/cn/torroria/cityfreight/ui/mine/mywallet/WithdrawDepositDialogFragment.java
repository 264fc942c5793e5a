/*
 * Collects a withdrawal amount and a bank card, checks them, and hands them on to
 * WithdrawDepositInputMoneyDialog. The available money and a text line arrive through newInstance
 * arguments. The card arrives later through the "select_bank_card" receiver, which sets
 * bankCardEntity and bankId. checkout needs both bankId and a positive amount no larger than the
 * available money. The "wallet_alipay_result" receiver dismisses the form, and that event is
 * emitted by the two detail fragments when they are destroyed.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.util.MoneyImportUtils;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.annotations.Receive;

/**
 * 提现页面Dialog
 */

public class WithdrawDepositDialogFragment extends BaseFullScreenDialogFragment {

    SimpleToolBar toolbar;
    TextView tvGrossAmount;
    TextView tvAccountingDate;
    TextView tvAllWithdrawal;
    EditText etWithdrawDepositMoney;
    LinearLayout llPaymentMode;
    TextView tvBankName;
    Button btConfirm;
    /**
     * Id of the received card. It stays null until checkTheBankCard runs, and checkout refuses to
     * submit while it is empty.
     */
    String bankId;
    ImageView ivEliminate;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initEditText();
        initData();
    }

    private void initData() {
        String money = getArguments().getString("money");
        // Shows the available money exactly as the caller passed it, with no parsing.
        tvGrossAmount.setText("可用金额:" + money + "元");
        tvAccountingDate.setText(getArguments().getString("rechargeText"));
    }

    private void initToolbar() {
        toolbar.backMode(this, "提现");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the card picker with the current card id, or an empty string when no card has
            // been received yet.
            case R.id.ll_payment_mode:
                //支付方式
                SelectBankCardDialogFragment.newInstance(bankCardEntity != null ? bankCardEntity.bankCardID : "").show(getChildFragmentManager(), null);
                break;
            case R.id.bt_confirm:
                //提交并且校验
                checkout();
                break;
            // Parses the available money, for example "0.00" gives 0.0 and shows the toast, while
            // "35.5" copies that same text into the field.
            case R.id.tv_all_withdrawal:
                //全部提现
                Double money = Double.valueOf(getArguments().getString("money"));
                if (money > 0) {
                    //全部提现输入
                    etWithdrawDepositMoney.setText(getArguments().getString("money"));
                } else {
                    showToast("您确定有更多的余额能提现");
                }
                break;
            case R.id.iv_eliminate:
                // Clearing the text triggers the watcher, which hides this clear icon.
                etWithdrawDepositMoney.setText(null);
                break;
        }
    }

    /**
     * 提交并且校验.
     */
    private void checkout() {
        // Checks run in order: empty text, then missing card, then the amount range. With "100"
        // available, "120" is rejected, "0" gets the last toast, and "50" opens the input dialog
        // with "50" and bankId.
        String text = etWithdrawDepositMoney.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入您要提现的金额");
        } else if (TextUtils.isEmpty(bankId)) {
            showToast("请选择你要提现的银行卡");
        } else {
            Double payMoney = Double.valueOf(etWithdrawDepositMoney.getText().toString().trim());
            Double realMoney = Double.valueOf(getArguments().getString("money"));
            if (payMoney > 0) {
                // Equal amounts pass, so withdrawing the whole balance is allowed.
                if (realMoney >= payMoney) {
                    WithdrawDepositInputMoneyDialog.newInstance(etWithdrawDepositMoney.getText().toString().trim(), bankId).show(getChildFragmentManager(), null);
                } else {
                    showToast("请输入正确的提现金额");
                }
            } else {
                showToast("请输入提现金额或者提现银行卡");
            }
        }
    }


    /**
     * Sets up the field through MoneyImportUtils, then adds a watcher that controls the clear
     * icon.
     */
    private void initEditText() {
        MoneyImportUtils.initMoneyEditText(etWithdrawDepositMoney);
        etWithdrawDepositMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString().trim();
                // The icon is visible only while the trimmed text is non-empty, so input of only
                // spaces hides it.
                if (s1.length() > 0 && !TextUtils.isEmpty(s1)) {
                    ivEliminate.setVisibility(View.VISIBLE);
                } else {
                    ivEliminate.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Last card received from the picker. It stays null until then and is used to preselect that
     * card when the picker opens again.
     */
    SelectBankCardDialogFragment.BankCardEntity bankCardEntity = null;

    @Receive("select_bank_card")
    public void checkTheBankCard(SelectBankCardDialogFragment.BankCardEntity bankCardEntity) {
        this.bankCardEntity = bankCardEntity;
        tvBankName.setText(bankCardEntity.bankCardName + "(" + bankCardEntity.cardNumber + ")");
        bankId = bankCardEntity.bankCardID;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_withdraw_deposit;
    }


    /**
     * The "money" and "rechargeText" keys are read by initData, and "money" is also read by the
     * all-withdrawal button and by checkout.
     */
    public static WithdrawDepositDialogFragment newInstance(String money, String rechargeText) {

        Bundle args = new Bundle();
        args.putString("money", money);
        args.putString("rechargeText", rechargeText);
        WithdrawDepositDialogFragment fragment = new WithdrawDepositDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Receive("wallet_alipay_result")
    public void withdrawalToComplete() {
        dismiss();
    }
}
