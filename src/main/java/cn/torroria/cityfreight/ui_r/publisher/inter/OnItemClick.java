/*
 * Callback that reports a click by the item's position.
 */
package cn.torroria.cityfreight.ui_r.publisher.inter;

public interface OnItemClick {
    /**
     * Item点击事件
     */
    void OnitemClick(int position);
}
