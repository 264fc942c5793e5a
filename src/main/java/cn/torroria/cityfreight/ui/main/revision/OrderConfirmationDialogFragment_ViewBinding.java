/*
 * Uses ButterKnife helpers to bind the 24 view fields of OrderConfirmationDialogFragment to views
 * in its layout. Clicks on six of those views are routed to the fragment's single
 * onViewClicked(View): the detail text, the payment and delivery buttons, the describe text, the
 * address book text and the collect-driver text. Because all six share one handler, the fragment
 * has to tell them apart by the view passed in. unbind nulls every field, removes the six
 * listeners and clears the stored views. A second call throws.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.MLabelLisView;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderConfirmationDialogFragment_ViewBinding implements Unbinder {
  private OrderConfirmationDialogFragment target;

  /**
   * Together with the five View fields below it, this stores one clickable view each so unbind can
   * remove the listeners. In the order declared, they pair with tv_detail, bt_immediate_payment,
   * bt_immediate_delivery, tv_describe, tv_address_book and tv_collect_driver.
   */
  private View view2131298509;

  private View view2131296469;

  private View view2131296468;

  private View view2131298506;

  private View view2131298383;

  private View view2131298459;

  public OrderConfirmationDialogFragment_ViewBinding(final OrderConfirmationDialogFragment target,
                                                     View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts the view to the given class. It throws with
    // the quoted description if the view is missing or has another type.
    target.orderRequireList = Utils.findRequiredViewAsType(source, R.id.order_require_List, "field 'orderRequireList'", MLabelLisView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.etDeliverGoodsName = Utils.findRequiredViewAsType(source, R.id.et_deliver_goods_name, "field 'etDeliverGoodsName'", EditText.class);
    target.etDeliverGoodsTel = Utils.findRequiredViewAsType(source, R.id.et_deliver_goods_tel, "field 'etDeliverGoodsTel'", EditText.class);
    target.spGender = Utils.findRequiredViewAsType(source, R.id.sp_gender, "field 'spGender'", Spinner.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // Clickable views are looked up with findRequiredView and then castView. This way the same
    // View object is stored in the typed field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view2131298509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which is how the shared onViewClicked knows which of the six was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    target.llPriceDetail = Utils.findRequiredViewAsType(source, R.id.ll_price_detail, "field 'llPriceDetail'", LinearLayout.class);
    // Same pattern as tv_detail: a typed field, a stored view and a debounced listener that
    // forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_immediate_payment, "field 'btImmediatePayment' and method 'onViewClicked'");
    target.btImmediatePayment = Utils.castView(view, R.id.bt_immediate_payment, "field 'btImmediatePayment'", Button.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_immediate_delivery, "field 'btImmediateDelivery' and method 'onViewClicked'");
    target.btImmediateDelivery = Utils.castView(view, R.id.bt_immediate_delivery, "field 'btImmediateDelivery'", Button.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to the next clickable view are bound for reading or updating only, with
    // no listener.
    target.llIsVip = Utils.findRequiredViewAsType(source, R.id.ll_is_vip, "field 'llIsVip'", LinearLayout.class);
    target.tvTransportTime = Utils.findRequiredViewAsType(source, R.id.tv_transport_time, "field 'tvTransportTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe' and method 'onViewClicked'");
    target.tvDescribe = Utils.castView(view, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view2131298506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address book text is also clickable and goes through the same shared handler.
    view = Utils.findRequiredView(source, R.id.tv_address_book, "field 'tvAddressBook' and method 'onViewClicked'");
    target.tvAddressBook = Utils.castView(view, R.id.tv_address_book, "field 'tvAddressBook'", TextView.class);
    view2131298383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_driver, "field 'tvCollectDriver' and method 'onViewClicked'");
    target.tvCollectDriver = Utils.castView(view, R.id.tv_collect_driver, "field 'tvCollectDriver'", TextView.class);
    view2131298459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, refresh layout, switch and check-all box below are only bound here. Any events
    // from them have to be set up in the fragment itself.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The switch gets no listener in this class, so its state changes do not reach onViewClicked.
    target.sCollectDriver = Utils.findRequiredViewAsType(source, R.id.s_collect_driver, "field 'sCollectDriver'", Switch.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.llCollectDriver = Utils.findRequiredViewAsType(source, R.id.ll_collect_driver, "field 'llCollectDriver'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderConfirmationDialogFragment target = this.target;
    // Checked before clearing anything, so a repeated unbind fails fast instead of nulling fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the fragment no longer holds views from a layout that
    // has gone.
    target.orderRequireList = null;
    target.toolbar = null;
    target.etDeliverGoodsName = null;
    target.etDeliverGoodsTel = null;
    target.spGender = null;
    target.etNumber = null;
    target.cb1 = null;
    target.cb2 = null;
    target.tvPrice = null;
    target.tvDistance = null;
    target.tvDetail = null;
    target.llPriceDetail = null;
    target.btImmediatePayment = null;
    target.btImmediateDelivery = null;
    target.llIsVip = null;
    target.tvTransportTime = null;
    target.tvDescribe = null;
    target.tvAddressBook = null;
    target.tvCollectDriver = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.sCollectDriver = null;
    target.cbCheckAll = null;
    target.llCollectDriver = null;

    // Each listener is removed before its stored view is cleared. Otherwise the views would keep
    // the fragment reachable through the anonymous listeners, which capture target.
    view2131298509.setOnClickListener(null);
    view2131298509 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131298506.setOnClickListener(null);
    view2131298506 = null;
    view2131298383.setOnClickListener(null);
    view2131298383 = null;
    view2131298459.setOnClickListener(null);
    view2131298459 = null;
  }
}
