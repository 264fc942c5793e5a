/*
 * Assigns OrderGrabDetailFragment's lvDetaolAddress and toolBar from a view root by id, failing in
 * the constructor on a missing id or a wrong type. unbind() nulls both fields and throws if it is
 * called a second time.
 */
package cn.torroria.cityfreight.ui.order;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class OrderGrabDetailFragment_ViewBinding implements Unbinder {

    private OrderGrabDetailFragment target;

    public OrderGrabDetailFragment_ViewBinding(OrderGrabDetailFragment target, View source) {
        this.target = target;
        target.lvDetaolAddress = Utils.findRequiredViewAsType(source, R.id.lv_detaol_address, "field 'lvDetaolAddress'", ListView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    }

    @Override
    public void unbind() {
        OrderGrabDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind() fail.
        this.target = null;
        target.lvDetaolAddress = null;
        target.toolBar = null;
    }
}
