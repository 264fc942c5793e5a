/*
 * Shows a fixed result page after the pay password is set or changed. Its only action is the next
 * button, wired by the binding class, which closes the page.
 */
package cn.torroria.wallet.ui.password;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.torroria.wallet.R;

import com.scx.base.ui.BaseActivity;
import com.scx.base.util.CheckUtil;

public class PayPasswordSetOrModifyResultActivity extends BaseActivity {

    public static void start(Context context) {
        // Returns without starting anything when the context check reports null.
        if (CheckUtil.checkContextNull(context)) return;
        // FLAG_ACTIVITY_NEW_TASK allows a non-activity context, such as the application context,
        // to start this page.
        context.startActivity(new Intent(context, PayPasswordSetOrModifyResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_pay_password_set_or_modify_result;
    }

    @Override
    protected void initView() {

    }


    /**
     * Called through the binding; clicks on any view other than tv_next are ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            finish();
        }
    }

    @Override
    protected String getPageName() {
        return "支付密码设置成功页面";
    }

}
