/*
 * Driver home screen that only supplies its layout; initView and initData do nothing. actionStart
 * opens it from any activity with an explicit intent that carries no extras.
 */
package cn.torroria.cityfreight.ui_r.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.ui.base.BaseActivity_r;

public class DriverHomeActivity extends BaseActivity_r {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, DriverHomeActivity.class);
        activity.startActivity(intent);
    }
}
