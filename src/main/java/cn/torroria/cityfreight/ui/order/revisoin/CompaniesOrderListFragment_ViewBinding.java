/*
 * Copies views from a layout into the fields of CompaniesOrderListFragment and wires the two time
 * pickers' clicks to it, then undoes all of this on unbind. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it. The start and end time views also get a
 * debounced click listener that forwards to onViewClicked, and these two views are kept in fields
 * so unbind can detach their listeners. unbind must be called at most once: it clears target
 * first, so a second call finds it null and throws.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class CompaniesOrderListFragment_ViewBinding implements Unbinder {
  private CompaniesOrderListFragment target;

  private View startTimeClickedView;

  private View endTimeClickedView;

  @UiThread
  public CompaniesOrderListFragment_ViewBinding(CompaniesOrderListFragment target) {
    // Convenience constructor that searches the whole decor view of the target's window for the
    // bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompaniesOrderListFragment_ViewBinding(CompaniesOrderListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", LinearLayout.class);
    // Kept so unbind can remove the listener, which otherwise still references target.
    startTimeClickedView = view;
    // Butter Knife's debouncing listener drops a second click arriving in quick succession, so one
    // tap cannot open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", LinearLayout.class);
    endTimeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views have no click handling, so a typed lookup and assignment is enough.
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
  @CallSuper
  public void unbind() {
    CompaniesOrderListFragment target = this.target;
    // Rejects a second unbind, since the click views below would already be null.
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

    // Detaching the listeners drops the anonymous classes' hold on the fragment before the view
    // fields are cleared.
    startTimeClickedView.setOnClickListener(null);
    startTimeClickedView = null;
    endTimeClickedView.setOnClickListener(null);
    endTimeClickedView = null;
  }
}
