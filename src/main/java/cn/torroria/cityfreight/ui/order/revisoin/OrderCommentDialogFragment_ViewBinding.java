/*
 * Connects the order-comment dialog's views to its fields, sends submit-button clicks to the
 * dialog's no-argument click handler, and undoes both on unbind. Every view id must exist in the
 * source view, or binding throws IllegalStateException naming the missing field.
 */
package cn.torroria.cityfreight.ui.order.revisoin;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class OrderCommentDialogFragment_ViewBinding implements Unbinder {
      /**
       * This reference is non-null while bound and null after unbind, which is what blocks a
       * second unbind.
       */
      private OrderCommentDialogFragment target;

      /**
       * The submit button is kept here so its listener can still be removed after
       * target.btStartWork is cleared.
       */
      private View btStartWorkClickView;

      public OrderCommentDialogFragment_ViewBinding(final OrderCommentDialogFragment target, View source) {
            this.target = target;

            View view;
            target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
            target.rbStarLevel = Utils.findRequiredViewAsType(source, R.id.rb_star_level, "field 'rbStarLevel'", RatingBar.class);
            target.tvEvaluatePhrase = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_phrase, "field 'tvEvaluatePhrase'", TextView.class);
            target.cbOne = Utils.findRequiredViewAsType(source, R.id.cb_one, "field 'cbOne'", CheckBox.class);
            target.cbTwo = Utils.findRequiredViewAsType(source, R.id.cb_two, "field 'cbTwo'", CheckBox.class);
            target.cbThree = Utils.findRequiredViewAsType(source, R.id.cb_three, "field 'cbThree'", CheckBox.class);
            target.cbFour = Utils.findRequiredViewAsType(source, R.id.cb_four, "field 'cbFour'", CheckBox.class);
            target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
            // The submit button is looked up once and used for both the field and the click
            // listener. Its description names both, so a missing view reports both bindings.
            view = Utils.findRequiredView(source, R.id.bt_start_work, "field 'btStartWork' and method 'onViewClicked'");
            target.btStartWork = Utils.castView(view, R.id.bt_start_work, "field 'btStartWork'", Button.class);
            btStartWorkClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View p0) {
                        // The clicked view is not passed on, because the handler takes no
                        // arguments and serves only this button.
                        target.onViewClicked();
                  }
            });
      }

      /**
       * A second call throws before any field changes. After a successful call every bound field
       * of the dialog is null.
       */
      @Override
      public void unbind() {
            OrderCommentDialogFragment target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.toolbar = null;
            target.rbStarLevel = null;
            target.tvEvaluatePhrase = null;
            target.cbOne = null;
            target.cbTwo = null;
            target.cbThree = null;
            target.cbFour = null;
            target.comment = null;
            target.btStartWork = null;

            // Removing the listener drops the anonymous listener object, which captures the dialog
            // fragment.
            btStartWorkClickView.setOnClickListener(null);
            btStartWorkClickView = null;
      }
}
