/*
 * Fills PublisherHomeFragment's view fields from the source view by id and wires five views to the
 * fragment's onViewClicked through debounced click listeners. Those five views are also kept in
 * this object's own fields so that unbind can detach their listeners after nulling the fragment's
 * fields. Construction must come after the layout is inflated, and unbind must be called at most
 * once. Every lookup is required, so a missing id or a view of another type throws during
 * construction.
 */
package cn.torroria.cityfreight.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

import com.lorsalix.capa.CapaLayout;
import com.synnapps.carouselview.CarouselView;

public class PublisherHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; cleared in unbind and used as the guard against a second
   * unbind.
   */
  private PublisherHomeFragment target;

  /**
   * This and the next four fields hold the views that carry click listeners, kept so unbind can
   * remove them.
   */
  private View tvTimeView;

  private View tvStartAddressView;

  private View llStartAddressView;

  private View tvDetailView;

  private View btNextView;

  @UiThread
  public PublisherHomeFragment_ViewBinding(final PublisherHomeFragment target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.mCarousel = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'mCarousel'", CarouselView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
    target.llOwnerCargo = Utils.findRequiredViewAsType(source, R.id.ll_owner_cargo, "field 'llOwnerCargo'", LinearLayout.class);
    target.ivDeliverGoods = Utils.findRequiredViewAsType(source, R.id.iv_deliver_goods, "field 'ivDeliverGoods'", ImageView.class);
    target.tvBroadcast = Utils.findRequiredViewAsType(source, R.id.tv_broadcast, "field 'tvBroadcast'", TextView.class);
    target.llBroadcast = Utils.findRequiredViewAsType(source, R.id.ll_broadcast, "field 'llBroadcast'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpCommon = Utils.findRequiredViewAsType(source, R.id.vp_common, "field 'vpCommon'", ViewPager.class);
    // Reused for each clickable view: it is found untyped first, then cast for the field, and the
    // same reference receives the listener.
    View view;
    // The description names both the field and the handler so a failed lookup reports what
    // depended on this id.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession after one is
    // accepted, so a double tap runs onViewClicked once; all five listeners send the clicked view,
    // letting the handler branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'onViewClicked'");
    target.tvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    tvStartAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain typed lookups from here until the next clickable view, since these three text views
    // take no click handler.
    target.tvStartDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_detailed_address, "field 'tvStartDetailedAddress'", TextView.class);
    target.tvStartName = Utils.findRequiredViewAsType(source, R.id.tv_start_name, "field 'tvStartName'", TextView.class);
    target.tvStartTel = Utils.findRequiredViewAsType(source, R.id.tv_start_tel, "field 'tvStartTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_address, "field 'llStartAddress' and method 'onViewClicked'");
    target.llStartAddress = Utils.castView(view, R.id.ll_start_address, "field 'llStartAddress'", LinearLayout.class);
    llStartAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lvShippingAddress = Utils.findRequiredViewAsType(source, R.id.lv_shipping_address, "field 'lvShippingAddress'", ListView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llPriceDetail = Utils.findRequiredViewAsType(source, R.id.ll_price_detail, "field 'llPriceDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Binding the state layout last means every other lookup has already succeeded when this field
    // is set.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublisherHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the view tree from the fragment; code in the fragment that
    // reads these fields afterwards sees null.
    target.toolBar = null;
    target.mCarousel = null;
    target.rlHead = null;
    target.llOwnerCargo = null;
    target.ivDeliverGoods = null;
    target.tvBroadcast = null;
    target.llBroadcast = null;
    target.tablayout = null;
    target.vpCommon = null;
    target.tvTime = null;
    target.tvStartAddress = null;
    target.tvStartDetailedAddress = null;
    target.tvStartName = null;
    target.tvStartTel = null;
    target.llStartAddress = null;
    target.lvShippingAddress = null;
    target.tvPrice = null;
    target.tvDistance = null;
    target.tvDetail = null;
    target.llPriceDetail = null;
    target.btNext = null;
    target.stateLayout = null;

    // Listeners are removed only after the fragment's fields are cleared; the kept views are then
    // released too, so this object no longer holds the views.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvStartAddressView.setOnClickListener(null);
    tvStartAddressView = null;
    llStartAddressView.setOnClickListener(null);
    llStartAddressView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
