/*
 * Looks up the five views of the publisher home layout, assigns them to Publisher11HomeActivity's
 * fields, and clears them again in unbind. No click listeners are attached, so no views are kept
 * for later detaching.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class Publisher11HomeActivity_ViewBinding implements Unbinder {
  private Publisher11HomeActivity target;

  public Publisher11HomeActivity_ViewBinding(Publisher11HomeActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Publisher11HomeActivity_ViewBinding(Publisher11HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up at bind time instead of later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawlayout = Utils.findRequiredViewAsType(source, R.id.drawlayout, "field 'drawlayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    Publisher11HomeActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbar = null;
    target.mainContent = null;
    target.navView = null;
    target.drawlayout = null;
  }
}
