/*
 * Splash screen. On create it requests the open service areas and caches a successful result in
 * OpenAreaInstance. afterCreate starts a 3-second countdown on tvSkipBtn; when it finishes, the
 * countdown writes user role type 1 to SharePreferenceManager, opens MainActivity and closes this
 * screen. The three view fields are filled by ButterKnife.bind in onCreate. onDestroy cancels the
 * timer so it cannot fire on a destroyed activity.
 */
package cn.torroria.cityfreight.ui_r;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.jmessage.SharePreferenceManager;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.bean.OpenAreaBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.OpenAreaPostBean;
import cn.torroria.cityfreight.ui_r.publisher.utils.OpenAreaInstance;
import cn.torroria.cityfreight.util.AuthUtil;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.common.config.ConfigModuleCommon;

import io.reactivex.disposables.Disposable;

public class SplashActivity1 extends BaseActivity {

    /**
     * Package-private so that SplashActivity1_ViewBinding can assign these fields directly.
     */
    ImageView ivSplashId;
    TextView tvCountDownNumber;
    TextView tvSkipBtn;

    private Disposable mPermissionDisposable;

    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_guide;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        navToMainActivity();
    }

    public void navToMainActivity() {
        // 3秒倒计时后进入主页
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSkipBtn.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                Log.d("sdfsdf", "" + AuthUtil.check());
                Log.d("sdfsdf", ConfigModuleCommon.getSUser().getRoleType() + "");
                // The returned instance is discarded; the call is made only before the static
                // setter below.
                SharePreferenceManager.getInstance(SplashActivity1.this);
                // The role type is always set to 1 here, whatever the two logged values are.
                SharePreferenceManager.setUserRoleType(1);
                MainActivity.actionStart(SplashActivity1.this);
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        }.start();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Log.e("SplashActivity1", "onCreate");
        getOpenArea();

    }

    @Override
    protected void onDestroy() {
        // countDownTimer is only created in navToMainActivity, so it can still be null when the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void getOpenArea() {

        bind(getDataLayer().getUserDataSource().getOpenArea(new OpenAreaPostBean()))
                .subscribe(new SimpleNextObserver<OpenAreaBean>() {
                    @Override
                    public void onNext(OpenAreaBean mData) {
                        // Only a state of 0 replaces the shared bean; any other state leaves
                        // whatever OpenAreaInstance already holds.
                        if (mData.state == 0) {
                            OpenAreaInstance.getInstance().setBean(mData);
                        }
                    }


                });


    }


}
