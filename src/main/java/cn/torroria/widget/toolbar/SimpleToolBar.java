/*
 * The constructor builds the bar entirely in code: it creates the views, stacks them in this
 * FrameLayout and wires their clicks. The chainable setters then show and fill those views. The
 * left view, the title, the input box and the right group all overlay one another, so the title
 * stays centred whatever the side views hold. Back mode stores an Activity or Fragment in
 * mBackTarget, and goBack reads it only when a left tap arrives and no listener is set.
 */
package cn.torroria.widget.toolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.util.BackHelper;

/**
 * The app's title bar: a left text (usually the back arrow), a centred title (or, in input
 * mode, a search box in its place), and on the right an icon (right child) and a text. Taps on
 * the left, title, right child and right views go to the listener set with setListener; without
 * one, a bar put in back mode goes back when the left view is tapped. A caller may also set its
 * own click listener on any of the views (getTvLeft() etc.), which replaces this handling.
 */
public class SimpleToolBar extends FrameLayout {

    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private final TextView mTvLeft;
    private final TextView mTvCenter;
    private final EditText mEtCenter;
    private final TextView mTvRight;
    private final TextView mTvRightChild;

    /**
     * This is null by default. While it is null, left taps go back and the other taps do nothing.
     */
    private OnClickListener mListener;
    /** The Activity or Fragment that back mode closes. */
    private Object mBackTarget;

    public SimpleToolBar(Context context) {
        this(context, null);
    }

    public SimpleToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // dp converts through the display density: for example, dp(48) is 96 px at density 2.0,
        // and dp(12) is 18 px at density 1.5.
        setMinimumHeight(dp(48));
        int pad = dp(12);

