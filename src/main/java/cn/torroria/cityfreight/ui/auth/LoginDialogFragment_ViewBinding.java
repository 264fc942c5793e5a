/*
 * Binds the login dialog's views. The constructor finds each required view by id in the source
 * view, casts it, and stores it in the dialog's fields. It attaches debouncing click listeners to
 * five of them, and each listener forwards to the dialog's onClick. unbind clears the fields,
 * removes those listeners, and throws if called a second time.
 */
package cn.torroria.cityfreight.ui.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class LoginDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  private LoginDialogFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the dialog's fields
   * are cleared.
   */
  private View btRegisterView;
  private View tvServiceContractView;
  private View tvForgetPasswordView;
  private View llOverallSituationView;
  private View btnLoginView;

  public LoginDialogFragment_ViewBinding(final LoginDialogFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.bt_register, "field 'tvRegister'", TextView.class);
    btRegisterView = view;
    // The debouncing listener drops repeated clicks in quick succession, which keeps a double tap
    // from sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_contract, "field 'tvServiceContract' and method 'onClick'");
    target.tvServiceContract = Utils.castView(view, R.id.tv_service_contract, "field 'tvServiceContract'", TextView.class);
    tvServiceContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The logo is bound without a click listener; only the animator changes it.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_overallSituation, "field 'mLlOverallSituation' and method 'onClick'");
    target.mLlOverallSituation = Utils.castView(view, R.id.ll_overallSituation, "field 'mLlOverallSituation'", LinearLayout.class);
    llOverallSituationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.btn_login, "field 'tvLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginDialogFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etTel = null;
    target.etPassword = null;
    target.tvRegister = null;
    target.tvServiceContract = null;
    target.tvForgetPassword = null;
    target.mIvLogo = null;
    target.mLlOverallSituation = null;
    target.tvLogin = null;

    // Removing the listeners stops the views from keeping a reference to the dialog through the
    // anonymous click handlers.
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
    tvServiceContractView.setOnClickListener(null);
    tvServiceContractView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    llOverallSituationView.setOnClickListener(null);
    llOverallSituationView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
