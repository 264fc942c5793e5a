/*
 * Collects a sign-up: phone, password, SMS captcha, optional invite code and the numeric user
 * type, plus where the user registered. The four register fields are strings and can stay null
 * when no position is known, since nothing here requires them.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Registration, with the place of registration when a location is known.
 */
public class RegisterBody {

    private String tel;
    private String password;
    private String captcha;
    private String inviteCode;
    /**
     * An int, so a user type left unset stays 0.
     */
    private int userType;
    private String registerAddress;
    private String registerAddressCode;
    private String registerLatitude;
    private String registerLongitude;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public void setRegisterAddressCode(String registerAddressCode) {
        this.registerAddressCode = registerAddressCode;
    }

    public void setRegisterLatitude(String registerLatitude) {
        this.registerLatitude = registerLatitude;
    }

    public void setRegisterLongitude(String registerLongitude) {
        this.registerLongitude = registerLongitude;
    }
}
