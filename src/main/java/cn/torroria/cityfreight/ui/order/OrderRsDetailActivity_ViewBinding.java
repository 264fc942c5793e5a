/*
 * Butter Knife binding for OrderRsDetailActivity. It finds each detail view of the order screen
 * under a root view, assigns it to the matching activity field, and sends taps on the start button
 * to onViewClicked. Every lookup is required, so a layout that lacks any of these ids throws
 * during construction instead of leaving a null field. unbind nulls all bound fields and detaches
 * the click listener, and it can run only once.
 */
package cn.torroria.cityfreight.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.MListView;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderRsDetailActivity_ViewBinding implements Unbinder {
  private OrderRsDetailActivity target;

  /**
   * Holds the start button view so unbind can clear its listener. This is the only view reference
   * the binding itself keeps.
   */
  private View view2131298833;

  /**
   * Activity entry point. It uses the window's decor view as the search root, so the activity's
   * content view must already be set when this runs.
   */
  public OrderRsDetailActivity_ViewBinding(OrderRsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets a caller bind against any root view; the one-argument constructor
   * delegates here.
   */
  public OrderRsDetailActivity_ViewBinding(final OrderRsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call looks up the id and also checks the view's class, and names
    // the field in the error if either check fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    target.mlistView = Utils.findRequiredViewAsType(source, R.id.mlistView, "field 'mlistView'", MListView.class);
    target.tvOrderMark = Utils.findRequiredViewAsType(source, R.id.tv_order_mark, "field 'tvOrderMark'", TextView.class);
    target.llMark = Utils.findRequiredViewAsType(source, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
    target.tvOrderCountPriceBy = Utils.findRequiredViewAsType(source, R.id.tv_order_count_price_by, "field 'tvOrderCountPriceBy'", TextView.class);
    target.llCountPrice = Utils.findRequiredViewAsType(source, R.id.ll_count_price, "field 'llCountPrice'", LinearLayout.class);
    target.tvOrderFlow = Utils.findRequiredViewAsType(source, R.id.tv_order_flow, "field 'tvOrderFlow'", TextView.class);
    target.llFllow = Utils.findRequiredViewAsType(source, R.id.ll_fllow, "field 'llFllow'", LinearLayout.class);
    target.tvOrderService = Utils.findRequiredViewAsType(source, R.id.tv_order_service, "field 'tvOrderService'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // Found as a plain View first so the same object can be cast into tvStartBtn and also kept for
    // listener cleanup.
    view = Utils.findRequiredView(source, R.id.tv_start_btn, "field 'tvStartBtn' and method 'onViewClicked'");
    target.tvStartBtn = Utils.castView(view, R.id.tv_start_btn, "field 'tvStartBtn'", TextView.class);
    view2131298833 = view;
    // Debounced click that calls the activity's onViewClicked without passing the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.stateContent = Utils.findRequiredViewAsType(source, R.id.state_content, "field 'stateContent'", CapaLayout.class);
    target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderRsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before resetting the fields makes a repeated unbind throw instead of running
    // again.
    this.target = null;

    target.toolbar = null;
    target.tvCarType = null;
    target.tvOrderNumber = null;
    target.tvLoadTime = null;
    target.mlistView = null;
    target.tvOrderMark = null;
    target.llMark = null;
    target.tvOrderCountPriceBy = null;
    target.llCountPrice = null;
    target.tvOrderFlow = null;
    target.llFllow = null;
    target.tvOrderService = null;
    target.llService = null;
    target.refreshLayout = null;
    target.tvDistance = null;
    target.tvAmount = null;
    target.tvStartBtn = null;
    target.stateContent = null;
    target.tvPriceDetail = null;

    // Removing the listener ends the view's hold on the anonymous listener, which captures the
    // activity through the final target parameter.
    view2131298833.setOnClickListener(null);
    view2131298833 = null;
  }
}
