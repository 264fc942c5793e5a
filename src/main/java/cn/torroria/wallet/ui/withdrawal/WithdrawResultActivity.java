/*
 * Reads the amount, the kind of destination and its name from the starting Intent, then fills
 * three text views; the only action closes the screen. start must be used to launch it, so the
 * extras carry the keys that initView reads.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.scx.base.p.SP;
import com.scx.base.util.CheckUtil;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

/**
 * Shows a withdrawal that went through: where the money went (a bank card or a WeChat account)
 * and how much. Closes on the button.
 */
public class WithdrawResultActivity extends BaseToolbarActivity<SP> {

    // Bound by WithdrawResultActivity_ViewBinding.
    TextView tvNicknameTitle;
    TextView tvNickname;
    TextView tvMoney;

    /**
     * action is WithdrawalActivity.WITHDRAWAL_WE_CHAT or WITHDRAWAL_BANK_CARD; bankInfoOrWeChat
     * names the card's bank or the WeChat nickname.
     */
    public static void start(Context context, String money, int action, String bankInfoOrWeChat) {
        if (CheckUtil.checkContextNull(context)) return;
        Intent intent = new Intent(context, WithdrawResultActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("action", action);
        intent.putExtra("bankInfoOrWeChat", bankInfoOrWeChat);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_withdraw_result;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("提现结果");
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        int action = intent.getIntExtra("action", WithdrawalActivity.WITHDRAWAL_BANK_CARD);
        String to = intent.getStringExtra("bankInfoOrWeChat");
        String money = intent.getStringExtra("money");
        // Any action other than WITHDRAWAL_WE_CHAT gets the bank card title, including a missing
        // extra, which defaults to WITHDRAWAL_BANK_CARD.
        tvNicknameTitle.setText(action == WithdrawalActivity.WITHDRAWAL_WE_CHAT ? "到账微信" : "到账银行卡");
        tvNickname.setText(to == null ? "" : to);
        // Prefixes the yen sign; a missing amount shows as 0.00.
        tvMoney.setText("\u00a5" + (money == null ? "0.00" : money));
    }

    public void onViewClicked(View view) {
        // Only the view with id btn closes the screen; any other click routed here is ignored.
        if (view.getId() == R.id.btn) {
            finish();
        }
    }

    @Override
    protected String getPageName() {
        return "提现结果";
    }
}
