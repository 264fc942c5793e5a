/*
 * Butter Knife binding for OrderGrabListFragement. The constructor fills the list view, swipe
 * layout and toolbar fields from the given root and throws if an id is missing; unbind clears
 * them, and only once.
 */
package cn.torroria.cityfreight.ui.order;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.RefreshLayout;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class OrderGrabListFragement_ViewBinding implements Unbinder {
  private OrderGrabListFragement target;

  public OrderGrabListFragement_ViewBinding(OrderGrabListFragement target, View source) {
    this.target = target;

    target.lvRobOrder = Utils.findRequiredViewAsType(source, R.id.lv_rob_order, "field 'lvRobOrder'", ListView.class);
    // The layout id srl_common is bound to the idSwipeLy field, typed as RefreshLayout.
    target.idSwipeLy = Utils.findRequiredViewAsType(source, R.id.srl_common, "field 'idSwipeLy'", RefreshLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
  }

  @Override
  public void unbind() {
    OrderGrabListFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind call into an IllegalStateException.
    this.target = null;

    target.lvRobOrder = null;
    target.idSwipeLy = null;
    target.toolBar = null;
  }
}
