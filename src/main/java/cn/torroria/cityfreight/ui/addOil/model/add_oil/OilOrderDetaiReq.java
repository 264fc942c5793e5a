/*
 * Write-only request body; with no getter, only serialization reads orderId.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

/**
 * Asks for the details of one fuel order.
 */
public class OilOrderDetaiReq {
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
