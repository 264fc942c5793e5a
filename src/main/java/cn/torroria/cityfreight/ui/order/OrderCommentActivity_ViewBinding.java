/*
 * Connects OrderCommentActivity's fields to views in its layout, including the toolbar, comment
 * box, counter, submit button and three pairs of rating bar and point label. Only the submit
 * button gets a click handler, and it forwards to onViewClicked through a debouncing listener.
 * unbind() nulls every bound field and removes that listener. A second unbind() throws.
 */
package cn.torroria.cityfreight.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  private OrderCommentActivity target;

  private View view2131296286;

  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    // Uses the window's decor view as the search root, so views are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout, so the layout must contain every
    // view bound here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.TvEvalabel = Utils.findRequiredViewAsType(source, R.id._tv_evalabel, "field 'TvEvalabel'", TextView.class);
    target.EtComment = Utils.findRequiredViewAsType(source, R.id._et_comment, "field 'EtComment'", EditText.class);
    target.actDoevaluateRemainingWords = Utils.findRequiredViewAsType(source, R.id.act_doevaluate_remaining_words, "field 'actDoevaluateRemainingWords'", TextView.class);
    view = Utils.findRequiredView(source, R.id._bt_submit, "field 'BtSubmit' and method 'onViewClicked'");
    target.BtSubmit = Utils.castView(view, R.id._bt_submit, "field 'BtSubmit'", Button.class);
    // Kept so that unbind() can remove the click listener.
    view2131296286 = view;
    // The debouncing listener filters out rapid repeated taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cyzScore = Utils.findRequiredViewAsType(source, R.id.cyz_score, "field 'cyzScore'", RatingBar.class);
    target.cyzPoint = Utils.findRequiredViewAsType(source, R.id.cyz_point, "field 'cyzPoint'", TextView.class);
    target.orderScore = Utils.findRequiredViewAsType(source, R.id.order_score, "field 'orderScore'", RatingBar.class);
    target.orderPoint = Utils.findRequiredViewAsType(source, R.id.order_point, "field 'orderPoint'", TextView.class);
    target.appScore = Utils.findRequiredViewAsType(source, R.id.app_score, "field 'appScore'", RatingBar.class);
    target.appPoint = Utils.findRequiredViewAsType(source, R.id.app_point, "field 'appPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCommentActivity target = this.target;
    // Guards against a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.TvEvalabel = null;
    target.EtComment = null;
    target.actDoevaluateRemainingWords = null;
    target.BtSubmit = null;
    target.cyzScore = null;
    target.cyzPoint = null;
    target.orderScore = null;
    target.orderPoint = null;
    target.appScore = null;
    target.appPoint = null;

    view2131296286.setOnClickListener(null);
    view2131296286 = null;
  }
}
