/*
 * Holds six text fields of the signed-in user in a mutable bean; each field stays null until it is
 * set.
 */
package cn.torroria.cityfreight.ui.usercenter.model;

/**
 * The signed-in user a login or registration hands to the session: id, phone, token, user type
 * (numeric text), account state and registration time.
 */
public class UseSaveComBean {
    private String id;
    private String tel;
    private String token;
    private String userType;
    /**
     * useState and userType are text even when numeric, so compare them with equals, e.g.
     * "1".equals(getUserType()).
     */
    private String useState;
    private String registerTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUseState() {
        return useState;
    }

    public void setUseState(String useState) {
        this.useState = useState;
    }

    /**
     * registerTime has a setter but no getter, so it cannot be read back through this class.
     */
    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }
}
