/*
 * Setter-only body for the first step of a card payment. Unlike CardPaymentPayOrderGetCodeBody, it
 * carries no payType or paymentTypes.
 */
package cn.torroria.wallet.model.llianPay;

/**
 * Request body for paying an order or its fees from a bound bank card: the backend sends an SMS
 * code to the card's phone and answers with the serial the confirmation sends back.
 */
public class OrderLianLianPayReq {
    private String userId;
    private String orderId;
    /**
     * A String amount passed on as given, such as "88.00"; nothing here parses it.
     */
    private String money;
    private String accountNumber;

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
}
