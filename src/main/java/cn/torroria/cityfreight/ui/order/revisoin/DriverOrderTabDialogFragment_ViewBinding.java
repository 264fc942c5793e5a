/*
 * Assigns the dialog's tab strip, pager and toolbar from source by id, each required to exist with
 * the right type. unbind clears them and may run only once.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class DriverOrderTabDialogFragment_ViewBinding implements Unbinder {
  private DriverOrderTabDialogFragment target;

  @UiThread
  public DriverOrderTabDialogFragment_ViewBinding(DriverOrderTabDialogFragment target,
      View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverOrderTabDialogFragment target = this.target;
    // A second unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vpOrder = null;
    target.toolBar = null;
  }
}
