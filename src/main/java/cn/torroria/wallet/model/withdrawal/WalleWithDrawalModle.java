/*
 * Sent by WalletDataController.theWalletWithdrawal, which turns it into JSON with Gson. Gson
 * leaves null fields out, so only the fields set for the case in hand reach the backend. passWord
 * and password are separate fields whose keys differ only in case, so the setter used decides
 * which key the password travels under.
 */
package cn.torroria.wallet.model.withdrawal;

/**
 * Request body for paying or withdrawing from the wallet. A bank-card withdrawal sends the card's
 * account number as bankCardId and the password as passWord; a payment sends the order id, a
 * type ("1" freight, "2" invoice) and the password as password.
 */
public class WalleWithDrawalModle {

    private String userId;
    private String bankCardId;
    private String amount;
    private String passWord;
    private String password;
    private String orderId;
    private String type;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
