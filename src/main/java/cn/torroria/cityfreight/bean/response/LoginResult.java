/*
 * Login response model that extends Entry with the user's id, token, phone, role and status codes,
 * units text and unread count. Gson fills most fields from the annotated keys.
 * LoginResult_Preference copies the same fourteen fields into SharedPreferences and rebuilds an
 * instance from them through the no-argument constructor and the setters.
 */
package cn.torroria.cityfreight.bean.response;

import com.google.gson.annotations.SerializedName;

public class LoginResult extends Entry {

    /**
     * Has no annotation, so Gson matches it by the field name userStatus under its default naming;
     * the same holds for userAttr and roleType below.
     */
    private String userStatus;
    @SerializedName("id")
    private String id;
    /**
     * The JSON key fbzstate differs from both the field name and the IsProhibit key used in
     * preferences, so changing the key string here stops the field from being filled.
     */
    @SerializedName("fbzstate")
    private int isProhibit;
    @SerializedName("paymentMode")
    private int paymentMode;
    @SerializedName("level")
    private int level;
    @SerializedName("token")
    private String token;
    @SerializedName("tel")
    private String tel;
    @SerializedName("units")
    private String units;   //单位
    /**
     * Copied into preferences by LoginResult_Preference, so a stored value reflects the count at
     * the moment of saving.
     */
    @SerializedName("unReadMsgCnt")
    private int unReadMsgCnt;
    @SerializedName("type")
    private int type;
    @SerializedName("registerTime")
    private int registerTime;
    @SerializedName("userType")
    private int userType;

    private String userAttr;
    private int roleType;

    /**
     * Needed by LoginResult_Preference.get, which creates an empty instance and fills it through
     * the setters.
     */
    public LoginResult() {

    }

    /**
     * Sets every field declared here except userStatus, which stays null until setUserStatus is
     * called. Most parameters share the types int or String, so swapping two arguments still
     * compiles.
     */
    public LoginResult(String id, int isProhibit, int paymentMode, int level, String token, String tel, String units, int unReadMsgCnt, int type, int registerTime, int userType, String userAttr, int roleType) {
        this.id = id;
        this.isProhibit = isProhibit;
        this.paymentMode = paymentMode;
        this.level = level;
        this.token = token;
        this.tel = tel;
        this.units = units;
        this.unReadMsgCnt = unReadMsgCnt;
        this.type = type;
        this.registerTime = registerTime;
        this.userType = userType;
        this.userAttr = userAttr;
        this.roleType = roleType;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getUserAttr() {
        return userAttr;
    }

    public void setUserAttr(String userAttr) {
        this.userAttr = userAttr;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }


    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsProhibit() {
        return isProhibit;
    }

    public void setIsProhibit(int isProhibit) {
        this.isProhibit = isProhibit;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public void setUnReadMsgCnt(int unReadMsgCnt) {
        this.unReadMsgCnt = unReadMsgCnt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(int registerTime) {
        this.registerTime = registerTime;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
