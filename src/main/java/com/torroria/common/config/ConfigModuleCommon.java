/*
 * Holds the signed-in user and the payment settings in static fields that the host app fills
 * through the setters. It also passes on the server base URL from the flavor's FlavorConfig. Each
 * getter returns null until its setter has run, so readers depend on the host having set the value
 * first.
 */
package com.torroria.common.config;

import cn.torroria.cityfreight.bean.response.LoginResult;

import config.FlavorConfig;

/**
 * What the common modules need from the host app: the signed-in user, the pay settings and the
 * server address. The app hands them in at start (App.onCreate).
 */
public class ConfigModuleCommon {
    private static User sUser;
    private static PayConfig sPayConfig;

    public static void setSUser(User user) {
        sUser = user;
    }

    public static User getSUser() {
        return sUser;
    }

    public static void setSPayConfig(PayConfig payConfig) {
        sPayConfig = payConfig;
    }

    public static PayConfig getSPayConfig() {
        return sPayConfig;
    }

    /**
     * The value is read from the flavor constant on every call rather than stored, so it matches
     * the flavor that was built.
     */
    public static String getBaseUrl() {
        return FlavorConfig.BASE_URL;
    }

    /**
     * The signed-in user as the host app keeps it in memory.
     */
    public interface User {
        String getUserId();

        int getRoleType();

        String getUserType();

        String getUserAttr();

        int getAppType();

        int getAppTypeForMall();

        String getUserName();

        String getMobilePhoneNumber();

        boolean isLogin();

        boolean isAuthentication();

        /**
         * Takes the session a login has just saved.
         */
        void updateUser(LoginResult loginResult);
    }

    /**
     * The host app's payment settings.
     */
    public interface PayConfig {
        String getWXAppId();
    }
}
