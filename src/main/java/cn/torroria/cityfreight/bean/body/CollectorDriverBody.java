/*
 * Carries a page number, a page size and a car type filter for the favourite-driver list; every
 * field can be set but none read back here.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * One page of the cargo owner's favourite drivers, optionally for one car type.
 */
public class CollectorDriverBody {

    private int pageNum;
    private int pageSize;
    /**
     * carType stays null unless setCarType is called.
     */
    private String carType;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }
}
