/*
 * Launch screen that asks for storage and location permissions. When they are granted and the
 * network is up, it fetches an advertisement and shows its image with a WAIT_TIME-second countdown
 * and a skip button. No network, a failed request, an unusable result, skip or the end of the
 * countdown all lead to navToMainActivity, which cancels the countdown, calls JpushUtils.register,
 * opens PublishHomeActivity and finishes. A denial shows a dialog that either finishes or opens
 * the app settings page, after which onRestart asks again. Both Disposables are kept so onDestroy
 * can stop the streams.
 */
package cn.torroria.cityfreight.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.bean.response.AdvertisingResult;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.PublishHomeActivity;
import cn.torroria.cityfreight.util.JpushUtils;
import cn.torroria.cityfreight.util.NetUtils;
import cn.torroria.cityfreight.util.RxUtils;

import com.blankj.utilcode.util.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    /**
     * Countdown length in seconds, passed to RxUtils.countdownSecond.
     */
    public static final int WAIT_TIME = 3;
    @BindView(R.id.tvCountDownNumber) TextView tvCountDownNumber;
    @BindView(R.id.ivSplash) ImageView ivSplash;
    @BindView(R.id.tvSkip) TextView tvSkip;
    private Disposable mCountDownDisposable;
    private Disposable mPermissionDisposable;
    /**
     * Set when the user is sent to the app settings page, so onRestart requests the permissions
     * again only after that trip.
     */
    private boolean mOpenedPermissionSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_guide;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        getPermission();

    }

    private void getPermission() {
        RxPermissions rxPermissions =
                new RxPermissions(this); // where this is an Activity instance
        // With several permissions, request emits a single true only when all of them are granted;
        // one denial yields false and the explanation dialog.
        mPermissionDisposable = rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            getPermissionNext();
                        } else {
                            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(SplashActivity.this);
                            sweetAlertDialog.setTitleText("提示");
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                            // Cancel finishes the splash screen. Because back and outside touches
                            // are disabled, the buttons are the only way out of the dialog.
                            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    finish();
                                }
                            });
                            sweetAlertDialog.setContentText("APP需要这些权限才能正常运行,请前往权限管理页面打开存储权限和定位权限!");
                            sweetAlertDialog.setCancelText("取消");
                            sweetAlertDialog.setConfirmText("去打开");
                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // The flag is set before leaving so onRestart knows to ask
                                    // again when the user comes back.
                                    mOpenedPermissionSettings = true;
                                    AppUtils.launchAppDetailsSettings(); // 打开权限管理页面
                                }
                            });
                            sweetAlertDialog.show();
                        }
                    }
                });
    }

    public void getPermissionNext() {

        // Without network the advertisement is skipped entirely, and a failed request also
        // navigates on at once.
        if (NetUtils.isNetworkAvailable(this)) {
            bind(getDataLayer().getUserDataSource().getAdvertising(4, 1))
                    .subscribe(new Observer<AdvertisingResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(AdvertisingResult baseResult) {
                            setSplashShow(baseResult);
                        }

                        @Override
                        public void onError(Throwable e) {
                            navToMainActivity();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            navToMainActivity();
        }
    }


    public void setSplashShow(AdvertisingResult baseResult) {
        // Only state "0" with at least one entry counts as usable, and only the first entry is
        // read.
        if (baseResult == null || !baseResult.getState().equals("0") || baseResult.getData() == null || baseResult.getData().size() == 0) {
            navToMainActivity();
            return;
        }
        String httpUrl;
        String imgUrl = baseResult.getData().get(0).getImgUrl();
        httpUrl = baseResult.getData().get(0).getHttpUrl();
        // An empty image URL skips the splash image. Otherwise the image loads with img_flash as
        // placeholder and fallback, the countdown starts and skip navigates at once.
        if (!TextUtils.isEmpty(imgUrl)) {
            ConfigImageLoader.getInstance().load(ivSplash, imgUrl, R.drawable.img_flash, R.drawable.img_flash, ivSplash.getTag());
            if (URLUtil.isNetworkUrl(httpUrl)) {
                ivSplash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            waitToNavToMainActivity();
            tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navToMainActivity();
                }
            });
        } else {
            navToMainActivity();
        }
    }

    public void navToMainActivity() {
        // Disposing first stops a running countdown from navigating a second time after skip was
        // tapped.
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
        }
        JpushUtils.register();

        //打开发布者页面
        startActivity(new Intent(this, PublishHomeActivity.class));
        finish();
    }

    public void waitToNavToMainActivity() {
        mCountDownDisposable = RxUtils.countdownSecond(WAIT_TIME)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Ticks are observed on the main thread so the text can be set here; a
                        // tick that arrives once the activity is finishing is ignored.
                        if (isFinishing()) {
                            return;
                        }
                        if (tvCountDownNumber != null) {
                            tvCountDownNumber.setText(String.valueOf(integer));
                        }
                        if (integer == 0) {
                            navToMainActivity();
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a return from the settings page re-requests permissions; other restarts leave the
        // flow alone.
        if (mOpenedPermissionSettings) {
            mOpenedPermissionSettings = false;
            getPermission();
        }
    }

    @Override
    protected void onDestroy() {
        // Both streams are disposed before super.onDestroy so their callbacks stop once the
        // activity is destroyed.
        if (mPermissionDisposable != null && !mPermissionDisposable.isDisposed()) {
            mPermissionDisposable.dispose();
            mPermissionDisposable = null;
        }
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
            mCountDownDisposable = null;
        }
        super.onDestroy();
    }
}
