/*
 * Puts BankCardListActivity's swipe-menu list and state layout into its fields, and unbind clears
 * them; the views must already be in the hierarchy when the constructor runs.
 */
package cn.torroria.wallet.ui.bank_card;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.lorsalix.capa.CapaLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Written by hand in the form ButterKnife generates: binds the card list and its state layout.
 */
public class BankCardListActivity_ViewBinding implements Unbinder {
    private BankCardListActivity target;

    public BankCardListActivity_ViewBinding(BankCardListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BankCardListActivity_ViewBinding(BankCardListActivity target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", SwipeMenuRecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    }

    @Override
    public void unbind() {
        BankCardListActivity target = this.target;
        // A second unbind throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.mRv = null;
        target.stateLayout = null;
    }
}
