/*
 * Both fields are write-only. fbzCouponIds stays null when its setter is never called, which is
 * how an order without coupons is sent.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Asks the backend to sign an Alipay order string for an order, optionally with coupons.
 */
public class AlipayBody {

    private String orderId;
    private String fbzCouponIds;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setFbzCouponIds(String fbzCouponIds) {
        this.fbzCouponIds = fbzCouponIds;
    }
}
