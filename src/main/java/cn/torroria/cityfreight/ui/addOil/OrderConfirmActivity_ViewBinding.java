/*
 * Looks up the order-confirmation screen's toolbar, text views, pay button and state layout by id
 * and assigns them to the activity's fields, then routes pay-button clicks to the activity's
 * onViewClicked. It keeps the activity and the pay button so that unbind can later null every
 * field and detach the click listener.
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

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was attached to.
   */
  private View btnPayView;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvOilNumber = Utils.findRequiredViewAsType(source, R.id.tv_oil_number, "field 'tvOilNumber'", TextView.class);
    target.tvGunNumber = Utils.findRequiredViewAsType(source, R.id.tv_gun_number, "field 'tvGunNumber'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvL = Utils.findRequiredViewAsType(source, R.id.tv_l, "field 'tvL'", TextView.class);
    target.tvGunPrice = Utils.findRequiredViewAsType(source, R.id.tv_gun_price, "field 'tvGunPrice'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    target.tvReduceAmount = Utils.findRequiredViewAsType(source, R.id.tv_reduce_amount, "field 'tvReduceAmount'", TextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_payAmount, "field 'tvPayAmount'", TextView.class);
    // The pay button is found once as a plain View so the same instance serves for the cast field,
    // the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // A debouncing listener drops repeated taps that arrive before the previous click has been
    // handled, so onViewClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind call fails here, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvOilNumber = null;
    target.tvGunNumber = null;
    target.tvAmount = null;
    target.tvL = null;
    target.tvGunPrice = null;
    target.tvDiscountAmount = null;
    target.tvReduceAmount = null;
    target.tvRealPay = null;
    target.tvPayAmount = null;
    target.btnPay = null;
    target.stateLayout = null;

    // Detaching the listener stops the anonymous class from keeping the activity reachable through
    // the button.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
