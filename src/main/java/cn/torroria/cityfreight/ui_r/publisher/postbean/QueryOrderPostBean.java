/*
 * Unset int fields stay 0, which selects the all tab for queryType but asks for page 0, below
 * pageNum's first page of 1.
 */
package cn.torroria.cityfreight.ui_r.publisher.postbean;

/**
 * Body of the cargo owner's order query: one page (pageNum from 1, pageSize rows) of the orders
 * of fbzId in a tab, queryType 0 all, 1 in progress, 2 done, 3 cancelled; newest first.
 */
public class QueryOrderPostBean {
    public String fbzId;
    public int queryType;
    public int pageNum;
    public int pageSize;
}
