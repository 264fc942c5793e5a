/*
 * Builds a frameless dialog whose window is placed by gravity and sized in the constructor;
 * setFullScreenWidth can change the width later. The caller sets the content view afterwards.
 */
package cn.torroria.cityfreight.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Untitled dialog placed at a gravity (e.g. Gravity.BOTTOM for a picker sheet) and as wide as a
 * share of the screen width; the caller supplies the content view.
 */
public class MyDialog extends Dialog {

    /**
     * @param widthRatio share of the screen width, 1 for the full width
     * @param gravity    where the dialog sits on the screen
     */
    public MyDialog(Context context, float widthRatio, int gravity) {
        super(context);
        // This must run before any content view is set, which is why it sits in the constructor
        // ahead of the caller's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // With a transparent window background, only the content view's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // The width is a fraction of the screen pixels, truncated: a 1080 px screen with ratio
            // 0.8 gives 864 px.
            params.width = (int) (screenWidth * widthRatio);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Changes to the window attributes only take effect once they are set back on the
            // window.
            window.setAttributes(params);
        }
    }

    /**
     * Sets the dialog width in pixels (callers pass the screen width).
     */
    public void setFullScreenWidth(int width) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);
        }
    }
}
