/*
 * Measures each adapter row of a ListView and sets the view's height to the sum of the rows plus
 * dividers and padding.
 */
package cn.torroria.cityfreight.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * View sizing helpers.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Makes a ListView as tall as all its rows and dividers, so it shows every row inside a
     * scrolling parent. Does nothing without an adapter.
     */
    public static void setListViewHeight(ListView listView) {
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Before layout the width is 0, so rows are measured with no width limit; after layout
        // they are limited to the list's width.
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built afresh with no convert view, so each call costs one getView per
            // item; call this again after the data changes.
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                // Rows without layout params get match-parent width and wrap-content height before
                // they are measured.
                item.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 3 rows of 100 px, a 2 px divider and 10 px of top and
        // bottom padding give 300 + 4 + 20 = 324 px.
        int height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        listView.setLayoutParams(params);
    }
}
