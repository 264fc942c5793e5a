/*
 * Draws a vertical wheel picker as a LinearLayout whose children are rebuilt from the adapter on
 * every change, one fixed-height row per visible slot. The wheel intercepts all touches: vertical
 * drags become one-step setCurrentItem calls, and a tap jumps to the tapped row. setCurrentItem
 * clamps, rebuilds and then tells the changing listeners; scrolling listeners hear when a drag
 * passes the touch slop and when it ends. Listener lists are copied before each notification.
 */
package cn.torroria.cityfreight.ui_r.publisher.utils.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel showing visibleItems rows of its adapter with the current item in the middle
 * row, between two lines. Dragging moves the current item one row per row height dragged, and a
 * tap on a row makes that row current. Changing listeners hear every change of the current item;
 * scrolling listeners hear the start and end of each drag.
 */
public class WheelView extends LinearLayout {
    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int DEF_ITEM_HEIGHT_DP = 40;

    private int visibleItems = DEF_VISIBLE_ITEMS;
    private int currentItem = 0;
    private WheelViewAdapter viewAdapter;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    /** Views reused per row: item views and blank spacers. */
    private View[] itemCache = new View[0];
    /**
     * Parallel to itemCache: one spacer per row for slots above the first or below the last item,
     * reused between rebuilds.
     */
    private View[] emptyCache = new View[0];
    private int itemHeight;

    private final int touchSlop;
    private float downY;
    private float lastY;
    /**
     * Drag distance not yet turned into a step; positive means dragged down, and during a drag it
     * stays within one row height.
     */
    private float dragOffset;
    private boolean scrolling;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        itemHeight = (int) (DEF_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public void setVisibleItems(int count) {
        // Fewer than one row is raised to one; an even count puts the current item below the
        // middle, in row count/2, e.g. row 2 of 4.
        visibleItems = Math.max(1, count);
        rebuild();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        // Cached views came from the previous adapter, so they are dropped rather than handed back
        // as convertView.
        itemCache = new View[0];
        emptyCache = new View[0];
        int count = getItemsCount();
        // The index is clamped to the new item count without telling changing listeners; an empty
        // adapter leaves currentItem at 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index, kept within the adapter's items. A real change is told to the changing
     * listeners.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // With 10 items, 12 becomes 9 and -3 becomes 0; a clamped value equal to the current one
        // changes nothing.
        index = Math.max(0, Math.min(count - 1, index));
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /** Lays out the visible rows around the current item. */
    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        if (itemCache.length != visibleItems) {
            itemCache = new View[visibleItems];
            emptyCache = new View[visibleItems];
        }
        int count = getItemsCount();
        // With 5 rows and currentItem 0, first is -2: rows 0 and 1 become spacers and item 0 sits
        // in row 2.
        int first = currentItem - visibleItems / 2;
        for (int row = 0; row < visibleItems; row++) {
            int index = first + row;
            View view;
            if (index >= 0 && index < count) {
                view = viewAdapter.getItem(index, itemCache[row], this);
                itemCache[row] = view;
            } else {
                view = viewAdapter.getEmptyItem(emptyCache[row], this);
                if (view == null) {
                    view = emptyCache[row] != null ? emptyCache[row] : new View(getContext());
                }
                emptyCache[row] = view;
            }
            if (view == null) {
                view = new View(getContext());
            }
            // addView refuses a view that already has a parent, so a view still attached elsewhere
            // is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The lines are drawn after the children, so they lie over the rows; with 5 rows of 120px
        // they sit at 240 and 360, around the middle row.
        float top = itemHeight * (visibleItems / 2);
        float bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepts, so the rows never see touches and all input goes through
        // onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                dragOffset = 0;
                scrolling = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += y - lastY;
                lastY = y;
                // Scrolling starts once the finger is more than touchSlop from where it went down,
                // measured from downY rather than from the last move.
                if (!scrolling && Math.abs(y - downY) > touchSlop) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (scrolling) {
                    // Dragging down shows earlier items, dragging up later ones.
                    while (dragOffset >= itemHeight) {
                        dragOffset -= itemHeight;
                        setCurrentItem(currentItem - 1);
                    }
                    while (dragOffset <= -itemHeight) {
                        dragOffset += itemHeight;
                        setCurrentItem(currentItem + 1);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    // A leftover beyond half a row counts as one more step: 70 of 120px moves one
                    // more, 50 does not.
                    if (dragOffset > itemHeight / 2f) {
                        setCurrentItem(currentItem - 1);
                    } else if (dragOffset < -itemHeight / 2f) {
                        setCurrentItem(currentItem + 1);
                    }
                    scrolling = false;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // With 5 rows of 120px, a tap at y 50 gives row 0 and moves two items back,
                    // while y 300 gives the middle row and no change.
                    int row = (int) (y / itemHeight);
                    setCurrentItem(currentItem - visibleItems / 2 + row);
                    performClick();
                }
                dragOffset = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
