/*
 * Asks for one page of messages for the given id; page number and size are strings, so a caller
 * turns counts into text first.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * One page of the message centre.
 */
public class MessageListBody {

    private String id;
    private String pageNum;
    private String pageSize;

    public void setId(String id) {
        this.id = id;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
