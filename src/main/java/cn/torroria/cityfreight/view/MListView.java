/*
 * Gives the ui.view list view a second import name: each of the three standard view constructors
 * passes its arguments straight to the parent, adding no behaviour of its own.
 */
package cn.torroria.cityfreight.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name the callers import for {@link cn.torroria.cityfreight.ui.view.MListView}, the ListView
 * that is as tall as all its rows, for use inside a scrolling parent.
 */
public class MListView extends cn.torroria.cityfreight.ui.view.MListView {

    public MListView(Context context) {
        super(context);
    }

    public MListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
