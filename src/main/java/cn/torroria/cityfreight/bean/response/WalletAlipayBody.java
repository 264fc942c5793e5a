/*
 * A request body built only through setters, with no getters, so its fields are read by whatever
 * serialises it. Fields that are never set stay null.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * Pays an order from the wallet with the pay password; fbzCouponIds names the coupon used, if any.
 */
public class WalletAlipayBody {
    private String orderId;
    private String password;
    private String fbzCouponIds;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFbzCouponIds(String fbzCouponIds) {
        this.fbzCouponIds = fbzCouponIds;
    }
}
