/*
 * Write-only request body with four string fields, so the caller turns numbers such as the page
 * number into text before setting them.
 */
package cn.torroria.cityfreight.ui_r.publisher.postbean.invoce;

/**
 * One page of invoiceable or invoiced orders; paging values are strings.
 */
public class InvoceListReq {
    private String fbzId;
    /**
     * Selects between the invoiceable and the invoiced list; the value is a string chosen by the
     * caller and is not checked here.
     */
    private String invoiceState;
    private String pageNum;
    private String pageSize;

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
