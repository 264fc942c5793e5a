/*
 * Pairs an order id with the payment choice; payOnDelivery defaults to false, so leaving it unset
 * means the order is paid now.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Publishes a created order for delivery, paid now or on delivery.
 */
public class ImmediateDeliveryBody {

    private String orderId;
    private boolean payOnDelivery;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayOnDelivery(boolean payOnDelivery) {
        this.payOnDelivery = payOnDelivery;
    }
}
