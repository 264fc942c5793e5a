// Stand-in for hjq ToastUtils (com.hjq.toast.ToastUtils): shows a short platform Toast.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public class ToastUtils {
    private static Application sApp;

    public static void init(Application application) {
        sApp = application;
    }

    public static void show(CharSequence text) {
        Toast.makeText(sApp, text, Toast.LENGTH_SHORT).show();
    }
}
