/*
 * Read-only list of coupons. Each coupon's fields come only through getters, except is_show_rule,
 * which the screen flips through its setter to fold or unfold the rule text.
 */
package cn.torroria.wallet.model.coupons;

import java.util.List;

/**
 * The user's coupons.
 */
public class CouponsModel {

    private List<CouponsData> data;

    public List<CouponsData> getData() {
        return data;
    }

    /**
     * One coupon. couponType 1 takes a flat amount off; any other type reads typeRule as
     * "threshold,discount", e.g. "100,20". state 0 means the coupon can be used.
     */
    public static class CouponsData {

        private String couponCode;
        private String couponName;
        /**
         * The flat amount used when couponType is 1. It is an int, so a fractional amount cannot
         * be held here.
         */
        private int couponAmount;
        private int couponType;
        /**
         * Kept as raw text. This class never splits or checks it, so a rule without a comma
         * reaches the reader unchanged.
         */
        private String typeRule;
        /**
         * startDate and endDate are raw Strings; nothing here parses them or checks that the start
         * comes before the end.
         */
        private String startDate;
        private String endDate;
        /**
         * Any state other than 0, whether 1 or -1, means the coupon cannot be used.
         */
        private int state;
        /**
         * Whether the rule text is unfolded on screen; the backend does not send it.
         */
        private boolean is_show_rule;

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getCouponAmount() {
            return couponAmount;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getTypeRule() {
            return typeRule;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getState() {
            return state;
        }

        public boolean isIs_show_rule() {
            return is_show_rule;
        }

        /**
         * The only setter in the class; it changes what the screen shows and leaves the backend
         * fields untouched.
         */
        public void setIs_show_rule(boolean is_show_rule) {
            this.is_show_rule = is_show_rule;
        }
    }
}
