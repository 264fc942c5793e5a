/*
 * Screen of privacy settings with three switches and links to permission pages, policy pages and
 * agreements. Switches one and three persist their state as booleans in the private preferences
 * file opened in afterCreate, while switch two reads and writes through AuthUtil. Taps on the rows
 * open the permission explanation activity, the permission management activity, or an in-app web
 * page reached through SRouter.
 */
package cn.torroria.cityfreight.ui_r;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scx.base.router.SRouter;
import com.torroria.common.router.WebViewRouterPath;

import config.FlavorConfig;

public class PrivacyManageActivity extends BaseActivity {
    SimpleToolBar toolbar;
    Switch switch1;
    Switch switch2;
    Switch switch3;
    LinearLayout llPermission;
    LinearLayout llSys;
    LinearLayout llPrivacy;


    @Override
    protected int getLayoutId() {
        return R.layout.act_permisson_manage;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "隐私管理");
        // sp and editor must be set before the listeners below can write.
        sp = getSharedPreferences("pricy",MODE_PRIVATE);
        editor = sp.edit();
        // Initial states are set before any listener is attached, so restoring them writes nothing
        // back; a missing key reads as off.
        switch1.setChecked(sp.getBoolean(switch1string,false));
        // Switch two's state lives outside this preferences file, in AuthUtil.
        switch2.setChecked(AuthUtil.getCustomAdStatus());
        switch3.setChecked(sp.getBoolean(switch3string,false));
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Switches one and three share the one editor; apply queues the write without
                // blocking the UI thread.
                editor.putBoolean(switch1string,b);
                editor.apply();
            }
        });
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Saves the switch's current checked state, which equals the new value b.
                AuthUtil.saveCustomAdStatus(switch2.isChecked());
            }
        });
        switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                editor.putBoolean(switch3string,b);
                editor.apply();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    SharedPreferences sp;
    /**
     * Preference keys for switches one and three in the pricy file.
     */
    private static String switch1string ="SWITCH_1_";
    private static String switch3string ="SWITCH_3_";
    public void onViewClicked(View view) {
        // Each case starts one screen; an id with no case is ignored.
        switch (view.getId()) {
            case R.id.ll_permission:
                startActivity(new Intent(this, PermissionDocActivity.class));
                break;
            case R.id.ll_sys:
                startActivity(new Intent(this, PermissionManageActivity.class));
                break;
            case R.id.ll_privacy:
                // Builds a WebViewRouterPath from a display text and a fixed address and navigates
                // to it through SRouter.
                SRouter.nav(new WebViewRouterPath("隐私政策",
                        "https://storage.example/driver/html/citybutioncyz.html"));

                break;
            case R.id.ll_third:
                SRouter.nav(new WebViewRouterPath("第三方信息共享清单",
                        "https://www.portal.example/api/page/thirdSdkAgreement.html"));
                break;
            case R.id.ll_user:
                SRouter.nav(new WebViewRouterPath("用户协议",
                        FlavorConfig.BASE_URL + "/city-zuul/user/city-user/local.html"));
                break;
        }
    }
    /**
     * Created from sp in afterCreate and kept for the switch listeners' writes.
     */
    SharedPreferences.Editor editor;


}
