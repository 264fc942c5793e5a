/*
 * Message telling waiting screens whether an order was paid. A new instance has isSuccess 0, which
 * reads as paid, so a sender must set 1 to report a failure.
 */
package cn.torroria.cityfreight.bean.response.info;

/**
 * Outcome of paying an order, sent to the screens waiting for it: the order and isSuccess
 * (0 paid, 1 not paid).
 */
public class OrderPaySuccessInfo {
    private String orderId;
    private int isSuccess;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }
}
