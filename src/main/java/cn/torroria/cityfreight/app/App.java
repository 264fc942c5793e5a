/*
 * Sets up the process-wide services once when the process starts. The Dagger component is built
 * first, then the utility and toast libraries and the local database. The saved login is restored
 * and handed, with the pay settings, to the shared modules before payment, Apollo, routing,
 * downloads and the two push clients start. The instance also keeps the last position fix, which
 * screens read through getLocation and checkLocation.
 */
package cn.torroria.cityfreight.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.torroria.cityfreight.bean.other.Location;
import cn.torroria.cityfreight.config.dbflow.AppDatabase;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;
import cn.torroria.cityfreight.injection.component.DaggerApplicationComponent;
import cn.torroria.cityfreight.util.AuthUtil;
import cn.torroria.pay.TorroRiaPay;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;
import com.huawei.hms.api.HuaweiApiClient;
import com.liulishuo.filedownloader.FileDownloader;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.torroria.common.config.ConfigModuleCommon;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashSet;
import java.util.Set;

/**
 * The application: builds the Dagger component and starts the libraries and modules the screens
 * use.
 */
public class App extends Application {
    /** The Huawei push connection, ended at logout. */
    public HuaweiApiClient mHwPushClient;
    /**
     * Holds whatever setLocation last stored; it stays null until the first call.
     */
    private Location location;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built before any other step, so ApplicationComponent.Instance already holds the
        // component when the later libraries and modules start.
        ApplicationComponent.Instance.init(DaggerApplicationComponent.builder().application(this).build());
        Utils.init(this);
        ToastUtils.init(this);
        // Registers AppDatabase under the file name CityFreightDriver, so its tables live in the
        // same file across restarts.
        FlowManager.init(new FlowConfig.Builder(this)
                .addDatabaseConfig(DatabaseConfig.builder(AppDatabase.class).databaseName("CityFreightDriver").build())
                .build());
        // Restores the saved login, so ConfigUser answers correctly from the first screen on; if
        // AuthUtil.get() returns null, isLogin reports false.
        ConfigUser.getInstance().updateUser(AuthUtil.get());
        // The shared modules reach the user and the WeChat app id only through these two hooks, so
        // both are set before any module screen can open.
        ConfigModuleCommon.setSUser(ConfigUser.getInstance());
        ConfigModuleCommon.setSPayConfig(ConfigPay.getInstance());
        TorroRiaPay.init(this);
        // Apollo is started with its generated binders and the Android main-thread scheduler.
        Apollo.init(ApolloBinderGeneratorImpl.instance(), AndroidSchedulers.mainThread(), this);
        initRouter();
        FileDownloader.setup(this);
        JPushInterface.init(this);
        mHwPushClient = new HuaweiApiClient();
        mHwPushClient.connect();
    }

    /**
     * The last known position, or null before the first fix.
     */
    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Whether there is a position fix to use.
     */
    public boolean checkLocation() {
        // Both the wrapper and its AMapLocation must be present, so a Location stored with no map
        // fix still counts as no position.
        return location != null && location.getAMapLocation() != null;
    }

    /**
     * ARouter finds its route tables by scanning the installed APK, which is not there when the
     * app runs on the JVM. It reads them from its cache instead when the app version is the one
     * cached, so the tables of this tree are written into that cache before it starts.
     */
    private void initRouter() {
        // Each name becomes Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$" + name; for example,
        // "Root$$app" gives the app module's root table. A module whose tables are left out of
        // this list has its routes never loaded.
        Set<String> tables = new HashSet<>();
        for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Root$$modulePersonInfo", "Providers$$modulePersonInfo",
                "Root$$moduleWallet", "Root$$moduleMall", "Root$$moduleGoods", "Root$$moduleCommon", "Interceptors$$moduleCommon"}) {
            tables.add(Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$" + table);
        }
        try {
            // The installed versionName and versionCode are stored as the cache's last version, so
            // ARouter accepts the cached table set as current.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // commit writes synchronously, so the cache is complete before ARouter.init runs.
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package not being found cannot be recovered from; the unchecked
            // exception stops startup.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }
}
