/*
 * Callback with two events, click and delete, each given the item position.
 */
package cn.torroria.cityfreight.ui_r.publisher.inter;

public interface OnItemClickDelete {

    /**
     * Item点击事件
     */
    void OnitemClick(int position);
    /**
     * Item删除事件
     */
    void OnItemDelete(int position);
}
