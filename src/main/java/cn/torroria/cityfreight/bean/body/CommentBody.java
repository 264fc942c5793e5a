package cn.torroria.cityfreight.bean.body;

/**
 * Request body of the comment-list calls. No caller fills it yet.
 */
public class CommentBody {
}
