/*
 * Connects the three view fields of PublisherOrderTabDialogFragment to views found by id inside
 * the given root view, and clears them again on unbind.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PublisherOrderTabDialogFragment_ViewBinding implements Unbinder {
  private PublisherOrderTabDialogFragment target;

  public PublisherOrderTabDialogFragment_ViewBinding(
      PublisherOrderTabDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the root view must
    // contain all three.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'",
        TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'",
        ViewPager.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'",
        SimpleToolBar.class);
  }

  @Override public void unbind() {
    PublisherOrderTabDialogFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vpOrder = null;
    target.toolBar = null;
  }
}
