// Stand-in for Blankj utilcode (com.blankj.utilcode.util.SnackbarUtils): shows a short message
// bar (the design library's Snackbar) under a view, and hides the one shown.
package com.blankj.utilcode.util;

import android.support.design.widget.Snackbar;
import android.view.View;

import java.lang.ref.WeakReference;

public class SnackbarUtils {

    private static WeakReference<Snackbar> sShown;

    private final View view;
    private CharSequence message = "";

    private SnackbarUtils(View view) {
        this.view = view;
    }

    public static SnackbarUtils with(View view) {
        return new SnackbarUtils(view);
    }

    public SnackbarUtils setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public void show() {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.show();
        sShown = new WeakReference<>(snackbar);
    }

    public static void dismiss() {
        Snackbar snackbar = sShown == null ? null : sShown.get();
        if (snackbar != null) {
            snackbar.dismiss();
        }
        sShown = null;
    }
}
