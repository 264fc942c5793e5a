/*
 * Holds the three values a confirm request needs, each set through a setter. The serial ties the
 * typed code to the pending trade it was sent for.
 */
package cn.torroria.wallet.model.pocket;

/**
 * Confirms a pending bank-card payment or recharge: its serial and the SMS code typed.
 */
public class PocketChargeAsyReq {
    private String userId;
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
