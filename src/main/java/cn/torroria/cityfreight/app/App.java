package cn.torroria.cityfreight.app;

import android.app.Application;

import cn.torroria.cityfreight.bean.other.Location;
import cn.torroria.cityfreight.config.dbflow.AppDatabase;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;
import cn.torroria.cityfreight.injection.component.DaggerApplicationComponent;
import cn.torroria.cityfreight.util.AuthUtil;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$rsCity;
import com.alibaba.android.arouter.routes.ARouter$$Group$$usercenter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$wallet;
import com.alibaba.android.arouter.routes.ARouter$$Group$$personInfo;
import com.alibaba.android.arouter.routes.ARouter$$Group$$order;
import com.alibaba.android.arouter.routes.ARouter$$Group$$mall;
import com.alibaba.android.arouter.routes.ARouter$$Group$$goods;
import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;
import com.huawei.hms.api.HuaweiApiClient;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.torroria.common.config.ConfigModuleCommon;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The application: builds the Dagger component and starts the libraries and modules the screens
 * use.
 */
public class App extends Application {
    /** The Huawei push connection, ended at logout. */
    public HuaweiApiClient mHwPushClient;
    private Location location;

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationComponent.Instance.init(DaggerApplicationComponent.builder().application(this).build());
        Utils.init(this);
        ToastUtils.init(this);
        FlowManager.init(new FlowConfig.Builder(this)
                .addDatabaseConfig(DatabaseConfig.builder(AppDatabase.class).databaseName("CityFreightDriver").build())
                .build());
        ConfigUser.getInstance().updateUser(AuthUtil.get());
        ConfigModuleCommon.setSUser(ConfigUser.getInstance());
        ConfigModuleCommon.setSPayConfig(ConfigPay.getInstance());
        Apollo.init(ApolloBinderGeneratorImpl.instance(), AndroidSchedulers.mainThread(), this);
        initRouter();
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
        return location != null && location.getAMapLocation() != null;
    }

    /**
     * ARouter finds its route tables by scanning the installed APK, which is not there when the
     * app runs on the JVM; the tables of this tree are handed to it here.
     */
    private void initRouter() {
        ARouter.init(this);
        ARouter router = ARouter.getInstance();
        router.addRouteGroup(new ARouter$$Group$$rsCity());
        router.addRouteGroup(new ARouter$$Group$$usercenter());
        router.addRouteGroup(new ARouter$$Group$$wallet());
        router.addRouteGroup(new ARouter$$Group$$personInfo());
        router.addRouteGroup(new ARouter$$Group$$order());
        router.addRouteGroup(new ARouter$$Group$$mall());
        router.addRouteGroup(new ARouter$$Group$$goods());
    }
}
