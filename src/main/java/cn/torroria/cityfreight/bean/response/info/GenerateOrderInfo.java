/*
 * Entry subtype that adds only the created order's id, which is null until the answer sets it.
 */
package cn.torroria.cityfreight.bean.response.info;

import cn.torroria.cityfreight.bean.response.Entry;

/**
 * The id of the order just created.
 */
public class GenerateOrderInfo extends Entry {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
