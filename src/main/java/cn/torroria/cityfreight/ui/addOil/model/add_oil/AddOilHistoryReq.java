/*
 * Write-only request body: the caller sets status, page size and page number, and with no getters
 * only serialization reads them.
 */
package cn.torroria.cityfreight.ui.addOil.model.add_oil;

/**
 * Request for one page of the user's fuel orders. An empty status asks for every status
 * ("1" paid, "4" refunding).
 */
public class AddOilHistoryReq {
    private String status;
    private int pageSize;
    private int pageNum;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
