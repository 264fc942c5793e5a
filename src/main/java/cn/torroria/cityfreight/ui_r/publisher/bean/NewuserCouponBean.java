/*
 * Lists a new user's coupons; data is a public list read directly, and each entry gives its amount
 * as text and its type as an int.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.util.List;

/**
 * The coupons issued to a new user, shown by NewUserCouponDialog.
 */
public class NewuserCouponBean {

    public List<NewUserIssuedCouponVO> data;

    public static class NewUserIssuedCouponVO {
        /**
         * Kept as a string, so it is shown as sent, with no numeric formatting.
         */
        private String couponAmount;
        /**
         * 1 is a discount coupon; any other type is a spend-and-save coupon.
         */
        private int couponType;

        public String getCouponAmount() {
            return couponAmount;
        }

        public int getCouponType() {
            return couponType;
        }
    }
}
