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
     * One comment. The list adapter decides which fields it shows.
     */
    public static class RowsBean {
    }
}
