/*
 * Connects OrderQuestionActivity's layout to its view fields and its click handler. The
 * constructor looks up each of the four views by id, stores it in the matching activity field, and
 * routes its clicks to onViewClicked. The one-argument constructor searches the window's decor
 * view, so it needs the layout to be set already. unbind clears the fields and listeners in one
 * pass and nulls the target, so it can succeed only once.
 */
package cn.torroria.cityfreight.ui_r.publisher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class OrderQuestionActivity_ViewBinding implements Unbinder {
  private OrderQuestionActivity target;

  /**
   * Each of these keeps a clickable view so unbind can remove its listener after the activity
   * fields are cleared.
   */
  private View view2131230820;

  private View view2131230883;

  private View view2131230908;

  private View view2131231235;

  public OrderQuestionActivity_ViewBinding(OrderQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderQuestionActivity_ViewBinding(final OrderQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using the text as its message;
    // castView then checks that the view has the expected class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230820 = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fee_panel, "field 'feePanel' and method 'onViewClicked'");
    target.feePanel = Utils.castView(view, R.id.fee_panel, "field 'feePanel'", LinearLayout.class);
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_panel, "field 'errorPanel' and method 'onViewClicked'");
    target.errorPanel = Utils.castView(view, R.id.error_panel, "field 'errorPanel'", LinearLayout.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_panel, "field 'servicePanel' and method 'onViewClicked'");
    target.servicePanel = Utils.castView(view, R.id.service_panel, "field 'servicePanel'", LinearLayout.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderQuestionActivity target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.feePanel = null;
    target.errorPanel = null;
    target.servicePanel = null;

    // The listeners capture the activity, so removing them stops these views from keeping it
    // reachable.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
  }
}
