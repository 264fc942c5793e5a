package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.auth.SettingFragment;
import cn.torroria.cityfreight.ui.base.BaseActivity;

/**
 * 设置, opened from the home drawer and the mine page: the screen of SettingFragment (change
 * password, feedback, share, updates, about, service phone, log out), added into this screen as
 * a plain fragment. Its back arrow goes back from this screen; when it removes itself (after
 * logging out) this screen closes too.
 */
public class UserinfoSettingsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo_settings;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                if (f instanceof SettingFragment && !isFinishing() && !isDestroyed()) {
                    finish();
                }
            }
        }, false);
        if (savedInstanceState == null) {
            fm.beginTransaction()
                    .add(R.id.settings_container, SettingFragment.newInstance())
                    .commitNow();
        }
    }
}
