/*
 * A subclass names one destination: it supplies getPath and, when it takes values,
 * getParamsKeyArray, and its constructor arguments become mParams. getExtras pairs keys with
 * values by index, and put copies each value into the Bundle with the first put method that fits
 * its runtime type. The counts are checked before anything is written, so a mismatch fails at once
 * with a RouterException.
 */
package com.scx.base.router;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One destination for {@link SRouter}: the ARouter path (getPath) and the values handed to the
 * screen. The values are the constructor arguments; getParamsKeyArray names them, key i for
 * argument i, and each goes into the extras under its key with its own type (String, int,
 * boolean, double, ..., Parcelable, a list of Strings as a String ArrayList, else Serializable).
 */
public abstract class RouterPath<T extends RouterPath> {

    private final Object[] mParams;

    public RouterPath() {
        mParams = new Object[0];
    }

    public RouterPath(Object... params) {
        // Passing a bare null as the only argument hands over a null array, and that null becomes
        // an empty one, so getExtras never sees null.
        mParams = params == null ? new Object[0] : params;
    }

    /** The ARouter path of the destination, e.g. "/wallet/wallet_main". */
    public abstract String getPath();

    /** The extra names of the constructor arguments, in their order; none by default. */
    public String[] getParamsKeyArray() {
        return null;
    }

    /**
     * The extras to send: each argument under its key. Throws when an argument has no key, so a
     * value is never sent silently under no name.
     */
    protected Bundle getExtras() {
        Bundle bundle = new Bundle();
        String[] keys = getParamsKeyArray();
        // For example, three values with keys {"id","name"} throw here. Two values with three keys
        // pass, and the third key goes unused.
        int keyCount = keys == null ? 0 : keys.length;
        if (mParams.length > keyCount) {
            throw new RouterException(getClass().getName() + ": " + mParams.length
                    + " values but " + keyCount + " keys");
        }
        for (int i = 0; i < mParams.length; i++) {
            // keys is non-null whenever this loop runs, because the check above forbids values
            // without keys.
            put(bundle, keys[i], mParams[i]);
        }
        return bundle;
    }

    @SuppressWarnings("unchecked")
    private static void put(Bundle bundle, String key, Object value) {
        if (value == null) {
            // A null value is skipped, so its key is absent from the extras rather than present
            // with null.
            return;
        }
        // The order of the checks matters. String comes before CharSequence and Serializable, and
        // Bundle comes before Parcelable, because a String is also both of those and a Bundle is
        // also Parcelable. The first match picks the put method, and so the type the receiving
        // screen must read it as.
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Short) {
            bundle.putShort(key, (Short) value);
        } else if (value instanceof Byte) {
            bundle.putByte(key, (Byte) value);
        } else if (value instanceof Character) {
            bundle.putChar(key, (Character) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof List && allStrings((List<?>) value)) {
            bundle.putStringArrayList(key, new ArrayList<>((List<String>) value));
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            // Reached for a value whose class matches none of the types above and is not
            // Serializable.
            throw new RouterException("cannot pass " + value.getClass().getName() + " as \"" + key + "\"");
        }
    }

    /**
     * An empty list, or one holding only nulls, counts as all Strings. For example, an empty list
     * of Integers is sent as an empty String ArrayList.
     */
    private static boolean allStrings(List<?> list) {
        for (Object o : list) {
            if (o != null && !(o instanceof String)) {
                return false;
            }
        }
        return true;
    }
}
