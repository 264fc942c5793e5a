/*
 * Sends the phone number with both the current and the new password in one request; nothing here
 * compares or checks them.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Changes the login password.
 */
public class ModifyPasswordBody {

    private String tel;
    private String oldPassword;
    private String newPassword;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
