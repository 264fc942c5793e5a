/*
 * Collects phone, code and userClass through setters only; there are no getters, and unset fields
 * stay null.
 */
package cn.torroria.cityfreight.ui.usercenter.model.login;

/**
 * Phone and SMS code login; the repository encrypts its JSON before sending.
 */
public class LoginReq {
    private String tel;
    private String vcode;
    private String userClass;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass;
    }
}
