/*
 * Getter-only answer for one order. date holds that order, and its int status gets its label
 * through OilTypeString.getPayStatusName(String.valueOf(status)).
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

/**
 * Detail of one fuel order (code 0 = success). status: 0 unpaid, 1 paid, 4 refunding,
 * 5 refunded, 6 refund failed, 7 cancelled.
 */
public class OrderDetaiResult {
    private int code;
    private String message;
    /**
     * A single order here, while the field called date in AddOilHistoryResult is a list.
     */
    private DateBean date;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {
        private String orderId;
        private String gasName;
        /**
         * A type id that OilTypeString.getOilTypeName names, e.g. "1" gives 汽油. oilNo below is
         * text here, though an int in the station models.
         */
        private String oilType;
        private String oilNo;
        private String gunNo;
        /**
         * Per-litre prices at the gun and after discount; amountGun, payAmount and discountsAmount
         * are money totals, all held as text.
         */
        private String priceGun;
        private String priceYfq;
        private String amountGun;
        private String payAmount;
        private String discountsAmount;
        private String createTime;
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public String getGasName() {
            return gasName;
        }

        public String getOilType() {
            return oilType;
        }

        public String getOilNo() {
            return oilNo;
        }

        public String getGunNo() {
            return gunNo;
        }

        public String getPriceGun() {
            return priceGun;
        }

        public String getPriceYfq() {
            return priceYfq;
        }

        public String getAmountGun() {
            return amountGun;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getDiscountsAmount() {
            return discountsAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
