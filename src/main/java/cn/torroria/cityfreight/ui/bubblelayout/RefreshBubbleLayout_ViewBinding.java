/*
 * Looks up the dialog's bubble text view in a given root view and assigns it to the dialog's
 * field. unbind clears that field and throws IllegalStateException if it is called a second time.
 */
package cn.torroria.cityfreight.ui.bubblelayout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;

public class RefreshBubbleLayout_ViewBinding implements Unbinder {
  private RefreshBubbleLayout target;

  public RefreshBubbleLayout_ViewBinding(RefreshBubbleLayout target, View source) {
    this.target = target;

    // Throws if the root view lacks tv_bubble_message or if that view is not a TextView.
    target.tvBubbleMessage = Utils.findRequiredViewAsType(source, R.id.tv_bubble_message, "field 'tvBubbleMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    RefreshBubbleLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBubbleMessage = null;
  }
}
