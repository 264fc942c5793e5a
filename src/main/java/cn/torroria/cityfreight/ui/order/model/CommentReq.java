/*
 * Gathers one rating of an order (who rates whom, the text and three scores) through setters only.
 * There are no getters, so the values cannot be read back through this class.
 */
package cn.torroria.cityfreight.ui.order.model;

/**
 * Body of an order rating. The three scores are whole stars sent as strings.
 */
public class CommentReq {
    private String orderId;
    private String userId;
    private String userType;
    private String commentedId;
    private String content;
    /**
     * Nothing checks that a score is numeric or in range, and an unset score stays null.
     */
    private String score;
    private String secondScore;
    private String thirdScore;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setCommentedId(String commentedId) {
        this.commentedId = commentedId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSecondScore(String secondScore) {
        this.secondScore = secondScore;
    }

    public void setThirdScore(String thirdScore) {
        this.thirdScore = thirdScore;
    }
}
