/*
 * Connects OrderFeeDetailsActivity's view fields and click handling to its inflated layout. The
 * constructor looks up each required id under the source view, casts it and stores it in the
 * activity's package-visible fields. The back and fee-standard views also get click listeners that
 * forward to onViewClicked. unbind reverses all of this once, nulling the fields and removing the
 * listeners.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.cityfreight.view.MListView;

public class OrderFeeDetailsActivity_ViewBinding implements Unbinder {
  private OrderFeeDetailsActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View backClickView;
  private View feeStandardClickView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public OrderFeeDetailsActivity_ViewBinding(OrderFeeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderFeeDetailsActivity_ViewBinding(final OrderFeeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method in the description
    // string when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled, so one tap cannot finish or open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fee_standard, "field 'feeStandard' and method 'onViewClicked'");
    target.feeStandard = Utils.castView(view, R.id.fee_standard, "field 'feeStandard'", TextView.class);
    feeStandardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are lookup-and-cast only. A view of the wrong class fails here with the
    // field name in the message, not later when it is used.
    target.frient = Utils.findRequiredViewAsType(source, R.id.frient, "field 'frient'", TextView.class);
    target.totalMiles = Utils.findRequiredViewAsType(source, R.id.total_miles, "field 'totalMiles'", TextView.class);
    target.startText = Utils.findRequiredViewAsType(source, R.id.start_text, "field 'startText'", TextView.class);
    target.startPrice = Utils.findRequiredViewAsType(source, R.id.start_price, "field 'startPrice'", TextView.class);
    target.startPanel = Utils.findRequiredViewAsType(source, R.id.start_panel, "field 'startPanel'", LinearLayout.class);
    target.overmilesText = Utils.findRequiredViewAsType(source, R.id.overmiles_text, "field 'overmilesText'", TextView.class);
    target.overmilesPrice = Utils.findRequiredViewAsType(source, R.id.overmiles_price, "field 'overmilesPrice'", TextView.class);
    target.overmilesPanel = Utils.findRequiredViewAsType(source, R.id.overmiles_panel, "field 'overmilesPanel'", LinearLayout.class);
    target.overunloadText = Utils.findRequiredViewAsType(source, R.id.overunload_text, "field 'overunloadText'", TextView.class);
    target.overunloadPrice = Utils.findRequiredViewAsType(source, R.id.overunload_price, "field 'overunloadPrice'", TextView.class);
    target.overunloadPanel = Utils.findRequiredViewAsType(source, R.id.overunload_panel, "field 'overunloadPanel'", LinearLayout.class);
    target.ratioText = Utils.findRequiredViewAsType(source, R.id.ratio_text, "field 'ratioText'", TextView.class);
    target.ratioPrice = Utils.findRequiredViewAsType(source, R.id.ratio_price, "field 'ratioPrice'", TextView.class);
    target.ratioPanel = Utils.findRequiredViewAsType(source, R.id.ratio_panel, "field 'ratioPanel'", LinearLayout.class);
    target.unitdetailsList = Utils.findRequiredViewAsType(source, R.id.unitdetails_list, "field 'unitdetailsList'", MListView.class);
  }

  @Override
  public void unbind() {
    OrderFeeDetailsActivity target = this.target;
    // A second unbind is rejected, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.feeStandard = null;
    target.frient = null;
    target.totalMiles = null;
    target.startText = null;
    target.startPrice = null;
    target.startPanel = null;
    target.overmilesText = null;
    target.overmilesPrice = null;
    target.overmilesPanel = null;
    target.overunloadText = null;
    target.overunloadPrice = null;
    target.overunloadPanel = null;
    target.ratioText = null;
    target.ratioPrice = null;
    target.ratioPanel = null;
    target.unitdetailsList = null;

    // Removing listeners stops the views from holding anonymous listeners that reference the
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    feeStandardClickView.setOnClickListener(null);
    feeStandardClickView = null;
  }
}
