package cn.torroria.cityfreight.app;

import android.app.Application;

import cn.torroria.cityfreight.bean.other.Location;
import cn.torroria.cityfreight.config.dbflow.AppDatabase;
import cn.torroria.cityfreight.injection.component.ApplicationComponent;
import cn.torroria.cityfreight.injection.component.DaggerApplicationComponent;

import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.torroria.common.config.ConfigModuleCommon;

/**
 * The application: builds the Dagger component and starts the libraries and modules the screens
 * use.
 */
public class App extends Application {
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
        ConfigModuleCommon.setSUser(ConfigUser.getInstance());
    }

    /**
     * The last known position, or null before the first fix.
     */
    public Location getLocation() {
        return location;
    }

    /**
     * Whether there is a position fix to use.
     */
    public boolean checkLocation() {
        return location != null && location.getAMapLocation() != null;
    }
}
