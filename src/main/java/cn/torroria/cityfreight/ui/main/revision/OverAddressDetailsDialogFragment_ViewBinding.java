/*
 * Binds OverAddressDetailsDialogFragment's address row, usual-address and phone-book icons, name
 * and phone inputs, confirm button and toolbar to its fields. Clicks on four of these go to the
 * fragment's single onClick method, which switches on the view id. Every lookup is required, so
 * the root view must contain each id. unbind clears the fragment's fields, removes the listeners,
 * and can run only once.
 */
package cn.torroria.cityfreight.ui.main.revision;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class OverAddressDetailsDialogFragment_ViewBinding implements Unbinder {
    private OverAddressDetailsDialogFragment target;

    /**
     * Own references to the clickable views, kept so unbind can detach the listeners after the
     * fragment's fields are already null.
     */
    private View tvShipAddressView;
    private View imCommonlyUsedAddressView;
    private View imPhoneBookView;
    private View btConfirmationView;

    public OverAddressDetailsDialogFragment_ViewBinding(final OverAddressDetailsDialogFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception thrown when the id is missing or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_ship_address, "field 'tvShipAddress' and method 'onClick'");
        target.tvShipAddress = Utils.castView(view, R.id.tv_ship_address, "field 'tvShipAddress'", TextView.class);
        tvShipAddressView = view;
        // Debounced so that quick repeated taps trigger onClick once. This matters here because
        // onClick opens dialogs and the contact picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_commonly_used_address, "field 'imCommonlyUsedAddress' and method 'onClick'");
        target.imCommonlyUsedAddress = Utils.castView(view, R.id.im_commonly_used_address, "field 'imCommonlyUsedAddress'", ImageView.class);
        imCommonlyUsedAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The input fields get no listener; onClick reads their text on confirm.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.im_phone_book, "field 'imPhoneBook' and method 'onClick'");
        target.imPhoneBook = Utils.castView(view, R.id.im_phone_book, "field 'imPhoneBook'", ImageView.class);
        imPhoneBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_confirmation, "field 'btConfirmation' and method 'onClick'");
        target.btConfirmation = Utils.castView(view, R.id.bt_confirmation, "field 'btConfirmation'", Button.class);
        btConfirmationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id is R.id.toolbar, but this fragment stores the view in a field named
        // toolBar.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    }

    @Override
    public void unbind() {
        OverAddressDetailsDialogFragment target = this.target;
        // A second call throws. The local copy lets the fields below be cleared after this.target
        // is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShipAddress = null;
        target.imCommonlyUsedAddress = null;
        target.etName = null;
        target.imPhoneBook = null;
        target.etTel = null;
        target.btConfirmation = null;
        target.toolBar = null;

        tvShipAddressView.setOnClickListener(null);
        tvShipAddressView = null;
        imCommonlyUsedAddressView.setOnClickListener(null);
        imCommonlyUsedAddressView = null;
        imPhoneBookView.setOnClickListener(null);
        imPhoneBookView = null;
        btConfirmationView.setOnClickListener(null);
        btConfirmationView = null;
    }
}
