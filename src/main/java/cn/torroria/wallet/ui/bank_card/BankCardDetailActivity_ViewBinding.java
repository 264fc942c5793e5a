/*
 * Puts BankCardDetailActivity's logo, card number and bank name views into its fields, and unbind
 * clears them again. The constructor must run after the activity's layout is set, because it looks
 * the views up in that hierarchy.
 */
package cn.torroria.wallet.ui.bank_card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

/**
 * Written by hand in the form ButterKnife generates: binds the card's logo, number and bank name.
 */
public class BankCardDetailActivity_ViewBinding implements Unbinder {
    private BankCardDetailActivity target;

    public BankCardDetailActivity_ViewBinding(BankCardDetailActivity target) {
        // The one-argument form searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BankCardDetailActivity_ViewBinding(BankCardDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout without one of these ids fails here and not later.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'tvBankCardNumber'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    }

    @Override
    public void unbind() {
        BankCardDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.tvBankCardNumber = null;
        target.tvBankName = null;
    }
}
