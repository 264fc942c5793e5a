/*
 * Maps the saved invoice profile through ApiModel, with DataBean as the payload type. DataBean has
 * only getters and is filled by mapping. Its ten company and consignee fields also appear as
 * setters in SaveInvoInfoReq and SaveInvoceTaxInfoReq.BaseinfoInvoiceDTOBean, so a field added
 * here has to be added there as well for values to be sent back.
 */
package cn.torroria.cityfreight.ui_r.publisher.postbean.invoce;

import com.scx.base.net.ApiModel;

/**
 * The invoice title and mailing data saved for a cargo owner.
 */
public class InvoceInfoResult extends ApiModel<InvoceInfoResult.DataBean> {
    /**
     * The company fields make up the invoice title, and the consignee fields are the mailing data.
     */
    public static class DataBean {
        /**
         * Every value is a String returned as stored; a field missing from the answer comes back
         * as null.
         */
        private String companyName;
        private String creditCode;
        private String accountBank;
        private String accountNum;
        private String companyTel;
        private String companyAddress;
        private String consignee;
        private String consigneePhone;
        private String consigneeCity;
        private String consigneeAddress;

        public String getCompanyName() {
            return companyName;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getAccountBank() {
            return accountBank;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public String getCompanyTel() {
            return companyTel;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getConsigneeCity() {
            return consigneeCity;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }
    }
}
