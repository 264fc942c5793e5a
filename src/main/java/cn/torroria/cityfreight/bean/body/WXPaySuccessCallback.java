/*
 * Holds an order id and an int entryType as a plain mutable bean; each field is set and read
 * through its own accessor pair.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Apollo payload after a WeChat payment: the order and where the payment was started.
 */
public class WXPaySuccessCallback {

    private String orderId;
    /**
     * A primitive int, so it reads 0 until setEntryType runs.
     */
    private int entryType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }
}
