/*
 * Each presenter holds its view and one model, and forwards UI requests only while the view is
 * attached. destroy cuts both links.
 */
package com.scx.base.p;

import com.scx.base.v.SV;

/**
 * Base presenter: holds its view (getV(), null once destroyed) and one bound model (the data
 * controller or M class it loads data through, set with putBindMImpl and read back with
 * getBindMImpl), and passes toast and loading-dialog requests on to the view.
 */
public class BasePImpl<V extends SV> implements SP {

    private V mV;
    private Object mBindMImpl;

    public BasePImpl(V v) {
        mV = v;
    }

    /** The view, or null after destroy. */
    public V getV() {
        return mV;
    }

    /** Binds the model this presenter loads its data through, replacing any earlier one. */
    protected void putBindMImpl(Object mImpl) {
        // Only one model is kept, and binding another replaces it. Callers cast the returned
        // Object back to their model type.
        mBindMImpl = mImpl;
    }

    /** The bound model, or null when none is bound (or after destroy). */
    protected Object getBindMImpl() {
        return mBindMImpl;
    }

    protected void showToast(String message) {
        // Each forwarder checks for null because a network reply may arrive after destroy. The
        // request is then dropped instead of reaching a closed screen.
        if (mV != null) {
            mV.showToast(message);
        }
    }

    protected void showLoadingDialog() {
        if (mV != null) {
            mV.showLoadingDialog();
        }
    }

    protected void showLoadingDialog(String message) {
        if (mV != null) {
            mV.showLoadingDialog(message);
        }
    }

    protected void hideLoadingDialog() {
        if (mV != null) {
            mV.hideLoadingDialog();
        }
    }

    /** Drops the view and the model; replies that arrive later find getV() null. */
    @Override
    public void destroy() {
        mV = null;
        mBindMImpl = null;
    }
}
