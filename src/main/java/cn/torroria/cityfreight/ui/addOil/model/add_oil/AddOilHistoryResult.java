/*
 * Getter-only model of one answer to the fuel order history request. code tells whether it
 * succeeded, date holds the orders of the page, accumulation the total count for paging and
 * amountCount the sums. After parsing, only DateBean.status can be changed.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

import java.util.List;

/**
 * One page of fuel orders (code 0 = success), the total order count and the summed amounts.
 */
public class AddOilHistoryResult {
    private int code;
    private String message;
    private List<DateBean> date;
    private AccumulationBean accumulation;
    private AmountCountBean amountCount;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DateBean> getDate() {
        return date;
    }

    public AccumulationBean getAccumulation() {
        return accumulation;
    }

    public AmountCountBean getAmountCount() {
        return amountCount;
    }

    /**
     * Paging totals of the query.
     */
    public static class AccumulationBean {
        /**
         * Counts all matching orders, not just this page; with the request's page size it gives
         * the number of pages, e.g. 45 orders at 20 per page make 3 pages.
         */
        private int totalNum;

        public int getTotalNum() {
            return totalNum;
        }
    }

    /**
     * Sums over all the user's orders: paid amount and discount.
     */
    public static class AmountCountBean {
        /**
         * Both sums are Strings, so they must be parsed before any arithmetic.
         */
        private String payAmountCount;
        private String discountsAmountCount;

        public String getPayAmountCount() {
            return payAmountCount;
        }

        public String getDiscountsAmountCount() {
            return discountsAmountCount;
        }
    }

    /**
     * One fuel order. status: 0 unpaid, 1 paid, 4 refunding, 5 refunded, 6 refund failed,
     * 7 cancelled.
     */
    public static class DateBean {
        private String orderId;
        private String gasName;
        private String amountGun;
        private String oilType;
        private String oilName;
        private String gunNo;
        private String payAmount;
        private String createTime;
        /**
         * One of the codes listed above; OilTypeString.getPayStatusName(String.valueOf(status))
         * gives its label, e.g. 4 gives 退款中.
         */
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public String getGasName() {
            return gasName;
        }

        public String getAmountGun() {
            return amountGun;
        }

        public String getOilType() {
            return oilType;
        }

        public String getOilName() {
            return oilName;
        }

        public String getGunNo() {
            return gunNo;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter in this model: a caller can change an order's shown state in place
         * without fetching the page again.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
