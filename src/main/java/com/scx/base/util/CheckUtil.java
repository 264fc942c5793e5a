/*
 * Static null and emptiness tests. Each returns true in the case where the caller should stop;
 * e.g. checkListIsEmpty gives true both for null and for an empty list.
 */
package com.scx.base.util;

import android.content.Context;

import java.util.Collection;

/**
 * Null and emptiness checks used before acting on a context or a list.
 */
public final class CheckUtil {

    private CheckUtil() {
    }

    /** True when there is no context to start anything from. */
    public static boolean checkContextNull(Context context) {
        return context == null;
    }

    /** True for a null or empty list. */
    public static boolean checkListIsEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
