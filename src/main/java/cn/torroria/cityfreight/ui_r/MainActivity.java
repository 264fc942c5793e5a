/*
 * Hosts the home, order and mine tabs as fragments in one container, swapped by hiding and showing
 * so each fragment is built once and then kept. Every tab needs a login: a tab click without one
 * opens the login route, and resuming or logging out returns to the home tab. On creation it
 * fetches version info, and if the server version is newer it offers an upgrade. Confirming
 * downloads the APK with FileDownloader, saves its path under latest_apk_path and launches the
 * package installer. A second upgrade path, the new_version_detected message, reuses that saved
 * file when it matches the offered version.
 */
package cn.torroria.cityfreight.ui_r;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.Version;
import cn.torroria.cityfreight.data.NewUpData;
import cn.torroria.cityfreight.data.http.HttpConnection;
import cn.torroria.cityfreight.data.http.RequestListener;
import cn.torroria.cityfreight.ui_r.fragment.MineFragment;
import cn.torroria.cityfreight.ui_r.fragment.OrderFragment;
import cn.torroria.cityfreight.ui_r.fragment.PublishHomeFragment;
import cn.torroria.cityfreight.ui_r.mvp.base.BaseActivity;
import cn.torroria.cityfreight.ui_r.mvp.prestener.PublisherHomePrestener;
import cn.torroria.cityfreight.ui_r.mvp.view.PublisherHomeView;
import cn.torroria.cityfreight.ui_r.publisher.bean.NewuserCouponBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherInfoDataBean;
import cn.torroria.cityfreight.ui_r.publisher.ui.dialog.HomeOpenAreaServiceDialog;
import cn.torroria.cityfreight.ui_r.publisher.ui.dialog.NewUserCouponDialog;
import cn.torroria.cityfreight.ui_r.publisher.utils.OpenAreaInstance;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.SpUtil;
import cn.torroria.cityfreight.util.TabSwitcher;
import cn.torroria.cityfreight.view.dialog.AgreeDialogFragment;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lorsalix.apollo.core.annotations.Receive;
import com.scx.base.router.SRouter;
import com.scx.base.util.StatusBarUtil;
import com.torroria.common.router.LoginActivityRouter;

