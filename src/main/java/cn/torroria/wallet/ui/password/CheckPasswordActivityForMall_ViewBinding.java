/*
 * Wires CheckPasswordActivityForMall's annotated fields to views in its layout and sends clicks on
 * the forget link to the activity's onClick. The one-argument constructor searches the whole
 * window content. unbind clears the fields and the listener, and may run only once.
 */
package cn.torroria.wallet.ui.password;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.widget.edittext.PasswordEditText;

public class CheckPasswordActivityForMall_ViewBinding implements Unbinder {
  private CheckPasswordActivityForMall target;

  private View tvForgetView;

  public CheckPasswordActivityForMall_ViewBinding(CheckPasswordActivityForMall target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPasswordActivityForMall_ViewBinding(final CheckPasswordActivityForMall target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mInputPiv = Utils.findRequiredViewAsType(source, R.id.piv_input, "field 'mInputPiv'", PasswordEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The forget link is both a field and a click target. It is looked up once, cast to TextView,
    // and kept in tvForgetView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so one tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPasswordActivityForMall target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mInputPiv = null;
    target.tvTitle = null;
    target.tvForget = null;

    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
