/*
 * Collects four text fields of a one-tap login request through setters only; each stays null
 * unless set, and nothing here checks them.
 */
package cn.torroria.cityfreight.ui.usercenter.model.onekeylogin;

/**
 * Body of oneClickLogin: the carrier token plus this device.
 */
public class OneKeyLoginReq {
    private String token;
    private String appType;
    private String mobileCode;
    private String userClass;

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass;
    }
}
