/*
 * Connects SetSendPersonAddressFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. Clicks on four of those views
 * (address book text, checkbox, confirm text and address row) all go to the fragment's single
 * onViewClicked handler, which gets the clicked view to tell them apart. unbind may run only once;
 * it nulls the fragment's view fields again and detaches the four listeners.
 */
package cn.torroria.cityfreight.ui.mine.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class SetSendPersonAddressFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private SetSendPersonAddressFragment target;

    /**
     * Clickable views are kept here as well as in the fragment so unbind can still reach them to
     * remove their listeners.
     */
    private View tvAddressBookView;
    private View cbContextView;
    private View tvMakesureView;
    private View llAddressView;

    public SetSendPersonAddressFragment_ViewBinding(final SetSendPersonAddressFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException naming the quoted field if the id
        // is missing from source or the view has another type. A layout change without a matching
        // view fails here rather than later on a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // Clickable views are fetched untyped first so the same View can be cast into the fragment
        // field and also kept for unbind. The description names both the field and the handler,
        // for the error message.
        view = Utils.findRequiredView(source, R.id.tv_addressBook, "field 'tvAddressBook' and method 'onViewClicked'");
        target.tvAddressBook = Utils.castView(view, R.id.tv_addressBook, "field 'tvAddressBook'", TextView.class);
        tvAddressBookView = view;
        // The debouncing listener drops clicks fired in quick succession, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_context, "field 'cbContext' and method 'onViewClicked'");
        target.cbContext = Utils.castView(view, R.id.cb_context, "field 'cbContext'", CheckBox.class);
        cbContextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
        target.tvMakesure = Utils.castView(view, R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
        tvMakesureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetSendPersonAddressFragment target = this.target;
        // A second call fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etName = null;
        target.tvAddressBook = null;
        target.cbContext = null;
        target.tvAddressName = null;
        target.tvDetailedAddress = null;
        target.etTel = null;
        target.tvMakesure = null;
        target.llAddress = null;

        // Removing the listeners releases the anonymous classes that capture the fragment, so
        // these views no longer keep it reachable.
        tvAddressBookView.setOnClickListener(null);
        tvAddressBookView = null;
        cbContextView.setOnClickListener(null);
        cbContextView = null;
        tvMakesureView.setOnClickListener(null);
        tvMakesureView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
    }
}
