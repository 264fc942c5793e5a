/*
 * Carries a page number, a page size and a user id; the ints stay 0 when their setters are not
 * called.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * One page of a user's earnings detail list.
 */
public class GetDetailEarningsBody {

    private int pageNo;
    private int pageSize;
    private String userId;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
