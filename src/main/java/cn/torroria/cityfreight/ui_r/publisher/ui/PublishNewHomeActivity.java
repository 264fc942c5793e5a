/*
 * Runs the publisher's home screen: a content area that swaps between two fragments through two
 * radio buttons, and a right-side navigation drawer whose header shows the publisher's profile and
 * menu entries. On every resume the presenter fetches publisher info, which comes back through
 * getPublisherInfoSuccess, is cached in AuthUtil and gates most drawer actions in onClick. At
 * start-up the app also asks the server for a newer release; that check and the
 * new_version_detected event both lead to dialogs that download the APK with FileDownloader,
 * remember its path, and hand it to the system installer. Receive-annotated methods toggle order
 * badges and request a new-user coupon after registration.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.app.ConfigImageLoader;
import cn.torroria.cityfreight.bean.response.Version;
import cn.torroria.cityfreight.data.NewUpData;
import cn.torroria.cityfreight.data.http.HttpConnection;
import cn.torroria.cityfreight.data.http.RequestListener;
import cn.torroria.cityfreight.ui.base.WebViewDialogFragment;
import cn.torroria.cityfreight.ui.comment.EvaluateListActivity;
import cn.torroria.cityfreight.ui_r.fragment.PublishHomeDistricteFragment;
import cn.torroria.cityfreight.ui_r.fragment.PublishHomeFragment;
import cn.torroria.cityfreight.ui_r.mvp.base.BaseMVPActivity;
import cn.torroria.cityfreight.ui_r.mvp.prestener.PublisherHomePrestener;
import cn.torroria.cityfreight.ui_r.mvp.view.PublisherHomeView;
import cn.torroria.cityfreight.ui_r.publisher.bean.NewuserCouponBean;
import cn.torroria.cityfreight.ui_r.publisher.bean.PublisherInfoDataBean;
import cn.torroria.cityfreight.ui_r.publisher.invoce.InvoceMainActivity;
import cn.torroria.cityfreight.ui_r.publisher.ui.dialog.HomeOpenAreaServiceDialog;
import cn.torroria.cityfreight.ui_r.publisher.ui.dialog.NewUserCouponDialog;
import cn.torroria.cityfreight.ui_r.publisher.ui.invite.InvitePrizeActivity;
import cn.torroria.cityfreight.ui_r.publisher.utils.OpenAreaInstance;
import cn.torroria.cityfreight.ui_r.publisher.utils.StatusBarUtil;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;
import cn.torroria.cityfreight.util.SpUtil;
import cn.torroria.cityfreight.view.dialog.AgreeDialogFragment;
import cn.torroria.route.path.wallet.WalletMainRoute;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.LoginActivityRouter;
import com.torroria.common.utils.SweetDailogUtil;

import config.FlavorConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout and presenter come from getLayoutId and setPresenter. initView wires the views and
 * initData starts the upgrade check. View.OnClickListener is implemented for the drawer header
 * entries, while onViewClicked serves the main layout's clickable views.
 */
