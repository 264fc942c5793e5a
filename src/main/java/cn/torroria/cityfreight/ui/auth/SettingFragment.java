/*
 * Runs the settings screen as a full-screen dialog. afterCreate sets up the toolbar and the shared
 * download ProgressDialog, fills in the version and build text, and shows or hides items by login
 * state. onClick sends each tapped row to a sub-dialog, the share panel, the update check, logout
 * or the service call dialog. The update check compares the server's versionCode with the
 * installed one and broadcasts newer versions through Apollo. The download path runs from
 * showUpgradeDialog to startDownloadAPK to FileDownloader, then a signature check and an install
 * intent, and keeps the APK path in SpUtil.
 */
package cn.torroria.cityfreight.ui.auth;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.bean.response.UpgradeData;
import cn.torroria.cityfreight.bean.response.Version;
import cn.torroria.cityfreight.config.Common;
import cn.torroria.cityfreight.ui.base.BaseFullScreenDialogFragment;
import cn.torroria.cityfreight.ui.base.WebViewDialogFragment;
import cn.torroria.cityfreight.ui.mine.AboutFragment;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.cityfreight.util.CallServiceMaterialDialogUtil;
import cn.torroria.cityfreight.util.PackageUtil;
import cn.torroria.cityfreight.util.RegionUtils;
import cn.torroria.cityfreight.util.SpUtil;
import cn.torroria.cityfreight.util.VersionUtil;
import cn.torroria.mall.library.util.observer.Callback;
import cn.torroria.mall.library.util.observer.CommonSubscriber;
import cn.torroria.widget.toolbar.SimpleToolBar;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.blankj.utilcode.util.AppUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lorsalix.apollo.core.Apollo;

import java.io.File;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * 设置
 */
public class SettingFragment extends BaseFullScreenDialogFragment {

