/*
 * Collects a card number, an amount from a radio group and a phone number, checks them, and
 * submits a top-up order to the mall service. When the user is not signed in, the screen asks the
 * provider to show sign-in and closes at once. A submit disables the button until the reply comes
 * back. A successful reply opens MyOrderDelegateActivity on the unpaid tab and closes this screen.
 * The request is tied to the activity lifecycle, so it is dropped if the activity is destroyed
 * first.
 */
package cn.torroria.mall.library.ui.order.oil_card;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.ui.order.OrderWrapperDialogFragment;
import cn.torroria.mall.library.ui.order.revised.MyOrderDelegateActivity;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.ToolbarUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Route "/mall/order/oil/submit_oil_order": orders a fuel card top-up (card number, amount,
 * phone). The new order then waits in the 待付款 tab of the order pages, which opens in its place.
 */
public class SubmitOilOrderActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.torroria_activity_submit_oil_order);
        SimpleToolBar toolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        ToolbarUtil.setTheme(toolBar);
        toolBar.backMode(this, "油卡充值");

        final AuthProvider auth = AuthUtil.getAuthProvider();
        if (!Boolean.TRUE.equals(auth.isLogin())) {
            auth.showLoginPage();
            finish();
            return;
        }
        ((EditText) findViewById(R.id.et_phone)).setText(auth.getTelephone());
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(auth);
            }
        });
    }

    private String text(int id) {
        // The text is trimmed, so surrounding spaces do not fail the digit checks in submit.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    /**
     * The amount in yuan of the checked button (its tag), or 0 when none is checked.
     */
    private int amount() {
        int checkedId = ((RadioGroup) findViewById(R.id.rg_amount)).getCheckedRadioButtonId();
        if (checkedId == View.NO_ID) {
            return 0;
        }
        // Each amount button carries its yuan value as its tag, so a tag of "100" gives 100.
        return Integer.parseInt(String.valueOf(findViewById(checkedId).getTag()));
    }

    private void submit(AuthProvider auth) {
        String cardNo = text(R.id.et_oil_card_no);
        String phone = text(R.id.et_phone);
        int amount = amount();
        // Sinopec cards have 19 digits, PetroChina cards 16.
        if (!cardNo.matches("\\d{16}|\\d{19}")) {
            ToastUtils.show("请输入正确的油卡卡号");
            return;
        }
        if (amount <= 0) {
            ToastUtils.show("请选择充值金额");
            return;
        }
        // Requires 11 digits starting with 1; a 10-digit number or one starting with 0 is
        // rejected.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        final View submit = findViewById(R.id.tv_submit);
        // Disabled so a second tap cannot send a duplicate order while the request runs; both
        // outcomes enable it again.
        submit.setEnabled(false);
        // Runs the call on an IO thread, delivers the result on the main thread, and is disposed
        // on DESTROY so no callback touches a destroyed screen.
        MallConfig.get().getMallService().submitOilOrder(auth.getUserId(), cardNo, amount, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseResp<Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<BaseResp<Object>>() {
                    @Override
                    public void accept(BaseResp<Object> result) throws Exception {
                        submit.setEnabled(true);
                        if (result.getState() != 0) {
                            ToastUtils.show(result.getMessage() == null ? "提交失败" : result.getMessage());
                            return;
                        }
                        ToastUtils.show("订单已提交，请尽快付款");
                        // Opens the order pages on tab 1 (待付款), where the new order waits for
                        // payment, before this screen finishes.
                        ARouter.getInstance().build(MyOrderDelegateActivity.PATH)
                                .withInt(MyOrderDelegateActivity.EXTRA_INDEX, OrderWrapperDialogFragment.STATE_UNPAID)
                                .navigation(SubmitOilOrderActivity.this);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        submit.setEnabled(true);
                        ToastUtils.show("提交失败，请检查网络");
                    }
                });
    }
}
