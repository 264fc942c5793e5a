/*
 * Connects DriverPaymentOrderListActivity's view fields to views found by id under a given root.
 * It routes clicks on five of them (back, the year and month panels, search and apply) to the
 * activity's single onViewClicked(View), which tells them apart by id. The constructor can only
 * succeed once the activity's content holds every id, because each lookup is required. unbind()
 * undoes both the field assignments and the click listeners, and it may run only once.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DriverPaymentOrderListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null and uses that null to detect a second call.
   */
  private DriverPaymentOrderListActivity target;

  /**
   * Each view given a click listener is kept here, so that unbind() can still remove the listener
   * after the activity's own fields have been cleared.
   */
  private View backClickView;

  private View yearPanelClickView;

  private View monthPanelClickView;

  private View searchClickView;

  private View applyClickView;

  public DriverPaymentOrderListActivity_ViewBinding(DriverPaymentOrderListActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  public DriverPaymentOrderListActivity_ViewBinding(final DriverPaymentOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted description, naming both the
    // field and the method, goes into the message. castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // dispatched. It forwards the clicked view itself, so onViewClicked has to switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no click handler is looked up and type-checked in a single call.
    target.titlePanel = Utils.findRequiredViewAsType(source, R.id.title_panel, "field 'titlePanel'", RelativeLayout.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    view = Utils.findRequiredView(source, R.id.year_panel, "field 'yearPanel' and method 'onViewClicked'");
    target.yearPanel = Utils.castView(view, R.id.year_panel, "field 'yearPanel'", LinearLayout.class);
    yearPanelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.month_panel, "field 'monthPanel' and method 'onViewClicked'");
    target.monthPanel = Utils.castView(view, R.id.month_panel, "field 'monthPanel'", LinearLayout.class);
    monthPanelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchPanel = Utils.findRequiredViewAsType(source, R.id.search_panel, "field 'searchPanel'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.totalOrders = Utils.findRequiredViewAsType(source, R.id.total_orders, "field 'totalOrders'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", TextView.class);
    applyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.mLlPaySuccess = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'mLlPaySuccess'", LinearLayout.class);
    // The refresh layout is bound last. Because the first missing id throws out of the
    // constructor, every field after it would stay unset.
    target.amart = Utils.findRequiredViewAsType(source, R.id.amart, "field 'amart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DriverPaymentOrderListActivity target = this.target;
    // A second unbind() fails here rather than clearing the fields of a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even while the activity
    // object is still referenced.
    target.back = null;
    target.titlePanel = null;
    target.year = null;
    target.yearPanel = null;
    target.month = null;
    target.monthPanel = null;
    target.search = null;
    target.searchPanel = null;
    target.list = null;
    target.totalAmount = null;
    target.totalOrders = null;
    target.apply = null;
    target.nodata = null;
    target.mLlPaySuccess = null;
    target.amart = null;

    // Each anonymous listener holds the target. Removing the listeners and dropping the saved
    // views breaks that link from the views back to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    yearPanelClickView.setOnClickListener(null);
    yearPanelClickView = null;
    monthPanelClickView.setOnClickListener(null);
    monthPanelClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    applyClickView.setOnClickListener(null);
    applyClickView = null;
  }
}
