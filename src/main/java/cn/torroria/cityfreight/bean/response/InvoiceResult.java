/*
 * Wraps one invoice record under data. This level is read-only, while DataBean has a setter for
 * every field it sends.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * The user's stored invoice details; data is null when none is stored.
 */
public class InvoiceResult {
    /**
     * Check it for null before reading any invoice field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Read from getInvoice and also sent as the body of addInvoice and upInvoice.
     */
    public static class DataBean {
        private String id;
        private String userId;
        private String invoiceHead;
        private String invoiceContent;
        /**
         * All ten fields are strings, including accountNum and bankAccount, so leading zeros and
         * long runs of digits survive with no numeric overflow.
         */
        private String accountNum;
        private String dutyParagraph;
        private String bankAccount;
        private String addressee;
        private String addresseeTel;
        private String detailAdress;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getInvoiceHead() {
            return invoiceHead;
        }

        public void setInvoiceHead(String invoiceHead) {
            this.invoiceHead = invoiceHead;
        }

        public String getInvoiceContent() {
            return invoiceContent;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public String getDutyParagraph() {
            return dutyParagraph;
        }

        public void setDutyParagraph(String dutyParagraph) {
            this.dutyParagraph = dutyParagraph;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getAddressee() {
            return addressee;
        }

        public void setAddressee(String addressee) {
            this.addressee = addressee;
        }

        public String getAddresseeTel() {
            return addresseeTel;
        }

        public void setAddresseeTel(String addresseeTel) {
            this.addresseeTel = addresseeTel;
        }

        public String getDetailAdress() {
            return detailAdress;
        }

        public void setDetailAdress(String detailAdress) {
            this.detailAdress = detailAdress;
        }
    }
}
