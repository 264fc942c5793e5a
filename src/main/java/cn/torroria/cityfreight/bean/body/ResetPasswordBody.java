/*
 * Sends the phone number, the SMS validation code and the new password together; nothing here
 * checks the code or the password.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Resets the login password with an SMS code.
 */
public class ResetPasswordBody {

    private String tel;
    private String validateCode;
    private String password;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
