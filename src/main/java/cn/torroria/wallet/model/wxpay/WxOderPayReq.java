/*
 * Filled through setters only and sent as a request body. money is a string, so its format is
 * whatever the caller writes into it.
 */
package cn.torroria.wallet.model.wxpay;

/**
 * Request body for paying an order, its fees or fuel with WeChat Pay or Alipay: who pays, which
 * order and how much.
 */
public class WxOderPayReq {
    private String userId;
    private String orderId;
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