public class PublishNewHomeActivity extends BaseMVPActivity<PublisherHomePrestener> implements PublisherHomeView, View.OnClickListener {
    /**
     * File name pattern for downloaded APKs, filled with the version name.
     * tryToInstallDownloadedLatestApk matches the saved path against it, so the names built in
     * both update dialogs must produce the same string or a cached download will never be found.
     */
    public static final String APK_NAME_HOLDER = "city_freight_latest_%s.apk";
    LinearLayout already_company;
    LinearLayout auth_panel;
    LinearLayout callservice_panel;
    LinearLayout choiceLoacationPanel;
    ImageView close;
    TextView companyName;
    FrameLayout content;
    RadioButton districtRb;
    PublishHomeDistricteFragment districteFragment;
    DrawerLayout drawlayout;
    LinearLayout evalution_panel;
    LinearLayout familiar_panel;
    LinearLayout fee_standard_panel;
    TextView goto_modify_info;
    LinearLayout info_panel;
    LinearLayout invite_panel;
    LinearLayout invoce_panel;
    TextView locationText;
    /**
     * Returned by Apollo.bind in initView; this binding is what delivers the Receive-annotated
     * events below, and it is released in onDestroy.
     */
    private ApolloBinder mApolloBinder;
    NavigationView navView;
    RadioButton normalRb;
    View messageTips, orderMessageTips;
    LinearLayout order_panel;
    LinearLayout payment_panel;
    PublishHomeFragment publishHomeFragment;
    private View mHeaderView;
    CircleImageView userIcon;
    TextView userName;
    TextView userType;
    NewUserCouponDialog userCouponDialog;
    LinearLayout wallet_panel;
    LinearLayout settings_panel;
    TextView tv_renzheng_status;
    private HomeOpenAreaServiceDialog openAreaServiceDialog;
    /**
     * Set from the publisher's user attribute in getPublisherInfoSuccess: true only when that
     * attribute is 0.
     */
    boolean isAttr = false;
    String iconImgUrl = "";
    /**
     * Last publisher info received from the presenter; invoceIntent reads its state, so it stays
     * null until the first successful fetch.
     */
    public PublisherInfoDataBean publisherInfo;
    /**
     * Created lazily on the first download and reused by later downloads; it is not cancelable, so
     * the user can't dismiss it mid-download.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Holds the version from the last new_version_detected event. The error handler uses it to
     * re-offer the update, the cached-APK check uses its version name, and a completed download
     * clears it.
     */
    private Version mVersion;
    /**
     * Fragment currently shown in the content area; switchContent hides it when another tab is
     * selected and returns early when asked to show it again.
     */
    private Fragment mVisibleFragment;

    public PublishNewHomeActivity() {
    }

