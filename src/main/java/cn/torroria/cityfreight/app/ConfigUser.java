/*
 * Answers the shared modules' questions about the current user from two sources. One is the
 * LoginResult kept in memory through updateUser; the other is the certification record that
 * AuthUtil.getPublisherInfo returns on every call. Each getter checks for null first: before login
 * they return null, or 0 for the role type. App calls updateUser at startup with the saved result.
 */
package cn.torroria.cityfreight.app;

import android.text.TextUtils;

import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.util.AuthUtil;

import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.tcps.PublisherInfo;

/**
 * The signed-in user in memory: set at login (updateUser) and, after a restart, reloaded from the
 * login result the login screens saved (AuthUtil).
 */
public class ConfigUser implements ConfigModuleCommon.User {
    /** This app's number among the maker's apps that share the common modules. */
    private static final int APP_TYPE = 1;
    private static final ConfigUser INSTANCE = new ConfigUser();
    /**
     * Replaced whole by updateUser; passing null signs the user out for every getter below.
     */
    private LoginResult loginResult;

    public static ConfigUser getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateUser(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    @Override
    public boolean isLogin() {
        // A result whose id is null or empty counts as logged out, even though it is stored.
        return loginResult != null && !TextUtils.isEmpty(loginResult.getId());
    }

    @Override
    public boolean isAuthentication() {
        PublisherInfo info = AuthUtil.getPublisherInfo();
        // Only state 2 counts as certified; any other state, or no record at all, gives false.
        return info != null && info.getState() == 2;
    }

    @Override
    public String getUserId() {
        return loginResult == null ? null : loginResult.getId();
    }

    @Override
    public int getRoleType() {
        return loginResult == null ? 0 : loginResult.getRoleType();
    }

    @Override
    public String getUserType() {
        // The numeric user type is returned as text; for example, 3 becomes "3". It is null only
        // before login.
        return loginResult == null ? null : String.valueOf(loginResult.getUserType());
    }

    @Override
    public String getUserAttr() {
        return loginResult == null ? null : loginResult.getUserAttr();
    }

    @Override
    public int getAppType() {
        return APP_TYPE;
    }

    @Override
    public int getAppTypeForMall() {
        // Returns the same APP_TYPE as getAppType, so the mall sees this app under the same
        // number.
        return APP_TYPE;
    }

    @Override
    public String getMobilePhoneNumber() {
        return loginResult == null ? null : loginResult.getTel();
    }

    @Override
    public String getUserName() {
        PublisherInfo info = AuthUtil.getPublisherInfo();
        // The name comes from the certification record's nickname, not from the login result, so
        // it stays null until that record exists.
        return info == null ? null : info.getNickName();
    }
}
