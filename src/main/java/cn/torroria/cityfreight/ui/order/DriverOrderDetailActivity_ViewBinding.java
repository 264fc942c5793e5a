/*
 * Connects DriverOrderDetailActivity to its layout. The constructor looks up every view by id in
 * the given root, casts it and stores it in the activity's field. For the price-detail, phone and
 * grab views it also installs a DebouncingOnClickListener that forwards the click to
 * onViewClicked, and it keeps those three views so unbind can remove their listeners later. unbind
 * clears every field on the activity and this object's target, so a second call throws
 * IllegalStateException.
 */
package cn.torroria.cityfreight.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.MListView;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class DriverOrderDetailActivity_ViewBinding implements Unbinder {
  private DriverOrderDetailActivity target;

  private View viewPriceDetailBtn;

  private View viewPhone;

  private View viewRushOrder;

  public DriverOrderDetailActivity_ViewBinding(DriverOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public DriverOrderDetailActivity_ViewBinding(final DriverOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for the three views that both fill a field and get a click listener.
    View view;
    // The quoted text names the field in the error raised when a required view is missing or has
    // the wrong type.
    target.tvPreTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_time, "field 'tvPreTime'", TextView.class);
    target.tvTypeModel = Utils.findRequiredViewAsType(source, R.id.tv_type_model, "field 'tvTypeModel'", TextView.class);
    target.tvLoadGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_load_goods_time, "field 'tvLoadGoodsTime'", TextView.class);
    target.mlLsitview = Utils.findRequiredViewAsType(source, R.id.ml_lsitview, "field 'mlLsitview'", MListView.class);
    target.tvCountPriceType = Utils.findRequiredViewAsType(source, R.id.tv_count_price_type, "field 'tvCountPriceType'", TextView.class);
    target.tvCarFlowStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_flow_status, "field 'tvCarFlowStatus'", TextView.class);
    target.tvNeedService = Utils.findRequiredViewAsType(source, R.id.tv_need_service, "field 'tvNeedService'", TextView.class);
    target.tvAllDistance = Utils.findRequiredViewAsType(source, R.id.tv_all_distance, "field 'tvAllDistance'", TextView.class);
    target.tvPriceAmount = Utils.findRequiredViewAsType(source, R.id.tv_price_amount, "field 'tvPriceAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price_detail_btn, "field 'tvPriceDetailBtn' and method 'onViewClicked'");
    target.tvPriceDetailBtn = Utils.castView(view, R.id.tv_price_detail_btn, "field 'tvPriceDetailBtn'", TextView.class);
    viewPriceDetailBtn = view;
    // Each click goes through the debouncing listener to the single shared onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rush_order, "field 'tvRushOrder' and method 'onViewClicked'");
    target.tvRushOrder = Utils.castView(view, R.id.tv_rush_order, "field 'tvRushOrder'", TextView.class);
    viewRushOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderMark = Utils.findRequiredViewAsType(source, R.id.tv_order_mark, "field 'tvOrderMark'", TextView.class);
    target.llMark = Utils.findRequiredViewAsType(source, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
    target.llCountPrice = Utils.findRequiredViewAsType(source, R.id.ll_count_price, "field 'llCountPrice'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.ivZyLabel = Utils.findRequiredViewAsType(source, R.id.iv_zy_label, "field 'ivZyLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    DriverOrderDetailActivity target = this.target;
    // target is cleared first to mark the binding as used, so a repeated unbind fails here instead
    // of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreTime = null;
    target.tvTypeModel = null;
    target.tvLoadGoodsTime = null;
    target.mlLsitview = null;
    target.tvCountPriceType = null;
    target.tvCarFlowStatus = null;
    target.tvNeedService = null;
    target.tvAllDistance = null;
    target.tvPriceAmount = null;
    target.tvPriceDetailBtn = null;
    target.tvPhone = null;
    target.tvRushOrder = null;
    target.tvOrderMark = null;
    target.llMark = null;
    target.llCountPrice = null;
    target.toolbar = null;
    target.ivZyLabel = null;

    // The listeners are removed before the stored views are dropped, so the views no longer reach
    // the activity through them.
    viewPriceDetailBtn.setOnClickListener(null);
    viewPriceDetailBtn = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewRushOrder.setOnClickListener(null);
    viewRushOrder = null;
  }
}
