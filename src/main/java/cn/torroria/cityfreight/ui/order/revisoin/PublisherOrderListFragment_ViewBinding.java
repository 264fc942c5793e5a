/*
 * Connects PublisherOrderListFragment to its layout by looking up the recycler view, refresh
 * layout and state layout by id, each one required. unbind clears those fields again. Because
 * unbind sets refreshLayout to null, the fragment's late load callbacks check it before finishing
 * a refresh.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublisherOrderListFragment_ViewBinding implements Unbinder {
  private PublisherOrderListFragment target;

  public PublisherOrderListFragment_ViewBinding(PublisherOrderListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  public void unbind() {
    PublisherOrderListFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.stateLayout = null;
  }
}
