/*
 * Setter-only body for the first step of a card order payment. The serial in its answer is what
 * CardPaymentConfirmPayOrderBody later sends with the typed code.
 */
package cn.torroria.wallet.model.card_pay;

/**
 * Body asking for the SMS code of an order paid by bank card: who pays, which order, how much,
 * from which bound card (its account number), what is paid (payType) and the payment kind
 * (paymentTypes). The answer's serial goes back in the confirm body.
 */
public class CardPaymentPayOrderGetCodeBody {
    private String userId;
    private String orderId;
    /**
     * The amount travels as a String in whatever form the caller builds, such as "12.50"; nothing
     * here parses or rounds it.
     */
    private String money;
    private String accountNumber;
    /**
     * payType and paymentTypes are plain ints with no default set, so one that is never set is
     * sent as 0.
     */
    private int payType;
    private int paymentTypes;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPaymentTypes(int paymentTypes) {
        this.paymentTypes = paymentTypes;
    }
}
