/*
 * Looks up the views of SetPasswordDialogFragment's layout, stores them in its fields, and wires
 * the Next button to onViewClicked. unbind clears them again. The constructor needs the inflated
 * root view. Each required lookup fails if its id is absent or has the wrong type. unbind works
 * once; a second call throws IllegalStateException because target is already null.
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

public class SetPasswordDialogFragment_ViewBinding implements Unbinder {
    private SetPasswordDialogFragment target;
    /**
     * Holds the clickable view so unbind can remove its listener after the fragment's fields are
     * cleared.
     */
    private View view2131298110;

    public SetPasswordDialogFragment_ViewBinding(final SetPasswordDialogFragment target
            , View source) {
        this.target = target;
        // Required view 'toolbar' from field 'toolbar'
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'"
                , SimpleToolBar.class);
        // Required view 'etPursePassword' from field 'etPursePassword'
        target.etPursePassword = Utils.findRequiredViewAsType(source, R.id.et_purse_password
                , "field 'etPursePassword'", EditText.class);
        // Required view 'etPursePasswordAgain' from field 'etPursePasswordAgain'
        target.etPursePasswordAgain = Utils.findRequiredViewAsType(source
                , R.id.et_purse_password_again, "field 'etPursePasswordAgain'", EditText.class);
        // Required view 'setPasswordNextStep' from field 'setPasswordNextStep' and method 'onViewClicked'
        View view = Utils.findRequiredView(source
                , R.id.set_password_next_step, "field 'setPasswordNextStep' and method 'onViewClicked'");
        target.setPasswordNextStep = Utils.castView(view
                , R.id.set_password_next_step, "field 'setPasswordNextStep'", TextView.class);
        view2131298110 = view;
        // The debouncing listener filters clicks that arrive in quick succession before forwarding
        // them to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetPasswordDialogFragment target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etPursePassword = null;
        target.etPursePasswordAgain = null;
        target.setPasswordNextStep = null;

        // Detaching the listener drops its reference to the fragment.
        view2131298110.setOnClickListener(null);
        view2131298110 = null;
    }
}
