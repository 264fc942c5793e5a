/*
 * Binds the verification screen's views to fields of AddBankCardVerificationActivity and sends
 * three clickable views to its single onViewClicked handler, each through a debouncing listener.
 * The constructor looks every view up once from a source view. unbind reverses this by nulling the
 * activity's fields and detaching every listener it attached. Each binding may be unbound only
 * once.
 */
package cn.torroria.wallet.ui.bank_card;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class AddBankCardVerificationActivity_ViewBinding implements Unbinder {
    private AddBankCardVerificationActivity target;

    /**
     * These click targets are kept here only so that unbind can detach their listeners. Two of
     * them have no field on the activity.
     */
    private View view2131428341;
    private View view2131428399;
    private View view2131428240;

    public AddBankCardVerificationActivity_ViewBinding(AddBankCardVerificationActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddBankCardVerificationActivity_ViewBinding(final AddBankCardVerificationActivity target, View source) {
        this.target = target;

        View view;
        target.mTelTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTelTv'", TextView.class);
        target.mReminderTv = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'mReminderTv'", TextView.class);
        // The lookup throws if the layout lacks this view. The description string names both the
        // field and the handler so that the error message can point to them.
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
        target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        view2131428341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same handler, so onViewClicked must tell the views
                // apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view2131428399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCannotReceiveVerifyCode, "method 'onViewClicked'");
        view2131428240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddBankCardVerificationActivity target = this.target;
        // A second unbind call throws here instead of running against fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTelTv = null;
        target.mReminderTv = null;
        target.tvGetVerificationCode = null;
        target.etCode = null;

        view2131428341.setOnClickListener(null);
        view2131428341 = null;
        view2131428399.setOnClickListener(null);
        view2131428399 = null;
        view2131428240.setOnClickListener(null);
        view2131428240 = null;
    }
}
