/*
 * Connects ConfirmDialog's fields to views in the inflated layout, giving it the message text,
 * both buttons and the retry checkbox. Both buttons send their clicks to onViewClicked through
 * debouncing listeners, which filter out rapid repeated clicks. unbind() nulls the target's fields
 * and removes the listeners. A second unbind() throws.
 */
package cn.torroria.cityfreight.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  /**
   * Clickable views are kept here so that unbind() can remove their listeners.
   */
  private View view2131296413;

  private View view2131296411;

  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    // findRequiredView throws if the id is missing from the layout. The description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.bt_consent, "field 'btConsent' and method 'onViewClicked'");
    target.btConsent = Utils.castView(view, R.id.bt_consent, "field 'btConsent'", Button.class);
    view2131296413 = view;
    // Both buttons share one handler, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbRetry = Utils.findRequiredViewAsType(source, R.id.cb_retry, "field 'cbRetry'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    // Guards against a second unbind(), which would otherwise detach views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageContent = null;
    target.btConsent = null;
    target.btCancel = null;
    target.cbRetry = null;

    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
