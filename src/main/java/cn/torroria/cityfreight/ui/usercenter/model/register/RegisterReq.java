/*
 * A plain request body for registration. It holds the phone number, verification code, parent
 * code, user class and registration place, all as strings, with plain getters and setters and no
 * checks.
 */
package cn.torroria.cityfreight.ui.usercenter.model.register;

public class RegisterReq {

    private String parentCode;
    private String registerAddress;
    /**
     * Latitude and longitude are kept as strings, so the caller formats them; nothing here parses
     * or checks them.
     */
    private String registerLat;
    private String registerLon;
    private String tel;
    private String vcode;
    private String userClass;
    /**
     * Every new instance starts with source "2" and keeps it unless setSource replaces it; all
     * other fields start null.
     */
    private String source= "2";

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getRegisterLat() {
        return registerLat;
    }

    public void setRegisterLat(String registerLat) {
        this.registerLat = registerLat;
    }

    public String getRegisterLon() {
        return registerLon;
    }

    public void setRegisterLon(String registerLon) {
        this.registerLon = registerLon;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getUserClass() {
        return userClass;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
