/*
 * Holds a feedback message with the sender's user id and phone; every field is a string set
 * independently.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * User feedback with a contact number and an optional image path.
 */
public class FeedbackBody {

    private String userId;
    private String tel;
    private String content;
    /**
     * imgPath stays null unless setImgPath is called.
     */
    private String imgPath;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
