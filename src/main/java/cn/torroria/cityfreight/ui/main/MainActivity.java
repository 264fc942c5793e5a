/*
 * Hosts the app's home screen and runs background duties around it: it adds the main fragment,
 * checks for a newer build over HTTP and by event, downloads and installs the APK, and reports the
 * user's location on a fixed interval while a user id is known. Much of its behaviour is driven by
 * Apollo events received through methods marked with Receive, such as login, token expiry, version
 * detection and payment results. The fields mVersion, orderId and entryType carry state between
 * these handlers, so the order of events matters: the WeChat order id must arrive before its
 * success event, and a pending version lets a failed download offer the update again. Location
 * reporting is one Rx subscription held in mReportSubscriber, started while a user is known and
 * disposed on token expiry or destruction.
 */
package cn.torroria.cityfreight.ui.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.URLUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.body.WXPaySuccessCallback;
import cn.torroria.cityfreight.bean.response.Entry;
import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.bean.response.Version;
import cn.torroria.cityfreight.bean.response.info.OrderPaySuccessInfo;
import cn.torroria.cityfreight.data.NewUpData;
import cn.torroria.cityfreight.data.http.HttpConnection;
import cn.torroria.cityfreight.data.http.RequestListener;
import cn.torroria.cityfreight.ui.auth.LoginDialogFragment;
import cn.torroria.cityfreight.ui.base.BaseActivity;
import cn.torroria.cityfreight.ui.main.revision.DispatchingDetailDialogActivity;
import cn.torroria.cityfreight.ui.service.TaskService;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.RxUtils;
import cn.torroria.cityfreight.util.SpUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.rsuser.UserBaseInfo;

import config.FlavorConfig;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

// app 首页
public class MainActivity extends BaseActivity {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Format for the saved APK name, where %s takes the server's version name, so "2.1.0" gives
     * city_freight_latest_2.1.0.apk, the same name tryToInstallDownloadedLatestApk later matches
     * against.
     */
    public static final String APK_NAME_HOLDER = "city_freight_latest_%s.apk";
    Fragment mMainFragment;

    /**
     * Periodic location report subscription; replaced by each startReport call and disposed when
     * no user id is found, on token expiry and on destroy.
     */
    Disposable mReportSubscriber;
    /**
     * Version from the last new_version_detected event; used to match a cached APK and to show the
     * dialog again after a failed download, and cleared once a download finishes.
     */
    private Version mVersion;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 means the first
     * press always shows it.
     */
    private long exitTime = 0;//退出时间
    /**
     * Reporting period in seconds, 120 by default; initReport can only raise it.
     */
    private int mLocationReportInterval = 2 * 60;
    private ProgressDialog mProgressDialog;

