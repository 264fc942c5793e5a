/*
 * Holds only the pay password to be checked; nothing here reads it back.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Checks the wallet pay password.
 */
public class UserAccountPasswordBody {

    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
