/*
 * Maps a page of orders through ApiModel, with DataBean as the payload, and DataBean holds only
 * that page's rows. Each RowsBean is one order with its amounts, addresses and invoice details. It
 * also has a local select flag that is changed after mapping, while every other field is only
 * read.
 */
package cn.torroria.cityfreight.ui_r.publisher.postbean.invoce;

import com.scx.base.net.ApiModel;

import java.util.List;

/**
 * A page of orders for the invoice screens.
 */
public class InvoceListResult extends ApiModel<InvoceListResult.DataBean> {
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * select is the row's check box on screen; the server does not send it.
         */
        public static class RowsBean {
            private String orderNum;
            private String completeTime;
            private String createTime;
            private double totalMileage;
            private double payTotal;
            /**
             * taxRate and tax arrive as separate doubles; tax is not computed here from payTotal
             * and taxRate.
             */
            private double taxRate;
            private double tax;
            private String startAddress;
            private String arriveAddress;
            /**
             * An int here, while SaveInvoceTaxInfoReq sends invoiceTheWay as a string.
             */
            private int invoiceTheWay;
            /**
             * A URL string as sent; nothing here checks that it is present.
             */
            private String electronInvoiceImgUrl;
            private String oddNum;
            /**
             * Defaults to false for every mapped row, so a freshly loaded page starts with nothing
             * selected.
             */
            private boolean select;

            public String getOrderNum() {
                return orderNum;
            }

            public String getCompleteTime() {
                return completeTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getTotalMileage() {
                return totalMileage;
            }

            public double getPayTotal() {
                return payTotal;
            }

            public double getTaxRate() {
                return taxRate;
            }

            public double getTax() {
                return tax;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public String getArriveAddress() {
                return arriveAddress;
            }

            public int getInvoiceTheWay() {
                return invoiceTheWay;
            }

            public String getElectronInvoiceImgUrl() {
                return electronInvoiceImgUrl;
            }

            public String getOddNum() {
                return oddNum;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * The class's only setter: selection is the one value that changes after mapping.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
