/*
 * Fills the four view fields of WalletDetailsDialogFragment from the inflated source view by id
 * and type, and clears them again in unbind. findRequiredViewAsType fails when an id is missing or
 * its view has another type, and the description string names the field in that error.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletDetailsDialogFragment_ViewBinding implements Unbinder {
  private WalletDetailsDialogFragment target;

  public WalletDetailsDialogFragment_ViewBinding(WalletDetailsDialogFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  public void unbind() {
    WalletDetailsDialogFragment target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.stateLayout = null;
  }
}
