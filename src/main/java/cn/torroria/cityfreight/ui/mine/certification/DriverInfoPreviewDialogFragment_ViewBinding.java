/*
 * Binds the dialog's tab layout, pager and toolbar to its fields and clears them again on unbind,
 * which throws if called a second time.
 */
package cn.torroria.cityfreight.ui.mine.certification;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class DriverInfoPreviewDialogFragment_ViewBinding implements Unbinder {
  private DriverInfoPreviewDialogFragment target;

  public DriverInfoPreviewDialogFragment_ViewBinding(DriverInfoPreviewDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or has a different view type, so binding fails at
    // once instead of leaving a null field.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_common, "field 'mViewPager'", ViewPager.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
  }

  @Override
  public void unbind() {
    DriverInfoPreviewDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.mViewPager = null;
    target.toolBar = null;
  }
}
