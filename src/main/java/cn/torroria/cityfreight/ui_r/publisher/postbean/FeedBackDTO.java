/*
 * Feedback body with the session user's id filled in at construction.
 */
package cn.torroria.cityfreight.ui_r.publisher.postbean;

import cn.torroria.cityfreight.util.AuthUtil;

/**
 * Feedback of the logged-in user: its type (the chosen category), the text, and imgPath, the
 * uploaded image URLs joined with commas.
 */
public class FeedBackDTO {
    /**
     * Null when nobody is logged in at construction time.
     */
    public String userId = AuthUtil.check() ? AuthUtil.get().getId() : null;
    public String type;
    public String content;
    public String imgPath;
}
