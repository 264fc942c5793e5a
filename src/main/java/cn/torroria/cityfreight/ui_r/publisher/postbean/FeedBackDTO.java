package cn.torroria.cityfreight.ui_r.publisher.postbean;

/**
 * Feedback text; imgPath holds the uploaded image URLs joined with commas.
 */
public class FeedBackDTO {
    public String content;
    public String imgPath;
}
