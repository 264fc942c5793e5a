/*
 * Connects the registration dialog to its views. The constructor finds each required view by id in
 * the source view, casts it and stores it straight into the fragment's fields. It also gives the
 * three tappable views debounced listeners that forward to the fragment's onClick. The binder
 * keeps its own references to those three views so that unbind can detach their listeners after
 * clearing the fragment's fields. unbind may run only once.
 */
package cn.torroria.cityfreight.ui.auth;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class RegisterDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to tell whether the bindings are still
   * live.
   */
  private RegisterDialogFragment target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in the fragment's
   * mTvVerify.
   */
  private View mTvVerifyView;

  private View tvAgreementView;

  private View tvRegisterView;

  public RegisterDialogFragment_ViewBinding(final RegisterDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_captcha, "field 'mTvVerify' and method 'onClick'");
    target.mTvVerify = Utils.castView(view, R.id.tv_send_captcha, "field 'mTvVerify'", TextView.class);
    mTvVerifyView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id._et_confirm, "field 'etConfirm'", EditText.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitationCode, "field 'etInvitationCode'", EditText.class);
    target.cbRegister = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbRegister'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
  }

  @Override
  public void unbind() {
    RegisterDialogFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.etVerificationCode = null;
    target.mTvVerify = null;
    target.etPassword = null;
    target.etConfirm = null;
    target.etInvitationCode = null;
    target.cbRegister = null;
    target.tvAgreement = null;
    target.tvRegister = null;
    target.toolBar = null;

    // The listeners are removed after the fragment's fields are cleared; the view references this
    // binder holds make that possible.
    mTvVerifyView.setOnClickListener(null);
    mTvVerifyView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
