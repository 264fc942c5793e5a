package cn.torroria.cityfreight.bean.body;

/**
 * One page of the earnings detail list.
 */
public class GetDetailEarningsBody {

    private int pageNo;
    private int pageSize;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
