/*
 * Holds a driver's account-bill list answer. Data wraps the bill rows and a total not yet
 * accounted, and each AccountBillVoList row carries one order's route, distance, amount and
 * numeric state codes. The classes have only getters, so every value comes from the answer the
 * object is filled from.
 */
package cn.torroria.cityfreight.bean.response.info;

import java.util.List;

public class DriverOrderListPayload {
    /**
     * There is no setter here, so this is null unless the answer filled it; check it before
     * calling into Data.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<AccountBillVoList> accountBillVoList;
        /**
         * This is a boxed Double, so it can be null, and unboxing a null into a double throws
         * NullPointerException.
         */
        private Double notAccountTotal;

        public List<AccountBillVoList> getAccountBillVoList() {
            return accountBillVoList;
        }

        public Double getNotAccountTotal() {
            return notAccountTotal;
        }

        /**
         * completeTime is a millisecond timestamp as text.
         */
        public static class AccountBillVoList {
            private int accountIsBalance;
            /**
             * Parse it with Long.parseLong before formatting; blank or non-numeric text makes that
             * parse throw NumberFormatException.
             */
            private String completeTime;
            private double distence;
            private String endAddress;
            private String orderId;
            private double payTotal;
            private int paymentMode;
            private String startAddress;
            private int transferNum;

            public int getAccountIsBalance() {
                return accountIsBalance;
            }

            public String getCompleteTime() {
                return completeTime;
            }

            public double getDistence() {
                return distence;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public String getOrderId() {
                return orderId;
            }

            public double getPayTotal() {
                return payTotal;
            }

            public int getPaymentMode() {
                return paymentMode;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public int getTransferNum() {
                return transferNum;
            }
        }
    }
}
