/*
 * Connects the invoice form's views to fields of an InvoiceManagementFragment and wires its save
 * button to the fragment's onClick. The constructor looks up each view by id in the given root and
 * assigns it to the target. unbind clears those fields and the click listener, and may run only
 * once per binding.
 */
package cn.torroria.cityfreight.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class InvoiceManagementFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; setting it to null there is what marks the binding as cleared.
     */
    private InvoiceManagementFragment target;

    /**
     * Kept apart from target.btSave so unbind can still remove the listener after the target's
     * field is nulled.
     */
    private View btSaveView;

    public InvoiceManagementFragment_ViewBinding(final InvoiceManagementFragment target, View source) {
        this.target = target;

        View view;
        // Utils fails with an error naming the quoted field if the id is missing from the layout
        // or the view has another type.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.etInvoiceContent = Utils.findRequiredViewAsType(source, R.id.et_invoice_content, "field 'etInvoiceContent'", EditText.class);
        target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
        target.etDutyParagraph = Utils.findRequiredViewAsType(source, R.id.et_duty_paragraph, "field 'etDutyParagraph'", EditText.class);
        target.etDepositBank = Utils.findRequiredViewAsType(source, R.id.et_deposit_bank, "field 'etDepositBank'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        btSaveView = view;
        // Butterknife's debouncing listener ignores further clicks until its reset is posted, so a
        // quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceManagementFragment target = this.target;
        // A second unbind throws instead of quietly clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.etCompany = null;
        target.etInvoiceContent = null;
        target.etBankNum = null;
        target.etDutyParagraph = null;
        target.etDepositBank = null;
        target.etName = null;
        target.etTel = null;
        target.etDetailedAddress = null;
        target.btSave = null;

        // Removing the listener also drops the anonymous class's reference to the fragment it
        // captured.
        btSaveView.setOnClickListener(null);
        btSaveView = null;
    }
}
