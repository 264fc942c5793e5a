/*
 * Assigns the fragment's three required views, the list, the refresh layout and the state layout,
 * by id from source, and clears them on unbind. Every lookup must succeed, otherwise binding
 * fails. unbind drops the target reference before clearing the fields.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DriverOrderListFragment_ViewBinding implements Unbinder {
  private DriverOrderListFragment target;

  @UiThread
  public DriverOrderListFragment_ViewBinding(DriverOrderListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverOrderListFragment target = this.target;
    // Guards against a second unbind; the target reference is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.stateLayout = null;
  }
}
