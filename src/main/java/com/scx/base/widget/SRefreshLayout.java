/*
 * A subclass of SmartRefreshLayout with no behaviour of its own. It is the type
 * CommonAdapter.bindRefreshLayout takes, and that method installs the refresh and load-more
 * listener on it.
 */
package com.scx.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The pull-to-refresh layout of the lists. A CommonAdapter bound to it (bindRefreshLayout) loads
 * page 1 on refresh and the next page on load-more.
 */
public class SRefreshLayout extends SmartRefreshLayout {

    public SRefreshLayout(Context context) {
        super(context);
    }

    public SRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
