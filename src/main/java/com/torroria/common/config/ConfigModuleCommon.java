package com.torroria.common.config;

/**
 * What the common module needs from the host app: the signed-in user. The app hands it in at
 * start (App.onCreate).
 */
public class ConfigModuleCommon {
    private static User sUser;

    public static void setSUser(User user) {
        sUser = user;
    }

    public static User getSUser() {
        return sUser;
    }

    /**
     * The signed-in user as the host app keeps it.
     */
    public interface User {
        String getUserId();

        int getRoleType();
    }
}
