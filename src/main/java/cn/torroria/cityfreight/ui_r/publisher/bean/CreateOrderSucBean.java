/*
 * Extends Entry, adds only the data string, and returns it as stored.
 */
package cn.torroria.cityfreight.ui_r.publisher.bean;

import cn.torroria.cityfreight.bean.response.Entry;

/**
 * Answer of createOrder: data is the new order's id.
 */
public class CreateOrderSucBean extends Entry {
    private String data;

    public String getData() {
        return data;
    }
}
