/*
 * Wraps a PopupWindow whose content is inflated from a layout id and configured through subclass
 * hooks for size, animation, background dimming level and outside-touch behavior. The hooks run
 * inside the constructor, before the subclass's own fields are initialized, so they should return
 * constants.
 */
package cn.torroria.cityfreight.ui.bubblelayout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public abstract class BaseWindow {

    protected Activity mActivity;
    protected View mContentView;
    protected PopupWindow mWindow;

    public BaseWindow(Activity activity, int layoutId) {
        mActivity = activity;
        mContentView = LayoutInflater.from(activity).inflate(layoutId, null);
        mWindow = new CommonPopupWindow.Builder(activity)
                .setView(mContentView)
                .setAnimationStyle(getAnimationStyle())
                .setOutsideTouchable(getOutsideTouchable())
                .setBackGroundLevel(getBackGroundLevel())
                .setWidthAndHeight(getWindowWidth(), getWindowHeight())
                .create();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dismissing first lets a window that is already open reappear at the new parent, gravity
        // and offset.
        if (mWindow.isShowing()) mWindow.dismiss();
        mWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (!mWindow.isShowing()) {
            return;
        }
        mWindow.dismiss();
    }

    protected abstract int getWindowWidth();

    protected abstract int getWindowHeight();

    protected abstract int getAnimationStyle();

    protected abstract float getBackGroundLevel();

    /**
     * By default a touch outside the window is passed to the popup.
     */
    protected boolean getOutsideTouchable() {
        return true;
    }

}
