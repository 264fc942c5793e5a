/*
 * Carries the driver id, a page number, a page size and an int queryType that picks the order
 * state; all fields are write-only.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * One page of a driver's orders of one state.
 */
public class DriverOrdersListBody {

    private String id;
    /**
     * pageNo and pageSize stay 0 if their setters are never called.
     */
    private int pageNo;
    private int pageSize;
    private int queryType;

    public void setId(String id) {
        this.id = id;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }
}
