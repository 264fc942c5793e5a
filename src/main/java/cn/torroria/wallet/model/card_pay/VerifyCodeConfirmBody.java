/*
 * Abstract, so only the named confirm bodies are built. The subclasses add nothing and inherit all
 * three setters.
 */
package cn.torroria.wallet.model.card_pay;

/**
 * What every SMS-code confirmation of a bank-card flow sends: the user, the serial the get-code
 * answer gave and the code typed.
 */
public abstract class VerifyCodeConfirmBody {
    private String userId;
    /**
     * Must be the serial from the data of the matching get-code answer.
     */
    private String txSN;
    private String verifyCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTxSN(String txSN) {
        this.txSN = txSN;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
