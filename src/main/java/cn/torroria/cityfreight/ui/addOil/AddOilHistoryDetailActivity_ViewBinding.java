/*
 * Binds AddOilHistoryDetailActivity's @BindView fields to views under a root view and routes
 * clicks on the refund button to the activity's no-argument onViewClicked. The constructor throws
 * if any required id is missing or has the wrong view type. unbind nulls every field, detaches the
 * button listener and can run only once per binding.
 */
package cn.torroria.cityfreight.ui.addOil;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class AddOilHistoryDetailActivity_ViewBinding implements Unbinder {
  private AddOilHistoryDetailActivity target;

  /**
   * Holds the button apart from target.btnRefused so unbind can still remove its listener after
   * the fields are nulled.
   */
  private View btnRefusedView;

  public AddOilHistoryDetailActivity_ViewBinding(AddOilHistoryDetailActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddOilHistoryDetailActivity_ViewBinding(final AddOilHistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvAddStation = Utils.findRequiredViewAsType(source, R.id.tv_add_station, "field 'tvAddStation'", TextView.class);
    target.tvOilGunNum = Utils.findRequiredViewAsType(source, R.id.tv_oil_gun_num, "field 'tvOilGunNum'", TextView.class);
    target.tvGunAmount = Utils.findRequiredViewAsType(source, R.id.tv_gun_amount, "field 'tvGunAmount'", TextView.class);
    target.tvDiscountRate = Utils.findRequiredViewAsType(source, R.id.tv_discount_rate, "field 'tvDiscountRate'", TextView.class);
    target.addOilAmount = Utils.findRequiredViewAsType(source, R.id.add_oil_amount, "field 'addOilAmount'", TextView.class);
    target.tvRealPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_amount, "field 'tvRealPayAmount'", TextView.class);
    target.tvReduceAmount = Utils.findRequiredViewAsType(source, R.id.tv_reduce_amount, "field 'tvReduceAmount'", TextView.class);
    target.addOilDate = Utils.findRequiredViewAsType(source, R.id.add_oil_date, "field 'addOilDate'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // Found once and then cast to Button, so the field and the listener share one view; a
    // non-Button view at this id throws.
    view = Utils.findRequiredView(source, R.id.btn_refused, "field 'btnRefused' and method 'onViewClicked'");
    target.btnRefused = Utils.castView(view, R.id.btn_refused, "field 'btnRefused'", Button.class);
    btnRefusedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped because the activity's handler takes none.
        target.onViewClicked();
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  public void unbind() {
    AddOilHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeat call hits the exception above.
    this.target = null;

    target.toolbar = null;
    target.tvOrderNumber = null;
    target.tvAddStation = null;
    target.tvOilGunNum = null;
    target.tvGunAmount = null;
    target.tvDiscountRate = null;
    target.addOilAmount = null;
    target.tvRealPayAmount = null;
    target.tvReduceAmount = null;
    target.addOilDate = null;
    target.tvOrderStatus = null;
    target.btnRefused = null;
    target.stateLayout = null;

    // Removes the listener that captured target, so the button no longer refers to the activity.
    btnRefusedView.setOnClickListener(null);
    btnRefusedView = null;
  }
}
