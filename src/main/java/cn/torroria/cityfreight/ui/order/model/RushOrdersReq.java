/*
 * Pairs an order id with a cyzId in a mutable request object; both fields start null and nothing
 * here checks them.
 */
package cn.torroria.cityfreight.ui.order.model;

/**
 * A driver (cyzId) grabbing an order.
 */
public class RushOrdersReq {
    private String orderId;
    private String cyzId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCyzId() {
        return cyzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }
}
