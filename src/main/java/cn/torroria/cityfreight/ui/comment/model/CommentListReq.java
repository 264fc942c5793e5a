/*
 * Filled field by field through setters before the request is sent. It has no getters, so its
 * fields are read only by whatever turns it into the request body.
 */
package cn.torroria.cityfreight.ui.comment.model;

/**
 * Body of userComment/commentList. Paging values are sent as strings.
 */
public class CommentListReq {
    private String userId;
    private String userType;
    private String type;
    /**
     * A one-based page number as decimal text, such as "1" for the first page.
     */
    private String pageNum;
    private String pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
