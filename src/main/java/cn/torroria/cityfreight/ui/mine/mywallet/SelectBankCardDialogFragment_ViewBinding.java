/*
 * Looks up the toolbar, recycler view, state layout and picturesDisplay inside the source view and
 * stores them in SelectBankCardDialogFragment's package-visible fields. unbind clears them again.
 * findRequiredViewAsType throws if an id is missing or the view has another type, so the layout
 * must contain all four.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class SelectBankCardDialogFragment_ViewBinding implements Unbinder {
    private SelectBankCardDialogFragment target;

    public SelectBankCardDialogFragment_ViewBinding(SelectBankCardDialogFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
        target.picturesDisplay = Utils.findRequiredViewAsType(source, R.id.picturesDisplay, "field 'picturesDisplay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectBankCardDialogFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views.
        target.toolbar = null;
        target.recyclerview = null;
        target.stateLayout = null;
        target.picturesDisplay = null;
    }
}
