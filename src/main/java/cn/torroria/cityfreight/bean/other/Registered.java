/*
 * Mutable holder of a phone number and a password with a getter and setter for each. It does no
 * validation, so either value may be null or empty.
 */
package cn.torroria.cityfreight.bean.other;

/**
 * Phone and password of an account just registered or reset, handed to the login screen so it
 * can sign in with them.
 */
public class Registered {
    private String tel;
    private String password;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
