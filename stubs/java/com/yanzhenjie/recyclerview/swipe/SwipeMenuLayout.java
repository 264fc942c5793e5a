// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe): one row with its swipe menus; dragging it sideways reveals the left or right menu.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

class SwipeMenuLayout extends ViewGroup {
    private final View mContent;
    private final LinearLayout mLeftMenu;
    private final LinearLayout mRightMenu;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownScroll;
    private boolean mDragging;

    /** menuClick receives the index of the tapped item; left items come first. */
    SwipeMenuLayout(Context context, View content, SwipeMenu left, SwipeMenu right,
            final MenuClick menuClick) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mContent = content;
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        int contentHeight = contentParams == null ? LayoutParams.WRAP_CONTENT : contentParams.height;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, contentHeight));
        mLeftMenu = buildMenu(context, left, 0, menuClick);
        mRightMenu = buildMenu(context, right, left.getMenuItems().size(), menuClick);
        addView(mLeftMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mRightMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private LinearLayout buildMenu(Context context, SwipeMenu menu, int firstIndex, final MenuClick menuClick) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        int index = firstIndex;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            TextView view = item.createView();
            final int itemIndex = index++;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuClick.onMenuItemClick(itemIndex);
                    // The menu closes after every tap here, while in SwipeRecyclerView it stays
                    // open until the listener calls closeMenu on the bridge.
                    closeMenu();
                }
            });
            int height = item.getHeight() == LayoutParams.WRAP_CONTENT ? LayoutParams.MATCH_PARENT : item.getHeight();
            layout.addView(view, new LinearLayout.LayoutParams(item.getWidth(), height));
        }
        return layout;
    }

    void closeMenu() {
        // Snaps shut at once here, while SwipeRecyclerView animates opening and closing with a
        // scroller.
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? mContent.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = mContent.getMeasuredHeight();
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int menuWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mLeftMenu.measure(menuWidth, menuHeight);
        mRightMenu.measure(menuWidth, menuHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        mContent.layout(0, 0, width, height);
        mLeftMenu.layout(-mLeftMenu.getMeasuredWidth(), 0, 0, height);
        mRightMenu.layout(width, 0, width + mRightMenu.getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScroll = getScrollX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                int target = mDownScroll - (int) (ev.getX() - mDownX);
                scrollTo(Math.max(-mLeftMenu.getMeasuredWidth(), Math.min(mRightMenu.getMeasuredWidth(), target)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                int scroll = getScrollX();
                // Past half of a menu's width it opens fully, otherwise it closes.
                if (scroll > 0 && scroll > mRightMenu.getMeasuredWidth() / 2) {
                    scrollTo(mRightMenu.getMeasuredWidth(), 0);
                } else if (scroll < 0 && -scroll > mLeftMenu.getMeasuredWidth() / 2) {
                    scrollTo(-mLeftMenu.getMeasuredWidth(), 0);
                } else {
                    scrollTo(0, 0);
                }
                return true;
            default:
                return true;
        }
    }

    interface MenuClick {
        void onMenuItemClick(int index);
    }
}
