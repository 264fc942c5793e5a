/*
 * Shows a finished withdrawal: the bank text and the amount passed to newInstance are written into
 * the views after the toolbar title is set. The button dismisses the dialog, and onDestroy emits
 * "wallet_alipay_result" so that the withdrawal form receiving that tag closes too.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;

/**
 * 提现明细
 */
public class WithdrawDepositDetailsDialogFragment extends BaseFullScreenDialogFragment {


    SimpleToolBar toolbar;
    TextView tvBankName;
    TextView tvMoney;
    Button btNextStep;


    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initDate();
    }

    /**
     * Stores both strings under the keys that initDate reads back.
     */
    public static WithdrawDepositDetailsDialogFragment newInstance(String bankInfo, String amount) {
        Bundle args = new Bundle();
        args.putString("bankInfo", bankInfo);
        args.putString("amount", amount);
        WithdrawDepositDetailsDialogFragment fragment = new WithdrawDepositDetailsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initToolbar() {
        toolbar.backMode(this, "提现详情");
    }

    private void initDate() {
        String amount = getArguments().getString("amount");
        String bankInfo = getArguments().getString("bankInfo");
        tvBankName.setText(bankInfo);
        // A null amount would display as "null元", because the text is built by concatenation.
        tvMoney.setText(amount + "元");
    }

    /**
     * Called through the binding's click listener. Only the button with id bt_next_step is
     * handled, and it closes the dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next_step:
                // Dismisses even if state has already been saved, rather than throwing.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_withdraw_deposit_details;
    }

    @Override
    public void onDestroy() {
        // The event is emitted on every destroy, including after the button click, before
        // super.onDestroy runs.
        Apollo.emit("wallet_alipay_result");
        super.onDestroy();
    }
}
