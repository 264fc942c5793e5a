/*
 * Maps the monthly statement as data, then pageList, then rows, with each row one order and its
 * arrival addresses. Getters return fields as stored, so every level may be null and a reader
 * checks each one on the way down. DataBean's isBill and state decide whether the bill is issued
 * and settled.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import java.util.List;

/**
 * The monthly freight statement. A null data means no bill for that month.
 */
public class BillResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * isBill 2 means the bill is not issued yet; state 0 means it is settled.
     */
    public static class DataBean {
        /**
         * The month's sum is a double, so showing it needs explicit rounding or formatting to
         * avoid stray fraction digits.
         */
        private double totalFreight;
        /**
         * isBill and state are independent ints, so a reader tests isBill for the not-issued case
         * before looking at state.
         */
        private int isBill;
        private int state;
        private PageListBean pageList;

        public double getTotalFreight() {
            return totalFreight;
        }

        public int getIsBill() {
            return isBill;
        }

        public int getState() {
            return state;
        }

        public PageListBean getPageList() {
            return pageList;
        }

        public static class PageListBean {
            /**
             * total and rows are separate fields, and total is not derived from rows, so the two
             * counts can differ.
             */
            private int total;
            private List<RowsBean> rows;

            public int getTotal() {
                return total;
            }

            public List<RowsBean> getRows() {
                return rows;
            }

            /**
             * One order of the statement; its amounts are doubles, and its car time and type are
             * strings left unparsed.
             */
            public static class RowsBean {
                private String orderNum;
                private int orderState;
                private String carType;
                private String carTime;
                private double payTotal;
                private double totalMileage;
                private String startAddress;
                /**
                 * Arrival addresses of the order, in list order; each ArriveAddressBean wraps a
                 * single string.
                 */
                private List<ArriveAddressBean> arriveAddress;

                public String getOrderNum() {
                    return orderNum;
                }

                public int getOrderState() {
                    return orderState;
                }

                public String getCarType() {
                    return carType;
                }

                public String getCarTime() {
                    return carTime;
                }

                public double getPayTotal() {
                    return payTotal;
                }

                public double getTotalMileage() {
                    return totalMileage;
                }

                public String getStartAddress() {
                    return startAddress;
                }

                public List<ArriveAddressBean> getArriveAddress() {
                    return arriveAddress;
                }

                public static class ArriveAddressBean {
                    private String arriveAddress;

                    public String getArriveAddress() {
                        return arriveAddress;
                    }
                }
            }
        }
    }
}
