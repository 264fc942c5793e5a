// Stand-in for QMUI 1.x (com.qmuiteam.qmui.util.QMUIKeyboardHelper): shows and hides the soft keyboard through InputMethodManager.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class QMUIKeyboardHelper {

    /** Focuses the view and, delay ms later, asks for the soft keyboard on it. */
    public static void showKeyboard(final View editText, int delay) {
        if (editText == null) {
            return;
        }
        if (!editText.requestFocus()) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        };
        if (delay > 0) {
            editText.postDelayed(show, delay);
        } else {
            show.run();
        }
    }

    /** Hides the soft keyboard of the view's window; true when it was shown and is now hidden. */
    public static boolean hideKeyboard(View view) {
        if (view == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
