/*
 * Assigns DriverOrderTabFragment's tablayout, vpOrder and toolBar from a fragment's view root by
 * id, failing in the constructor on a missing id or a wrong type. unbind() clears all three fields
 * and drops the reference to the fragment.
 */
package cn.torroria.cityfreight.ui.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class DriverOrderTabFragment_ViewBinding implements Unbinder {

    private DriverOrderTabFragment target;

    public DriverOrderTabFragment_ViewBinding(DriverOrderTabFragment target, View source) {
        this.target = target;
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    }

    @Override
    public void unbind() {
        DriverOrderTabFragment target = this.target;
        // A second unbind() throws, since the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tablayout = null;
        target.vpOrder = null;
        target.toolBar = null;
    }
}
