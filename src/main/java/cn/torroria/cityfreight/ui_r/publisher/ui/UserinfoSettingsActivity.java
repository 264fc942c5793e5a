/*
 * Lists the settings entries, all wired to one click handler, and carries out logging out after a
 * confirmation dialog. The log-out button's visibility is decided once at creation from the login
 * state. Logging out clears the local session, the picked city and the push registration, then
 * announces the change on the Apollo event bus so other screens can react.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigUser;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.PrivacyManageActivity;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.apollo.core.Apollo;
import com.scx.base.router.SRouter;
import com.torroria.common.router.WebViewRouterPath;

import config.FlavorConfig;

/**
 * 设置 of the cargo owner, opened from the home drawer and the mine pages: feedback, privacy
 * management, the user agreement and privacy policy pages, and log out (shown only when logged
 * in). Logging out clears the session as the driver side's SettingFragment does and closes this
 * screen.
 */
public class UserinfoSettingsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo_settings;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        SimpleToolBar.backMode(this, R.id.toolbar, "设置");
        // All five views share this activity as their listener, and onClick tells them apart by
        // view id.
        for (int id : new int[]{R.id.tv_feedback, R.id.tv_privacy_manage, R.id.tv_user_agreement,
                R.id.tv_privacy_policy, R.id.btn_exit}) {
            findViewById(id).setOnClickListener(this);
        }
        // Checked only here, so the button's visibility does not follow a login change while this
        // screen is open.
        findViewById(R.id.btn_exit).setVisibility(AuthUtil.check() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_feedback:
                startActivity(new Intent(this, PublisherFeedBackActivity.class));
                break;
            case R.id.tv_privacy_manage:
                startActivity(new Intent(this, PrivacyManageActivity.class));
                break;
            case R.id.tv_user_agreement:
                SRouter.nav(new WebViewRouterPath("用户协议", FlavorConfig.BASE_URL + "/city-zuul/user/city-user/local.html"));
                break;
            case R.id.tv_privacy_policy:
                SRouter.nav(new WebViewRouterPath("隐私政策", "https://static.example/html/driver_privacy.html"));
                break;
            case R.id.btn_exit:
                confirmExit();
                break;
        }
    }

    private void confirmExit() {
        // The null listener on Cancel only dismisses the dialog; all log-out work happens in the
        // positive handler.
        new AlertDialog.Builder(this)
                .setMessage(R.string.determine_the_exit)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Session data is cleared before any event is emitted, so listeners that
                        // react to the events already see the user as logged out.
                        AuthUtil.clear();
                        ConfigUser.getInstance().updateUser(null);
                        // The picked city is reset to empty values before user_pick_city_changed
                        // tells subscribers to read it again.
                        RegionUtils.saveUserPickCity("", "", "");
                        Apollo.emit("user_pick_city_changed");
                        // An empty alias detaches this device from the user for push.
                        JPushInterface.setAlias(AppContext.get(), "", null);
                        // The push alias is cleared and this push client is disconnected before
                        // the success toast appears.
                        AppContext.get().mHwPushClient.disconnect();
                        showToast(getString(R.string.exit_the_success));
                        // Emitted after all local state is cleared, just before this screen
                        // closes.
                        Apollo.emit("LOGOUT_SUCCESS");
                        finish();
                    }
                })
                .show();
    }
}
