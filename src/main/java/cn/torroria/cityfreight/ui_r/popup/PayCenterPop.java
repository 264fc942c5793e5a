/*
 * Shows a payment popup with an amount and a password field, and hands the entered password to a
 * callback once the confirm button accepts it. The password field reports finished input to a
 * listener that stores it in passWord, and the confirm handler checks that value. Each
 * showPopupWindow call wipes both the field and the stored value, so an earlier entry is never
 * reused.
 */
package cn.torroria.cityfreight.ui_r.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.torroria.cityfreight.R;

import com.scx.base.widget.QMUIAlphaImageView;
import com.scx.base.widget.edittext.PasswordEditText;

import razerdp.basepopup.BasePopupWindow;

public class PayCenterPop extends BasePopupWindow {
    private onPasswordComfir mOnPasswordComfir;
    private TextView tvMoney;
    private PasswordEditText etPassword;
    private QMUIAlphaImageView ivClose;
    private TextView btn;
    private String passWord;
    private Context mContext;

    public PayCenterPop(Context context, onPasswordComfir onPasswordComfir) {
        super(context);
        this.mOnPasswordComfir = onPasswordComfir;
        mContext = context;
        // initView looks up views right after super(context), so it depends on the content from
        // onCreateContentView already being in place by then.
        initView();
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        etPassword.cleanPsd();
        passWord = null;
    }

    private void initView() {
        tvMoney = findViewById(R.id.tvMoney);
        etPassword = findViewById(R.id.etPassword);
        ivClose = findViewById(R.id.ivClose);
        btn = findViewById(R.id.btn);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        etPassword.setComparePassword(new PasswordEditText.onPasswordListener() {
            @Override
            public void inputFinished(String inputPsd) {
                passWord = inputPsd;
            }

            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(passWord)) {
                    Toast.makeText(mContext, "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A stored value shorter than six characters, such as 1234, is rejected with a
                // prompt to finish the entry.
                if (passWord.length() < 6) {
                    Toast.makeText(mContext, "请输入完整的支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The callback runs before dismiss, so it receives the password while the popup is
                // still showing.
                mOnPasswordComfir.onPasswordComfir(passWord);
                dismiss();
            }
        });
    }

    public void setTvMoney(String money) {
        // An amount of 12.50 is shown as ￥12.50; the string is used as given, with no formatting.
        tvMoney.setText(("￥" + money));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pay_dialog_pay_center_x);
    }

    public interface onPasswordComfir {
        void onPasswordComfir(String payPassword);
    }
}
