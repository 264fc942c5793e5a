/*
 * Write-only request body; with no getters, the orderId and the user's phone are read only by
 * serialization.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

/**
 * Asks for the refund of a paid fuel order.
 */
public class RefundReq {
    private String orderId;
    private String phone;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
