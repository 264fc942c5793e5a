/*
 * Binds the toolbar, tv_close, tv_reason, tv_tips, recyclerview and stateLayout of
 * CancellationPurseDialogFragment, throwing if any id is absent or of the wrong type. Only
 * tv_close gets a click listener. It calls the no-argument onViewClicked, so the handler decides
 * from walletState alone and never sees which view was tapped. unbind nulls every field and then
 * detaches that listener.
 */
package cn.torroria.cityfreight.ui.mine.mywallet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.cityfreight.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lorsalix.capa.CapaLayout;

public class CancellationPurseDialogFragment_ViewBinding implements Unbinder {
    private CancellationPurseDialogFragment target;

    /**
     * Kept so unbind can remove the tv_close listener after the fragment's fields are cleared.
     */
    private View view2131298458;

    @UiThread
    public CancellationPurseDialogFragment_ViewBinding(final CancellationPurseDialogFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        view2131298458 = view;
        // Rapid repeated taps are filtered, so one double tap cannot open two password dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    }

    @Override
    public void unbind() {
        CancellationPurseDialogFragment target = this.target;
        // unbind may run once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvClose = null;
        target.tvReason = null;
        target.tvTips = null;
        target.recyclerview = null;
        target.stateLayout = null;

        view2131298458.setOnClickListener(null);
        view2131298458 = null;
    }
}
