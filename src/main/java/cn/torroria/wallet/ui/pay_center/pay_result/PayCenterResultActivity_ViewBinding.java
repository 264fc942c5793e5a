/*
 * Binds the result activity's view fields by id from a root view and routes taps on both buttons
 * to the activity's onClick. unbind clears every field and listener and may run only once. The
 * button views are kept in their own fields so their listeners can still be detached after the
 * activity's fields are nulled.
 */
package cn.torroria.wallet.ui.pay_center.pay_result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public class PayCenterResultActivity_ViewBinding implements Unbinder {
  private PayCenterResultActivity target;

  private View btnSureView;

  private View btnToOrderView;

  public PayCenterResultActivity_ViewBinding(PayCenterResultActivity target) {
    // Uses the window's decor view as the root, so each id is looked up in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PayCenterResultActivity_ViewBinding(final PayCenterResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name when the id is missing from the layout, so a
    // renamed layout id breaks binding here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tvPayResult, "field 'tvPayResult'", TextView.class);
    target.tvReminderOrPayFailedReason = Utils.findRequiredViewAsType(source, R.id.tvReminderOrPayFailedReason, "field 'tvReminderOrPayFailedReason'", QMUILinkTextView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    // Both buttons share the activity's onClick, which tells them apart by view id. The debouncing
    // wrapper filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToOrder, "field 'btnToOrder' and method 'onClick'");
    target.btnToOrder = Utils.castView(view, R.id.btnToOrder, "field 'btnToOrder'", TextView.class);
    btnToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayCenterResultActivity target = this.target;
    // A second call throws IllegalStateException, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivIcon = null;
    target.tvPayResult = null;
    target.tvReminderOrPayFailedReason = null;
    target.btnSure = null;
    target.btnToOrder = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnToOrderView.setOnClickListener(null);
    btnToOrderView = null;
  }
}
