/*
 * Confirmation screen shown after a card is bound. start passes the bank name as an extra, and
 * initView shows it in a "binding succeeded" message. Tapping tv_ok closes the screen. start does
 * nothing when CheckUtil reports the context as null.
 */
package cn.torroria.wallet.ui.bank_card;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.scx.base.util.CheckUtil;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

public class AddBankCardResultActivity extends BaseToolbarActivity {

    TextView tvBankName;

    public static void start(Context context, String bankName) {
        if (CheckUtil.checkContextNull(context)) return;
        Intent i = new Intent(context, AddBankCardResultActivity.class);
        i.putExtra("bankName", bankName);
        // NEW_TASK allows starting this screen from a context that is not an activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_add_bankcard_result;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("银行卡绑定");
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        String bankName = intent.getStringExtra("bankName");
        // A missing extra becomes an empty string, so the message never contains "null".
        if (bankName == null) bankName = "";

        tvBankName.setText("绑定" + bankName + "成功");
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_ok) {
            finish();
        }
    }
}
