/*
 * Assigns ModifyPasswordFragment's toolbar, three password fields and submit button by ID, and
 * fails in the constructor if any view is missing or has the wrong type. Debounced submit clicks
 * go to the fragment's no-argument onClick. unbind clears these fields and the submit listener,
 * and it throws if called a second time.
 */
package cn.torroria.cityfreight.ui.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ModifyPasswordFragment_ViewBinding implements Unbinder {
  private ModifyPasswordFragment target;

  /**
   * Kept so unbind can detach the submit listener.
   */
  private View btSubmitView;

  public ModifyPasswordFragment_ViewBinding(final ModifyPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etAffirmPassword = Utils.findRequiredViewAsType(source, R.id.et_affirm_password, "field 'etAffirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the fragment has only this one button to
        // handle.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etAffirmPassword = null;
    target.btSubmit = null;

    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
