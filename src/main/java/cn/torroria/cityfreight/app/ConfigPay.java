/*
 * Holds the fixed WeChat app id in one eagerly created instance. App registers it with
 * ConfigModuleCommon, so the shared pay code gets the id from getWXAppId.
 */
package cn.torroria.cityfreight.app;

import com.torroria.common.config.ConfigModuleCommon;

/**
 * Payment settings of the app: the WeChat Open Platform app id the mall's WeChat payments are
 * made with.
 */
public class ConfigPay implements ConfigModuleCommon.PayConfig {

    /**
     * Created when the class loads, so getInstance needs no lock.
     */
    private static final ConfigPay INSTANCE = new ConfigPay();

    /** WeChat app id of this app (the same id the other WeChat pay screens use). */
    private static final String WX_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";

    private ConfigPay() {
    }

    public static ConfigPay getInstance() {
        return INSTANCE;
    }

    @Override
    public String getWXAppId() {
        return WX_APP_ID;
    }
}
