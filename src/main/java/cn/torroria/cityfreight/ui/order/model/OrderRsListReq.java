/*
 * Carries the four query values of an order-list request as text, through setters only. Page
 * number and size must be converted from ints, e.g. String.valueOf(20).
 */
package cn.torroria.cityfreight.ui.order.model;

/**
 * Asks for one page of a driver's (cyzId) orders in an order state.
 */
public class OrderRsListReq {
    private String cyzId;
    private String orderState;
    private String pageNum;
    private String pageSize;

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
