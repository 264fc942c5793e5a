/*
 * Write-only request body with setters and no getters, so its fields are read only when it is
 * serialised.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

/**
 * Body of the monthly freight statement; billMonth is "yyyy-MM".
 */
public class BillRequestBody {
    private String userId;
    private String billMonth;
    /**
     * Paging goes out as ints; a page number or size that is never set is sent as 0.
     */
    private int pageNum;
    private int pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