import config.FlavorConfig;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity
        implements PublisherHomeView, TabSwitcher.OnTabCheckedChangedListener {

    /**
     * Links each tab to the tag used to find its fragment in the FragmentManager and to the class
     * created by reflection the first time the tab is shown.
     */
    private enum FragmentTab {
        HOME(PublishHomeFragment.TAG, PublishHomeFragment.class),
        ORDER(OrderFragment.TAG, OrderFragment.class),
        MINE(MineFragment.TAG, MineFragment.class);

        private String tag;
        private Class cls;

        FragmentTab(String tag, Class cls) {
            this.tag = tag;
            this.cls = cls;
        }

        public String getTag() {
            return tag;
        }

        public Class getCls() {
            return cls;
        }
    }

    /**
     * The %s is filled with the server's version name, for example "1.2.3" gives
     * city_freight_latest_1.2.3.apk; onNewVersionDetected rebuilds the same name to recognise a
     * file already downloaded.
     */
    public static final String APK_NAME_HOLDER = "city_freight_latest_%s.apk";

    /**
     * Set only when afterCreate builds the home fragment fresh, with no saved state.
     */
    Fragment mHomeFragment = null;

    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_order)
    RadioButton rbOrder;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Fragment now visible, which switchContent hides before showing the next one; it is assigned
     * in afterCreate only when there is no saved state.
     */
    private Fragment mCurrentFragment;

    private PublisherHomePrestener mHomePrestener;
    private NewUserCouponDialog userCouponDialog;
    private HomeOpenAreaServiceDialog openAreaServiceDialog;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * press.
     */
    private long exitTime = 0;
    private ProgressDialog mProgressDialog;
    private TabSwitcher tabSwitcher;
    /**
     * Last version received through new_version_detected, so a failed download can show the same
     * dialog again; cleared once a download completes.
     */
    private Version mVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        StatusBarUtil.darkMode(this, true);
        StatusBarUtil.immersive(this.getWindow(), this.getResources().getColor(R.color.main_theme_color));

        mHomePrestener = new PublisherHomePrestener(this);
        initTabs();
        // After recreation the FragmentManager restores its fragments itself, so the home fragment
        // is added only on a first start; adding it again would give two fragments with the same
        // tag.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            mHomeFragment = new PublishHomeFragment();
            transaction.add(R.id.container, mHomeFragment, FragmentTab.HOME.getTag());
            // Runs at once, so the home fragment is already attached before rbHome is checked
            // further down.
            transaction.commitNowAllowingStateLoss();
            mCurrentFragment = mHomeFragment;
        }

        // 初始化dialog
        userCouponDialog = new NewUserCouponDialog(this);
        // Four fifths of the shorter screen side, dividing first in integers: a 1080 px side gives
        // 1080/5 = 216, then 216*4 = 864.
        userCouponDialog.setFullScreenWidth(getWidth()/5*4);
        boolean isShowed = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("SHOW_AGREE_NOTICE", false);
        // The agree notice shows whenever the SHOW_AGREE_NOTICE preference is false or missing.
        if (!isShowed){
            AgreeDialogFragment.newInstance().show(getSupportFragmentManager(), AgreeDialogFragment.TAG);
        }

        openAreaServiceDialog = new HomeOpenAreaServiceDialog(this);
        openAreaServiceDialog.setOpenAreas(
                OpenAreaInstance.getInstance().getBean());

        rbHome.setChecked(true);
        getUpgrade();
    }

    public static void actionStart(Activity a) {
        a.startActivity(new Intent(a, MainActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a login the screen is forced back to the home tab; with one, the open-area
        // dialog is shown again on every resume.
        if (!AuthUtil.check()) {
            rbHome.setChecked(true);
            switchContent(FragmentTab.HOME);
        } else {
            if (openAreaServiceDialog != null) {
                openAreaServiceDialog.show();
            }
        }
    }

    @OnClick({R.id.rb_home, R.id.rb_order, R.id.rb_mine})
    public void onViewClicked(View view) {

        if (!AuthUtil.check()) {//没有任何tab能不用登录
            SRouter.nav(new LoginActivityRouter());
            return;
        }

        switch (view.getId()) {
            case R.id.rb_home:
                switchContent(FragmentTab.HOME);
                StatusBarUtil.immersive(this.getWindow(), this.getResources().getColor(R.color.main_theme_color));
                break;
            case R.id.rb_order:
                switchContent(FragmentTab.ORDER);
                StatusBarUtil.immersive(this.getWindow(), this.getResources().getColor(R.color.main_theme_color));
                break;
            case R.id.rb_mine:
                switchContent(FragmentTab.MINE);
                StatusBarUtil.immersive(this.getWindow(), this.getResources().getColor(R.color.f4f4f4));
                break;
        }
    }

    /**
     * These PublisherHomeView callbacks take no action on this screen.
     */
    @Override
    public void getPublisherInfoSuccess(PublisherInfoDataBean dataBean) {

    }

    @Override
    public void getCarTypeDataSuccess(JSONObject object) throws JSONException {

    }

    /**
     * 通过解析接口返回的的优惠券数据来设置优惠券弹窗数据
     *
     * @param object 接口返回的优惠券数据
     * @throws JSONException
     */
    @Override
    public void showNewUserCoupon(JSONObject object) throws JSONException {

        // State 0 counts as success; only then is the coupon list handed to the dialog, and any
        // other state leaves the dialog's data as it was. Nothing here shows the dialog.
        if (object.getInt("state") == 0) {
            NewuserCouponBean newuserCouponBean = new Gson().fromJson(object.toString(),
                    NewuserCouponBean.class);
            userCouponDialog.setListData(newuserCouponBean.data);
        } else {
            return;
        }

    }


    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    private void initTabs() {
        tabSwitcher = new TabSwitcher();
        tabSwitcher.init(rg, R.id.rb_home, R.id.rb_order, R.id.rb_mine);
        tabSwitcher.setListener(this);
    }

    /**
     * Looks up the tab's fragment by tag and creates it on first use. It then hides the current
     * fragment, shows the target if it was hidden, commits, and records the target as current.
     */
    private void switchContent(FragmentTab fragmentTab) {

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTab.getTag());
        // Leaves the screen unchanged when the tab's fragment is already the one shown.
        if (fragment != null && fragment == mCurrentFragment) return;

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (fragment == null) {
            try {
                fragment = (Fragment) fragmentTab.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            transaction.add(R.id.container, fragment, fragmentTab.getTag());
        }
        if (mCurrentFragment != null && mCurrentFragment.isAdded()) {
            transaction.hide(mCurrentFragment);
        }
        if (fragment != null && fragment.isHidden()) {
            transaction.show(fragment);
        }
        // commitNow applies the transaction at once, so the next findFragmentByTag sees the new
        // fragment; unlike commitNowAllowingStateLoss it throws if the state has already been
        // saved.
        transaction.commitNow();
        mCurrentFragment = fragment;
    }

    /**
     * Sent on logout: the screen goes back to the home tab and its status bar colour.
     */
    @Receive("LOGOUT_SUCCESS")
    public void loginout() {
        rbHome.setChecked(true);
        switchContent(FragmentTab.HOME);
        StatusBarUtil.immersive(this.getWindow(), this.getResources().getColor(R.color.main_theme_color));
    }

    /**
     * After a registration, and only if logged in, the presenter fetches the new-user coupons,
     * which come back through showNewUserCoupon.
     */
    @Receive("register_success")
    public void getNewUserCouponSpree() {
        if (AuthUtil.check()){
            mHomePrestener.getNewUserCouponSpree();
        }
    }

    @Override
    public void onTabCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so it never reaches the default handling that
        // would finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // First press at 10000 ms with exitTime 0: 10000 > 2000, so the toast shows and exitTime
        // becomes 10000. A press at 11500 is only 1500 later, so the task moves to the background
        // and the activity is not finished.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
    }

    /**
     * 获取屏幕宽度(取宽高中较小的值)
     */
    public int getWidth() {
        int widthSize;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The shorter side is used, so the result is the same in either orientation; a 1920x1080
        // screen gives 1080.
        widthSize = dm.widthPixels < dm.heightPixels ?
                dm.widthPixels : dm.heightPixels;
        return widthSize;
    }

    /**
     * 检查是否有新版本
     */
    private void getUpgrade() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("appType", "city");
        stringMap.put("phoneType", "Android");
        // The versionName parameter carries the numeric version code as a string, not the version
        // name.
        stringMap.put("versionName", AppUtils.getAppVersionCode() + "");
        HttpConnection.CommonRequest(false,
                this,
                FlavorConfig.BASE_URL + "ylh-api/ver/getVersionInfoHistory?",
                stringMap,
                null,
                new RequestListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        Log.e("TAG", response.toString());
                        final NewUpData newUpData = new Gson().fromJson(response.toString(), NewUpData.class);
                        boolean isOpenUpdate = newUpData.isForce_update();
                        int sysVer;
                        if (newUpData.getSysUpdate() != null) {
                            String appVerStr = newUpData.getSysUpdate().getVersionName();
                            sysVer = AppUtils.getAppVersionCode();
                            // Dots are removed from the server version name and the result is
                            // compared as a number with the local version code: "1.2.3" becomes
                            // 123, which beats a code of 122 and shows the dialog. With no
                            // sysUpdate nothing is shown.
                            if (Integer.parseInt(appVerStr.replace(".", "")) > sysVer) {
                                showUpgradeDialog(isOpenUpdate, newUpData);
                            }
                        }
                    }

                    @Override
                    public void onError(String string) {
                        Log.e("TAG", string);
                    }
                });
    }

    /**
     * 弹出是否升级窗口
     *
     * @param isOpenUpdate 是否强制升级
     */
    private void showUpgradeDialog(boolean isOpenUpdate, NewUpData newUpData) {
        String tip = MessageFormat.format("发现新版本:V{0}", newUpData.getSysUpdate().getVersionName());
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setTitleText(tip);
        CharSequence body;
        // A forced update can't be dismissed with back or an outside touch and has no cancel
        // button, so confirming is the only way out. An optional one can be dismissed with back or
        // the cancel button.
        if (isOpenUpdate) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            body = "该版本为强制更新版本,请您尽快升级,有重大改变。";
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

            body = "该版本为普通版本更新";
        }
        // The body line is followed by the server's version description on a new line.
        dialog.setContentText(MessageFormat.format("{0}\n{1}", body, newUpData.getSysUpdate().getVersionDesc()));
        dialog.setConfirmText("立即更新");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                //开始下载
                String filename = String.format(APK_NAME_HOLDER,
                        newUpData.getSysUpdate().getVersionName());
                startDownloadAPK(newUpData.getSysUpdate().getUrl(), filename);
            }
        });
        dialog.show();
    }

    private void startDownloadAPK(String apkUrl, String filename) {
        // Only http or https URLs start a download; anything else returns quietly with no progress
        // dialog.
        if (!URLUtil.isNetworkUrl(apkUrl)) return;
        // The progress dialog is created once and reused. Clearing the number format hides the
        // bytes text, and it can't be cancelled, so it stays open until the download ends or
        // fails.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setProgressNumberFormat(null);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setTitle("正在下载");
        mProgressDialog.show();

        // The file is saved under FileDownloader's default root, joined to the file name with the
        // platform separator.
        FileDownloader.getImpl().create(apkUrl)
                     .setPath(String.format("%s%s%s", FileDownloadUtils.getDefaultSaveRootPath(), File.separator, filename))
                     .setListener(new FileDownloadSampleListener() {
                         @Override
                         protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                             // The cast to float keeps the division from truncating to 0: 512000
                             // of 2048000 bytes gives 0.25 * 100 = 25.
                             mProgressDialog.setProgress((int) (((float)soFarBytes / totalBytes) * 100));
                         }

                         @Override
                         protected void blockComplete(BaseDownloadTask task) {
                             MainActivity.this.runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {
                                     mProgressDialog.setProgress(100);
                                     mProgressDialog.dismiss();
                                 }
                             });
                             mVersion = null;
                             SpUtil.saveOrUpdate("latest_apk_path", task.getPath());
                             MainActivity.this.installApk(new File(task.getPath()));
                         }

                         @Override
                         protected void error(BaseDownloadTask task, Throwable e) {
                             Toast.makeText(MainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                             SpUtil.remove("latest_apk_path");
                             mProgressDialog.cancel();
                             if (mVersion != null) MainActivity.this.onNewVersionDetected(mVersion);
                         }
                     })
                     .start();
    }

    /**
     * A second way in to the upgrade flow: a force value of exactly 1 makes the update mandatory,
     * with the same cancel rules as showUpgradeDialog.
     */
    @Receive("new_version_detected")
    public void onNewVersionDetected(final Version version) {
        mVersion = version;
        boolean mandatory = (version.getData().getForce() == 1);
        String tilte = getString(R.string.new_version) + version.getData().getVersionName();
        String msg = version.getData().getDescription();
        if (mandatory) msg = "[该版本为强制更新版本]\n" + msg;
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setTitleText(tilte);
        if (mandatory) {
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
        dialog.setContentText(msg);
        dialog.setConfirmText(getString(R.string.update));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Install is tried only when the saved path ends with the file name for this
                // version; for example ".../city_freight_latest_2.0.1.apk" matches version
                // "2.0.1". Thanks to the short-circuit, an APK saved for a different version is
                // never opened.
                boolean tryIt = SpUtil.getString("latest_apk_path", "").endsWith(File.separator
                        + String.format(APK_NAME_HOLDER, version.getData().getVersionName()))
                        && tryToInstallDownloadedLatestApk();
                // An existing file was handed to the installer, so no new download is started.
                if (tryIt) return;

                String filename = String.format(APK_NAME_HOLDER, version.getData().getVersionName());
                MainActivity.this.startDownloadAPK(version.getData().getUrl(), filename);
            }
        });

        dialog.show();
    }

    /**
     * 尝试安装最新版本的apk文件
     *
     * @return 已完成安装过程则返回true, 否则false
     */
    private boolean tryToInstallDownloadedLatestApk() {
        String latestApkPath = SpUtil.getString("latest_apk_path",
                null);

        // Both null and empty paths count as missing; the file must also end in .apk and still
        // exist, or false sends the caller on to download again.
        if (!TextUtils.isEmpty(latestApkPath) && latestApkPath.endsWith(".apk")) {
            File file = new File(latestApkPath);
            boolean exists = file.exists();
            if (!exists) {
                return false;
            }

            installApk(file);
            // The activity is finished after the installer is launched.
            finish();
            return true;
        }
        return false;
    }

    /**
     * Makes the file readable, then opens it with an ACTION_VIEW intent carrying the APK MIME type
     * in a new task.
     */
    void installApk(File apkFile) {
        setFileCanReadAndWrite(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果sdk版本高于Android 7.0，需要使用provider进行获取uri
            Uri contentUri = FileProvider.getUriForFile(this, AppUtils.getAppPackageName() + ".fileprovider", apkFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * 将下载后的文件添加可读可写权限 : 644权限,本应用可读写,其他应用只读
     *
     * @param mFile 下载后的文件
     */
    private void setFileCanReadAndWrite(File mFile) {
        // The chmod process is only started and not waited on; a failure to start it is printed
        // and otherwise ignored.
        String[] cmd = new String[]{"chmod", "644", mFile.getAbsolutePath()};

        ProcessBuilder builder = new ProcessBuilder(cmd);
        try {
            builder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


}
