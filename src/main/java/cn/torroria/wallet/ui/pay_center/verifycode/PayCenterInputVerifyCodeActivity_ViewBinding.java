/*
 * Connects the verify-code screen's view fields to layout views and routes clicks on three of them
 * to onViewClicked, using ButterKnife helpers. The two-argument constructor does the lookups, and
 * the one-argument form passes the activity's decor view as the root. unbind clears each
 * assignment and listener and may run only once.
 */
package cn.torroria.wallet.ui.pay_center.verifycode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PayCenterInputVerifyCodeActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind and checked there to detect a second call.
     */
    private PayCenterInputVerifyCodeActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners; the cannot-receive link
     * has no field on the activity, so this is its only reference.
     */
    private View viewGetVerificationCode;
    private View viewNext;
    private View viewCannotReceiveVerifyCode;

    public PayCenterInputVerifyCodeActivity_ViewBinding(PayCenterInputVerifyCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayCenterInputVerifyCodeActivity_ViewBinding(final PayCenterInputVerifyCodeActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the layout lacks the id; the quoted field name appears in
        // that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.mTelTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTelTv'", TextView.class);
        target.mRinderTv = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'mRinderTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
        target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        viewGetVerificationCode = view;
        // DebouncingOnClickListener drops a click that follows another in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.tv_next, "field 'btn'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a listener is attached here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.tvCannotReceiveVerifyCode, "method 'onViewClicked'");
        viewCannotReceiveVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayCenterInputVerifyCodeActivity target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mTelTv = null;
        target.mRinderTv = null;
        target.tvGetVerificationCode = null;
        target.etVerificationCode = null;
        target.btn = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners.
        viewGetVerificationCode.setOnClickListener(null);
        viewGetVerificationCode = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewCannotReceiveVerifyCode.setOnClickListener(null);
        viewCannotReceiveVerifyCode = null;
    }
}
