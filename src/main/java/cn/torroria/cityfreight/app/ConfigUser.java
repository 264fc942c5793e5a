package cn.torroria.cityfreight.app;

import cn.torroria.cityfreight.bean.response.LoginResult;
import cn.torroria.cityfreight.util.AuthUtil;

import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.tcps.PublisherInfo;

/**
 * The signed-in user, read from the login result the login screens save (AuthUtil), so it
 * survives a restart of the app.
 */
public class ConfigUser implements ConfigModuleCommon.User {
    private static final ConfigUser INSTANCE = new ConfigUser();

    public static ConfigUser getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return AuthUtil.check();
    }

    @Override
    public String getUserId() {
        LoginResult result = AuthUtil.get();
        return result == null ? null : result.getId();
    }

    @Override
    public int getRoleType() {
        LoginResult result = AuthUtil.get();
        return result == null ? 0 : result.getRoleType();
    }

    public String getMobilePhoneNumber() {
        LoginResult result = AuthUtil.get();
        return result == null ? null : result.getTel();
    }

    public String getUserName() {
        PublisherInfo info = AuthUtil.getPublisherInfo();
        return info == null ? null : info.getNickName();
    }
}
