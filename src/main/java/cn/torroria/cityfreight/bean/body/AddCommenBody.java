/*
 * Write-only request naming the order, the rated party (commentToId), the rater (commentFromId)
 * and the rater's user type, plus the stars and the comment text.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * A rating left on an order: who rates whom, the stars as a whole number and the text.
 */
public class AddCommenBody {

    private String orderId;
    private String commentToId;
    private String commentFromId;
    private String userType;
    /**
     * Stars travel as text, so a rating of 4 must be set as "4"; a field left unset stays null.
     */
    private String starLevel;
    private String comment;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCommentToId(String commentToId) {
        this.commentToId = commentToId;
    }

    public void setCommentFromId(String commentFromId) {
        this.commentFromId = commentFromId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
