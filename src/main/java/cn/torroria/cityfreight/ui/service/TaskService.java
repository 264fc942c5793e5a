/*
 * Checks for a newer app version in the background. startCheckUpdate sends an intent carrying
 * ACTION_DOWNLOAD_APK to this service, and onHandleIntent passes that action to
 * handleActionCheckUpdate, which requests the latest version from the app data source. A reply
 * passes only when its data is present and its version code is above the installed one; it is then
 * emitted on the Apollo bus under "new_version_detected". The action constant leads to this check,
 * not to a download.
 */
package cn.torroria.cityfreight.ui.service;

import android.content.Intent;

import cn.torroria.cityfreight.bean.response.Version;
import cn.torroria.cityfreight.ui.base.BaseIntentService;
import cn.torroria.cityfreight.util.AppContext;
import cn.torroria.cityfreight.util.PackageUtil;

import com.blankj.utilcode.util.LogUtils;
import com.lorsalix.apollo.core.Apollo;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

/**
 * @func: 检查版本更新
 */

public class TaskService extends BaseIntentService {

    private static final String TAG = "TaskService";
    private static final String ACTION_DOWNLOAD_APK = "cn.torroria.cityfreight.ui.service.action.DOWNLOAD_APK";

    public TaskService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or any action other than ACTION_DOWNLOAD_APK, returns without doing
        // anything.
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (ACTION_DOWNLOAD_APK.equals(action)) {
            handleActionCheckUpdate();
        }
    }

    /**
     * Uses the application context from AppContext, so no Activity is needed; each call sends
     * another start intent.
     */
    public static void startCheckUpdate() {
        Intent intent = new Intent(AppContext.get(), TaskService.class);
        intent.setAction(ACTION_DOWNLOAD_APK);
        AppContext.get().startService(intent);
    }

    /**
     * 检查版本更新
     */
    private void handleActionCheckUpdate() {
        bind(getDataLayer().getAppDataSource().getLatestAppVersion())
                .filter(new Predicate<Version>() {
                    @Override
                    public boolean test(Version version) throws Exception {
                        // Example: installed code 12 and reply code 13 passes; a reply code of 12
                        // or 11, or null data, is dropped and nothing is emitted.
                        return version.getData() != null && version.getData().getVersionCode() > PackageUtil.getVersionCode();
                    }
                })
                .subscribe(new Consumer<Version>() {
                    @Override
                    public void accept(Version version) throws Exception {
                        Apollo.emit("new_version_detected", version);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures end the chain and are only logged under the okhttp tag.
                        LogUtils.dTag("okhttp", throwable.getMessage());
                    }
                });
    }
}
