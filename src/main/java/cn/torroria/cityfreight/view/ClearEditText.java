/*
 * Shows and hides the clear icon by swapping it in and out as the right compound drawable. init
 * captures the icon and hides it. Focus and text changes call setClearIconVisible. onTouchEvent
 * treats a finger lifted within the icon's width at the right edge as a clear tap. Whether the
 * icon shows is read back from getCompoundDrawables, so taps clear only while it is visible.
 */
package cn.torroria.cityfreight.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Text field with a clear button at its right end, shown while the field has focus and holds
 * text; tapping it empties the field. The button is the field's right drawable, or the system's
 * clear icon when none is set.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean mHasFocus;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 of the compound drawables is the right one. It is read before being hidden, so
        // an icon set in the layout is reused.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables uses a drawable's bounds as they are, so the bounds are set once
        // here to the intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Requiring a right drawable means edge taps clear the text only while the icon is
        // showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area is the icon's width just left of the right padding, at any height. For
            // width 600, paddingRight 20 and icon 48, x between 532 and 580 clears.
            boolean onIcon = event.getX() > right - mClearDrawable.getBounds().width()
                    && event.getX() < right;
            if (onIcon) {
                // Setting empty text fires onTextChanged, which hides the icon again because the
                // length is now 0.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        mHasFocus = hasFocus;
        // Gaining focus with text already present shows the icon; losing focus always hides it.
        setClearIconVisible(hasFocus && length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Without focus the icon stays hidden, even when text is set from code.
        if (mHasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three sides are passed back unchanged, so left, top and bottom drawables are
        // kept.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
