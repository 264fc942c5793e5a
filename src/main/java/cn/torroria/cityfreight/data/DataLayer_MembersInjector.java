/*
 * Fills DataLayer's eight data-source fields in one static call. The arguments map one to one, in
 * order, onto mUserDataSource through mIMDataSource, and DaggerApplicationComponent.inject
 * supplies them.
 */
package cn.torroria.cityfreight.data;

/**
 * Hand-written in the form Dagger generates: sets DataLayer's package-private @Inject fields.
 */
public final class DataLayer_MembersInjector {
    /**
     * Private, so the class is used only through its static method.
     */
    private DataLayer_MembersInjector() {
    }

    public static void injectMembers(DataLayer instance, DataLayer.UserDataSource userDataSource,
                                     DataLayer.MallDataSource mallDataSource, DataLayer.AliyunDataSource aliyunDataSource,
                                     DataLayer.GaodeDataSource gaodeDataSource, DataLayer.RegionDataSource regionDataSource,
                                     DataLayer.AppDataSource appDataSource, DataLayer.AlipayDataSource alipayDataSource,
                                     DataLayer.IMDataSource iMDataSource) {
        // The values are assigned as given, null included; nothing checks them.
        instance.mUserDataSource = userDataSource;
        instance.mMallDataSource = mallDataSource;
        instance.mAliyunDataSource = aliyunDataSource;
        instance.mGaodeDataSource = gaodeDataSource;
        instance.mRegionDataSource = regionDataSource;
        instance.mAppDataSource = appDataSource;
        instance.mAlipayDataSource = alipayDataSource;
        instance.mIMDataSource = iMDataSource;
    }
}
