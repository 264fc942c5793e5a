/*
 * Fills BankCardListDialogFragment's toolbar, recyclerview and stateLayout from the inflated
 * layout, failing if an id is missing or of the wrong type. unbind clears those fields again. No
 * click listeners are attached here, because list taps go through the adapter's item listener.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class BankCardListDialogFragment_ViewBinding implements Unbinder {
    private BankCardListDialogFragment target;

    @UiThread
    public BankCardListDialogFragment_ViewBinding(BankCardListDialogFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    }

    @Override
    public void unbind() {
        BankCardListDialogFragment target = this.target;
        // unbind may run once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerview = null;
        target.stateLayout = null;
    }
}
