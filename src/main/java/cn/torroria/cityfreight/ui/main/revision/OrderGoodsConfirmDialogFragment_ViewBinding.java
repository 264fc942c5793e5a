/*
 * Connects the confirmation fragment's annotated fields to views found under a given root view and
 * routes clicks on its payment and deliver buttons to onViewClicked. The constructor looks up each
 * view by id and expected class and fails when one is missing or of the wrong type. unbind undoes
 * all of this, may run only once, and must come after construction, since it relies on the saved
 * button references.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class OrderGoodsConfirmDialogFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which clears it and uses the null value to reject a second call.
   */
  private OrderGoodsConfirmDialogFragment target;

  /**
   * The two button views are kept so unbind can remove their listeners.
   */
  private View view2131296476;

  private View view2131296466;

  @UiThread
  public OrderGoodsConfirmDialogFragment_ViewBinding(final OrderGoodsConfirmDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvLoadUnload = Utils.findRequiredViewAsType(source, R.id.tv_load_unload, "field 'tvLoadUnload'", TextView.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
    // The payment button is first taken as a plain View so the same reference can be stored and
    // given a listener, then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.bt_payment, "field 'btPayment' and method 'onViewClicked'");
    target.btPayment = Utils.castView(view, R.id.bt_payment, "field 'btPayment'", Button.class);
    view2131296476 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.ivReceipt = Utils.findRequiredViewAsType(source, R.id.iv_receipt, "field 'ivReceipt'", ImageView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.ivLoadUnload = Utils.findRequiredViewAsType(source, R.id.iv_load_unload, "field 'ivLoadUnload'", ImageView.class);
    target.needLoadingUnloading = Utils.findRequiredViewAsType(source, R.id.need_loading_unloading, "field 'needLoadingUnloading'", LinearLayout.class);
    target.needReceipt = Utils.findRequiredViewAsType(source, R.id.need_receipt, "field 'needReceipt'", LinearLayout.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // Same steps for the deliver button; both buttons share one handler, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.bt_deliver_goods, "field 'btDeliverGoods' and method 'onViewClicked'");
    target.btDeliverGoods = Utils.castView(view, R.id.bt_deliver_goods, "field 'btDeliverGoods'", Button.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsConfirmDialogFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the fragment holding no references into the released view
    // hierarchy.
    target.toolbar = null;
    target.tvTime = null;
    target.tvMileage = null;
    target.tvLoadUnload = null;
    target.lvAddress = null;
    target.btPayment = null;
    target.tvGoodsName = null;
    target.tvVolume = null;
    target.ivReceipt = null;
    target.tvReceipt = null;
    target.ivLoadUnload = null;
    target.needLoadingUnloading = null;
    target.needReceipt = null;
    target.tvCost = null;
    target.tvNumber = null;
    target.tvWeight = null;
    target.btDeliverGoods = null;

    // Listeners are removed before the saved button references are dropped.
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
  }
}
