/*
 * Assigns LoginFragment's view fields from the given root by ID and sends clicks on five of those
 * views to LoginFragment.onClick. Every lookup is required, so a missing ID or a wrong view type
 * fails in the constructor instead of leaving a null field. unbind clears the fragment's fields
 * and detaches the click listeners so the fragment no longer holds the view tree, and it may run
 * only once.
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

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is what marks the bindings as cleared.
   */
  private LoginFragment target;

  /**
   * This field and the four below it keep each clickable view so unbind can detach the listener
   * set on it.
   */
  private View btRegisterView;

  private View tvServiceContractView;

  private View tvForgetPasswordView;

  private View llOverallSituationView;

  private View btnLoginView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The view is found once as a plain View and then cast for the field, so the field and the
    // listener share the same instance.
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.bt_register, "field 'tvRegister'", TextView.class);
    btRegisterView = view;
    // A debouncing listener ignores a click that arrives before the previous click's re-enable has
    // been posted back to the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can pick the action by its ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_contract, "field 'tvServiceContract' and method 'onClick'");
    target.tvServiceContract = Utils.castView(view, R.id.tv_service_contract, "field 'tvServiceContract'", TextView.class);
    tvServiceContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logo gets no click handler; only the field is set.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_overallSituation, "field 'mLlOverallSituation' and method 'onClick'");
    target.mLlOverallSituation = Utils.castView(view, R.id.ll_overallSituation, "field 'mLlOverallSituation'", LinearLayout.class);
    llOverallSituationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.btn_login, "field 'tvLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind fails here instead of acting on fields that are already null.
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

    // Removing the listeners drops the views' references to the fragment.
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