    protected void initView(Bundle bundle) {
        // The event binding is made first, so events can reach this activity from the moment its
        // views are set up.
        this.mApolloBinder = Apollo.bind(this);
        // Only when the layout has a navigation view is the drawer header inflated and the drawer
        // configured; header fields such as userName are bound inside setDrawerlayoutHeadView.
        if (this.navView != null) {
            this.setDrawerlayoutHeadView(this.navView);
            // Locking the drawer closed stops swipe gestures from opening it; openDrawer in
            // onViewClicked can still open it programmatically.
            this.drawlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            this.drawlayout.clearAnimation();
            // Every drawer state change resets the status bar to transparent, so the colour stays
            // the same while the drawer slides, opens or closes.
            this.drawlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                public void onDrawerOpened(View drawerView) {
                    StatusBarUtil.setStatusBarColor(PublishNewHomeActivity.this, Color.TRANSPARENT);
                }

                public void onDrawerClosed(View drawerView) {
                    StatusBarUtil.setStatusBarColor(PublishNewHomeActivity.this, Color.TRANSPARENT);
                }

                public void onDrawerStateChanged(int newState) {
                    StatusBarUtil.setStatusBarColor(PublishNewHomeActivity.this, Color.TRANSPARENT);
                }
            });
        }

        this.publishHomeFragment = new PublishHomeFragment();
        this.districteFragment = new PublishHomeDistricteFragment();
        this.userCouponDialog = new NewUserCouponDialog(this);
        // The coupon dialog is four fifths of the screen's shorter side, with integer division
        // first: on a 1080x2340 screen, getWidth gives 1080, then 1080 / 5 * 4 = 864 pixels.
        this.userCouponDialog.setFullScreenWidth(this.getWidth() / 5 * 4);
        this.normalRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PublishNewHomeActivity.this.switchContent(FragmentTab.NORMAL);
                }

            }
        });
        this.districtRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PublishNewHomeActivity.this.switchContent(FragmentTab.DISTRICT);
                }

            }
        });
        // Checking the radio button after both listeners are registered triggers
        // switchContent(NORMAL), which is what puts the first fragment on screen; done before the
        // listeners, it would leave the content area empty.
        this.normalRb.setChecked(true);
        // The agreement dialog appears on every start until the SHOW_AGREE_NOTICE preference is
        // stored as true.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("SHOW_AGREE_NOTICE", false)) {
            AgreeDialogFragment.newInstance().show(this.getSupportFragmentManager(), AgreeDialogFragment.TAG);
        }

        this.openAreaServiceDialog = new HomeOpenAreaServiceDialog(this);
        // The dialog gets the open areas held by the shared OpenAreaInstance at creation time;
        // onResume then shows it on every return to this screen.
        this.openAreaServiceDialog.setOpenAreas(OpenAreaInstance.getInstance().getBean());
    }

    protected void initData() {
        this.getUpgrade();
    }

    /**
     * A tab's fragment is looked up by its tag, and only when none exists is it created through
     * reflection and added. Example: the first NORMAL call creates and shows the normal fragment;
     * DISTRICT then creates the district fragment and hides the normal one; NORMAL again finds the
     * existing fragment, shows it and hides the district one, so each fragment keeps its state.
     */
    public void switchContent(FragmentTab tab) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tab.getTag());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null == fragment) {
            try {
                fragment = (Fragment) tab.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }

            transaction.add(R.id.content, fragment, tab.getTag());
        } else if (this.mVisibleFragment == fragment) {
            return;
        }

        transaction.show(fragment);
        if (null != this.mVisibleFragment) {
            transaction.hide(this.mVisibleFragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of the change not being restored with that state.
        transaction.commitAllowingStateLoss();

        this.mVisibleFragment = fragment;
    }

    protected int getLayoutId() {
        return R.layout.activity_publisher_home_new;
    }

    protected PublisherHomePrestener setPresenter() {
        return new PublisherHomePrestener(this);
    }

    /**
     * Every click here first requires a logged-in user; without one, the login route opens and the
     * clicked view is ignored.
     */
    public void onViewClicked(View view) {
        if (!AuthUtil.check()) {
            SRouter.nav(new LoginActivityRouter());
        } else {
            int id = view.getId();
            if (id == R.id.choice_loacation_panel) {
                this.startActivity(new Intent(this, OrderDetailsActivity.class));
            } else if (id == R.id.tv_app) {
                Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage("com.torroria.android.ylgj");
                if (launchIntent != null) {
                    this.startActivity(launchIntent);
                } else {
                    // Not installed: open its page in the app market
                    Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.torroria.android.ylgj"));
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(marketIntent);
                }
            } else if (id == R.id.user_info) {
                // Opens the drawer from the right, which works despite the closed lock set in
                // initView.
                this.drawlayout.openDrawer(Gravity.RIGHT);
            }

        }
    }

    protected void onResume() {
        super.onResume();
        // Publisher info is reloaded on every resume, so profile and certification changes made on
        // other screens show up in the drawer header on return.
        this.mPresenter.getPublisherInfo();
        if (this.openAreaServiceDialog != null) {
            this.openAreaServiceDialog.show();
        }

    }

    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, PublishNewHomeActivity.class));
    }

    public void getCarTypeDataSuccess(JSONObject jsonObject) throws JSONException {
    }

    /**
     * The header is first reset to placeholders, and the company name is cleared, so a null result
     * or a missing field never leaves stale values from an earlier fetch on screen.
     */
    public void getPublisherInfoSuccess(PublisherInfoDataBean publisherInfo) {
        ConfigImageLoader.getInstance().loadPortrait(this.userIcon, R.drawable.rs_user_head, null);
        this.userName.setText("请完善资料");
        this.goto_modify_info.setText("前去完善个人资料>>");
        this.companyName.setText("");
        if (publisherInfo != null) {
            this.d(publisherInfo.toString());
            this.publisherInfo = publisherInfo;
            // The info is also saved through AuthUtil; onClick checks AuthUtil.getPublisherInfo()
            // before opening most drawer entries.
            AuthUtil.savePublisherInfo(publisherInfo.data);
            Log.d("ssdsgs", "---------" + AuthUtil.getPublisherInfo().toString());
            if (publisherInfo.data.getUserAttr() == 0) {
                this.isAttr = true;
            } else {
                this.isAttr = false;
            }

            // The portrait is replaced only when a non-empty photo URL is present; otherwise the
            // default head image loaded above stays.
            if (publisherInfo.data.getPhotoUrl() != null && !publisherInfo.data.getPhotoUrl().equals("")) {
                ConfigImageLoader.getInstance().loadPortrait(this.userIcon, publisherInfo.data.getPhotoUrl(), null);
            }

            if (TextUtils.isEmpty(publisherInfo.data.getName())) {
                this.userName.setText("请完善资料");
            } else {
                this.userName.setText(publisherInfo.data.getName());
            }

            // Maps the publisher state 0 to 3 to a status label; only state 2 also changes the
            // modify-info link text. Any other value leaves the status label unchanged.
            switch (publisherInfo.data.getState()) {
                case 0:
                    this.tv_renzheng_status.setText("未认证");
                    break;
                case 1:
                    this.tv_renzheng_status.setText("认证中");
                    break;
                case 2:
                    this.tv_renzheng_status.setText("已认证");
                    this.goto_modify_info.setText("前去修改个人资料>>");
                    break;
                case 3:
                    this.tv_renzheng_status.setText("认证未通过");
                    break;
                default:
                    break;
            }

            // State 2 is the only state that shows the company block with the organisation name
            // and hides the user-type entry; every other state does the reverse. invoceIntent uses
            // the same state 2 as its gate.
            if (publisherInfo.data.getState() == 2) {
                this.userType.setVisibility(View.GONE);
                this.already_company.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(publisherInfo.data.getOrgName())) {
                    this.companyName.setText(publisherInfo.data.getOrgName());
                }
            } else {
                this.userType.setText("企业认证");
                this.already_company.setVisibility(View.GONE);
                this.userType.setVisibility(View.VISIBLE);
            }
        } else {
            Log.d("ssdsgs", "---------");
        }

    }

    /**
     * Only a response whose state is 0 is parsed with Gson into the coupon bean and its data
     * handed to the coupon dialog; this method never calls show on the dialog itself.
     */
    public void showNewUserCoupon(JSONObject obj) throws JSONException {
        int state = obj.getInt("state");
        if (state == 0) {
            NewuserCouponBean couponBean = (new Gson()).fromJson(obj.toString(), NewuserCouponBean.class);
            this.userCouponDialog.setListData(couponBean.data);
        }

    }

    /**
     * The back key is always consumed here and routed to exit, so the default back behaviour never
     * finishes this activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Two back presses within 2000 ms send the task to the background, which keeps the activity
     * alive instead of finishing it. Example: a press at t=10000 shows the toast and stores 10000;
     * a press at 11500 (gap 1500) moves the task back, while one at 12500 (gap 2500) shows the
     * toast again. Because exitTime starts at 0, the first press always shows the toast.
     */
    public void exit() {
        if (System.currentTimeMillis() - this.exitTime > 2000L) {
            this.toast("再按一次退出程序");
            this.exitTime = System.currentTimeMillis();
        } else {
            this.moveTaskToBack(true);
        }

    }

    private long exitTime = 0L;

    /**
     * Returns the shorter display side in pixels, so the result is the same in portrait and
     * landscape; the drawer width and the coupon dialog size both use it.
     */
    public int getWidth() {
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.widthPixels < outMetrics.heightPixels ? outMetrics.widthPixels : outMetrics.heightPixels;
    }

    private void getUpgrade() {
        Map<String, String> params = new HashMap();
        params.put("appType", "city");
        params.put("phoneType", "Android");
        // The version code is sent under the versionName key.
        params.put("versionName", AppUtils.getAppVersionCode() + "");
        HttpConnection.CommonRequest(false, this, FlavorConfig.BASE_URL + "ylh-api/ver/getVersionInfoHistory?", params, null, new RequestListener<JSONObject>() {
            public void onSuccess(JSONObject obj) throws JSONException {
                Log.e("TAG", obj.toString());
                NewUpData data = (new Gson()).fromJson(obj.toString(), NewUpData.class);
                boolean isshow = data.isForce_update();
                // The server's version name with its dots removed is compared as an integer with
                // the installed version code. Example: "2.1.0" becomes 210, and with version code
                // 208 the dialog opens. A name with characters other than digits and dots makes
                // parseInt throw, and the dialog is not shown.
                if (data.getSysUpdate() != null && Integer.parseInt(data.getSysUpdate().getVersionName().replace(".", "")) > AppUtils.getAppVersionCode()) {
                    PublishNewHomeActivity.this.showUpgradeDialog(isshow, data);
                }

            }

            public void onError(String msg) {
                Log.e("TAG", msg);
            }
        });
    }

    /**
     * When force_update is set, the dialog can't be cancelled and has no cancel button, so the
     * only way forward is the confirm action that starts the download.
     */
    private void showUpgradeDialog(boolean force_update, NewUpData data) {
        String title = MessageFormat.format("发现新版本:V{0}", data.getSysUpdate().getVersionName());
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setTitleText(title);
        String content;
        if (force_update) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            content = "该版本为强制更新版本,请您尽快升级,有重大改变。";
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    dialog.dismiss();
                }
            });
            dialog.setCancelText("暂不更新");
            content = "该版本为普通版本更新";
        }

        // The body is the update-type line followed by the server's version description on a new
        // line.
        dialog.setContentText(MessageFormat.format("{0}\n{1}", new Object[]{content, data.getSysUpdate().getVersionDesc()}));
        dialog.setConfirmText("立即更新");
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // The file name is built from the same pattern as APK_NAME_HOLDER, so a finished
                // download can be found later by tryToInstallDownloadedLatestApk.
                String apkName = String.format("city_freight_latest_%s.apk", data.getSysUpdate().getVersionName());
                PublishNewHomeActivity.this.startDownloadAPK(data.getSysUpdate().getUrl(), apkName);
            }
        });
        dialog.show();
    }

    /**
     * Only http or https URLs start a download; any other URL returns with no dialog and no
     * message. The file goes to FileDownloader's default save root under apkName.
     */
    private void startDownloadAPK(String url, String apkName) {
        if (URLUtil.isNetworkUrl(url)) {
            if (this.mProgressDialog == null) {
                this.mProgressDialog = new ProgressDialog(this);
                this.mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                this.mProgressDialog.setIndeterminate(false);
                this.mProgressDialog.setProgressNumberFormat(null);
                this.mProgressDialog.setCancelable(false);
            }

            this.mProgressDialog.setTitle("正在下载");
            this.mProgressDialog.show();
            FileDownloader.getImpl().create(url).setPath(String.format("%s%s%s", new Object[]{FileDownloadUtils.getDefaultSaveRootPath(), File.separator, apkName})).setListener(new FileDownloadSampleListener() {
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // Progress is a percentage of bytes received: 512 of 2048 bytes gives 0.25 *
                    // 100 = 25.
                    PublishNewHomeActivity.this.mProgressDialog.setProgress((int) ((float) soFarBytes / (float) totalBytes * 100.0F));
                }

                // The dialog updates are posted with runOnUiThread, while saving the path and
                // launching the installer run directly in this callback.
                protected void blockComplete(final BaseDownloadTask task) {
                    PublishNewHomeActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            PublishNewHomeActivity.this.mProgressDialog.setProgress(100);
                            PublishNewHomeActivity.this.mProgressDialog.dismiss();
                        }
                    });
                    // Clearing mVersion on success means the error handler can't re-offer an
                    // update that is already installed.
                    PublishNewHomeActivity.this.mVersion = null;
                    // Stores the finished file path so a later confirm in onNewVersionDetected can
                    // install it without downloading again.
                    SpUtil.saveOrUpdate("latest_apk_path", task.getPath());
                    PublishNewHomeActivity.this.installApk(new File(task.getPath()));
                }

                // On failure the saved path is removed, so tryToInstallDownloadedLatestApk won't
                // pick up a partial file. When the download came from onNewVersionDetected, the
                // version dialog is shown again so the user can retry.
                protected void error(BaseDownloadTask task, Throwable e) {
                    PublishNewHomeActivity.this.toast(PublishNewHomeActivity.this.getString(R.string.download_defeated));
                    SpUtil.remove("latest_apk_path");
                    PublishNewHomeActivity.this.mProgressDialog.cancel();
                    if (PublishNewHomeActivity.this.mVersion != null) {
                        PublishNewHomeActivity.this.onNewVersionDetected(PublishNewHomeActivity.this.mVersion);
                    }

                }
            }).start();
        }
    }

    @Receive({"new_version_detected"})
    public void onNewVersionDetected(final Version version) {
        this.mVersion = version;
        String title = this.getString(R.string.new_version) + version.getData().getVersionName();
        String content = version.getData().getDescription();
        // Only a force value of exactly 1 makes the update mandatory; a mandatory update also gets
        // a marker line in front of the description.
        boolean mForce = version.getData().getForce() == 1;
        if (mForce) {
            content = "[该版本为强制更新版本]\n" + content;
        }

        final SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setTitleText(title);
        if (mForce) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelText(this.getString(R.string.cancel));
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    dialog.dismiss();
                }
            });
        }

        dialog.setContentText(content);
        dialog.setConfirmText(this.getString(R.string.update));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // A previously downloaded APK for this exact version is installed if one exists;
                // only otherwise does a new download start, named with the same pattern as
                // APK_NAME_HOLDER.
                if (!PublishNewHomeActivity.this.tryToInstallDownloadedLatestApk()) {
                    String apkName = String.format("city_freight_latest_%s.apk", version.getData().getVersionName());
                    PublishNewHomeActivity.this.startDownloadAPK(version.getData().getUrl(), apkName);
                }

            }
        });
        dialog.show();
    }

    /**
     * Every check must pass before the cached file is used: a saved path that is non-empty, ends
     * in .apk, a known mVersion, and a path ending in the name for that version. Example: for
     * version "3.2.0" the path must end in city_freight_latest_3.2.0.apk. A matching path whose
     * file is gone returns false, so the caller downloads again.
     */
    private boolean tryToInstallDownloadedLatestApk() {
        String localApkPath = SpUtil.getString("latest_apk_path", null);
        if (!TextUtils.isEmpty(localApkPath) && localApkPath.endsWith(".apk") && this.mVersion != null
                && localApkPath.endsWith(String.format(APK_NAME_HOLDER, this.mVersion.getData().getVersionName()))) {
            File localApkFile = new File(localApkPath);
            if (!localApkFile.exists()) {
                return false;
            } else {
                this.installApk(localApkFile);
                // After the installer is launched this activity finishes, and true tells the
                // caller to skip the download.
                this.finish();
                return true;
            }
        } else {
            return false;
        }
    }

    void installApk(File file) {
        this.setFileCanReadAndWrite(file);
        Intent intent = new Intent("android.intent.action.VIEW");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(this, AppUtils.getAppPackageName() + ".fileprovider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        this.startActivity(intent);
    }

    /**
     * Runs chmod 644 on the file: owner read and write, read for everyone else. The process is
     * started but not waited on, and a failure to start it is only printed.
     */
    private void setFileCanReadAndWrite(File file) {
        String[] command = new String[]{"chmod", "644", file.getAbsolutePath()};
        ProcessBuilder builder = new ProcessBuilder(command);
        try {
            builder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the navigation view to the full shorter screen side, then inflates its header and binds
     * every header view, registering this activity as the click listener so taps reach onClick.
     * The company block and user-type entry start hidden until getPublisherInfoSuccess decides
     * which one to show.
     */
    private void setDrawerlayoutHeadView(NavigationView navigationView) {
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        params.width = this.getWidth();
        navigationView.setLayoutParams(params);
        this.mHeaderView = navigationView.inflateHeaderView(R.layout.nav_header);
        this.userIcon = (CircleImageView) this.mHeaderView.findViewById(R.id.user_icon);
        this.userIcon.setOnClickListener(this);
        this.goto_modify_info = (TextView) this.mHeaderView.findViewById(R.id.goto_modify_info);
        this.goto_modify_info.setOnClickListener(this);
        this.info_panel = (LinearLayout) this.mHeaderView.findViewById(R.id.info_panel);
        this.info_panel.setOnClickListener(this);
        this.order_panel = (LinearLayout) this.mHeaderView.findViewById(R.id.order_panel);
        this.order_panel.setOnClickListener(this);
        this.auth_panel = (LinearLayout) this.mHeaderView.findViewById(R.id.auth_panel);
        this.auth_panel.setOnClickListener(this);
        this.wallet_panel = (LinearLayout) this.mHeaderView.findViewById(R.id.wallet_panel);
        this.wallet_panel.setOnClickListener(this);
        this.invite_panel = (LinearLayout) this.mHeaderView.findViewById(R.id.invite_panel);
        this.invite_panel.setOnClickListener(this);
        this.familiar_panel = (LinearLayout) this.mHeaderView.findViewById(R.id.familiar_panel);
        this.familiar_panel.setOnClickListener(this);
        this.settings_panel = (LinearLayout) this.mHeaderView.findViewById(R.id.settings_panel);
        this.settings_panel.setOnClickListener(this);
        this.tv_renzheng_status = (TextView) this.mHeaderView.findViewById(R.id.tv_renzheng_status);
        this.userName = (TextView) this.mHeaderView.findViewById(R.id.name);
        this.userName.setOnClickListener(this);
        this.payment_panel = (LinearLayout) this.mHeaderView.findViewById(R.id.payment_panel);
        this.payment_panel.setOnClickListener(this);
        this.payment_panel.setVisibility(View.VISIBLE);
        this.userType = (TextView) this.mHeaderView.findViewById(R.id.user_type);
        this.userType.setOnClickListener(this);
        this.invoce_panel = (LinearLayout) this.mHeaderView.findViewById(R.id.invoce_panel);
        this.invoce_panel.setOnClickListener(this);
        this.evalution_panel = (LinearLayout) this.mHeaderView.findViewById(R.id.evalution_panel);
        this.evalution_panel.setOnClickListener(this);
        this.fee_standard_panel = (LinearLayout) this.mHeaderView.findViewById(R.id.fee_standard_panel);
        this.fee_standard_panel.setOnClickListener(this);
        this.callservice_panel = (LinearLayout) this.mHeaderView.findViewById(R.id.callservice_panel);
        this.callservice_panel.setOnClickListener(this);
        this.orderMessageTips = this.mHeaderView.findViewById(R.id.newmessage_tips);
        this.already_company = (LinearLayout) this.mHeaderView.findViewById(R.id.already_company);
        this.already_company.setOnClickListener(this);
        this.companyName = (TextView) this.mHeaderView.findViewById(R.id.company_name);
        this.close = (ImageView) this.mHeaderView.findViewById(R.id.close);
        this.close.setOnClickListener(this);
        this.already_company.setVisibility(View.GONE);
        this.userType.setVisibility(View.GONE);
    }

    /**
     * Settings is the only entry that opens without publisher info. Every other entry needs info
     * cached in AuthUtil; without it the user sees a toast, the drawer closes and a new fetch
     * starts, so a retry can succeed once the info arrives.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.settings_panel) {
            this.startActivity(new Intent(this, UserinfoSettingsActivity.class));
        } else if (AuthUtil.getPublisherInfo() == null) {
            this.toast("信息获取失败，请稍后再试");
            this.drawlayout.closeDrawers();
            this.mPresenter.getPublisherInfo();
        } else {
            switch (v.getId()) {
                // The return here has the same effect as the break in the other cases, since
                // nothing follows the switch.
                case R.id.goto_modify_info:
                    this.gotoIntent(UserInfomationActivity.class);
                    return;
                case R.id.user_icon:
                    this.gotoIntent(UserInfomationActivity.class);
                    break;
                case R.id.name:
                    this.gotoIntent(UserInfomationActivity.class);
                    break;
                case R.id.user_type:
                    this.gotoIntent(PublisherCompanyRenzheng.class);
                    break;
                case R.id.info_panel:
                break;
                case R.id.order_panel:
                    // The order screen gets position 0 through the pos extra.
                    Intent intent = new Intent(this, OrderHomeActivity.class);
                    intent.putExtra("pos", 0);
                    this.startActivity(intent);
                    break;
                case R.id.auth_panel:
                    this.gotoIntent(PublisherCompanyRenzheng.class);
                    break;
                case R.id.wallet_panel:
                    SRouter.nav(new WalletMainRoute());
                    break;
                case R.id.invite_panel:
                    this.gotoIntent(InvitePrizeActivity.class);
                    break;
                case R.id.familiar_panel:
                    this.gotoIntent(PublisherMyDriverActivity.class);
                    break;
                case R.id.payment_panel:
                    this.gotoIntent(DriverPaymentOrderListActivity.class);
                    break;
                case R.id.invoce_panel:
                    this.invoceIntent();
                    break;
                case R.id.evalution_panel:
                    this.gotoIntent(EvaluateListActivity.class);
                    break;
                case R.id.fee_standard_panel:
                    // The fee-standard page is shown in a web-view dialog fragment, with the URL
                    // built from the flavour's base URL.
                    WebViewDialogFragment.newInstance(FlavorConfig.BASE_URL + "/city-zuul/user/city-user/freightRate.html", "资费标准").show(this.getSupportFragmentManager(), this.getClass().getName());
                    break;
                case R.id.already_company:
                    this.gotoIntent(PublisherCompanyRenzheng.class);
                    break;
                case R.id.callservice_panel:
                    CallServiceMaterialDialogUtil.show(this);
                    break;
                case R.id.close:
                    this.drawlayout.closeDrawers();
            }

        }
    }

    private void gotoIntent(Class mClass) {
        this.startActivity(new Intent(this, mClass));
    }

    /**
     * A user type of "1" from the common module's user is sent to company certification with a
     * prompt. Otherwise invoices open only when the cached publisher state is 2, and any other
     * state gets a prompt to certify. When publisherInfo or its data is null, nothing happens.
     */
    private void invoceIntent() {
        if ("1".equals(ConfigModuleCommon.getSUser().getUserType())) {
            SweetDailogUtil.showNormal(this, "企业货主才能开具发票,去认证企业货主吧!", new SweetAlertDialog.OnSweetClickListener() {
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    PublishNewHomeActivity.this.startActivity(new Intent(PublishNewHomeActivity.this, PublisherCompanyRenzheng.class));
                    PublishNewHomeActivity.this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            });
        } else if (this.publisherInfo != null && this.publisherInfo.data != null) {
            // The state is compared as the string "2", which gives the same result as comparing
            // the int with 2.
            if ("2".equals(this.publisherInfo.data.getState() + "")) {
                this.startActivity(new Intent(this, InvoceMainActivity.class));
                this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
            } else {
                SweetDailogUtil.showNormal(this, "你还未认证通过,请先去认证!", new SweetAlertDialog.OnSweetClickListener() {
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        PublishNewHomeActivity.this.startActivity(new Intent(PublishNewHomeActivity.this, PublisherCompanyRenzheng.class));
                        PublishNewHomeActivity.this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    }
                });
            }
        }

    }

    @Receive({"register_success"})
    public void getNewUserCouponSpree() {
        Log.d("Okhttp", "----------");
        Log.d("Okhttp", "----------" + AuthUtil.check());
        if (AuthUtil.check()) {
            this.mPresenter.getNewUserCouponSpree();
        }

    }

    @Receive({"order_status_changed"})
    public void hasOrderStatusChanged() {
        this.messageTips.setVisibility(View.VISIBLE);
        this.orderMessageTips.setVisibility(View.VISIBLE);
    }

    @Receive({"fresh_order_status_changed"})
    public void freshOrderTips() {
        this.messageTips.setVisibility(View.GONE);
        this.orderMessageTips.setVisibility(View.GONE);
    }

    protected void onDestroy() {
        super.onDestroy();

        try {
            // The event binding is released once, and any exception from unbinding is ignored so
            // it can't break teardown.
            if (this.mApolloBinder != null && !this.mApolloBinder.isUnbind()) {
                this.mApolloBinder.unbind();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Maps each home tab to the fragment tag used in switchContent and the fragment class it
     * creates by reflection. Class.newInstance needs a public no-argument constructor on each
     * class.
     */
    public static enum FragmentTab {
        NORMAL("normal", PublishHomeFragment.class),
        DISTRICT("district", PublishHomeDistricteFragment.class);

        private String tag;
        private Class cls;

        private FragmentTab(String tag, Class cls) {
            this.tag = tag;
            this.cls = cls;
        }

        public String getTag() {
            return this.tag;
        }

        public Class getCls() {
            return this.cls;
        }
    }
}