        mTvLeft = text(context);
        mTvLeft.setPadding(pad, 0, pad, 0);
        mTvLeft.setCompoundDrawablePadding(dp(4));
        // The left view hugs the start edge at full bar height, so the whole height is tappable.
        addView(mTvLeft, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mTvCenter = text(context);
        mTvCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvCenter.setSingleLine(true);
        mTvCenter.setEllipsize(TextUtils.TruncateAt.END);
        // The width cap plus the single-line end ellipsis keep a long title in the middle instead
        // of running under the left and right views.
        mTvCenter.setMaxWidth(dp(220));
        addView(mTvCenter, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mEtCenter = new EditText(context);
        mEtCenter.setSingleLine(true);
        mEtCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEtCenter.setTextColor(TEXT_COLOR);
        // Hidden until inputMode is called. It then spans the width minus its margins, and the 56
        // dp left margin leaves room for the left view.
        mEtCenter.setVisibility(GONE);
        LayoutParams etParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        etParams.leftMargin = dp(56);
        etParams.rightMargin = dp(16);
        addView(mEtCenter, etParams);

        // The right child and the right text share one LinearLayout, so the child sits left of the
        // text and both stay against the end edge together.
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        mTvRightChild = text(context);
        mTvRightChild.setPadding(pad, 0, pad, 0);
        // Hidden until rightChildIcon is called. While GONE it takes no space, so the right text
        // sits at the edge.
        mTvRightChild.setVisibility(GONE);
        right.addView(mTvRightChild, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mTvRight = text(context);
        mTvRight.setPadding(pad, 0, pad, 0);
        right.addView(mTvRight, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(right, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        // Once a listener is set it takes the left tap even in back mode. Back then happens only
        // if the listener's onTvLeftClick does it itself.
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTvLeftClick(mTvLeft);
                } else {
                    goBack();
                }
            }
        });
        mTvCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTvCenterClick(mTvCenter);
                }
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTvRightClick(mTvRight);
                }
            }
        });
        mTvRightChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTvRightChildClick(mTvRightChild);
                }
            }
        });
    }

    /**
     * Finds the bar with the id in the activity and puts it in back mode (see the instance
     * method); returns it.
     */
    public static SimpleToolBar backMode(Activity activity, int toolbarId, String title) {
        // This throws ClassCastException when the id names another view type. It throws
        // NullPointerException when the activity has no view with that id, because the null cast
        // result is then dereferenced.
        SimpleToolBar toolBar = (SimpleToolBar) activity.findViewById(toolbarId);
        toolBar.backMode(activity, title);
        return toolBar;
    }

    /** Shows the back arrow and the title; tapping the arrow goes back from the activity. */
    public SimpleToolBar backMode(Activity activity, String title) {
        // This replaces any earlier target, so the last backMode call decides what the arrow
        // closes.
        mBackTarget = activity;
        showBackIcon();
        mTvCenter.setText(title);
        return this;
    }

    /**
     * Shows the back arrow and the title; tapping the arrow goes back from the fragment: a page
     * that consumes the back key keeps it, a fragment shown as a dialog is dismissed, one on the
     * back stack is popped, otherwise its activity goes back.
     */
    public SimpleToolBar backMode(Fragment fragment, String title) {
        mBackTarget = fragment;
        showBackIcon();
        mTvCenter.setText(title);
        return this;
    }

    /** Puts the back arrow on the left view. */
    public SimpleToolBar showBackIcon() {
        mTvLeft.setVisibility(VISIBLE);
        // This replaces any drawable on the left view, and the zeros clear the other three sides.
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.back, 0, 0, 0);
        return this;
    }

    /** Replaces the title with an input box (getEtCenter()). */
    public SimpleToolBar inputMode() {
        // Nothing here switches back. A caller restores the title by changing the visibilities
        // through getTvCenter and getEtCenter.
        mTvCenter.setVisibility(GONE);
        mEtCenter.setVisibility(VISIBLE);
        return this;
    }

    public SimpleToolBar leftText(String text) {
        mTvLeft.setVisibility(VISIBLE);
        mTvLeft.setText(text);
        return this;
    }

    public SimpleToolBar leftIcon(Drawable drawable) {
        mTvLeft.setVisibility(VISIBLE);
        // The drawable goes before the text and replaces any back arrow set earlier; null clears
        // it.
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    public SimpleToolBar rightText(String text) {
        mTvRight.setVisibility(VISIBLE);
        mTvRight.setText(text);
        return this;
    }

    public SimpleToolBar rightIcon(Drawable drawable) {
        mTvRight.setVisibility(VISIBLE);
        // The icon goes after the right text, whereas leftIcon places its icon before the text.
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    /** Shows the icon in the right child view, left of the right text. */
    public SimpleToolBar rightChildIcon(int drawableRes) {
        mTvRightChild.setVisibility(VISIBLE);
        // This takes a resource id, unlike the Drawable setters. Passing 0 clears the icon but
        // leaves the view visible and tappable.
        mTvRightChild.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        return this;
    }

    public void setListener(OnClickListener listener) {
        // Pass null to hand left taps back to the back handling.
        mListener = listener;
    }

    public TextView getTvLeft() {
        return mTvLeft;
    }

    public TextView getTvCenter() {
        return mTvCenter;
    }

    public EditText getEtCenter() {
        return mEtCenter;
    }

    public TextView getTvRight() {
        return mTvRight;
    }

    public TextView getTvRightChild() {
        return mTvRightChild;
    }

    /**
     * Does nothing while mBackTarget is null, that is, until a backMode call.
     */
    private void goBack() {
        if (mBackTarget instanceof Activity) {
            ((Activity) mBackTarget).onBackPressed();
        } else if (mBackTarget instanceof Fragment) {
            Fragment fragment = (Fragment) mBackTarget;
            // This check comes first so that a page which consumes the back key (returns true)
            // stops everything else. Returning false falls through to the steps below.
            if (fragment instanceof BackHelper.BackPressable
                    && ((BackHelper.BackPressable) fragment).onBackPressed()) {
                return;
            }
            // Only a DialogFragment actually shown as a dialog is dismissed. One embedded as an
            // ordinary fragment goes on to the back-stack step.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getShowsDialog()) {
                ((DialogFragment) fragment).dismiss();
                return;
            }
            FragmentManager manager = fragment.getFragmentManager();
            // popBackStack removes the top entry of this fragment's manager, and that entry is
            // this fragment only when it was the last one added. With no entries the host activity
            // goes back, and a fragment with neither a manager nor an activity does nothing.
            if (manager != null && manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
            } else if (fragment.getActivity() != null) {
                fragment.getActivity().onBackPressed();
            }
        }
    }

    /**
     * Gives every label the same size, colour and centring, so each setter only changes content.
     */
    private TextView text(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(TEXT_COLOR);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float dp) {
        // The result is rounded to the nearest pixel: for example, 4 dp at density 2.75 gives 11
        // px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()));
    }

    /** Taps on the bar's views. */
    public interface OnClickListener {
        void onTvLeftClick(TextView tvLeft);

        void onTvCenterClick(TextView tvCenter);

        void onTvRightClick(TextView tvRight);

        void onTvRightChildClick(TextView tvRightChild);
    }

    /** An OnClickListener whose methods do nothing, to override only the taps needed. */
    public static class SimpleClickListener implements OnClickListener {
        /**
         * A bar given one of these without onTvLeftClick overridden ignores left taps instead of
         * going back, because a listener is now set.
         */
        @Override
        public void onTvLeftClick(TextView tvLeft) {
        }

        @Override
        public void onTvCenterClick(TextView tvCenter) {
        }

        @Override
        public void onTvRightClick(TextView tvRight) {
        }

        @Override
        public void onTvRightChildClick(TextView tvRightChild) {
        }
    }
}
