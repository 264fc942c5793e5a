// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.listener): base of the item-touch click listeners.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Added with RecyclerView.addOnItemTouchListener. It never takes the touch stream itself: the row
 * and child views of a BaseQuickAdapter are clickable, and their clicks (from touches or from
 * performClick) are handed to every SimpleClickListener added to the RecyclerView.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    /** Called by BaseQuickAdapter when a row is clicked. */
    public void dispatchItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /** Called by BaseQuickAdapter when a child registered with addOnClickListener is clicked. */
    public void dispatchItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
