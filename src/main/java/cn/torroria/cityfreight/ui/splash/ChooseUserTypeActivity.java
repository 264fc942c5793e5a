/*
 * Start screen where the user picks a role. Tapping the publisher image stores role type 1 and
 * opens PublishHomeActivity; tapping the driver image stores 0 and opens MainActivity; either way
 * this activity finishes. onCreate also draws the layout under a transparent status bar and shows
 * AgreeDialogFragment whenever the SHOW_AGREE_NOTICE preference is not true.
 */
package cn.torroria.cityfreight.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.jmessage.SharePreferenceManager;
import cn.torroria.cityfreight.ui.main.MainActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishHomeActivity;
import cn.torroria.cityfreight.view.dialog.AgreeDialogFragment;

public class ChooseUserTypeActivity extends AppCompatActivity {

    @BindView(R.id.img_choice_publisher) ImageView imgChoicePublisher;
    @BindView(R.id.img_choice_driver) ImageView imgChoiceDriver;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_usertype);
        ButterKnife.bind(this);

        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置Activity全屏，以显示状态栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        String show_agree_notice = "SHOW_AGREE_NOTICE";
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as false, so the dialog shows on every launch until something else
        // stores true; this class never writes the flag.
        if (!preferences.getBoolean(show_agree_notice, false)) {
            AgreeDialogFragment.newInstance().show(getSupportFragmentManager(), AgreeDialogFragment.TAG);
        }
    }

    @OnClick({R.id.img_choice_publisher, R.id.img_choice_driver})
    public void onViewClicked(View view) {
        // Publisher maps to role 1 and driver to 0; finish removes this screen so back does not
        // return to it.
        switch (view.getId()) {
            case R.id.img_choice_publisher:
                SharePreferenceManager.getInstance(this);
                SharePreferenceManager.setUserRoleType(1);
                PublishHomeActivity.actionStart(this);
                finish();
                break;
            case R.id.img_choice_driver:
                SharePreferenceManager.getInstance(this);
                SharePreferenceManager.setUserRoleType(0);
                MainActivity.actionStart(this);
                finish();
                break;
        }
    }

    /**
     * Starts the screen from any Activity with no extras.
     */
    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, ChooseUserTypeActivity.class));
    }
}
