/*
 * Request body for one page of account orders. It has only setters, so callers fill each field
 * before sending: pageNo and pageSize choose the page, startTime and endTime bound the range, and
 * isBalance filters on its code.
 */
package cn.torroria.cityfreight.bean.response.info;

/**
 * Request for one page of a company's account orders.
 */
public class EnterpriseOrderListBody {
    private int pageNo;
    private int pageSize;
    private String startTime;
    private String endTime;
    private int isBalance;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsBalance(int isBalance) {
        this.isBalance = isBalance;
    }
}
