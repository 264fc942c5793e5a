/*
 * A presenter reaches its screen through this contract, asking it for toasts and the loading
 * dialog instead of touching Android classes itself.
 */
package com.scx.base.v;

import android.app.Activity;

/**
 * The view side of the MVP pair: the screen (activity or fragment) a presenter talks to. Besides
 * its own callbacks a presenter may ask it for the hosting activity, a toast and the loading
 * dialog.
 */
public interface SV {

    /** The activity the view lives in, e.g. to start a screen or to finish it. */
    Activity getHostActivity();

    void showToast(String message);

    /** Shows the blocking loading dialog with the default text. */
    void showLoadingDialog();

    /**
     * This is the same dialog as the no-argument form, with this message in place of the default
     * text.
     */
    void showLoadingDialog(String message);

    void hideLoadingDialog();
}
