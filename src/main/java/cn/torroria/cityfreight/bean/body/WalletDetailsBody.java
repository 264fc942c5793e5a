/*
 * Paging request holding a page number and a page size, both primitive ints that stay 0 until
 * their setters run.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * One page of the wallet records.
 */
public class WalletDetailsBody {

    private int pageNum;
    private int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
