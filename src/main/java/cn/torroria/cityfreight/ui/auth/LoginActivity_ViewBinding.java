/*
 * Connects LoginActivity's view fields to views in the given layout by id, and sends clicks from
 * five of them to the activity's onClick. Each required lookup goes through ButterKnife's Utils,
 * which throws when the id is missing or the view has the wrong type; the string passed in names
 * the field for that error. The five clickable views are kept in fields so unbind can detach their
 * listeners. unbind can run once: it clears the activity's view fields and listeners, and a second
 * call throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the binding as cleared.
     */
    private LoginActivity target;
    private View registerView;
    private View serviceContractView;
    private View forgetPasswordView;
    private View overallSituationView;
    private View loginView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no source view given, lookups search the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_register, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(view, R.id.bt_register, "field 'tvRegister'", TextView.class);
        registerView = view;
        // DebouncingOnClickListener keeps a quick double tap from calling onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_contract, "field 'tvServiceContract' and method 'onClick'");
        target.tvServiceContract = Utils.castView(view, R.id.tv_service_contract, "field 'tvServiceContract'", TextView.class);
        serviceContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_overallSituation, "field 'mLlOverallSituation' and method 'onClick'");
        target.mLlOverallSituation = Utils.castView(view, R.id.ll_overallSituation, "field 'mLlOverallSituation'", LinearLayout.class);
        overallSituationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.btn_login, "field 'tvLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here, before any field is touched.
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

        // Detaching the listeners means the views no longer refer back to the activity through
        // these anonymous classes.
        registerView.setOnClickListener(null);
        registerView = null;
        serviceContractView.setOnClickListener(null);
        serviceContractView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        overallSituationView.setOnClickListener(null);
        overallSituationView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
