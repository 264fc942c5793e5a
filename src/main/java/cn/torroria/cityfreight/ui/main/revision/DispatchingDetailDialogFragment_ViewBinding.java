/*
 * Binds the views of a dispatching-detail layout to fields of DispatchingDetailDialogFragment and
 * sends clicks on five of them to the fragment's onViewClicked. The constructor looks up each view
 * by resource id in the given root, checks its type and stores it on the target. The five
 * clickable views are also kept here so that unbind can detach their listeners. Call unbind at
 * most once after construction: it nulls every target field, then clears and releases the
 * listeners.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps.MapView;

public class DispatchingDetailDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private DispatchingDetailDialogFragment target;

  /**
   * Each of these five fields keeps a clickable view from the constructor, so unbind can remove
   * its listener without looking the view up again.
   */
  private View view2131298725;

  private View view2131298701;

  private View view2131297122;

  private View view2131298759;

  private View view2131298169;

  /**
   * source is the root to search; Utils.findRequiredView throws when an id is absent, and the
   * description string names the field and method in that error.
   */
  public DispatchingDetailDialogFragment_ViewBinding(final DispatchingDetailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched once and then type-checked with castView, because the same View object
    // also gets the listener; findRequiredViewAsType does both steps for views with no click
    // handling.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131298725 = view;
    // The debouncing listener ignores a click that comes too soon after an earlier one, so a quick
    // double tap on pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onViewClicked, so that method must tell the source
        // apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onViewClicked'");
    target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    view2131298701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call_up, "field 'ivCallUp' and method 'onViewClicked'");
    target.ivCallUp = Utils.castView(view, R.id.iv_call_up, "field 'ivCallUp'", ImageView.class);
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price_detail, "field 'tvPriceDetail' and method 'onViewClicked'");
    target.tvPriceDetail = Utils.castView(view, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
    view2131298759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // spBlank is declared as a plain View, so it is assigned without a castView check.
    view = Utils.findRequiredView(source, R.id.sp_blank, "field 'spBlank' and method 'onViewClicked'");
    target.spBlank = view;
    view2131298169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rest are display-only views, so they are bound without listeners.
    target.slParticulars = Utils.findRequiredViewAsType(source, R.id.sl_particulars, "field 'slParticulars'", ScrollView.class);
    target.cvDriverInformation = Utils.findRequiredViewAsType(source, R.id.cv_driver_information, "field 'cvDriverInformation'", CardView.class);
    target.tvTextTime = Utils.findRequiredViewAsType(source, R.id.tv_text_time, "field 'tvTextTime'", TextView.class);
    target.llDriverInformation = Utils.findRequiredViewAsType(source, R.id.ll_driver_information, "field 'llDriverInformation'", LinearLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
    target.bgshoppingarrive = Utils.findRequiredViewAsType(source, R.id.bgshoppingarrive, "field 'bgshoppingarrive'", ImageView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.imgCashOnDelivery = Utils.findRequiredViewAsType(source, R.id.img_cash_on_delivery, "field 'imgCashOnDelivery'", ImageView.class);
  }

  @Override
  public void unbind() {
    DispatchingDetailDialogFragment target = this.target;
    // A second unbind, or one after the first has run, fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that, from here on, the binding no longer refers to the
    // fragment.
    this.target = null;

    target.tvPay = null;
    target.toolbar = null;
    target.map = null;
    target.flRoot = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvOperation = null;
    target.tvName = null;
    target.tvGrade = null;
    target.tvCarType = null;
    target.tvPlateNumber = null;
    target.ivCallUp = null;
    target.lvAddress = null;
    target.tvDistance = null;
    target.tvTotalMoney = null;
    target.tvPriceDetail = null;
    target.spBlank = null;
    target.slParticulars = null;
    target.cvDriverInformation = null;
    target.tvTextTime = null;
    target.llDriverInformation = null;
    target.userIcon = null;
    target.bgshoppingarrive = null;
    target.orderNumber = null;
    target.imgCashOnDelivery = null;

    // The anonymous listeners hold the fragment; removing them stops the views from keeping it
    // reachable and stops late clicks from reaching a fragment whose fields are now null.
    view2131298725.setOnClickListener(null);
    view2131298725 = null;
    view2131298701.setOnClickListener(null);
    view2131298701 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131298759.setOnClickListener(null);
    view2131298759 = null;
    view2131298169.setOnClickListener(null);
    view2131298169 = null;
  }
}
