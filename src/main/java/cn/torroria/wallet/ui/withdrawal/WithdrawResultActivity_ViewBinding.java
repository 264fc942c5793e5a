/*
 * Connects a WithdrawResultActivity to its layout. The constructor looks up three text views and
 * stores them in the activity's fields, and wires one button so that a click reaches
 * onViewClicked. unbind later drops those references and removes the listener.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class WithdrawResultActivity_ViewBinding implements Unbinder {
  private WithdrawResultActivity target;

  private View view2131427418;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public WithdrawResultActivity_ViewBinding(WithdrawResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawResultActivity_ViewBinding(final WithdrawResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvNicknameTitle = Utils.findRequiredViewAsType(source, R.id.nick_name_title, "field 'tvNicknameTitle'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The button is kept in a field so that unbind can detach its listener. The debouncing
    // listener ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    view2131427418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawResultActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNicknameTitle = null;
    target.tvNickname = null;
    target.tvMoney = null;

    view2131427418.setOnClickListener(null);
    view2131427418 = null;
  }
}
