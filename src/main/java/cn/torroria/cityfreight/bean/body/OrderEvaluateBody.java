/*
 * Sends a rating for an order from one user to another: order id, the rater's user type, the from
 * and to ids, a star level and the comment text. Every value is a string, so a star level of 5 is
 * set as "5".
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Rating of an order.
 */
public class OrderEvaluateBody {

    private String orderId;
    private String userType;
    private String commentFromId;
    private String commentToId;
    private String starLevel;
    private String comment;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setCommentFromId(String commentFromId) {
        this.commentFromId = commentFromId;
    }

    public void setCommentToId(String commentToId) {
        this.commentToId = commentToId;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
