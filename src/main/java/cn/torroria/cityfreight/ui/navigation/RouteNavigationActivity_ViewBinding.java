/*
 * Finds RouteNavigationActivity's navigation map view and toolbar, by default inside the activity
 * window's decor view, and stores them in the activity's fields. unbind clears both fields and
 * throws IllegalStateException on a second call.
 */
package cn.torroria.cityfreight.ui.navigation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.navi.AMapNaviView;

public class RouteNavigationActivity_ViewBinding implements Unbinder {
  private RouteNavigationActivity target;

  public RouteNavigationActivity_ViewBinding(RouteNavigationActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RouteNavigationActivity_ViewBinding(RouteNavigationActivity target, View source) {
    this.target = target;

    target.mNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mNaviView'", AMapNaviView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
  }

  @Override
  public void unbind() {
    RouteNavigationActivity target = this.target;
    // The first unbind sets target to null, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNaviView = null;
    target.mToolBar = null;
  }
}
