/*
 * Looks up the navigation screen's views inside a source view, stores them in a
 * NavigationFragment's fields, and routes taps on four of those views to the fragment's click
 * handlers. The constructor does all lookups and listener wiring in one pass. unbind reverses
 * both: it nulls the fragment's view fields and detaches the four click listeners. The four
 * clickable views are also kept in this object's own fields, so unbind can still reach them after
 * the fragment's fields are cleared. A binding can be unbound once; a second call throws
 * IllegalStateException.
 */
package cn.torroria.cityfreight.ui.navigation;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class NavigationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private NavigationFragment target;

  /**
   * Each of these four views holds a click listener that unbind must remove later.
   */
  private View currentCityView;

  private View destinationView;

  private View planAndNavView;

  private View startNavView;

  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mBtnStartNav = Utils.findRequiredViewAsType(source, R.id.btn_start_nav, "field 'mBtnStartNav'", Button.class);
    target.mLlNavEnsure = Utils.findRequiredViewAsType(source, R.id.ll_nav_ensure, "field 'mLlNavEnsure'", LinearLayout.class);
    // Views with a click handler are first found as plain Views and then cast, so one reference
    // both fills the field and receives the listener. The description names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_current_city, "field 'mTvCurrentCity' and method 'onBtnPickRegionClick'");
    target.mTvCurrentCity = Utils.castView(view, R.id.tv_current_city, "field 'mTvCurrentCity'", TextView.class);
    currentCityView = view;
    // DebouncingOnClickListener ignores a rapid second tap, so a double tap calls
    // onBtnPickRegionClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPickRegionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destination, "field 'mTvDestination' and method 'onTvAddressPickClick'");
    target.mTvDestination = Utils.castView(view, R.id.tv_destination, "field 'mTvDestination'", TextView.class);
    destinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAddressPickClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plan_and_nav, "field 'mBtnPlanAndNav' and method 'onBtnPlanAndNavClick'");
    target.mBtnPlanAndNav = Utils.castView(view, R.id.btn_plan_and_nav, "field 'mBtnPlanAndNav'", Button.class);
    planAndNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPlanAndNavClick();
      }
    });
    target.mPbMap = Utils.findRequiredViewAsType(source, R.id.pb_map, "field 'mPbMap'", ContentLoadingProgressBar.class);
    target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", LinearLayout.class);
    target.mRcvRoute = Utils.findRequiredViewAsType(source, R.id.rcv_route, "field 'mRcvRoute'", RecyclerView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvTrafficLight = Utils.findRequiredViewAsType(source, R.id.tv_traffic_light, "field 'mTvTrafficLight'", TextView.class);
    // The tap handler onBtnStartNavClick is bound to tv_start_nav, not to btn_start_nav;
    // mBtnStartNav above gets a field only and no listener.
    view = Utils.findRequiredView(source, R.id.tv_start_nav, "field 'mTvStartNav' and method 'onBtnStartNavClick'");
    target.mTvStartNav = Utils.castView(view, R.id.tv_start_nav, "field 'mTvStartNav'", TextView.class);
    startNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnStartNavClick();
      }
    });
    target.mLlRouteChoose = Utils.findRequiredViewAsType(source, R.id.ll_route_choose, "field 'mLlRouteChoose'", LinearLayout.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NavigationFragment target = this.target;
    // Guard against a second unbind: the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvDuration = null;
    target.mTvDistance = null;
    target.mBtnStartNav = null;
    target.mLlNavEnsure = null;
    target.mTvCurrentCity = null;
    target.mTvDestination = null;
    target.mBtnPlanAndNav = null;
    target.mPbMap = null;
    target.mFlRoot = null;
    target.mRcvRoute = null;
    target.mTvCost = null;
    target.mTvTrafficLight = null;
    target.mTvStartNav = null;
    target.mLlRouteChoose = null;
    target.mLlSearch = null;

    // Removing the listeners drops the anonymous listeners, and with them their captured fragment
    // reference, from views that may outlive this binding.
    currentCityView.setOnClickListener(null);
    currentCityView = null;
    destinationView.setOnClickListener(null);
    destinationView = null;
    planAndNavView.setOnClickListener(null);
    planAndNavView = null;
    startNavView.setOnClickListener(null);
    startNavView = null;
  }
}
