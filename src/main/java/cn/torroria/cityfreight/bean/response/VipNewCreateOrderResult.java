/*
 * Member order creation reply: Entry's fields plus the new order id and the total payable.
 */
package cn.torroria.cityfreight.bean.response;

public class VipNewCreateOrderResult extends Entry {
    private String orderId;
    private double payTotal;

    public String getOrderId() {
        return orderId;
    }

    public double getPayTotal() {
        return payTotal;
    }
}
