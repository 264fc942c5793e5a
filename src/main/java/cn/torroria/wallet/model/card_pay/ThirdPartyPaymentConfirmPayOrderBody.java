package cn.torroria.wallet.model.card_pay;

/**
 * Body confirming an order paid by bank card: the user, the serial the get-code answer gave and the
 * SMS code typed.
 */
public class ThirdPartyPaymentConfirmPayOrderBody {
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
