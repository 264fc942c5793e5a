/*
 * Holds one password string, settable but not readable through this class.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Checks a wallet pay password.
 */
public class ComparePasswordBody {

    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
