package cn.torroria.cityfreight.bean.body;

import cn.torroria.cityfreight.bean.response.Entry;

/**
 * Answer to an order cancellation; callers show its message.
 */
public class CancelOrderResultBean extends Entry {
}
