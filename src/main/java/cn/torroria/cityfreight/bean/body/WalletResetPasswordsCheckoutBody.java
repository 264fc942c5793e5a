/*
 * Carries the same three holder fields as WalletResetPasswordsBody but no password, each set
 * through its own setter and null until then.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Checks the card holder before the wallet pay password is reset.
 */
public class WalletResetPasswordsCheckoutBody {

    private String userName;
    private String idCard;
    private String bankNo;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
