// Stand-in for razerdp BasePopup (razerdp.basepopup.BasePopupWindow): a full-screen dimmed PopupWindow holding the subclass's content view; a touch outside the content or Back closes it.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;

    /** Builds the content from onCreateContentView, so subclasses can look views up right after super(context). */
    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();

        FrameLayout container = new FrameLayout(context);
        container.setBackgroundColor(0x99000000);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The content takes its own touches, so only taps outside it reach the container.
        mContentView.setClickable(true);
        container.addView(mContentView, contentParams(mContentView.getLayoutParams()));

        mPopupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** The popup's content, usually createPopupById(R.layout...). */
    public abstract View onCreateContentView();

    /** Inflates a layout for the content, keeping the size and gravity its root declares. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    private static FrameLayout.LayoutParams contentParams(ViewGroup.LayoutParams declared) {
        FrameLayout.LayoutParams params;
        if (declared instanceof FrameLayout.LayoutParams) {
            params = new FrameLayout.LayoutParams((FrameLayout.LayoutParams) declared);
        } else if (declared != null) {
            params = new FrameLayout.LayoutParams(declared);
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = Gravity.CENTER;
        }
        return params;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    /** Shows the popup over the whole window of the Activity it was made with. */
    public void showPopupWindow() {
        Activity activity = activityOf(mContext);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View anchor = activity.getWindow().getDecorView();
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            mContentView.startAnimation(animation);
        }
    }

    /** Closes the popup at once. */
    public void dismiss() {
        // Unlike razerdp BasePopup, which plays onCreateDismissAnimation before it closes, this
        // stub hides the window with no exit animation.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /** When true the popup also covers the status bar. */
    public BasePopupWindow setPopupWindowFullScreen(boolean fullScreen) {
        mPopupWindow.setClippingEnabled(!fullScreen);
        return this;
    }

    /** Run on the content when the popup shows; none by default. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** Declared for subclasses; the popup closes at once, so this animation is not played. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Slides the content vertically, in fractions of its parent's height. */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
