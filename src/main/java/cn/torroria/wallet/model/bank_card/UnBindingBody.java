/*
 * Getter/setter body for the unbind request. Every field is a String, and nothing is checked when
 * a value is set.
 */
package cn.torroria.wallet.model.bank_card;

/**
 * What unbinding a card from the card list sends: the app type, the user, the pay password and
 * the card's account number (bankNo).
 */
public class UnBindingBody {
    /**
     * A String here, unlike the int appType of CheckVerifyCodeBindBankCardRequestModel.
     */
    private String appType;
    private String userId;
    /**
     * The pay password exactly as the setter received it; getPassword returns the same String.
     */
    private String password;
    /**
     * The card's account number, the same value the card pay bodies send as accountNumber.
     */
    private String bankNo;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
