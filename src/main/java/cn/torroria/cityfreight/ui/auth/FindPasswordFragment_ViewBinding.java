/*
 * Binds the password-reset fragment's phone, code and password fields, the code button, the submit
 * view and the toolbar. Taps on the code button and the submit view go to the fragment's onClick.
 * The two clickable views are kept so unbind can detach their listeners, and unbind may be called
 * only once.
 */
package cn.torroria.cityfreight.ui.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class FindPasswordFragment_ViewBinding implements Unbinder {
  private FindPasswordFragment target;

  private View tvAcquirecodeView;

  private View btSubmitView;

  /**
   * Each required lookup throws if its id is missing from the layout, naming the field in the
   * message.
   */
  public FindPasswordFragment_ViewBinding(final FindPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // The code field is bound to the id "_et_verificationcode", with a leading underscore, so the
    // layout must use that exact id.
    target.mEtVerificationcode = Utils.findRequiredViewAsType(source, R.id._et_verificationcode, "field 'mEtVerificationcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_acquirecode, "field 'tvAcquirecode' and method 'onClick'");
    target.tvAcquirecode = Utils.castView(view, R.id.tv_acquirecode, "field 'tvAcquirecode'", TextView.class);
    tvAcquirecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bt_submit view fills the field named tvSubmit, and its clicks reach onClick under the
    // bt_submit case.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.bt_submit, "field 'tvSubmit'", TextView.class);
    btSubmitView = view;
    // The debouncing listener drops rapid repeat clicks, which keeps one tap from sending the
    // reset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
  }

  @Override
  public void unbind() {
    FindPasswordFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.mEtVerificationcode = null;
    target.tvAcquirecode = null;
    target.tvSubmit = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.toolBar = null;

    // The listeners are detached so the views no longer reference the fragment through them.
    tvAcquirecodeView.setOnClickListener(null);
    tvAcquirecodeView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
