/*
 * Connects OrderReportAbnormalActivity's progress-indicator views and back image to their layout
 * ids and routes back clicks to onViewClicked. unbind reverses every field assignment and detaches
 * the click listener. It may run only once.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class OrderReportAbnormalActivity_ViewBinding implements Unbinder {
  private OrderReportAbnormalActivity target;

  private View backView;

  public OrderReportAbnormalActivity_ViewBinding(OrderReportAbnormalActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderReportAbnormalActivity_ViewBinding(final OrderReportAbnormalActivity target,
      View source) {
    this.target = target;

    // Connectors are bound as plain View, while steps are checked to be LinearLayout; a missing id
    // or wrong type throws at bind time.
    target.mViewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'mViewLine1'");
    target.mLlSteep2 = Utils.findRequiredViewAsType(source, R.id.ll_steep2, "field 'mLlSteep2'", LinearLayout.class);
    target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
    target.mLlSteep3 = Utils.findRequiredViewAsType(source, R.id.ll_steep3, "field 'mLlSteep3'", LinearLayout.class);
    target.mViewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'mViewLine3'");
    target.mLlSteep4 = Utils.findRequiredViewAsType(source, R.id.ll_steep4, "field 'mLlSteep4'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can detach the click listener.
    backView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderReportAbnormalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine1 = null;
    target.mLlSteep2 = null;
    target.mViewLine2 = null;
    target.mLlSteep3 = null;
    target.mViewLine3 = null;
    target.mLlSteep4 = null;
    target.back = null;

    // The anonymous listener captured target, so removing it drops that last reference from the
    // view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