    /**
     * Set by wxPayDemand and read by wxPayCallBack; emptied after the detail screen opens.
     */
    private String orderId = "";
    /**
     * Defaults to 0 if no wx_pay_order_id event has arrived.
     */
    private int entryType;    //支付进入方式 0:充值,找货页付费牌 1:下单后
    //延时多久弹窗:单位毫秒
    private int startFragment = 1 * 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on every return from the stopped state, so listeners of refresh_again reload
        // whenever the user comes back to this screen.
        Apollo.emit("refresh_again");
    }

    @Override
    protected void onDestroy() {
        // Stops the periodic location reports so the interval does not keep firing after the
        // activity is gone.
        if (mReportSubscriber != null && !mReportSubscriber.isDisposed())
            mReportSubscriber.dispose();
        super.onDestroy();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {


        // The HTTP version check starts first, then init reads the stored interval and starts
        // reporting, and only after that is a fresh interval fetched, so a newly fetched value is
        // only used the next time initReport runs.
        getUpgrade();

        init(savedInstanceState);
        fetchLocationReportInterval();
    }

    private void init(Bundle savedInstanceState) {
        TaskService.startCheckUpdate();
        showMainFragment(savedInstanceState);

        initReport();


    }

    /**
     * 获取程序最新版本
     */
    private void getUpgrade() {
        // Raw map sent as request parameters; versionName carries the numeric version code as
        // text, not the dotted name.
        Map map = new HashMap<>();
        map.put("appType", "city");
        map.put("phoneType", "Android");
        map.put("versionName", AppUtils.getAppVersionCode() + "");
        HttpConnection.CommonRequest(false, this, FlavorConfig.BASE_URL
                + "ssd-city/updataApp/getVersionInfoHistory?", map, null, new RequestListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject t) throws JSONException {
                NewUpData model = new Gson().fromJson(t.toString(), NewUpData.class);
                boolean force_update = model.isForce_update();
                //服务器返回的版本号"1.0.5"
                if (model.getSysUpdate() != null) {
                    // Dots are stripped and the rest read as an integer, so "1.0.5" becomes 105
                    // and is compared with the installed version code; a higher number shows the
                    // dialog, an equal or lower one does nothing.
                    int sysUpdate = Integer.parseInt(model.getSysUpdate().getVersionName().replace(".", ""));
                    if (sysUpdate > AppUtils.getAppVersionCode()) {
                        //有新版本
                        showUpgradeDialog(force_update, model);
                    }
                }
            }

            // Errors are ignored: no dialog and no retry.
            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 版本更新提示
     */
    private void showUpgradeDialog(boolean forcedUpdate, NewUpData newUpData) {
        String upgradeTip = MessageFormat.format("发现新版本:V{0}", newUpData.getSysUpdate().getVersionName());
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setTitleText(upgradeTip);
        String content;
        // A forced update can't be dismissed by back or outside touch and gets no cancel button,
        // so confirm is the only way out.
        if (forcedUpdate) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            content = "该版本为强制更新版本,请您尽快升级,有重大改变。";
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    dialog.dismiss();
                }
            });
            dialog.setCancelText("暂不更新");
            content = "该版本为普通版本更新";
        }

        dialog.setContentText(MessageFormat.format("{0}\n{1}", content, newUpData.getSysUpdate().getVersionDesc()));
        dialog.setConfirmText("立即更新");
        // Confirm downloads the file named for the server's version straight away, without looking
        // for a cached APK as the dialog from onNewVersionDetected does.
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                String fileName = String.format(APK_NAME_HOLDER, newUpData.getSysUpdate().getVersionName());
                startDownloadAPK(newUpData.getSysUpdate().getUrl(), fileName);
            }
        });
        dialog.show();
    }

    private void initReport() {
        // Takes the larger of the stored and default values, so a stored 60 still gives 120
        // seconds while a stored 300 gives 300.
        mLocationReportInterval = Math.max(SPUtils.getInstance().getInt("location_report_interval", mLocationReportInterval), mLocationReportInterval);
        startReport();
    }

    @Receive("login_success")
    public void startReport() {
        // Without a user id any running report is disposed and nothing new starts; login_success
        // calls this again once a user is known.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            if (mReportSubscriber != null) {
                mReportSubscriber.dispose();
            }
            return;
        }
        // interval with zero initial delay reports at once and then every mLocationReportInterval
        // seconds; each tick starts its own request, and success or failure is only logged, so a
        // failed tick does not stop later ones.
        mReportSubscriber = Observable.interval(0, mLocationReportInterval, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .subscribe(aLong -> reportLocationObservable().subscribeOn(Schedulers.io())
                        .subscribe(entry -> {
                            LogUtils.d("经纬度上报成功");
                        }, throwable -> {
                            LogUtils.e("经纬度上报失败");
                        }));

    }

    private Observable<Entry> reportLocationObservable() {
        // bind ties the request to this activity through BaseActivity; the id comes from the
        // stored login result.
        return bind(getDataLayer().getRegionDataSource().reportLocation(AuthUtil.get().getId()));
    }

    private void showMainFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another would stack a duplicate; mMainFragment stays null in that case.
        if (savedInstanceState != null) {
            return;
        }

        mMainFragment = MainFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_root, mMainFragment, MainFragment.TAG)
                .commit();
    }


    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /*
     * 处理token过期事件
     * */
    @Receive("token_expired")
    public void onTokenExpired() {
        // Clears stored auth first so later AuthUtil checks see no user, then tells other screens
        // to log out, stops location reports and asks the user to sign in again.
        AuthUtil.clear();

        Apollo.emit("LOGOUT_SUCCESS");

        if (null != mReportSubscriber) {
            mReportSubscriber.dispose();
        }

        LoginDialogFragment.newInstance()
                .show(getSupportFragmentManager(), null);

    }

    private void fetchLocationReportInterval() {
        getDataLayer().getRegionDataSource().getLocationReportInterval()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(result -> {
                    // Only stores the server interval; the running report keeps its period until
                    // initReport reads the value again.
                    SPUtils.getInstance().put("location_report_interval", result.getUpTime());
                }, throwable -> {

                });
    }

    @Receive({"login_success"})
    public void getBaseInfo() {
        // Runs on login_success alongside startReport; with no stored id there is nothing to
        // fetch.
        if (TextUtils.isEmpty(AuthUtil.get().getId())) {
            return;
        }
        Log.e("name", AuthUtil.get().getId() + "");
        bind(getDataLayer().getUserDataSource().getBaseUserInfo(AuthUtil.get().getId())).subscribe(new SimpleNextObserver<UserBaseInfo>() {
            @Override
            public void onNext(UserBaseInfo response) {
                if (response != null) {
                    // Only state 0 is treated as a usable reply; other states leave stored data
                    // unchanged.
                    if (response.getState() == 0) {
                        // Updates the stored login result when one exists, otherwise starts a new
                        // one; only non-empty fields overwrite, so a blank tel keeps the old
                        // number.
                        LoginResult loginResult = AuthUtil.check() ? AuthUtil.get() : new LoginResult();
                        loginResult.setId(response.getData().getUserId());

                        if (!TextUtils.isEmpty(response.getData().getTel())) {
                            loginResult.setTel(response.getData().getTel());
                        }
                        if (!TextUtils.isEmpty(response.getData().getUserType())) {
                            // userType arrives as a string and is stored as an int.
                            loginResult.setUserType(Integer.parseInt(response.getData().getUserType()));
                        }
                        if (!TextUtils.isEmpty(response.getData().getState())) {
                            loginResult.setUserStatus((response.getData().getState()));
                        }
                        if (!TextUtils.isEmpty(response.getData().getUserAttr())) {
                            loginResult.setUserAttr(response.getData().getUserAttr());
                        }
                        AuthUtil.save(loginResult);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    @Receive({"new_version_detected"})
    public void onNewVersionDetected(final Version version) {
        // Kept so the confirm handler and a failed download can refer back to this version.
        mVersion = version;

        String upgradeTip = getString(R.string.new_version) + version.getData().getVersionName();
        String content = version.getData().getDescription();
        // A force value of 1 means forced; any other value gives an optional update with a cancel
        // button.
        boolean forcedUpdate = version.getData().getForce() == 1;
        if (forcedUpdate) {
            content = "[该版本为强制更新版本]\n" + content;
        }
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setTitleText(upgradeTip);

        if (forcedUpdate) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelText(getString(R.string.cancel));
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    dialog.dismiss();
                }
            });
        }
        dialog.setContentText(content);
        dialog.setConfirmText(getString(R.string.update));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // An APK for this version already on disk is installed instead of downloading
                // again; otherwise the download starts. The dialog itself is not dismissed here.
                if (!tryToInstallDownloadedLatestApk()) {
                    String fileName = String.format(APK_NAME_HOLDER, version.getData().getVersionName());
                    startDownloadAPK(version.getData().getUrl(), fileName);
                }
            }
        });
        dialog.show();
    }

    private boolean tryToInstallDownloadedLatestApk() {
        String latestApkPath = SpUtil.getString("latest_apk_path", null);
        // The saved path must end in .apk and, while a version is pending, end with the file name
        // for that version; a pending "2.1.0" accepts only a path ending in
        // /city_freight_latest_2.1.0.apk. With no pending version any saved APK path passes.
        if (!TextUtils.isEmpty(latestApkPath)
                && latestApkPath.endsWith(".apk")
                && (mVersion == null || latestApkPath.endsWith(File.separator
                + String.format(APK_NAME_HOLDER, mVersion.getData().getVersionName())))) {
            File latestApk = new File(latestApkPath);
            if (!latestApk.exists()) {
                return false;
            }
            // After handing the file to the installer the activity finishes.
            installApk(latestApk);
            finish();
            return true;
        }
        return false;
    }

    private void startDownloadAPK(String downloadURL, String fileName) {
        // URLs that are not http or https, including null or empty ones, are dropped with no
        // dialog or message.
        if (!URLUtil.isNetworkUrl(downloadURL)) {
            return;
        }
        // The progress dialog is built once and reused; the user can't cancel it, so it stays
        // until completion or error.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setProgressNumberFormat(null);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setTitle("正在下载");
        mProgressDialog.show();
        // The file goes under the library's default save root with the given name, so a second
        // download of the same version writes to the same path.
        FileDownloader.getImpl().create(downloadURL)
                .setPath(String.format("%s%s%s", FileDownloadUtils.getDefaultSaveRootPath(), File.separator, fileName))
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Percentage from bytes so far; 512 of 2048 bytes gives 25.
                        mProgressDialog.setProgress((int) (((float) soFarBytes / (float) totalBytes) * 100));
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        // Dialog changes are posted to the UI thread, while the remaining steps
                        // run in this callback as it is.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProgressDialog.setProgress(100);
                                mProgressDialog.dismiss();
                            }
                        });
                        // Clearing the pending version means a later failure won't show the dialog
                        // again, and tryToInstallDownloadedLatestApk will accept the saved path
                        // without a version match.
                        mVersion = null;

                        // The path is saved before installing so a later confirm can reuse the
                        // file through tryToInstallDownloadedLatestApk.
                        SpUtil.saveOrUpdate("latest_apk_path", task.getPath());
                        installApk(new File(task.getPath()));
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        showToast(getString(R.string.download_defeated));

                        // Forgets any saved APK path so an earlier file is not offered for install
                        // after this failure.
                        SpUtil.remove("latest_apk_path");

                        mProgressDialog.cancel();
                        // Offers the update again only when a version from new_version_detected is
                        // pending, so the user can retry.
                        if (mVersion != null) {
                            onNewVersionDetected(mVersion);
                        }
                    }
                }).start();
    }

    /**
     * 安装APK文件
     */
    void installApk(File file) {
        // Sets the file to mode 644 so the installer can read it; the chmod process is started but
        // not waited for.
        setFileCanReadAndWrite(file);
        Intent i = new Intent(Intent.ACTION_VIEW);
        // From Android N a file Uri can't be shared with another app, so a FileProvider content
        // Uri with authority package name plus ".fileprovider" is used and read access granted;
        // older versions take the plain file Uri.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, AppUtils.getAppPackageName() + ".fileprovider", file);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //Intent.FLAG_GRANT_READ_URI_PERMISSION 给目标应用临时授权
            i.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(file);
            i.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        //Intent.FLAG_ACTIVITY_NEW_TASK 启动一个新的activity
        startActivity(i);
    }

    private void setFileCanReadAndWrite(File file) {
        String[] command = {"chmod", "644", file.getAbsolutePath()};
        ProcessBuilder builder = new ProcessBuilder(command);
        try {
            // A failure to start chmod is only printed; installation goes ahead either way.
            builder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so back never finishes the activity; exit decides what
        // happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Two presses within 2000 ms move the task to the background instead of finishing it;
        // presses 1500 ms apart leave the app, presses 2500 ms apart show the hint twice.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            this.moveTaskToBack(true);
        }
    }

    /**
     * 微信回调 获取 orderId 以及 entryType
     */
    @Receive({"wx_pay_order_id"})
    public void wxPayDemand(WXPaySuccessCallback wxPaySuccessCallback) {

        // Stores the order and entry type ahead of WXPAY_SUCCEED, which carries no data of its
        // own.
        orderId = wxPaySuccessCallback.getOrderId();
        entryType = wxPaySuccessCallback.getEntryType();

    }

    @Receive({"WXPAY_SUCCEED"})
    public void wxPayCallBack() {
        // entryType 0 sends completion with no order; 1 needs a non-empty order id, else nothing
        // happens.
        switch (entryType) {
            case 0://充值
                Apollo.emit("wx_pay_accomplish");
                break;
            case 1://下单

                if (!TextUtils.isEmpty(orderId)) {
                    Apollo.emit("wx_pay_accomplish", orderId);
                    showLoadingDialog();
                    // After startFragment ms (1000) the loading dialog is hidden and the
                    // dispatching detail opens for the order.
                    bind(RxUtils.countDownMillisecond(startFragment)).subscribeWith(new ResourceObserver<Integer>() {
                        @Override
                        public void onNext(Integer integer) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            hideLoadingDialog();
                            DispatchingDetailDialogActivity.start(getHostActivity(), orderId);
                            // Emptying the id keeps a repeated success event from opening the
                            // detail again.
                            orderId = "";
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Receive({"ali_pay_accomplish"})
    public void aliPayAccomplish(String orderId) {
        showLoadingDialog();
        // Same delay as the WeChat path; the loading dialog is hidden on every tick, on error and
        // on completion, and the detail screen opens only on completion.
        bind(RxUtils.countDownMillisecond(startFragment)).subscribeWith(new ResourceObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
                DispatchingDetailDialogActivity.start(getHostActivity(), orderId);
            }
        });
    }

    @Receive({"Order_payment_successful"})
    public void paymentResult(OrderPaySuccessInfo info) {
        // 0 means success and reuses the Alipay flow to open the order detail; 1 only shows a
        // failure toast; other values do nothing.
        switch (info.getIsSuccess()) {
            //0:支付成功 1:支付失败
            case 0:
                showToast("支付成功");
                aliPayAccomplish(info.getOrderId());
                break;
            case 1:
                showToast("支付失败");
                break;
            default:
                break;
        }
    }

}
