/*
 * Maps each shared-module app to its number through getAppType, so code compares the user's app
 * type with a named constant instead of a bare int.
 */
package cn.torroria.constants.app;

/**
 * The maker's apps that share the common modules, each with the app type number the user carries
 * (ConfigModuleCommon.getSUser().getAppType()). Only the apps the shared code tells apart are
 * listed.
 */
public enum AppType {
    /** The HCDH app. */
    HCDH(3),
    /** The HCDH app's mall. */
    HCDH_IN_MAll(4);

    private final int appType;

    AppType(int appType) {
        this.appType = appType;
    }

    public int getAppType() {
        return appType;
    }
}
