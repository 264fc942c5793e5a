/*
 * Write-only request bean: the holder's user name, ID card number, bank card number and new
 * password each have a setter and no getter, and all stay null until set.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Sets a new wallet pay password after the card holder was checked.
 */
public class WalletResetPasswordsBody {

    private String userName;
    private String idCard;
    private String bankNo;
    private String password;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
