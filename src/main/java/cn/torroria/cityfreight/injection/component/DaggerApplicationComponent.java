/*
 * Implements ApplicationComponent with one DoubleCheck-wrapped provider per data source and one
 * for DataLayer, so each object is created on first request and reused afterwards. inject pulls
 * all eight sources and hands them to DataLayer_MembersInjector; getDataLayer returns the shared
 * DataLayer but does not inject it. The only way to create one is builder(), then
 * application(...), then build().
 */
package cn.torroria.cityfreight.injection.component;

import android.app.Application;

import cn.torroria.cityfreight.data.DataLayer;
import cn.torroria.cityfreight.data.DataLayer_MembersInjector;
import cn.torroria.cityfreight.data.repository.AlipayRepository;
import cn.torroria.cityfreight.data.repository.AliyunRepository;
import cn.torroria.cityfreight.data.repository.AppRepository;
import cn.torroria.cityfreight.data.repository.GaodeRepository;
import cn.torroria.cityfreight.data.repository.IMRepository;
import cn.torroria.cityfreight.data.repository.MallRepository;
import cn.torroria.cityfreight.data.repository.RegionRepository;
import cn.torroria.cityfreight.data.repository.UserRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-written in the form Dagger generates for ApplicationComponent: every data source and the
 * DataLayer are singletons of the component.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private final Application application;
    /**
     * DoubleCheck.provider runs the wrapped constructor at most once, even when get() is called
     * concurrently, and returns that instance from then on.
     */
    private final Provider<DataLayer.UserDataSource> userDataSourceProvider = DoubleCheck.provider(UserRepository::new);
    private final Provider<DataLayer.MallDataSource> mallDataSourceProvider = DoubleCheck.provider(MallRepository::new);
    private final Provider<DataLayer.AliyunDataSource> aliyunDataSourceProvider = DoubleCheck.provider(AliyunRepository::new);
    private final Provider<DataLayer.GaodeDataSource> gaodeDataSourceProvider = DoubleCheck.provider(GaodeRepository::new);
    private final Provider<DataLayer.RegionDataSource> regionDataSourceProvider = DoubleCheck.provider(RegionRepository::new);
    private final Provider<DataLayer.AppDataSource> appDataSourceProvider = DoubleCheck.provider(AppRepository::new);
    private final Provider<DataLayer.AlipayDataSource> alipayDataSourceProvider = DoubleCheck.provider(AlipayRepository::new);
    private final Provider<DataLayer.IMDataSource> iMDataSourceProvider = DoubleCheck.provider(IMRepository::new);
    /**
     * getDataLayer hands out this instance, and injecting it is a separate call to inject.
     */
    private final Provider<DataLayer> dataLayerProvider = DoubleCheck.provider(DataLayer::new);

    /**
     * Private, so the only way in is build(), which has already checked that application is set.
     */
    private DaggerApplicationComponent(Builder builder) {
        this.application = builder.application;
    }

    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(DataLayer dataLayer) {
        // Injecting two DataLayer objects gives both the same repository instances, because each
        // provider returns its cached one.
        DataLayer_MembersInjector.injectMembers(dataLayer, userDataSourceProvider.get(), mallDataSourceProvider.get(),
                aliyunDataSourceProvider.get(), gaodeDataSourceProvider.get(), regionDataSourceProvider.get(),
                appDataSourceProvider.get(), alipayDataSourceProvider.get(), iMDataSourceProvider.get());
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public DataLayer getDataLayer() {
        return dataLayerProvider.get();
    }

    private static final class Builder implements ApplicationComponent.Builder {
        private Application application;

        @Override
        public ApplicationComponent.Builder application(Application application) {
            // A null Application is rejected here with a NullPointerException, before build() is
            // ever called.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public ApplicationComponent build() {
            // Covers build() called without application(); the message names
            // android.app.Application.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }
    }
}
