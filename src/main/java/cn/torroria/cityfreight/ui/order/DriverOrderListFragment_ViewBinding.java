/*
 * Connects DriverOrderListFragment's view fields to views found under a root view and sends clicks
 * on the startTime and endTime rows to its onViewClicked. The constructor looks up each view by id
 * through ButterKnife's Utils, which fail when a required id is missing or has the wrong type.
 * unbind() undoes all of it and can run only once.
 */
package cn.torroria.cityfreight.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DriverOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can clear the activity's fields; it is set to null there.
   */
  private DriverOrderListFragment target;

  /**
   * The two clickable rows are kept so unbind() can remove their listeners.
   */
  private View startTimeClickView;
  private View endTimeClickView;

  /**
   * Uses the activity window's decor view as the root, so the activity's content view must already
   * be set for the ids to be found.
   */
  public DriverOrderListFragment_ViewBinding(DriverOrderListFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverOrderListFragment_ViewBinding(final DriverOrderListFragment target, View source) {
    this.target = target;

    View view;
    // startTime is first found as a plain View so the same instance can get a click listener and
    // be kept for unbind(), then cast for the field.
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", LinearLayout.class);
    startTimeClickView = view;
    // A debouncing listener filters out rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", LinearLayout.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views need no listener, so they are found and cast in one step.
    target.mAllNotCalculate = Utils.findRequiredViewAsType(source, R.id.all_not_calculate, "field 'mAllNotCalculate'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.spGender = Utils.findRequiredViewAsType(source, R.id.sp_gender, "field 'spGender'", Spinner.class);
    target.startTimeShowText = Utils.findRequiredViewAsType(source, R.id.startTimeShowText, "field 'startTimeShowText'", TextView.class);
    target.endTimeShowText = Utils.findRequiredViewAsType(source, R.id.endTimeShowText, "field 'endTimeShowText'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverOrderListFragment target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.mAllNotCalculate = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.recyclerview = null;
    target.toolbar = null;
    target.spGender = null;
    target.startTimeShowText = null;
    target.endTimeShowText = null;

    // The anonymous listeners hold the activity through target, so removing them stops the views
    // from keeping it reachable.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
  }
}
