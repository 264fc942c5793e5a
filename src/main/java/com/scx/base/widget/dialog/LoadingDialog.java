package com.scx.base.widget.dialog;

/**
 * A "please wait" indicator a screen shows while a request runs.
 */
public interface LoadingDialog {

    /** Shows the indicator with the message (or updates the message when already shown). */
    void showLoading(String msg);

    /** Hides the indicator if it is shown. */
    void hideLoading();
}
