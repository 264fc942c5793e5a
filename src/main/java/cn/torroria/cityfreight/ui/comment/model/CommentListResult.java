/*
 * Wraps one page of comments in the shared ApiModel answer type. DataBean holds the row list,
 * which may be null, and RowsBean holds one comment.
 */
package cn.torroria.cityfreight.ui.comment.model;

import com.scx.base.net.ApiModel;

import java.util.List;

/**
 * Answer of userComment/commentList: one page of comments under data.rows.
 */
public class CommentListResult extends ApiModel<CommentListResult.DataBean> {
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }
    }

    /**
     * One comment: its stars (whole, 1 to 5) and its text.
     */
    public static class RowsBean {
        /**
         * A float, to match RatingBar.setRating.
         */
        private float score;
        private String content;

        public float getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }
    }
}
