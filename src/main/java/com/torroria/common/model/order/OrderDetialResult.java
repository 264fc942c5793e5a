package com.torroria.common.model.order;

/**
 * Answer of order/getOrderDetail; no caller reads a field of it.
 */
public class OrderDetialResult {
}
