/*
 * Binds CheckPasswordFragment's four annotated fields from a given root view and sends forget-link
 * clicks to the fragment's package-private onClick. There is only the two-argument constructor, so
 * the caller supplies the fragment's inflated root. unbind clears the fields and the listener, and
 * throws if called twice.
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

public class CheckPasswordFragment_ViewBinding implements Unbinder {
  private CheckPasswordFragment target;

  private View tvForgetView;

  public CheckPasswordFragment_ViewBinding(final CheckPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mInputPiv = Utils.findRequiredViewAsType(source, R.id.piv_input, "field 'mInputPiv'", PasswordEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names both the field and the click method, so the failure message is
    // clear if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    // Debounced so rapid repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPasswordFragment target = this.target;
    // A second call finds target already null and throws.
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
