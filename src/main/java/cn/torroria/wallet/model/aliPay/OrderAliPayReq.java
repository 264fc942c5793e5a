/*
 * A write-only request body: callers fill userId, orderId and money through setters, and no
 * getters are declared.
 */
package cn.torroria.wallet.model.aliPay;

/**
 * Request body for paying an order or its fees with Alipay: who pays, which order and how much.
 */
public class OrderAliPayReq {
    private String userId;
    private String orderId;
    /**
     * The amount is text and is kept exactly as the caller formats it.
     */
    private String money;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
