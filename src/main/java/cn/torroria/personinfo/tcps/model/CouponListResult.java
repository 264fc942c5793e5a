/*
 * Holds one coupon as read from the coupon list answer. Its values are read-only, except for one
 * writable select flag the screen uses to mark the picked coupon.
 */
package cn.torroria.personinfo.tcps.model;

/**
 * One coupon of the user's coupon list. couponState "0" means the coupon can still be used.
 */
public class CouponListResult {

    private int id;
    private String couponName;
    /**
     * Dates are kept as the text the server sent, and nothing here parses them.
     */
    private String startDate;
    private String endDate;
    /**
     * The coupon's value in yuan, as text, e.g. "15".
     */
    private String amount;
    private String remark;
    /**
     * Compared as text, so the state must be exactly "0" to count as usable.
     */
    private String couponState;
    /**
     * Set on the screen when the user picks this coupon; the backend does not send it.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getCouponState() {
        return couponState;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
