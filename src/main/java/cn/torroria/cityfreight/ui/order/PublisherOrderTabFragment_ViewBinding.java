/*
 * Fills the order tab screen's tab strip, pager and toolbar fields from its layout, and clears
 * them again in unbind(). No view here gets a listener, so unbind() only nulls fields. It throws
 * IllegalStateException if called a second time.
 */
package cn.torroria.cityfreight.ui.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PublisherOrderTabFragment_ViewBinding implements Unbinder {
    private PublisherOrderTabFragment target;

    public PublisherOrderTabFragment_ViewBinding(PublisherOrderTabFragment target, View source) {
        this.target = target;

        // All three lookups are required; a missing id or a wrong view type makes the constructor
        // throw.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local so its fields can still be cleared after this.target is
        // set to null.
        PublisherOrderTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.vpOrder = null;
        target.toolBar = null;
    }
}
