/*
 * The builder collects the view, size, animation, outside-touch flag and dim level, and create
 * passes them to the private constructor, which always makes the window focusable. showAtLocation
 * lowers the host activity window's alpha to the dim level. The dismiss listener set in the
 * constructor puts it back to fully opaque.
 */
package cn.torroria.cityfreight.ui.bubblelayout;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in one chain; while it shows, the activity behind is dimmed to the given
 * background level.
 */
public class CommonPopupWindow extends PopupWindow {
    private final Activity activity;
    /**
     * The window alpha while the popup shows, from 0 to 1. The builder's default of 1 leaves the
     * activity undimmed.
     */
    private final float backGroundLevel;

    private CommonPopupWindow(Builder builder) {
        // The last argument makes the popup focusable, so it takes key events such as back while
        // it shows.
        super(builder.view, builder.width, builder.height, true);
        activity = builder.activity;
        backGroundLevel = builder.backGroundLevel;
        setAnimationStyle(builder.animationStyle);
        setOutsideTouchable(builder.outsideTouchable);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The restore runs through the popup's single dismiss listener, so a caller must not
        // replace it with its own.
        setOnDismissListener(() -> dim(1f));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        dim(backGroundLevel);
    }

    private void dim(float alpha) {
        // params.alpha fades the whole activity window, its content included.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static class Builder {
        private final Activity activity;
        private View view;
        private int animationStyle;
        private boolean outsideTouchable;
        private float backGroundLevel = 1f;
        /**
         * Width and height stay 0 unless setWidthAndHeight is called. They take pixels or a
         * LayoutParams constant such as WRAP_CONTENT.
         */
        private int width;
        private int height;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setBackGroundLevel(float backGroundLevel) {
            this.backGroundLevel = backGroundLevel;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
