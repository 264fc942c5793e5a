/*
 * One page of company orders read from a reply: a double total and a list of BusinessBillVoList
 * rows. Each row holds the settlement flag, payment mode, transfer count, route ends, distance,
 * amount and completion time. The class extends nothing, so no state or message is kept.
 */
package cn.torroria.cityfreight.bean.response.info;

import java.util.List;

/**
 * One page of a company's orders, with the total of the listed kind (settled or not).
 * The list is sent under the key "date".
 */
public class CompanierOrderListReslut {
    /**
     * Sent by the server; this class never sums payTotal over the rows to produce it.
     */
    private double total;
    private List<BusinessBillVoList> date;

    public double getTotal() {
        return total;
    }

    public List<BusinessBillVoList> getDate() {
        return date;
    }

    /**
     * completeTime is a millisecond timestamp as text.
     */
    public static class BusinessBillVoList {
        /**
         * isBalance and paymentMode are ints here, while WaybillDetails holds its isBanance and
         * paymentMode as strings.
         */
        private int isBalance;
        private int transferNum;
        private int paymentMode;
        private String orderId;
        private String startAddress;
        private String endAddress;
        private double distence;
        private double payTotal;
        /**
         * Text, so parse it with Long.parseLong before building a date; for example, "1000" is one
         * second after the epoch.
         */
        private String completeTime;

        public int getIsBalance() {
            return isBalance;
        }

        public int getTransferNum() {
            return transferNum;
        }

        public int getPaymentMode() {
            return paymentMode;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public double getDistence() {
            return distence;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public String getCompleteTime() {
            return completeTime;
        }
    }
}
