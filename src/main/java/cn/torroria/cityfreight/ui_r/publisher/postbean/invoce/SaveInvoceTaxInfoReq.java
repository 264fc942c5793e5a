/*
 * Builds the request for an invoice over orders. The outer object names the orders, the delivery
 * way and the tax type, and it nests BaseinfoInvoiceDTOBean with the full invoice title and
 * mailing data. Both levels are write-only, and every field is a string that stays null if never
 * set.
 */
package cn.torroria.cityfreight.ui_r.publisher.postbean.invoce;

/**
 * Asks for an invoice over the given orders. invoiceTheWay "1" is electronic, "2" mailed.
 */
public class SaveInvoceTaxInfoReq {
    /**
     * A single string rather than a list, so the caller packs several orders into it.
     */
    private String freightNums;
    /**
     * A string here, while rows of InvoceListResult give invoiceTheWay as an int.
     */
    private String invoiceTheWay;
    /**
     * taxType is here and also in the nested bean; the two are set independently, so they can
     * disagree.
     */
    private String taxType;
    /**
     * Stays null unless set, in which case the request carries no invoice title or mailing data.
     */
    private BaseinfoInvoiceDTOBean baseinfoInvoiceDTO;

    public void setFreightNums(String freightNums) {
        this.freightNums = freightNums;
    }

    public void setInvoiceTheWay(String invoiceTheWay) {
        this.invoiceTheWay = invoiceTheWay;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public void setBaseinfoInvoiceDTO(BaseinfoInvoiceDTOBean baseinfoInvoiceDTO) {
        this.baseinfoInvoiceDTO = baseinfoInvoiceDTO;
    }

    /**
     * Has the same thirteen fields as SaveInvoInfoReq but is a separate class, so values set on
     * one are not seen by the other and have to be copied across.
     */
    public static class BaseinfoInvoiceDTOBean {
        private String userId;
        private String appType;
        private String taxType;
        private String companyName;
        private String creditCode;
        private String companyAddress;
        private String companyTel;
        private String accountBank;
        private String accountNum;
        private String consignee;
        private String consigneePhone;
        private String consigneeCity;
        private String consigneeAddress;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public void setTaxType(String taxType) {
            this.taxType = taxType;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setCompanyTel(String companyTel) {
            this.companyTel = companyTel;
        }

        public void setAccountBank(String accountBank) {
            this.accountBank = accountBank;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public void setConsigneeCity(String consigneeCity) {
            this.consigneeCity = consigneeCity;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }
    }
}
