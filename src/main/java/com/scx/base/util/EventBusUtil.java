/*
 * Thin guards around the default EventBus, so register and unregister can be paired in lifecycle
 * callbacks without checking state first. A null subscriber is ignored.
 */
package com.scx.base.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers subscribers with the default EventBus; registering twice or unregistering an
 * unregistered one does nothing.
 */
public final class EventBusUtil {

    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        // isRegistered is checked first because EventBus throws when the same subscriber registers
        // twice.
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
