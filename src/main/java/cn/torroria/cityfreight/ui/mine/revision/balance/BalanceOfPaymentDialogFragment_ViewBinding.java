/*
 * Assigns BalanceOfPaymentDialogFragment's four view fields from the layout and sets them back to
 * null in unbind. No click listeners are set here.
 */
package cn.torroria.cityfreight.ui.mine.revision.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceOfPaymentDialogFragment_ViewBinding implements Unbinder {
  private BalanceOfPaymentDialogFragment target;

  @UiThread
  public BalanceOfPaymentDialogFragment_ViewBinding(BalanceOfPaymentDialogFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name appears in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceOfPaymentDialogFragment target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    // After this null, the fragment's refreshLayout null check skips responses that arrive late.
    target.refreshLayout = null;
    target.stateLayout = null;
    target.toolbar = null;
  }
}
