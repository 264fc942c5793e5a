/*
 * Callback that passes a String id to cancel an order and a String order number on a click.
 */
package cn.torroria.cityfreight.ui_r.publisher.inter;

/**
 * 我的订单界面回调各种事件
 */

public interface OnOrderItemClick {
    void cancelOrder(String id);

    void ItemClick(String orderNum);
}
