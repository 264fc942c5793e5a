/*
 * Looks up each view of the activity's layout by id under a root view, casts it to the field's
 * type and stores it in the activity. It also attaches debounced click listeners to four of those
 * views, and all four call the activity's onViewClicked with the clicked view. The four clickable
 * views are held here as well, so unbind() can remove their listeners. Construction must happen
 * once the layout is in place, and unbind() may run only once per binding, because a second call
 * throws.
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

/**
 * Binds the views of the activity's layout to its fields and routes four of them to onViewClicked;
 * unbind() undoes both.
 */
public class DispatchingDetailDialogActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind(). Its first step nulls this
   * field, so the field also serves as the already-unbound flag.
   */
  private DispatchingDetailDialogActivity target;

  /**
   * Each of these four fields holds a view that got a click listener. They are kept only so
   * unbind() can clear those listeners without looking the views up again.
   */
  private View view2131298169;

  private View view2131298701;

  private View view2131298725;

  private View view2131297122;

  public DispatchingDetailDialogActivity_ViewBinding(DispatchingDetailDialogActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set; otherwise the first required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  public DispatchingDetailDialogActivity_ViewBinding(final DispatchingDetailDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
    // view is not of the given class. The quoted field text is used only in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.bgshoppingarrive = Utils.findRequiredViewAsType(source, R.id.bgshoppingarrive, "field 'bgshoppingarrive'", ImageView.class);
    target.slParticulars = Utils.findRequiredViewAsType(source, R.id.sl_particulars, "field 'slParticulars'", ScrollView.class);
    // spBlank is typed as a plain View, so it is stored without a cast, and the same object is
    // kept for unbind().
    view = Utils.findRequiredView(source, R.id.sp_blank, "field 'spBlank' and method 'onViewClicked'");
    target.spBlank = view;
    view2131298169 = view;
    // The listener passes the clicked view on, so onViewClicked must tell the four views apart by
    // id. The debouncing base drops a click that arrives before an earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTextTime = Utils.findRequiredViewAsType(source, R.id.tv_text_time, "field 'tvTextTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.imgCashOnDelivery = Utils.findRequiredViewAsType(source, R.id.img_cash_on_delivery, "field 'imgCashOnDelivery'", ImageView.class);
    target.llDriverInformation = Utils.findRequiredViewAsType(source, R.id.ll_driver_information, "field 'llDriverInformation'", LinearLayout.class);
    target.cvDriverInformation = Utils.findRequiredViewAsType(source, R.id.cv_driver_information, "field 'cvDriverInformation'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onViewClicked'");
    // The view is looked up once as a View and then cast, because the same instance also gets the
    // listener; a view of another type throws here.
    target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    view2131298701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131298725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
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
    // Only the reference is stored; nothing here forwards lifecycle calls to the MapView.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
  }

  @Override
  public void unbind() {
    DispatchingDetailDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field right after the check makes any second unbind() throw instead of clearing
    // the views again.
    this.target = null;

    // After this the activity's view fields are all null, so code running later must not touch
    // them.
    target.toolbar = null;
    target.bgshoppingarrive = null;
    target.slParticulars = null;
    target.spBlank = null;
    target.tvState = null;
    target.tvTextTime = null;
    target.tvTime = null;
    target.tvTotalMoney = null;
    target.tvPriceDetail = null;
    target.tvDistance = null;
    target.orderNumber = null;
    target.imgCashOnDelivery = null;
    target.llDriverInformation = null;
    target.cvDriverInformation = null;
    target.tvOperation = null;
    target.tvPay = null;
    target.flRoot = null;
    target.tvName = null;
    target.userIcon = null;
    target.tvGrade = null;
    target.tvCarType = null;
    target.tvPlateNumber = null;
    target.ivCallUp = null;
    target.lvAddress = null;
    target.map = null;

    // Removing each listener takes the anonymous listener, which captures the activity, off the
    // view, so the view no longer holds the activity.
    view2131298169.setOnClickListener(null);
    view2131298169 = null;
    view2131298701.setOnClickListener(null);
    view2131298701 = null;
    view2131298725.setOnClickListener(null);
    view2131298725 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
  }
}
