/*
 * Holds the phone number and password of one login attempt; only setters exist, so nothing here
 * reads them back.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Phone and password login.
 */
public class LoginBody {

    private String tel;
    private String password;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
