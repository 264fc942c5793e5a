/*
 * Shows toasts through the application context, calling Toast.makeText directly on the main thread
 * and posting it to the main looper from any other thread.
 */
package cn.torroria.cityfreight.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts, shown on the main thread whichever thread asks.
 */
public class ToastUtil {

    private ToastUtil() {
    }

    /**
     * Shows message with the application context. An empty message shows nothing.
     */
    public static void show(String message) {
        show(AppContext.getApplication(), message);
    }

    public static void show(final Context context, final String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // The application context keeps an Activity from being held by a pending toast; a context
        // without an application context is used as it is.
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
            }
        };
        // A toast needs a looper thread, and a worker thread usually has none, so the toast is
        // handed to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