    /**
     * View fields are package-private so SettingFragment_ViewBinding can assign them; they are
     * null again after its unbind.
     */
    SimpleToolBar mToolbar;
    ImageView mImageView;
    TextView mTvVersionName;
    TextView mTvInvitationCode;
    TextView mTvModifyPassword;
    TextView mTvFeedback;
    TextView mTvShare;
    TextView mTvUpdate;
    TextView mTvAboutUs;
    Button mBtnExit;
    /**
     * Created in initToolbar and reused by every download; startDownloadAPK rebuilds it only if it
     * is still null.
     */
    private ProgressDialog mProgressDialog;
    TextView tvBuildTime;
    TextView tvContentMe;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_setting;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        setVersionName();
        // Runs after the binder has filled the view fields, since each of these calls touches
        // them.
        updateItemVisibleByAuth();
    }

    /**
     * The invitation-code row is hidden in both branches. It runs again after logout so the
     * password row and exit button disappear at once.
     */
    private void updateItemVisibleByAuth() {
        if (AuthUtil.check()) {
            mTvModifyPassword.setVisibility(View.VISIBLE);
            mTvInvitationCode.setVisibility(View.GONE);
            mBtnExit.setVisibility(View.VISIBLE);
        } else {
            mTvModifyPassword.setVisibility(View.GONE);
            mTvInvitationCode.setVisibility(View.GONE);
            mBtnExit.setVisibility(View.GONE);
        }
    }

    private void setVersionName() {
        mTvVersionName.setText(getFormatVersion());
        tvBuildTime.setText(getBuildTime());
    }

    public String getFormatVersion() {
        // Dev builds get a test label prefix; the version text that follows is fixed here rather
        // than read from the package.
        return (VersionUtil.isDev() ? "测试版(release)" : "正式版 ") + "3.2.4";
    }

    /**
     * Dev builds append the freight and mall API base URLs on extra lines, so a tester can see
     * which backends the build talks to.
     */
    public String getBuildTime() {
        String tv = String.format("(%s)", "202010241913");
        if (VersionUtil.isDev()) {
            tv += "\nAPP-API:" + Common.FreightAPI.DEV.getUrl();
            tv += "\n商城-API:" + Common.MallAPI.DEV.getUrl();
        }
        return tv;
    }

    private void initToolbar() {
        mToolbar.backMode(this, "设置");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.publish_background_color));
        // 下载
        mProgressDialog = new ProgressDialog(getHostActivity());
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setProgressNumberFormat(null);
    }

    /**
     * Each bound row's click is forwarded here by the binder, so the view id alone picks the
     * action. Unknown ids fall through to default and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invitation_code:
                new InvitationCodeFragment().show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.tv_privacy_policy: // 隐私政策
                // Uses the child fragment manager, so the web view belongs to this dialog rather
                // than the activity.
                WebViewDialogFragment f = WebViewDialogFragment.newInstance("https://www.company.example/statement/privacy.html", "隐私政策");
                f.show(getChildFragmentManager(), getClass().getName());
                break;
            case R.id.tv_modify_password:
                new ModifyPasswordFragment().show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.tv_feedback:
                new FeedbackFragment().show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.tv_share:
                showShare();
                break;
            case R.id.tv_update:
                handleOnCheckUpdate();
                break;
            case R.id.tv_about_us:
                new AboutFragment().show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.btn_exit:
                handleExit();
                break;
            case R.id.tv_content_me:
                showServiceDialog();
                break;
            default:
                break;
        }
    }

    private void getUpgrade() {
        showLoadingDialog();
        // The response is delayed by 2000 ms before reaching the subscriber, so the loading dialog
        // stays up at least that long.
        bind(getDataLayer().getAppDataSource().getUpgrade().delay(2000, TimeUnit.MILLISECONDS))
                .subscribe(new CommonSubscriber<UpgradeData>(new Callback<UpgradeData>() {
                    @Override
                    public void onNext(UpgradeData data) {
                        hideLoadingDialog();
                        // State "0" means update info is present; any other state shows the
                        // latest-version dialog.
                        if (TextUtils.equals(data.getState(), "0")) {
                            boolean forceUpdate = data.isForce_update();
                            UpgradeData.UpdateBean updateBean = data.getUpdate();
                            // The version name with its dots stripped is read as an integer and
                            // compared with the installed version code. For example, "3.2.5"
                            // becomes 325, and the dialog shows only if 325 is greater than the
                            // app's code. A null update bean shows nothing.
                            if (updateBean != null && Integer.parseInt(updateBean.getVersionName().replace(".", "")) > AppUtils.getAppVersionCode())
                                showUpgradeDialog(forceUpdate, updateBean);
                        } else {
                            new SweetAlertDialog(getActivity())
                                    .setContentText(getString(R.string.latest_version))
                                    .setConfirmText(getString(R.string.ensure))
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    //显示升级提示
    private void showUpgradeDialog(boolean forceUpdate, final UpgradeData.UpdateBean updateBean) {
        // Forced and optional updates differ only in cancellation and text; both confirm paths
        // start the same download.
        String title = MessageFormat.format("发现新版本:V{0}", updateBean.getVersionName());
        String message;
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity());
        sweetAlertDialog.setTitleText(title);
        if (forceUpdate) {
            // Back and outside taps are blocked. The cancel button closes both the alert and this
            // settings dialog.
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    SettingFragment.this.dismiss();
                }
            });
            message = "该版本为强制更新版本,请您尽快升级,有重大改变。";
        } else {
            // Back dismisses, but outside taps do not.
            sweetAlertDialog.setCancelable(true);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    sweetAlertDialog.dismiss();
                }
            });
            message = "该版本为普通版本更新";
        }
        sweetAlertDialog.setContentText(MessageFormat.format("{0}\n{1}", message, updateBean.getVersionDesc()));
        sweetAlertDialog.setCancelText("暂不更新");
        sweetAlertDialog.setConfirmText("立即更新");
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                mProgressDialog.setCancelable(false);
                mProgressDialog.setTitle("正在下载");
                // The file name embeds the server version name; for example, "3.3.0" gives
                // city_freight_latest_3.3.0.apk in the downloader's default root.
                String apkName = String.format("city_freight_latest_%s.apk", updateBean.getVersionName());
                startDownloadAPK(updateBean.getUrl(), apkName);
            }
        });
        sweetAlertDialog.show();
    }

    // 下载最新APK并安装
    private void startDownloadAPK(String url, String fileName) {
        // Only http and https URLs pass URLUtil.isNetworkUrl; anything else returns before any
        // dialog shows.
        if (!URLUtil.isNetworkUrl(url)) return;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getHostActivity());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setProgressNumberFormat(null);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setTitle("正在下载");
        mProgressDialog.show();
        FileDownloader.getImpl().create(url)
                .setPath(String.format("%s%s%s", FileDownloadUtils.getDefaultSaveRootPath(), File.separator, fileName))
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Float division keeps the fraction before scaling; for example, 512 of
                        // 2048 bytes gives 0.25 × 100 = 25.
                        mProgressDialog.setProgress((int) ((float) soFarBytes / totalBytes * 100));
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        // Dialog changes are posted with runOnUiThread, so they run on the main
                        // thread whatever thread delivers this callback.
                        getActivity().runOnUiThread(() -> {
                            mProgressDialog.setProgress(100);
                            mProgressDialog.dismiss();
                        });
                        File apkFile = new File(task.getPath());
                        // An APK whose package name or signatures differ from the installed app is
                        // deleted, its saved path removed, and a failure toast shown instead of
                        // installing.
                        if (!hasSameSignatureAsApp(apkFile)) {
                            SpUtil.remove("latest_apk_path");
                            apkFile.delete();
                            getActivity().runOnUiThread(() -> showToast(getString(R.string.download_defeated)));
                            return;
                        }
                        // The path is stored only after the signature check passes, so
                        // "latest_apk_path" never points to a rejected file.
                        SpUtil.saveOrUpdate("latest_apk_path", task.getPath());
                        openInstallPackager(apkFile);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On failure the stored path is cleared and the progress dialog cancelled,
                        // so no stale APK path survives a failed download.
                        showToast(getString(R.string.download_defeated));
                        SpUtil.remove("latest_apk_path");
                        mProgressDialog.cancel();
                    }

                })
                .start();
    }

    // 校验安装包与当前应用的包名及签名一致
    private boolean hasSameSignatureAsApp(File file) {
        // Returns false if the archive cannot be parsed, has no signatures, or any lookup throws.
        // Otherwise both the package name and the ordered signature arrays must match.
        try {
            PackageManager pm = getActivity().getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) return false;
            PackageInfo installed = pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
            return TextUtils.equals(archive.packageName, installed.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    //打开安装包
    private void openInstallPackager(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private void showShare() {
        // Fills a OnekeyShare panel with fixed title, text and links plus the app name as site,
        // then shows it over the host activity.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle("标题");
        // 标题链接
        oks.setTitleUrl("http://sharesdk.cn");
        // 分享文本
        oks.setText("我是分享文本");
        // 分享链接
        oks.setUrl("http://sharesdk.cn");
        // 评论
        oks.setComment("我是测试评论文本");
        // 网站名称
        oks.setSite(getString(R.string.app_name));
        // 网站地址
        oks.setSiteUrl("http://sharesdk.cn");


        // 启动分享GUI
        oks.show(getActivity());
    }

    private void handleExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.determine_the_exit);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Order matters. Auth is cleared first, then the picked city is reset and
                // announced, push aliases are dropped and the push client disconnected. Only then
                // are items re-hidden, LOGOUT_SUCCESS emitted and the dialog closed.
                showLoadingDialog();
                AuthUtil.clear();
                RegionUtils.saveUserPickCity("", "", "");
                Apollo.emit("user_pick_city_changed");
                JPushInterface.setAlias(AppContext.get(), "", null);
                AppContext.get().mHwPushClient.disconnect();
                updateItemVisibleByAuth();
                showToast(getString(R.string.exit_the_success));
                hideLoadingDialog();
                // 发出退出消息
                Apollo.emit("LOGOUT_SUCCESS");
                // dismissAllowingStateLoss avoids an exception if the activity has already saved
                // its state.
                dismissAllowingStateLoss();
            }
        });
        builder.show();

    }

    // 检查新版本
    private void handleOnCheckUpdate() {
        showLoadingDialog();
        // 请求失败时回退为当前版本信息
        Version.DataBean dataBean = new Version.DataBean();
        dataBean.setForce(0);
        dataBean.setVersionCode(PackageUtil.getVersionCode());
        dataBean.setVersionName(PackageUtil.getVersionName());
        Version version = new Version();
        version.setMessage("");
        version.setState("0");
        version.setData(dataBean);
        bind(getDataLayer().getAppDataSource().getLatestAppVersion()
                .doOnError(throwable -> {

                }))
                .onErrorReturnItem(version)
                .doFinally(() -> {
                    hideLoadingDialog();
                })
                .subscribe(response -> {
                    // A server versionCode equal to or below the installed one, or missing data,
                    // counts as up to date. For example, server 40 against installed 40 shows the
                    // dialog.
                    if (response.getData() == null || response.getData().getVersionCode() <= PackageUtil.getVersionCode()) {
                        // 当前已是最新版本
                        new SweetAlertDialog(getActivity())
                                .setContentText(getString(R.string.latest_version))
                                .setConfirmText(getString(R.string.ensure))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                }).show();
                    } else {
                        // Newer versions are not handled here; the response is broadcast as
                        // "new_version_detected" for whatever subscribes to it.
                        Apollo.emit("new_version_detected", response);
                    }
                }, throwable -> {

                });
    }

    //联系服务电话
    private void showServiceDialog() {
        CallServiceMaterialDialogUtil.show(getActivity());
    }
}
