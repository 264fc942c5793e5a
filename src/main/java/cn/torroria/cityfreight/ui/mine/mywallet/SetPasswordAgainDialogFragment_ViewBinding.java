/*
 * Binds SetPasswordAgainDialogFragment's toolbar, three input fields and next-step view from the
 * source view. It sends clicks on the next-step view to the fragment's onViewClicked. The clicked
 * view is kept in a field so that unbind can remove its listener. Each lookup is required and
 * throws if the id is absent or has another type.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class SetPasswordAgainDialogFragment_ViewBinding implements Unbinder {
    private SetPasswordAgainDialogFragment target;

    /**
     * Holds the next-step view so that unbind can detach its listener later.
     */
    private View view2131298110;

    public SetPasswordAgainDialogFragment_ViewBinding(final SetPasswordAgainDialogFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
        target.etIdentificationCard = Utils.findRequiredViewAsType(source, R.id.et_identification_card, "field 'etIdentificationCard'", EditText.class);
        target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'etBankCardNumber'", EditText.class);
        // The next-step view is found once, then cast for the field and used for the listener.
        view = Utils.findRequiredView(source, R.id.set_password_next_step, "field 'setPasswordNextStep' and method 'onViewClicked'");
        target.setPasswordNextStep = Utils.castView(view, R.id.set_password_next_step, "field 'setPasswordNextStep'", TextView.class);
        view2131298110 = view;
        // The debouncing listener drops a click that follows immediately after one just handled.
        // This keeps a quick double tap from starting two checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetPasswordAgainDialogFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etCardName = null;
        target.etIdentificationCard = null;
        target.etBankCardNumber = null;
        target.setPasswordNextStep = null;

        // Removing the listener ends the view's reference to the fragment through target.
        view2131298110.setOnClickListener(null);
        view2131298110 = null;
    }
}
