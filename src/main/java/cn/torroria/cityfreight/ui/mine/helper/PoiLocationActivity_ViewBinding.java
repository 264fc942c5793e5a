/*
 * Binds PoiLocationActivity's toolbar view into its mToolBar field and clears that field again on
 * unbind. A second unbind throws IllegalStateException.
 */
package cn.torroria.cityfreight.ui.mine.helper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PoiLocationActivity_ViewBinding implements Unbinder {
  private PoiLocationActivity target;

  /**
   * With no explicit root, views are looked up from the window's decor view, so setContentView
   * must already have run.
   */
  public PoiLocationActivity_ViewBinding(PoiLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PoiLocationActivity_ViewBinding(PoiLocationActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
  }

  @Override
  public void unbind() {
    PoiLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
