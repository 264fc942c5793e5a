/*
 * Asks for a payment password in a full-screen dialog that shows an amount passed in through
 * newInstance. On confirm, a trimmed entry of exactly six characters is sent as the
 * "order_payment_password" Apollo event and the dialog closes; any other length shows a toast and
 * keeps it open. The close icon and the background both dismiss the dialog, and the
 * forgotten-password link opens SetPasswordAgainDialogFragment before closing.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.mine.mywallet.SetPasswordAgainDialogFragment;

import com.lorsalix.apollo.core.Apollo;

public class OrderPasswordAlipayFragment extends BaseFullScreenDialogFragment {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_show_withdraw_deposit_money)
    TextView tvShowWithdrawDepositMoney;
    @BindView(R.id.et_addcard)
    EditText etAddcard;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_makesure)
    TextView tvMakesure;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.viewsd)
    RelativeLayout viewsd;

    /**
     * 获取DialogFragment的实例
     */
    public static OrderPasswordAlipayFragment newInstance(String moneyNumber) {

        Bundle args = new Bundle();
        // The amount arrives as a ready-made string and is shown exactly as given.
        args.putString("moneyNumber", moneyNumber);

        OrderPasswordAlipayFragment fragment = new OrderPasswordAlipayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_password;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        init();
    }

    private void init() {
        //初始化数据
        String moneyNumber = getArguments().getString("moneyNumber");

        tvShowWithdrawDepositMoney.setText(moneyNumber);

        // Alpha 200 out of 255 leaves the background about 78% opaque.
        viewsd.getBackground().setAlpha(200);
    }

    private void isEmptey() {
        String password = etAddcard.getText().toString().trim();
        // Only the trimmed length is tested, e.g. " 123456 " passes as "123456" while "12345"
        // shows the toast and keeps the dialog open.
        if (TextUtils.isEmpty(password) || password.length() != 6) {
            showToast("请输入正确的密码!");
            return;
        }
        // The password leaves this dialog only through this event; whatever receives
        // "order_payment_password" acts on it after the dialog has closed.
        Apollo.emit("order_payment_password", password);
        dismiss();
    }


    @OnClick({R.id.img_close, R.id.viewsd, R.id.tv_forget_password, R.id.tv_makesure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.viewsd:
                dismiss();
                break;
            case R.id.tv_forget_password:  //忘记密码
                // The reset dialog is shown through this fragment's manager before this dialog is
                // dismissed.
                new SetPasswordAgainDialogFragment().show(getFragmentManager(), null);
                dismiss();
                break;
            case R.id.tv_makesure:
                isEmptey();
                break;
        }
    }

}
