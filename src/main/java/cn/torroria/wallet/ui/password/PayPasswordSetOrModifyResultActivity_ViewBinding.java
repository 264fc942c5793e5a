/*
 * Wires the result activity's next button to onViewClicked. No fields are bound, so unbind only
 * drops the target and removes the click listener, and it throws if called twice.
 */
package cn.torroria.wallet.ui.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class PayPasswordSetOrModifyResultActivity_ViewBinding implements Unbinder {
  private PayPasswordSetOrModifyResultActivity target;

  private View tvNextView;

  public PayPasswordSetOrModifyResultActivity_ViewBinding(
      PayPasswordSetOrModifyResultActivity target) {
    // The decor view covers the whole window, so tv_next is found anywhere in the content.
    this(target, target.getWindow().getDecorView());
  }

  public PayPasswordSetOrModifyResultActivity_ViewBinding(
      final PayPasswordSetOrModifyResultActivity target, View source) {
    this.target = target;

    View view;
    // The description names the click method, so a layout without tv_next gives a clear failure
    // message.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The stored view reference allows the listener to be removed after target is gone.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
