// Stand-in for Blankj utilcode (com.blankj.utilcode.util.ToastUtils): short platform toasts,
// shown on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * This stub does not cancel a toast already on screen, while the library cancels the last toast
 * before showing the next one.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(final CharSequence text) {
        final CharSequence shown = text == null ? "null" : text;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), shown, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getApp(), shown, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showShort(int resId) {
        showShort(Utils.getApp().getResources().getText(resId));
    }
}
