/*
 * Fixes the orientation at vertical and the order at not reversed. The only override reports
 * auto-measure as always enabled, whatever the parent setting.
 */
package cn.torroria.cityfreight.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for a list placed inside a scrolling parent: with a wrap_content
 * height the RecyclerView measures every row (auto-measure), so the whole list is laid out and
 * the parent does the scrolling.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
