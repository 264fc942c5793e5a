/*
 * ButterKnife view binding for DeliverGoodsFragment. The constructor looks up seven views by ID
 * and assigns them to the fragment's fields. Clicks on the ship-address text, the phone-book image
 * and the next button are routed to the fragment's onClick. unbind reverses all of this and throws
 * if it is called a second time. findRequiredView fails when an ID is absent from the layout, and
 * its message uses the quoted description.
 */
package cn.torroria.cityfreight.ui.main.location;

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

public class DeliverGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private DeliverGoodsFragment target;

    /**
     * Each of these fields keeps one clickable view so that unbind can remove its listener later.
     */
    private View view2131297007;
    private View view2131296472;
    private View view2131298807;

    public DeliverGoodsFragment_ViewBinding(final DeliverGoodsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_ship_address, "field 'tvShipAddress' and method 'onClick'");
        target.tvShipAddress = Utils.castView(view, R.id.tv_ship_address, "field 'tvShipAddress'", TextView.class);
        view2131298807 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before it forwards the click
        // to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imCommonlyUsedAddress = Utils.findRequiredViewAsType(source, R.id.im_commonly_used_address, "field 'imCommonlyUsedAddress'", ImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.im_phone_book, "field 'imPhoneBook' and method 'onClick'");
        target.imPhoneBook = Utils.castView(view, R.id.im_phone_book, "field 'imPhoneBook'", ImageView.class);
        view2131297007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        // The view with ID bt_next is stored as btConfirmation, and onClick matches R.id.bt_next
        // to validate and emit.
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btConfirmation' and method 'onClick'");
        target.btConfirmation = Utils.castView(view, R.id.bt_next, "field 'btConfirmation'", Button.class);
        view2131296472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", SimpleToolBar.class);
    }

    @Override
    public void unbind() {
        DeliverGoodsFragment target = this.target;
        // A second unbind call fails here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShipAddress = null;
        target.imCommonlyUsedAddress = null;
        target.etName = null;
        target.imPhoneBook = null;
        target.etTel = null;
        target.btConfirmation = null;
        target.toolBar = null;

        // Removing the listeners means the views no longer reference the fragment through the
        // anonymous listeners.
        view2131298807.setOnClickListener(null);
        view2131298807 = null;
        view2131297007.setOnClickListener(null);
        view2131297007 = null;
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
    }
}
